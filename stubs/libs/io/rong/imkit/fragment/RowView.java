// Part of the RongCloud IMKit stand-in: one row of the conversation and conversation-list fragments
// (avatar, a title line and a text line).
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * A row with a 40dp square avatar on the left, then a title line above a text line filling the
 * remaining width.
 */
class RowView extends LinearLayout {

    final ImageView mAvatar;
    final TextView mTitle;
    final TextView mText;

    RowView(Context context) {
        super(context);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        mAvatar = new ImageView(context);
        addView(mAvatar, new LayoutParams(size, size));
        LinearLayout lines = new LinearLayout(context);
        lines.setOrientation(VERTICAL);
        lines.setPadding(padding, 0, 0, 0);
        mTitle = new TextView(context);
        mText = new TextView(context);
        lines.addView(mTitle);
        lines.addView(mText);
        addView(lines, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    void bind(Uri portrait, String title, String text) {
        if (portrait != null) {
            Glide.with(getContext()).load(portrait.toString()).into(mAvatar);
        }
        mTitle.setText(title);
        mText.setText(text);
    }
}
