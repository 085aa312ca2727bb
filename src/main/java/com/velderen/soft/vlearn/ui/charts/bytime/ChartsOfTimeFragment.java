/*
 * Shows the ranking by study time: initEventAndData attaches a vertical RecyclerView to the shared
 * mList and then asks the presenter for data. The presenter answers through showData, which
 * switches between the data, empty and error panels, refills mList in place and fills the current
 * user's own rank header. The reload action on the error panel calls getData again, so a retry
 * runs through the same showData path.
 */
package com.velderen.soft.vlearn.ui.charts.bytime;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.rank.TimeRankBean;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.ui.charts.adapter.ChartsAdapter;
import com.velderen.soft.vlearn.ui.charts.adapter.ChartsImpl;

import java.util.ArrayList;
import java.util.List;

public class ChartsOfTimeFragment extends MVPFragment<ChartsOfTimePresenter> implements ChartsOfTimeContract.View {

    @BindView(R.id.lv_charts_time)
    RecyclerView mLvChartsTime;
    @BindView(R.id.iv_my_charts_icon)
    ImageView mIvMyChartsIcon;
    @BindView(R.id.tv_my_charts_top)
    TextView mTvMyChartsTop;
    @BindView(R.id.tv_my_charts_time)
    TextView mTvMyChartsTime;

    /**
     * Backing list shared with mAdapter; it is cleared and refilled rather than replaced, so the
     * adapter keeps reading the same instance.
     */
    List<ChartsImpl> mList = new ArrayList<>();

    ChartsAdapter mAdapter;
    @BindView(R.id.lly_data)
    LinearLayout mLlyData;
    @BindView(R.id.empty_page)
    LinearLayout mEmptyPage;
    @BindView(R.id.error_page)
    LinearLayout mErrorPage;

    public static ChartsOfTimeFragment newInstance() {

        Bundle args = new Bundle();

        ChartsOfTimeFragment fragment = new ChartsOfTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charts_time;
    }

    @Override
    protected void initEventAndData() {
        mAdapter = new ChartsAdapter(mContext, mList);
        mLvChartsTime.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mLvChartsTime.setAdapter(mAdapter);

        // Called after the adapter is attached, so showData can refresh mAdapter when the result
        // arrives.
        mPresenter.getData();
    }

    //数据返回
    @Override
    public void showData(TimeRankBean data) {
        // Null is what the presenter passes on a failed request, so the error panel shows and the
        // rank header is left as it was.
        if (data == null) {
            showErrorPage();
            return;
        }
        // A non-empty rank list shows the data panel and replaces mList's contents; an empty list
        // shows the empty panel and leaves the previous mList contents untouched.
        if (!ListUtils.isEmpty(data.getRankList())) {
            showDataPage();
            mList.clear();
            mList.addAll(data.getRankList());
            mAdapter.notifyDataSetChanged();
        } else {
            showEmptyPage();
        }

        // The user's own rank is filled in whether or not the list was empty. Each field is set
        // only when present, e.g. rownum 3 gives "第3名", while a null rownum or value keeps
        // whatever text the view already had.
        TimeRankBean.MyRankBean myRankBean = data.getMyRank();
        if (myRankBean != null) {
            //头像处理
            ImageHelper.loadAvatar(mContext, myRankBean.getHead_pic_url(), mIvMyChartsIcon, true);

            if (myRankBean.getRownum() != null) {
                mTvMyChartsTop.setText("第" + myRankBean.getRownum() + "名");
            }

            if (myRankBean.getValue() != null) {
                mTvMyChartsTime.setText("学习时长" + myRankBean.getValue() + "小时");
            }
        }

    }

    private void showEmptyPage() {
        mLlyData.setVisibility(View.GONE);
        mEmptyPage.setVisibility(View.VISIBLE);
        mErrorPage.setVisibility(View.GONE);
    }

    private void showErrorPage() {
        mLlyData.setVisibility(View.GONE);
        mEmptyPage.setVisibility(View.GONE);
        mErrorPage.setVisibility(View.VISIBLE);
        // The listener is set each time the error panel appears; a click repeats the request, and
        // its result comes back through showData.
        mErrorPage.findViewById(R.id.tv_reload).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                mPresenter.getData();
            }
        });
    }

    private void showDataPage() {
        mLlyData.setVisibility(View.VISIBLE);
        mEmptyPage.setVisibility(View.GONE);
        mErrorPage.setVisibility(View.GONE);
    }
}
