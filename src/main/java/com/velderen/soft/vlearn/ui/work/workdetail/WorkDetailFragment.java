/*
 * Shows a work item's topic above tabbed lists of work entries, with one tab per status and each
 * tab title carrying its entry count. setViews builds one page and one adapter per status, with
 * the adapters keyed by status code. It must run before any list result arrives, because
 * showPlanWorkList indexes both mViews and adapters. initEventAndData reads the id and requests
 * the topic, while onResume and tab selection request lists. Each result is routed back to its tab
 * by status code, and tapping a row opens the publish detail screen for that entry.
 */
package com.velderen.soft.vlearn.ui.work.workdetail;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.work.WorkStatusEnum;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.progressbar.RingProgressBar;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.ui.work.base.WorkDetailCommonFragment;
import com.velderen.soft.vlearn.ui.work.myworkdetail.MyWorkTopicItem;
import com.velderen.soft.vlearn.ui.work.publish.publishdetail.WorkPublishDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class WorkDetailFragment extends WorkDetailCommonFragment<WorkDetailPresenter> implements WorkDetailContract.View, TabLayout.OnTabSelectedListener{


    /**
     * Tab order. A status's index here is its tab position and its index in mViews; its code is
     * the key in adapters and the status sent to the presenter.
     */
    WorkStatusEnum[] mTabs = {WorkStatusEnum.ALL, WorkStatusEnum.FINISHED, WorkStatusEnum.DOING, WorkStatusEnum.NOT_RECEIVED, WorkStatusEnum.SUBMITTED};
    /**
     * Keyed by status code, not tab position; setRecyclerView fills it.
     */
    SparseArray<SingleRecycleAdapter<WorkDetailItem>> adapters;
    Long id;

    /**
     * One page per tab, in mTabs order: first is the tab title, second is the page root holding
     * the list and its empty layout.
     */
    protected List<Pair<String, View>> mViews;


    public static WorkDetailFragment newInstance() {
        Bundle args = new Bundle();
        WorkDetailFragment fragment = new WorkDetailFragment();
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
        // Same key value as WorkDetailActivity.DETAIL_ID; if the extra is absent, id becomes 0 and
        // is still sent to the presenter.
        id = getActivity().getIntent().getLongExtra("ID",0);
        // Makes tab selection refetch the list for that tab.
        setTabLayoutListener(this);
        mPresenter.getTopicDetail(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        //各个状态列表的获取
        for(WorkStatusEnum status: mTabs){
            // One request per tab on every resume, so every tab title shows its count before the
            // tab is opened, and a review made on an employee's work shows on return.
            mPresenter.getPlanWorkDetail(id, status.code);
        }
    }

    @Override
    public String setTitle() {
        return getString(R.string.work_detail);
    }

    @Override
    public WorkDetailType setType() {
        return WorkDetailType.POSTWORK;
    }

    @Override
    public List<Pair<String, View>> setViews() {
        mViews = new ArrayList<>();
        adapters = new SparseArray<>(4);
        for(WorkStatusEnum status : mTabs){
            // Each title starts with a count of 0, e.g. ALL(0), until the first result for that
            // status arrives.
            mViews.add(new Pair<>(status.name + "(0)", setRecyclerView(status.code)));
        }
        return mViews;
    }

    @Override
    public void showPlanWorkList(int status, List<WorkDetailItem> list){
        // Results come keyed by status code, so this scans for the matching index. For example, a
        // DOING result matches index 2 and updates the third tab and page.
        for(int i = 0;i < mTabs.length;i++){
            if(mTabs[i].code == status){
                mTaskTabLayout.getTabAt(i).setText(mTabs[i].name+"("+list.size()+")");
                // Replaces that adapter's rows; the lookup by code relies on setViews having
                // registered this status.
                adapters.get(status).setData(list);
                // The empty layout shows for an empty list and hides otherwise.
                mViews.get(i).second.findViewById(R.id.layout_empty).setVisibility(ListUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Refreshes only the selected tab; its position maps back to a status through mTabs.
        mPresenter.getPlanWorkDetail(id, mTabs[tab.getPosition()].code);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void showTopicDetail(MyWorkTopicItem data) {
        setTopic(data);
    }

    public View setRecyclerView(int code){
        // Inflated with no parent, so the view is not attached here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_train_detail,null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.lv_train_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));

        // Each status gets its own adapter instance, and every one binds rows the same way.
        adapters.put(code,new SingleRecycleAdapter<WorkDetailItem>(mContext,R.layout.item_work_detail) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final WorkDetailItem item) {
                ((TextView)viewHolder.getView(R.id.tv_detail_name)).setText(item.getName());
                ((TextView)viewHolder.getView(R.id.tv_detail_state)).setText(
                        item.getState() != null ? WorkStatusEnum.toString(item.getState().intValue()) : "");
                // Uses the status colour only for a non-null, known state code. Otherwise it sets
                // the tertiary text colour, which also resets a recycled row.
                if(item.getState() != null && WorkStatusEnum.isCodeValidate(item.getState())){
                    viewHolder.getTextView(R.id.tv_detail_state).
                            setTextColor(WorkStatusEnum.getTextColor(item.getState().intValue()));
                }else {
                    viewHolder.getTextView(R.id.tv_detail_state).
                            setTextColor(ResourceUtils.getColor(R.color.text_thirdly));
                }
                // A zero value clears the label, so a recycled row does not keep an earlier item's
                // text.
                if(item.getDiffTimes() != 0){
                    ((TextView)viewHolder.getView(R.id.tv_detail_overtime)).setText("超时"+item.getDiffTimes()+"天");
                }else {
                    ((TextView)viewHolder.getView(R.id.tv_detail_overtime)).setText("");
                }

                ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_detail_icon);
                ImageHelper.loadAvatar(WorkDetailFragment.this.mContext, item.getUrl(), imageView);
                ((RingProgressBar)viewHolder.getView(R.id.ring_detail_percent))
                .setProgress(item.getPrecent());

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the publish detail screen with the project id and the tapped item;
                        // item is final so the listener can capture it.
                        startActivity(WorkPublishDetailActivity.getIntent(WorkDetailFragment.this.mContext,id,item));
                    }
                });
            }
        });

        // Uses the adapter just stored, so this list shows whatever showPlanWorkList later sets
        // for this code.
        recyclerView.setAdapter(adapters.get(code));

        return view;
    }
}
