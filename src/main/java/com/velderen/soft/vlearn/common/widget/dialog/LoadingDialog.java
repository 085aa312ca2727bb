/*
 * Progress dialog with a fixed loading message and an indeterminate spinner that touches outside
 * it do not close.
 */
package com.velderen.soft.vlearn.common.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框，点击外部不消失
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setMessage("加载中...");
        setIndeterminate(true);
        setCanceledOnTouchOutside(false);
    }
}
