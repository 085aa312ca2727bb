/*
 * Shows all exam plans in a swipe-refresh list and opens the score statistics screen for the
 * tapped exam. The presenter arrives through initInject. initEventAndData builds the adapter and
 * listeners before it asks for the first page, so mAdapter already exists when setListContent is
 * called back. Both pull-to-refresh and load-more go through getListContent, and setListContent
 * either replaces the rows or appends to them.
 */
package com.velderen.soft.vlearn.ui.evaluation.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.evaluation.ExamMangeBean;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.utils.Preconditions;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;
import com.velderen.soft.vlearn.common.utils.TimeUtil;
import com.velderen.soft.vlearn.common.widget.recycle.MyDividerItemDecoration;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.enums.ActivityTransition;
import com.velderen.soft.vlearn.ui.evaluation.statistics.StatisticsActivity;

import java.util.List;

/**
 * 考试管理列表, 点击进入该考试的成绩统计
 */
public class ExamManageListFragment extends MVPListFragment<ExamManageListPresenter> implements ExamManageListContract.View {

    @BindView(R.id.scrollSwipeView)
    SwipeRecyclerView mScrollSwipeView;

    SingleRecycleAdapter<ExamMangeBean> mAdapter;

    public static ExamManageListFragment newInstance() {
        Bundle args = new Bundle();
        ExamManageListFragment fragment = new ExamManageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on lazy loading in the base list fragment for this screen, once the base onCreate
        // has run.
        setFragmentLazyLoad(true);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_swipe_recycleview;
    }

    @Override
    protected void initEventAndData() {
        initRecycleView();
        // The first load is a refresh, so the presenter asks the view for the first page.
        mPresenter.getListContent(true);
    }

    private void initRecycleView() {
        // Each row uses the shared item_exam layout, filled from one ExamMangeBean.
        mAdapter = new SingleRecycleAdapter<ExamMangeBean>(mContext, R.layout.item_exam) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final ExamMangeBean item) {
                viewHolder.getTextView(R.id.tv_exam_title).setText(item.getName());
                // This list keeps the state label of the shared item_exam layout hidden.
                viewHolder.getView(R.id.tv_exam_state).setVisibility(View.GONE);
                // Start and end times arrive as millisecond values. They are formatted with the
                // pattern yyyy-MM-dd HH:mm and inserted into the exam_time string.
                String startTime = TimeUtil.getStringForMillis(item.getStart_time(), "yyyy-MM-dd HH:mm");
                String endTime = TimeUtil.getStringForMillis(item.getEnd_time(), "yyyy-MM-dd HH:mm");
                viewHolder.getTextView(R.id.tv_exam_time).setText(ResourceUtils.getString(R.string.exam_time, startTime, endTime));
                viewHolder.getTextView(R.id.tv_exam_duration).setText(ResourceUtils.getString(R.string.exam_duration, item.getPeriod()));
                // The staff count goes through the project's Preconditions.checkNotNull with 0L as
                // the second argument before it is formatted into already_exam.
                viewHolder.getTextView(R.id.tv_pass_count).setText(ResourceUtils.getString(R.string.already_exam, Preconditions.checkNotNull(item.getStaff_num(), 0L)));
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // item is final so the listener can read its id and name. The statistics
                        // screen opens with the right-to-left slide.
                        startActivity(StatisticsActivity.getIntent(mContext, item.getId(), item.getName()), ActivityTransition.RIGHT_TO_LEFT);
                    }
                });
            }
        };
        mScrollSwipeView.setAdapter(mAdapter);
        // A refresh asks for the first page again and load-more asks for the next one. Which page
        // is next is decided through the view's getNextPage, which the presenter calls.
        mScrollSwipeView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {

            @Override
            public void onRefresh() {
                mPresenter.getListContent(true);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getListContent(false);
            }
        });
        mScrollSwipeView.getRecyclerView().addItemDecoration(new MyDividerItemDecoration(mContext));
        bindSwipeRecycleView(mScrollSwipeView);
    }

    @Override
    public void setListContent(List<ExamMangeBean> list, boolean isRefresh) {
        // A refresh replaces all rows, and otherwise the page is appended. With pages of 10, for
        // example, a refresh followed by one load-more leaves 20 rows.
        if (isRefresh) {
            mAdapter.setData(list);
        } else {
            mAdapter.addData(list);
        }
    }
}
