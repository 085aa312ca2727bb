/*
 * Shows one training's detail header and chapter list. initEventAndData reads the type from its
 * arguments and the IDs and selection flag from the host activity's intent, asks the presenter for
 * the detail once, and sends the start request only when the screen was not opened from the
 * employee list. The chapter list is requested on every resume, and the presenter answers through
 * showTrainDetail and showTrainOfflineList, which fill the inherited header views and the list
 * shared with the adapter.
 */
package com.velderen.soft.vlearn.ui.train.stationtraindetail;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.train.OfflineTrainStatusEnum;
import com.velderen.soft.vlearn.api.train.OnlineTrainStatusEnum;
import com.velderen.soft.vlearn.api.train.TrainTypeEnum;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.ViewUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.ui.train.traindetail.adapter.TrainDetailAdapter;
import com.velderen.soft.vlearn.ui.train.traindetail.adapter.TrainDetailItem;
import com.velderen.soft.vlearn.ui.work.common.WorkCommonFragment;
import com.velderen.soft.vlearn.ui.work.common.WorkShowType;

import java.util.ArrayList;
import java.util.List;

public class StationTrainDetailFragment extends WorkCommonFragment<StationTrainDetailPresenter> implements StationTrainDetailContract.View {

    private static final String STATION_TYPE = "STATION_TYPE";
    int type;
    Long id;
    boolean isSelect;
    Long userId;

    public static StationTrainDetailFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(STATION_TYPE, type);
        StationTrainDetailFragment fragment = new StationTrainDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    List<TrainDetailItem> mList;
    TrainDetailAdapter mAdapter;

    @Override
    public String setTitle() {
        return "培训详情";
    }

    @Override
    public WorkShowType setShowType() {
        return WorkShowType.TRAIN_DETAIL;
    }

    @Override
    protected void initEventAndData() {
        // isSelect must hold its value before setAdapter runs, since the adapter receives it
        // there; both IDs default to 0 when absent, and a user ID of 0 makes the presenter use the
        // requests without a user.
        type = getArguments().getInt(STATION_TYPE);
        id = getActivity().getIntent().getLongExtra(StationTrainDetailActivity.TRAIN_ID, 0);
        isSelect = getActivity().getIntent().getBooleanExtra(StationTrainDetailActivity.IS_SELECT, false);
        userId = getActivity().getIntent().getLongExtra(StationTrainDetailActivity.USER_ID, 0);
        super.initEventAndData();
        // The end-time view starts hidden for station trainings; showTrainDetail never makes it
        // visible again, so this line decides whether it can appear at all.
        mTvDetailLastTime.setVisibility(type == TrainTypeEnum.STATION.code ? android.view.View.GONE : android.view.View.VISIBLE);
        getRecyclerView().setBackgroundResource(R.color.white);
        mPresenter.getTrainDetail(id, userId, type);
        if (!isSelect) {//非从员工列表进入时，调用开始培训的请求
            mPresenter.startTrain(id);
        }
    }

    @Override
    public android.support.v7.widget.RecyclerView.Adapter setAdapter() {
        // mList is the list the adapter keeps, so showTrainOfflineList refills it in place instead
        // of replacing it.
        mList = new ArrayList<>();
        mAdapter = new TrainDetailAdapter(mContext, mList, isSelect);
        return mAdapter;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void showTrainDetail(StationTrainDetailItem item) {
        // With an empty URL the image view's visibility is left as it is.
        if (!TextUtils.isEmpty(item.getUrl())) {
            mIvTrainShow.setVisibility(android.view.View.VISIBLE);
            ImageHelper.loadImage(mContext, item.getUrl(), mIvTrainShow);
        }
        mTvDetailName.setText(item.getUserName());
        mTvDetailTitle.setText(item.getTitle());
        showSummaryText(item.getContent());
        mTvDetailTime.setText(item.getCreateTimes());
        ImageHelper.loadAvatar(mContext, item.getHeadIcon(), mIvDetailIcon, true);
        // Station trainings and items without an end time hide the end-time view; otherwise the
        // status picks the text colour and left icon, from the online table when the item's type
        // is ONLINE and from the offline table for any other type.
        if (!TextUtils.isEmpty(item.getTopicEndTime()) && type != TrainTypeEnum.STATION.code) {
            mTvDetailLastTime.setText(item.getTopicEndTime());
            if (item.getType() == TrainTypeEnum.ONLINE.code) {
                mTvDetailLastTime.setTextColor(OnlineTrainStatusEnum.getTimeViewTextColor(item.getStatus()));
                ViewUtils.setDrawableLeft(mTvDetailLastTime, OnlineTrainStatusEnum.getTimeViewDrawLeftResId(item.getStatus()));
            } else {
                mTvDetailLastTime.setTextColor(OfflineTrainStatusEnum.getTimeViewTextColor(item.getStatus()));
                ViewUtils.setDrawableLeft(mTvDetailLastTime, OfflineTrainStatusEnum.getTimeViewDrawLeftResId(item.getStatus()));
            }
        } else {
            mTvDetailLastTime.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void showTrainOfflineList(List<TrainDetailItem> data) {
        if (ListUtils.isEmpty(data)) {
            mEmptyLayout.setVisibility(android.view.View.VISIBLE);
            mDetailLayout.setVisibility(android.view.View.GONE);
        } else {
            mEmptyLayout.setVisibility(android.view.View.GONE);
            mDetailLayout.setVisibility(android.view.View.VISIBLE);
        }
        // The old items are always dropped, so a null result also leaves the adapter with an empty
        // list.
        mList.clear();
        if (data != null) {
            mList.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again each time the fragment returns to the
        // foreground, while the detail and start requests run only from initEventAndData.
        mPresenter.getTrainChapterList(id, userId);
    }
}
