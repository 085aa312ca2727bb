/*
 * Shows one employee's progress in a pushed training together with that training's chapter items.
 * initEventAndData reads the id, the title and one of two possible items from the host activity's
 * Intent. initView then fills the header from whichever item is present and asks the presenter for
 * the chapter items, and afterwards an adapter is attached. The presenter answers through
 * showTrainOfflineList, which refills mList, the same list the adapter was built on.
 */
package com.velderen.soft.vlearn.ui.train.employeedetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.progressbar.RingProgressBar;
import com.velderen.soft.vlearn.ui.train.pushtraindetail.offline.PushTrainOfflineDetailItem;
import com.velderen.soft.vlearn.ui.train.pushtraindetail.online.TrainPushDetailItem;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.offline.TrainOfflineAdapter;
import com.velderen.soft.vlearn.ui.train.traindetail.adapter.TrainDetailAdapter;
import com.velderen.soft.vlearn.ui.train.traindetail.adapter.TrainDetailItem;

import java.util.ArrayList;
import java.util.List;

public class TrainEmployeeDetailFragment extends MVPFragment<TrainEmployeeDetailPresenter> implements TrainEmployeeDetailContract.View{
    @BindView(R.id.ring_detail_percent)
    RingProgressBar mRingDetailPercent;
    @BindView(R.id.lv_common_list)
    RecyclerView mLvCommonList;
    @BindView(R.id.iv_detail_icon)
    ImageView mIvDetailIcon;
    @BindView(R.id.tv_detail_name)
    TextView mTvDetailName;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Train id taken from the Intent, or 0 when the extra is absent (the getLongExtra default).
     */
    Long id;
    TrainPushDetailItem mPushDetailItem;
    PushTrainOfflineDetailItem mPushOfflineItem;
    List<TrainDetailItem> mList;
    TrainDetailAdapter mAdapter;
    String title;

    /**
     * initView sets this from which item arrived, and setAdapter reads it to choose the adapter
     * class, so initView must run first.
     */
    private boolean isOffline=false;

    public static TrainEmployeeDetailFragment newInstance(){
        Bundle args = new Bundle();
        TrainEmployeeDetailFragment fragment = new TrainEmployeeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        id= getActivity().getIntent().getLongExtra(TrainEmployeeDetailActivity.TRAIN_ID,0);
        mPushDetailItem= (TrainPushDetailItem) getActivity().getIntent().getSerializableExtra(TrainEmployeeDetailActivity.TRAIN_ITEM);
        mPushOfflineItem= (PushTrainOfflineDetailItem) getActivity().getIntent().getSerializableExtra(TrainEmployeeDetailActivity.TRAIN_OFFLINE_ITEM);
        title=getActivity().getIntent().getStringExtra(TrainEmployeeDetailActivity.TRAIN_TITLE);

        mLvCommonList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        // This order matters. initView sets isOffline, and setAdapter reads it, so swapping the
        // two calls would always build the online adapter.
        initView();
        mLvCommonList.setAdapter(setAdapter());
    }

    private void initView() {
        // userId stays null when neither item was passed, and the request is still sent with that
        // null.
        Long userId=null;
        // The online item takes priority: if both extras are present, this branch wins, shows the
        // progress ring and sets isOffline to false. The offline branch leaves the ring's
        // visibility as the layout defines it.
        if (mPushDetailItem!=null){
            mTvDetailName.setText(mPushDetailItem.getUserName());
            mRingDetailPercent.setProgress(mPushDetailItem.getProgress());
            mRingDetailPercent.setVisibility(View.VISIBLE);
            ImageHelper.loadAvatar(mContext, mPushDetailItem.getIconUrl(), mIvDetailIcon, true);
            userId=mPushDetailItem.getUserId();
            isOffline=false;
        }else if (mPushOfflineItem!=null){
            mTvDetailName.setText(mPushOfflineItem.getUserName());
            ImageHelper.loadAvatar(mContext, mPushOfflineItem.getIconUrl(), mIvDetailIcon, true);
            userId=mPushOfflineItem.getUserId();
            isOffline=true;
        }

        ((SingleFragmentActivity)mActivity).setToolBar(mToolbar,title);

        mPresenter.getTrainChapterList(id,userId,isOffline);
    }

    /**
     * Each call creates a new backing list and keeps it in mList, the reference that
     * showTrainOfflineList later fills. TrainOfflineAdapter is stored in a TrainDetailAdapter
     * field, so it must be a subtype of that class.
     */
    public RecyclerView.Adapter setAdapter() {
        mList=new ArrayList<>();
        if (isOffline){
            mAdapter=new TrainOfflineAdapter(mContext,mList,true);
        }else {
            mAdapter=new TrainDetailAdapter(mContext,mList,true);
        }
        return mAdapter;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_train_employee_detail;
    }

    @Override
    public void showTrainOfflineList(List<TrainDetailItem> data) {
        // The existing list object is cleared and refilled rather than replaced, because the
        // adapter holds that reference. notifyDataSetChanged then redraws every row.
        mList.clear();
        mList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }
}
