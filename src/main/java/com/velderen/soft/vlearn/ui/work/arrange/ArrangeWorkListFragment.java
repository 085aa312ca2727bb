/*
 * Lists arranged work with pull-to-refresh, load-more and a status filter, while
 * ArrangeWorkPresenter, injected in initInject, does the loading. Every load call sends
 * mCurrentStatus, and the presenter answers through setListContent, which replaces or appends the
 * adapter's rows. Picking a filter stores the new status, empties the list and reloads it as a
 * refresh. The floating button opens the publish screen, the menu opens the filter or employee
 * selection, and a row tap opens that work's detail screen.
 */
package com.velderen.soft.vlearn.ui.work.arrange;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.work.ArrangeWorkBean;
import com.velderen.soft.vlearn.api.work.WorkStatusEnum;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.utils.TimeUtil;
import com.velderen.soft.vlearn.common.utils.ViewUtils;
import com.velderen.soft.vlearn.common.widget.FilterPopupWindow;
import com.velderen.soft.vlearn.common.widget.progressbar.RingProgressBar;
import com.velderen.soft.vlearn.common.widget.recycle.MyDividerItemDecoration;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.enums.ActivityTransition;
import com.velderen.soft.vlearn.ui.filter.employee.EmpSelectActivity;
import com.velderen.soft.vlearn.ui.work.publish.WorkPublishActivity;
import com.velderen.soft.vlearn.ui.work.workdetail.WorkDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 经理工作界面
 */
