/*
 * Compound icon with a numeric badge. It inflates layout_notify into itself and keeps the image
 * and text views. It then sets both from styled attributes, index 0 for the drawable and index 1
 * for the count, or from defaults when no attributes are given.
 */
package com.velderen.soft.vlearn.common.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;

/**
 * 红点控件
 */

public class RedPointIcon extends RelativeLayout {
    private ImageView mIcon;
    private TextView mPoint;

    public RedPointIcon(Context context) {
        // Passes null attributes, so init falls back to the launcher icon and a hidden badge.
        this(context, null);
    }

    public RedPointIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RedPointIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_notify, this);
        mIcon = (ImageView) view.findViewById(R.id.iv_icon);
        mPoint = (TextView) view.findViewById(R.id.tv_point);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RedPointIcon);
            Drawable drawable = a.getDrawable(0);
            int num = a.getInt(1, 0);
            a.recycle();
            setPointNum(num);
            // A missing drawable attribute yields null here, and setIconDrawable turns that into
            // the launcher icon.
            setIconDrawable(drawable);
        } else {
            setPointNum(0);
            setIconResource(R.mipmap.ic_launcher);
        }
    }

    public void setIconResource(int resId) {
        mIcon.setImageResource(resId);
    }

    public void setIconBitmap(Bitmap bm) {
        mIcon.setImageBitmap(bm);
    }

    public void setIconDrawable(Drawable drawable) {
        if (drawable != null) {
            mIcon.setImageDrawable(drawable);
        } else {
            mIcon.setImageResource(R.mipmap.ic_launcher);
        }
    }

    public void setPointNum(int num) {
        // Only exactly 0 hides the badge. For example, 5 shows "5" and 150 shows "99+", while a
        // negative count is shown as its own digits, e.g. "-3".
        if (num == 0) {
            mPoint.setVisibility(GONE);
        } else {
            mPoint.setVisibility(VISIBLE);
            if(num > 99) {
                mPoint.setText("99+");
            } else {
                mPoint.setText("" + num);
            }
        }
    }

    /**
     * Gives callers the inner image view for changes the setters do not cover.
     */
    public ImageView getIconImageView() {
        return mIcon;
    }
}
