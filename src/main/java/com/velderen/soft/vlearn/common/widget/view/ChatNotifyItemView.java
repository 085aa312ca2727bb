package com.velderen.soft.vlearn.common.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;

import java.util.Random;

/**
 * Chat list row with an image icon or a two-character name badge, plus title, content, time, an
 * unread count and an optional bottom line.
 */
public class ChatNotifyItemView extends RelativeLayout {
    /**
     * Five backgrounds, and getDrawableByRandom draws with nextInt(5), so that bound must match
     * this array's length.
     */
    public static final int[] BACKGROUNDS = new int[]{R.drawable.shape_head_icon1,
            R.drawable.shape_head_icon2,
            R.drawable.shape_head_icon3,
            R.drawable.shape_head_icon4,
            R.drawable.shape_head_icon5};
    private boolean isShowLine = true;
    private boolean isNameIcon;
    private int pointNum;
    private Drawable iconId;
    private String title;
    private String content;
    private String time;
    private String name;

    ImageView icon;
    TextView mPoint;
    TextView mTitle;
    TextView mContent;
    TextView mTime;
    View mBottomLine;
    TextView mNameIcon;

    private Context mContext;

    public ChatNotifyItemView(Context context) {
        this(context, null);
    }

    public ChatNotifyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChatNotifyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        this.mContext = context;
        // Inflating with this view as root attaches the row layout to it, so the lookups below
        // find its children. They must run before any setter is used.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_chat_item, this);
        icon = (ImageView) view.findViewById(R.id.iv_icon);
        mPoint = (TextView) view.findViewById(R.id.tv_red_point);
        mTitle = (TextView) view.findViewById(R.id.tv_title);
        mContent = (TextView) view.findViewById(R.id.tv_content);
        mTime = (TextView) view.findViewById(R.id.tv_time);
        mBottomLine = view.findViewById(R.id.bottom_line);
        mNameIcon = (TextView) view.findViewById(R.id.tv_icon);

        if (attributeSet != null) {
            // Attributes are read by raw index, so indices 0 to 7 depend on the attribute order in
            // the generated styleable array.
            TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.ChatNotifyItemView);
            isShowLine = array.getBoolean(1, true);
            title = array.getString(0);
            content = array.getString(2);
            time = array.getString(4);
            pointNum = array.getInt(3, 0);
            iconId = array.getDrawable(5);
            isNameIcon = array.getBoolean(6, false);
            name = array.getString(7);
            array.recycle();
        }
        if (!TextUtils.isEmpty(content)) {
            setContent(content);
        }
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        if (!TextUtils.isEmpty(time)) {
            setTime(time);
        }
        if (iconId != null) {
            setIcon(iconId);
        }

        // A non-empty title takes priority over the name attribute as the badge text.
        if(!TextUtils.isEmpty(title)){
            // Keeps the last two characters, so "abcd" becomes "cd". Titles shorter than two
            // characters are used as they are.
            String name = title.length() < 2 ? title : title.substring(title.length() - 2, title.length());
            isNameIcon(isNameIcon, name, 1);
        } else {
            if (TextUtils.isEmpty(name)) {
                // Placeholder used when neither a title nor a name attribute is given.
                name = "name";
            }
            isNameIcon(isNameIcon, name, 1);
        }

        // Called even when the count is zero, so the badge starts hidden by default.
        setPointNum(pointNum);

        mBottomLine.setVisibility(isShowLine ? VISIBLE : GONE);
    }

    /**
     * Switches between the image icon and a text badge, then always writes the full name into the
     * title in both modes. A null name shows "Name".
     */
    public void isNameIcon(boolean isNameIcon, String name, int color) {
        if (isNameIcon) {
            // nameicon

            icon.setVisibility(INVISIBLE);
            mNameIcon.setVisibility(VISIBLE);
            mNameIcon.setText(name == null ? "Name"
                    : name.length() < 2 ? name : name.substring(name.length() - 2, name.length()));
            // The color is taken modulo 5 as the background drawable level, so 7 gives level 2.
            // tv_icon must have a background for this call.
            mNameIcon.getBackground().setLevel(color % 5);
        } else {
            // icon
            icon.setVisibility(VISIBLE);
            mNameIcon.setVisibility(GONE);
        }

        mTitle.setText(name);
    }

    private int getDrawableByRandom() {
        Random random = new Random();
        return BACKGROUNDS[random.nextInt(5)];
    }

    public void setContent(String content) {
        mContent.setText(content);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setIconResource(int resourceId) {
        icon.setImageResource(resourceId);
    }

    public void setIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public void setIcon(Bitmap bitmap) {
        icon.setImageBitmap(bitmap);
    }

    public ImageView getIcon() {
        return icon;
    }

    public void setTime(String time) {
        mTime.setText(time);
    }

    public void showBottomLine(boolean isShow) {
        mBottomLine.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Only exactly zero hides the badge. Any other value, negative included, is shown as text.
     */
    public void setPointNum(int pointNum) {
        if (pointNum == 0) {
            mPoint.setVisibility(GONE);
        } else {
            mPoint.setVisibility(VISIBLE);
            mPoint.setText("" + pointNum);
        }
    }
}
