/*
 * Shows one training's header detail above a tab strip whose four pages list pushed employees by
 * status. On start it reads the training id from the activity intent and asks the presenter for
 * the header, then requests one list per status. Each reply arrives through showDetailList, which
 * sends it to the tab and page at the same index as its status in mStatusArr. Selecting a tab
 * requests that status again. Tapping a row opens that employee's detail, which needs the header
 * item that showDetail stores.
 */
package com.velderen.soft.vlearn.ui.train.pushtraindetail.online;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.train.OfflineTrainStatusEnum;
import com.velderen.soft.vlearn.api.train.OnlineTrainStatusEnum;
import com.velderen.soft.vlearn.api.train.TrainTypeEnum;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.ViewUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.progressbar.RingProgressBar;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.ui.train.employeedetail.TrainEmployeeDetailActivity;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.StationTrainDetailItem;
import com.velderen.soft.vlearn.ui.work.common.WorkCommon2Fragment;
import com.velderen.soft.vlearn.ui.work.common.WorkShowType;

import java.util.List;

public class PushTrainDetailFragment extends WorkCommon2Fragment<PushTrainDetailPresenter>
        implements PushTrainDetailContract.View
        , TabLayout.OnTabSelectedListener{

    private static final int EDIT_ID = 18;
    /**
     * Set only by showDetail; row taps take the training id and title from it.
     */
    StationTrainDetailItem mTrainDetailItem;
    /**
     * Latest list per status, keyed by status code rather than tab index; created in setViews, so
     * that must run before any showDetailList call.
     */
    SparseArray<List<TrainPushDetailItem>> mLists;
    Long id;
    /**
     * Order matters: position i here is tab i and page i in setViews, showDetailList and
     * onTabSelected.
     */
    OnlineTrainStatusEnum[] mStatusArr = new OnlineTrainStatusEnum[]{
            OnlineTrainStatusEnum.ALL,
            OnlineTrainStatusEnum.NOT_RECEIVED,
            OnlineTrainStatusEnum.DOING,
            OnlineTrainStatusEnum.FINISHED
    };
    public static PushTrainDetailFragment newInstance() {
        Bundle args = new Bundle();
        PushTrainDetailFragment fragment = new PushTrainDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // A missing "ID" extra gives 0, which is still sent to both kinds of request.
        id = getActivity().getIntent().getLongExtra("ID", 0L);
        mPresenter.getTrainDetail(id);
        // Added before the initial loads; a selection fires a fresh request for that tab's status.
        mTabDetailType.addOnTabSelectedListener(this);
        // Fires four independent requests; replies may come back in any order, but each one writes
        // only its own status key and its own tab.
        getPushList();
    }
    @Override
    public boolean setShowFragment() {
        return false;
    }

    @Override
    public void setViews(List<Pair<String, View>> mViews) {
        super.setViews(mViews);
        mLists = new SparseArray<>();
        for(OnlineTrainStatusEnum statusEnum : mStatusArr){
            // One page per status, appended in mStatusArr order with the status name as its title,
            // so page i matches mStatusArr[i].
            mViews.add(new Pair<>(statusEnum.name, setRecyclerView()));
        }

    }

    @Override
    public String setTitle() {
        return "培训详情";
    }

    @Override
    public WorkShowType setShowType() {
        return WorkShowType.PUSH_WORK_DETAIL;
    }

    public View setRecyclerView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_train_detail, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.lv_train_detail);
        // Each page gets its own adapter; showDetailList later finds it again by casting
        // recyclerView.getAdapter() back to this type.
        SingleRecycleAdapter<TrainPushDetailItem> adapter = new SingleRecycleAdapter<TrainPushDetailItem>(mContext, R.layout.item_work_detail) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final TrainPushDetailItem item) {

                ((TextView)viewHolder.getView(R.id.tv_detail_name)).setText(item.getUserName());
                ((TextView) viewHolder.getView(R.id.tv_detail_state)).setText(item.getSatuss());
                // getStatusColor supplies a color resource id, which is resolved through the
                // fragment's context.
                viewHolder.getTextView(R.id.tv_detail_state).setTextColor(PushTrainDetailFragment.this.mContext.getResources().getColor(item.getStatusColor()));
                ((RingProgressBar) viewHolder.getView(R.id.ring_detail_percent)).setProgress(item.getProgress());
                ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_detail_icon);
                ImageHelper.loadAvatar(PushTrainDetailFragment.this.mContext, item.getIconUrl(), imageView);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads mTrainDetailItem, which only showDetail sets, so a tap before the
                        // header detail arrives is ignored.
                        if (mTrainDetailItem == null) {
                            return;
                        }
                        // Passes the training's id and title from the header item along with the
                        // tapped row item.
                        startActivity(TrainEmployeeDetailActivity.getIntent(PushTrainDetailFragment.this.mContext,
                                mTrainDetailItem.getId(),
                                mTrainDetailItem.getTitle(),
                                item));
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case EDIT_ID:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showDetail(StationTrainDetailItem item) {
        this.mTrainDetailItem = item;
        // The cover image is made visible only when a URL is present; otherwise its visibility is
        // left as the layout set it.
        if(!TextUtils.isEmpty(item.getUrl())){
            mIvTrainShow.setVisibility(View.VISIBLE);
            ImageHelper.loadImage(mContext, item.getUrl(), mIvTrainShow);
        }

        mTvDetailTitle.setText(item.getTitle());
        mTvDetailName.setText(item.getUserName());
        showSummaryText(item.getContent());
        mTvDetailTime.setText(item.getCreateTimes());

        ImageHelper.loadAvatar(mContext,item.getHeadIcon(), mIvDetailIcon, true);
        if(!TextUtils.isEmpty(item.getEndTimes())){
            mTvDetailLastTime.setText(item.getEndTimes());
            // Online trainings take the text color and left icon from OnlineTrainStatusEnum, and
            // any other type takes them from OfflineTrainStatusEnum, both looked up by the item's
            // status.
            if(item.getType() == TrainTypeEnum.ONLINE.code){
                mTvDetailLastTime.setTextColor(OnlineTrainStatusEnum.getTimeViewTextColor(item.getStatus()));
                ViewUtils.setDrawableLeft(mTvDetailLastTime,OnlineTrainStatusEnum.getTimeViewDrawLeftResId(item.getStatus()));
            }else{
                mTvDetailLastTime.setTextColor(OfflineTrainStatusEnum.getTimeViewTextColor(item.getStatus()));
                ViewUtils.setDrawableLeft(mTvDetailLastTime,OfflineTrainStatusEnum.getTimeViewDrawLeftResId(item.getStatus()));
            }

        }else{
            // With no end time the deadline row is hidden entirely.
            mTvDetailLastTime.setVisibility(View.GONE);
        }

    }

    @Override
    public void showDetailList(List<TrainPushDetailItem> data, int type) {
        // Stored first, so the adapter below is handed the stored list for this status.
        mLists.put(type, data);
        for(int i = 0; i < mStatusArr.length; i++){
            // Linear search for the tab whose status code equals the reply's; for example, a reply
            // of three items for mStatusArr[2].code relabels tab 2 as its name followed by "(3)"
            // and fills page 2.
            if(type == mStatusArr[i].code){
                mTabDetailType.getTabAt(i).setText(mStatusArr[i].name + "(" + data.size() + ")");
                // Page view at the same index i, which relies on pages being appended in
                // mStatusArr order.
                View view = mViews.get(i).second;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.lv_train_detail);
                // The empty layout is shown for an empty list and hidden otherwise, so a reload
                // that becomes non-empty clears it.
                if(ListUtils.isEmpty(data)){
                    view.findViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
                }else{
                    view.findViewById(R.id.layout_empty).setVisibility(View.GONE);
                }
                ((SingleRecycleAdapter<TrainPushDetailItem>) recyclerView.getAdapter()).setData(mLists.get(type));
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Re-fetches the selected tab's status; the reply replaces the stored list and updates the
        // tab's count.
        mPresenter.getTrainPushList(id, mStatusArr[tab.getPosition()].code);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Requests every status in mStatusArr order, one call each.
     */
    public void getPushList(){
        for(OnlineTrainStatusEnum statusEnum : mStatusArr){
            mPresenter.getTrainPushList(id, statusEnum.code);
        }
    }
}
