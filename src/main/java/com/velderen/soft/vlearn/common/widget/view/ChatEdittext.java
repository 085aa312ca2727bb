/*
 * A LinearLayout that, when handed a window, lazily creates an inner view and hooks it onto that
 * window's decor-view tree observer, so every global layout pass of the whole window writes a
 * debug log line; the view adds no children and no behavior of its own.
 */
package com.velderen.soft.vlearn.common.widget.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ChatEdittext extends LinearLayout {
    private static final String TAG = ChatEdittext.class.getSimpleName();
    private EditText mEditText;
    private ImageView mSpeech, emjoy, more;
    private ChatMoreOrEmjoy layout;

    public ChatEdittext(Context context) {
        super(context);
    }

    public ChatEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Creates the listener view on the first call and reuses it afterwards; each call registers it
     * on the decor view's observer once more, and nothing here removes it.
     */
    public void getWindow(Window window) {
        if (layout == null) {
            layout = new ChatMoreOrEmjoy(getContext());
        }
        window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layout);
    }

    private class ChatMoreOrEmjoy extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {

        public ChatMoreOrEmjoy(Context context) {
            super(context);
        }

        public ChatMoreOrEmjoy(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public ChatMoreOrEmjoy(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public void onGlobalLayout() {
            // Fires for any layout change anywhere in the window, not only keyboard changes.
            Log.d(TAG, "change: ");
        }
    }
}
