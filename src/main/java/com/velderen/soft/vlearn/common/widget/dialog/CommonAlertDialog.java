/*
 * A Dialog that centers itself and plays a scale animation, assembled by its nested Builder. The
 * builder collects texts, listeners, flags and an optional custom view, then create inflates
 * dialog_alert_common and fills in the title, message and buttons. Any button whose text was never
 * set is hidden. A button click calls its stored listener with the dialog and BUTTON_POSITIVE or
 * BUTTON_NEGATIVE, then dismisses. A message takes precedence over a content view, which is used
 * only when the message is null.
 */
package com.velderen.soft.vlearn.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;

/**
 * 通用的Dialog
 */

public class CommonAlertDialog extends Dialog {
    /**
     * Uses the dialog_common theme, and Builder.create always goes through this constructor.
     */
    public CommonAlertDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    public CommonAlertDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }


    @Override
    public void show() {
        // getWindow can return null, so gravity and animation are applied only when a window
        // exists, each time show is called and before the dialog appears.
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);//可以设置显示的位置
            window.setWindowAnimations(R.style.window_anima_scale);//设置窗口弹出动画
        }
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public static class Builder {
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Defaults to false, so a dialog built without setCancelable cannot be cancelled with the
         * back key.
         */
        private boolean cancelable;
        private boolean isNoTitle;
        private Context context;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = context.getText(message);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getText(title);
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(int positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = context.getText(positiveText);
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeText, DialogInterface.OnClickListener listener) {
            this.negativeText = context.getText(negativeText);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setNoTitle(boolean isNoTitle) {
            this.isNoTitle = isNoTitle;
            return this;
        }

        public CommonAlertDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CommonAlertDialog dialog = new CommonAlertDialog(context);
            View layout = inflater.inflate(R.layout.dialog_alert_common, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) layout.findViewById(R.id.tv_dialog_title)).setText(title);
            ((TextView) layout.findViewById(R.id.tv_dialog_message)).setText(message);
            // This only hides the view; the title text is still set above, so a title given
            // together with setNoTitle(true) stays invisible.
            if (isNoTitle) layout.findViewById(R.id.tv_dialog_title).setVisibility(View.GONE);
            // A positive text with no listener shows the button but attaches no click handler, so
            // tapping it neither calls anything nor dismisses the dialog.
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.tv_dialog_positive)).setText(positiveText);
                if (positiveListener != null) {
                    ((TextView) layout.findViewById(R.id.tv_dialog_positive)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener runs before dismiss, so it still sees the dialog while
                            // it is showing.
                            positiveListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                // Without a positive text the negative button is put in the activated state; if
                // both texts are null, both buttons end up hidden and both activated.
                layout.findViewById(R.id.tv_dialog_positive).setVisibility(View.GONE);
                layout.findViewById(R.id.tv_dialog_negative).setActivated(true);
            }

            if (negativeText != null) {
                ((TextView) layout.findViewById(R.id.tv_dialog_negative)).setText(negativeText);
                if (negativeListener != null) {
                    ((TextView) layout.findViewById(R.id.tv_dialog_negative)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            negativeListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                layout.findViewById(R.id.tv_dialog_negative).setVisibility(View.GONE);
                layout.findViewById(R.id.tv_dialog_positive).setActivated(true);
            }


            // The message text was already set above, so what matters here is the else branch: a
            // content view replaces everything in lly_dialog_content only when the message is
            // null. DialogFactory's builders set only a content view, so theirs is shown.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.tv_dialog_message)).setText(message);
            } else if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.lly_dialog_content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.lly_dialog_content)).addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            dialog.setContentView(layout);

            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
