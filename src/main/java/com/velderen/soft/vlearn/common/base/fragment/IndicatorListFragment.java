/*
 * Provides a base fragment that shows titled child fragments in a ViewPager, with a tab strip in
 * the toolbar whose pill-shaped highlight follows the current page. Subclasses supply title and
 * fragment pairs through getFragmentList. onCreateView stores that list before initView wires both
 * the pager adapter and the tab adapter to it. The host activity must be a BaseActivity, because
 * the toolbar is installed as its support action bar.
 */
package com.velderen.soft.vlearn.common.base.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.BaseActivity;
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

public abstract class IndicatorListFragment extends SimpleFragment {

    protected ViewPager mViewPager;

    protected Toolbar mToolbar;

    protected MagicIndicator mIndicator;

    /**
     * Each pair's first value is the tab title and its second is the page fragment; the list index
     * is the page position for both the pager and the tabs.
     */
    protected List<Pair<String,Fragment>> mFragmentList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        // Must come before initView, whose adapters read this field.
        mFragmentList = getFragmentList();
        initView(fragmentView);
        return fragmentView;
    }

    protected abstract List<Pair<String,Fragment>> getFragmentList();

    protected void initView(View fragmentView) {
        mToolbar = (Toolbar) fragmentView.findViewById(R.id.toolbar_indicator);
        // Clears the navigation icon so the toolbar shows no back button.
        mToolbar.setNavigationIcon(null);
        ((BaseActivity)getActivity()).setSupportActionBar(mToolbar);
        mIndicator = (MagicIndicator)fragmentView.findViewById(R.id.indicator_in_toolbar);
        mViewPager = (ViewPager) fragmentView.findViewById(R.id.view_pager_with_indicator);

        // Pages are scoped to this fragment's child manager, and the same list instance is handed
        // back whenever a position is rebuilt.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position).second;
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });

        mIndicator.setBackgroundResource(R.drawable.bg_indicator_blue_30);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports zero tabs when the subclass returned a null list.
                return mFragmentList==null?0:mFragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mFragmentList.get(index).first);
                clipPagerTitleView.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
                clipPagerTitleView.setClipColor(Color.WHITE);
                // Tapping a tab moves the pager, and the binding made by ViewPagerHelper keeps the
                // highlight in step.
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = DensityUtils.dip2px(getActivity(),30);
                float borderWidth = UIUtil.dip2px(context,1);
                // The highlight fills the 30dp strip minus a 1dp border at top and bottom. If 1dp
                // is 2px, the strip is 60px, the line is 56px tall with a 28px corner radius (a
                // full pill), and it is offset by 2px.
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(ResourceUtils.getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        // Keeps three pages on each side of the current one alive; setPagerLimitSize can change
        // this afterwards.
        mViewPager.setOffscreenPageLimit(3);
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator,mViewPager);
    }

    @Override
    protected int getLayoutId(){
        return R.layout.activity_fragments_indicator;
    }

    /**
     * Usable only after onCreateView has run initView, since mViewPager is null before that.
     */
    protected void setPagerLimitSize(int limitSize){
        mViewPager.setOffscreenPageLimit(limitSize);
    }
}
