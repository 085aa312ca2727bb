/*
 * Static helpers that return new dialogs or CommonAlertDialog builders. The builder variants put a
 * custom view in place of the message and hide the dialog's own title, leaving buttons and create
 * to the caller.
 */
package com.velderen.soft.vlearn.common.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;

public class DialogFactory {
    public static CommonAlertDialog.Builder getAlertDialog(Context context) {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
        return builder;
    }

    /**
     * The title goes into the layout's tv_title rather than the builder; since no message is set,
     * create shows this view as the content.
     */
    public static CommonAlertDialog.Builder getWhiteTitleDialog(Context context, String title, String message) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_simple_text_no_title, null);
        ((TextView) contentView.findViewById(R.id.tv_title)).setText(title);
        ((TextView) contentView.findViewById(R.id.tv_message)).setText(message);
        CommonAlertDialog.Builder builder = DialogFactory.getAlertDialog(context)
                .setNoTitle(true)
                .setContentView(contentView);
        return builder;
    }

    public static LoadingDialog getLoadingDialog(Context context) {
        return new LoadingDialog(context);
    }

    public static DateSelectDialog getDateSelectDialog(Context context) {
        return new DateSelectDialog(context);
    }

    /**
     * Same pattern as getWhiteTitleDialog, but only the title is filled in.
     */
    public static CommonAlertDialog.Builder getNumberDialog(Context context, String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_simple_number, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        CommonAlertDialog.Builder builder = getAlertDialog(context).setNoTitle(true)
                .setContentView(view);
        return builder;
    }
}
