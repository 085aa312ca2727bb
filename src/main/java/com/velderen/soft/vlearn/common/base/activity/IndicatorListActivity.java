/*
 * Base activity that shows subclass-supplied titled fragments in a ViewPager with a tab strip
 * inside the toolbar. onCreate sets the layout, asks the subclass once for (title, fragment)
 * pairs, then initView wires the toolbar, a pager adapter and a CommonNavigator that both read
 * that same list. ViewPagerHelper.bind keeps tab highlight and current page in step. A layout from
 * getLayoutResId must contain the toolbar, indicator and pager ids that initView looks up.
 */
package com.velderen.soft.vlearn.common.base.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.View;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.DensityUtils;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * 带顶部指示器的多Fragment页面基类
 */
public abstract class IndicatorListActivity extends BaseActivity {

    private MagicIndicator mIndicator;
    private ViewPager mViewPager;
    /**
     * Both adapters index this list, so entry i gives the title of tab i and the fragment of page
     * i.
     */
    private List<Pair<String, Fragment>> fragmentList;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Must come before initView, since the adapters built there read this field.
        fragmentList = getFragmentList();
        initView();
    }

    protected void initView() {
        mToolbar = findViewById(R.id.toolbar_indicator);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mIndicator = findViewById(R.id.indicator_in_toolbar);
        mViewPager = findViewById(R.id.view_pager_with_indicator);
        // getItem hands back the same prebuilt fragment for a position rather than creating one;
        // the state adapter may destroy off-screen fragments' views and save their state.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position).second;
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });


        /**
         * Indicator 结构
         */
        mIndicator.setBackgroundResource(R.drawable.bg_indicator_blue_30);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragmentList == null ? 0 : fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(fragmentList.get(index).first);
                clipPagerTitleView.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the tab's position, so a tap moves the pager to the matching
                        // fragment.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float indicatorHeight = DensityUtils.dip2px(IndicatorListActivity.this, 30f);
                float borderWidth = UIUtil.dip2px(context, 1);
                float lineHeight = indicatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(ResourceUtils.getColor(R.color.colorPrimary));
                return indicator;
            }
        });

        // Keeps up to three pages alive on each side of the current one; setPagerLimitSize can
        // change it later.
        mViewPager.setOffscreenPageLimit(3);
        mIndicator.setNavigator(commonNavigator);
        // Called after setNavigator so the navigator receives page scroll and selection events
        // from the pager.
        ViewPagerHelper.bind(mIndicator, mViewPager);

    }

    /**
     * @return 布局文件 默认 R.layout.activity_fragments_indicator
     */
    protected int getLayoutResId() {
        return R.layout.activity_fragments_indicator;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * 设置预加载(离屏)的Fragment 最大个数
     *
     * @param number
     */
    protected void setPagerLimitSize(int number) {
        // Valid only after onCreate has run initView; before that mViewPager is null.
        mViewPager.setOffscreenPageLimit(number);
    }

    public MagicIndicator getIndicator() {
        return mIndicator;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * @return Pair<String, Fragment> 列表
     */
    protected abstract List<Pair<String, Fragment>> getFragmentList();
}