public class ArrangeWorkListFragment extends MVPListFragment<ArrangeWorkPresenter>
        implements ArrangeWorkContract.View {
    /**
     * Filter choices in display order. A position picked in the filter window indexes this array,
     * so the labels must be built from it in the same order.
     */
    private static final WorkStatusEnum[] sOptions = {
            WorkStatusEnum.ALL,
            WorkStatusEnum.FINISHED,
            WorkStatusEnum.DOING,
            WorkStatusEnum.NOT_RECEIVED,
            WorkStatusEnum.SUBMITTED
    };
    @BindView(R.id.rcv_work_arrange)
    SwipeRecyclerView mRcvWorkArrange;
    private FilterPopupWindow mFilterWindow;
    @BindView(R.id.fab_work_arrange)
    FloatingActionButton mFabWorkArrange;
    @BindView(R.id.view_top_line)
    View mTopLine;
    private ArrangeWorkAdapter mAdapter;
    private final static int REQUEST_CODE_NEW = 0x111;//添加工作
    /**
     * Status code sent with every list request; starts as ALL and is changed only by the filter
     * window's select listener.
     */
    private int mCurrentStatus = WorkStatusEnum.ALL.code;
    private boolean isSelect = false;

    /**
     * Starts the publish screen without a request code, so new work shows up only through a later
     * refresh, such as the one in onResume.
     */
    @OnClick(R.id.fab_work_arrange)
    public void onFabBtnClick() {
        startActivity(WorkPublishActivity.getIntent(mContext), ActivityTransition.DOWN_TO_UP);
    }

    public static ArrangeWorkListFragment newInstance() {
        Bundle args = new Bundle();

        ArrangeWorkListFragment fragment = new ArrangeWorkListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the base fragment's lazy-load mode; setting it in onCreate puts it in place
        // before the view is created.
        setFragmentLazyLoad(true);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_arrange;
    }

    /**
     * The adapter is created first because the filter listener and setListContent use it, and the
     * load listener and filter window are set before the first request.
     */
    @Override
    protected void initEventAndData() {
        mAdapter = new ArrangeWorkAdapter(this);
        mRcvWorkArrange.setAdapter(mAdapter);
        bindSwipeRecycleView(mRcvWorkArrange);
        mRcvWorkArrange.getRecyclerView().addItemDecoration(new MyDividerItemDecoration(mContext));
        mRcvWorkArrange.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_page_empty, null));
        //刷新和加载更多监听
        mRcvWorkArrange.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more both send mCurrentStatus, so later pages stay within the
                // chosen status; only the isRefresh flag differs.
                mPresenter.getArrangeList(true, mCurrentStatus);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getArrangeList(false, mCurrentStatus);
            }
        });
        initFilterWindow();
        mPresenter.getArrangeList(true, mCurrentStatus);
    }

    /**
     * 初始化状态筛选窗口
     */
    private void initFilterWindow() {
        mFilterWindow = new FilterPopupWindow(mContext);
        mFilterWindow = new FilterPopupWindow(mContext);
        List<String> arr = new ArrayList<>();
        // Labels are the enum names in sOptions order, so a list position maps straight back to
        // sOptions.
        for (WorkStatusEnum option : sOptions) {
            arr.add(option.name);

        }
        mFilterWindow.setData(arr);
        mFilterWindow.setOnSelectListener(new FilterPopupWindow.OnSelectListener() {
            @Override
            public void onSelect(int position, String filter) {
                // Position indexes sOptions, e.g. position 2 gives DOING's code. The items are
                // cleared and the adapter notified before the refresh, so rows of the old status
                // do not stay visible while the new page loads.
                mCurrentStatus = sOptions[position].code;
                mAdapter.getItems().clear();
                mAdapter.notifyDataSetChanged();
                mPresenter.getArrangeList(true, mCurrentStatus);
                mFilterWindow.dismiss();
            }
        });
        // Marks the first option, ALL, which matches the starting value of mCurrentStatus.
        mFilterWindow.select(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mFilterWindow != null && mFilterWindow.isShowing()) {
            mFilterWindow.dismiss();
            mFilterWindow = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter_select, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.act_filter) {
            // Shows the filter popup anchored to the top line view; if it is already open, the
            // item goes on to the superclass.
            if (!mFilterWindow.isShowing()) {
                mFilterWindow.show(mTopLine);
                return true;
            }
        }
        else if(item.getItemId()==R.id.act_select){
            startActivity(EmpSelectActivity.getIntent(mContext,true,0));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setListContent(List<ArrangeWorkBean> itemBeanList, boolean isRefresh) {
        // A refresh swaps in the page as the adapter's data; load-more appends it after the
        // existing rows.
        if (isRefresh) {
            mAdapter.setData(itemBeanList);
        } else {
            mAdapter.addData(itemBeanList);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only while this page is the one shown to the user; a NullPointerException from
        // the refresh is logged instead of crashing the screen.
        if (getUserVisibleHint()) {
            try {
                mRcvWorkArrange.onRefresh();
            } catch (NullPointerException ex) {
                Logger.d(getClass().getSimpleName(), "刷新数据出现异常");
            }
        }
    }


    /**
     * Binds each ArrangeWorkBean to a row and keeps the fragment so a row click can start the
     * detail screen.
     */
    private static class ArrangeWorkAdapter extends SingleRecycleAdapter<ArrangeWorkBean> {
        private ArrangeWorkListFragment fragment;
        private Context context;

        public ArrangeWorkAdapter(ArrangeWorkListFragment fragment) {
            super(fragment.mContext, R.layout.item_work_train_arrange);
            this.fragment = fragment;
            this.context = fragment.mContext;
        }

        @Override
        public void bindData(BaseRecycleViewHolder viewHolder, final ArrangeWorkBean item) {
            viewHolder.getTextView(R.id.tv_work_arrange_title).setText(item.getTitle());
            viewHolder.getTextView(R.id.tv_work_arrange_content).setText(item.getContent());
            TextView tvTime = viewHolder.getTextView(R.id.tv_work_mine_time);
            TextView tvOvertime = viewHolder.getTextView(R.id.tv_overtime);
            TextView tvStatus = viewHolder.getTextView(R.id.tv_status);
            int process = 0;
            // Progress is the whole-number percentage of finished tasks, e.g. 3 of 8 gives 300 / 8
            // = 37; a missing count or a zero total leaves it at 0 instead of failing.
            if (item.getFinishTask() != null && item.getTotalTask() != null && item.getTotalTask() != 0) {
                process = item.getFinishTask()*100/item.getTotalTask();
            }
            RingProgressBar ringProgressBar = (RingProgressBar) viewHolder.getView(R.id.pgbr_work_arrange);
            ringProgressBar.setProgress(process);
            tvOvertime.setVisibility(View.INVISIBLE);
            // Finish time is formatted from milliseconds; with none, the text is cleared so a
            // reused row does not keep another item's time.
            if (item.getSet_finish_time() != null) {
                tvTime.setText(TimeUtil.getStringForMillis(item.getSet_finish_time(), "yyyy-MM-dd HH:mm"));

            } else {
                tvTime.setText("");
            }
            // Only a known status code sets the time icon, time color and status text; a null or
            // unknown code clears them and also blanks the time text set above.
            if (item.getStatus() != null && WorkStatusEnum.isCodeValidate(item.getStatus())) {
                ViewUtils.setDrawableLeft(tvTime, WorkStatusEnum.getTimeViewDrawLeftResId(item.getStatus()));

                tvTime.setTextColor(WorkStatusEnum.getTimeViewTextColor(item.getStatus()));
                tvStatus.setText(WorkStatusEnum.toString(item.getStatus()));
            }
            else {
                tvTime.setCompoundDrawables(null, null, null, null);
                tvTime.setText("");
                tvStatus.setText("");
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is final, so each row's listener opens the detail screen for that row's
                    // own id.
                    fragment.startActivity(WorkDetailActivity.getIntent(context, item.getId()));
                }
            });
        }
    }
}
