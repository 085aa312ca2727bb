/*
 * Extends the simple list footer so that, after an error, tapping its text calls a retry listener.
 * The listener can come from the constructor or the setter, and it is read only when onError runs.
 */
package com.velderen.soft.vlearn.common.refresh;

import android.content.Context;
import android.view.View;

import com.velderen.soft.vlearn.common.widget.recycle.footer.SimpleFooterView;

/**
 * 列表底部视图，出错时点击文字可重试
 */
public class RefreshRetryFootView extends SimpleFooterView {
    private OnRetryListener mOnRetryListener;

    public RefreshRetryFootView(Context context) {
        super(context);
    }

    public RefreshRetryFootView(Context context, OnRetryListener onRetryListener) {
        super(context);
        this.mOnRetryListener = onRetryListener;
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.mOnRetryListener = onRetryListener;
    }

    @Override
    public void onError(CharSequence message) {
        super.onError(message);
        // A listener set after onError has run is not attached until the next error; with no
        // listener, no click handler is set here.
        if (mOnRetryListener != null) {
            mText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnRetryListener.onRetry();
                }
            });
        }
    }

    public interface OnRetryListener {
        void onRetry();
    }

}
