/*
 * Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
 * (MagicIndicator), not served: a title in the text colour, in the clip colour while it is the
 * current page's title (the part that the indicator covers).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ClipPagerTitleView extends TextView implements IPagerTitleView {

    private int mTextColor;
    private int mClipColor;

    public ClipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void setTextColor(int color) {
        mTextColor = color;
        applyColors();
    }

    public void setClipColor(int color) {
        mClipColor = color;
        applyColors();
    }

    private void applyColors() {
        super.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{mClipColor, mTextColor}));
    }
}
