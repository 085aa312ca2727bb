/*
 * Shows a ranking list filled with ten sample users. initEventAndData builds the items from
 * FakeDataFactory by index, wraps them in a ChartsAdapter, and attaches it to the bound
 * RecyclerView with a vertical linear layout.
 */
package com.velderen.soft.vlearn.ui.charts;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.model.fake.FakeDataFactory;
import com.velderen.soft.vlearn.ui.charts.adapter.ChartsAdapter;
import com.velderen.soft.vlearn.ui.charts.adapter.ChartsImpl;
import com.velderen.soft.vlearn.ui.charts.adapter.ChartsItem;

import java.util.ArrayList;
import java.util.List;

public class ChartsOfAccuracyFragment extends SimpleFragment {


    @BindView(R.id.lv_charts_time)
    RecyclerView mLvChartsTime;
    @BindView(R.id.iv_my_charts_icon)
    ImageView mIvMyChartsIcon;
    @BindView(R.id.tv_my_charts_top)
    TextView mTvMyChartsTop;
    @BindView(R.id.tv_my_charts_time)
    TextView mTvMyChartsTime;
    ChartsAdapter mAdapter;
    List<ChartsImpl> mList;

    public static ChartsOfAccuracyFragment newInstance() {
        Bundle args = new Bundle();
        ChartsOfAccuracyFragment fragment = new ChartsOfAccuracyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Reuses the study-time layout, so every bound id must exist in fragment_charts_time.
        return R.layout.fragment_charts_time;
    }

    @Override
    protected void initEventAndData() {


        mList = new ArrayList<>();
        // Indexes 0 to 9 give ten items. The adapter shows the first three in its header row and
        // the other seven as rows ranked 4 to 10.
        for (int i = 0; i < 10; i++) {
            // Only name and avatar are set here; the value keeps whatever ChartsItem holds by
            // default.
            ChartsItem chartsItem = new ChartsItem();
            chartsItem.setUserName(FakeDataFactory.getUserName(i));
            chartsItem.setAvatar(FakeDataFactory.getAvatar(i));
            mList.add(chartsItem);
        }

        mAdapter = new ChartsAdapter(mContext, mList);
        mLvChartsTime.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mLvChartsTime.setAdapter(mAdapter);

        initView();
    }

    private void initView() {

    }
}
