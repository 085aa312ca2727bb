/*
 * Shows a paged, swipe-refreshable list of work items, either the current user's or a given staff
 * member's, filtered by status. Arguments set by newInstance give the selection mode, the starting
 * status and the user id; initEventAndData reads them, then builds the adapter and the status
 * filter popup. Refresh, load-more, filter picks, showWorkStaff and a broadcast with action
 * Action_publish_result call the presenter's getList, which answers through setListContent. The
 * receiver is registered in onAttach and unregistered in onDetach, so those two calls must stay
 * paired.
 */
package com.velderen.soft.vlearn.ui.work.mywork;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.work.MyWorkBean;
import com.velderen.soft.vlearn.api.work.WorkStatusEnum;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.utils.TimeUtil;
import com.velderen.soft.vlearn.common.utils.ViewUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.FilterPopupWindow;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.common.widget.view.RedPointIcon;
import com.velderen.soft.vlearn.ui.work.myworkdetail.MyWorkDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 工作-我的任务和督学任务
 */
public class MyWorkListFragment
        extends MVPListFragment<MyWorkPresenter>
        implements MyWorkContract.View{


    @BindView(R.id.scrollSwipeView)
    SwipeRecyclerView mScrollSwipeView;
    /**
     * Array order matches the popup rows, with ALL at position 0, so a chosen position indexes
     * straight into its status code.
     */
    private static final WorkStatusEnum[] sOptions = {WorkStatusEnum.ALL, WorkStatusEnum.FINISHED, WorkStatusEnum.DOING, WorkStatusEnum.NOT_RECEIVED,
            WorkStatusEnum.SUBMITTED};

    private SingleRecycleAdapter<MyWorkBean> adapter;
    private static final String IS_SELECT = "is_select";
    private static final String WORK_TYPE = "TYPE";
    private static final String WORK_ID   = "ID";
    /**
     * When true, the options menu leaves out the filter; the value is also passed on to the detail
     * screen.
     */
    private boolean isSelect = false;
    /**
     * 0 selects the current user's own list; for any other id the presenter queries that staff
     * member's work.
     */
    private long userId = 0;
    FilterPopupWindow mWindow;


    @BindView(R.id.view_top_line)
    View mTopLine;
    /**
     * Status code sent with each request; it starts from the WORK_TYPE argument and changes on
     * each filter pick or showWorkStaff call.
     */
    int mCurrentStatus;

    /**
     * With no arguments, getBoolean, getInt and getLong in initEventAndData return false, 0 and 0,
     * so this gives the own-work list with status code 0.
     */
    public static MyWorkListFragment newInstance() {
        Bundle args = new Bundle();

        MyWorkListFragment fragment = new MyWorkListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static MyWorkListFragment newInstance(boolean isSelect, int type, Long userId) {
        Bundle args = new Bundle();
        args.putBoolean(IS_SELECT, isSelect);
        args.putInt(WORK_TYPE, type);
        args.putLong(WORK_ID, userId);
        MyWorkListFragment fragment = new MyWorkListFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFragmentLazyLoad(true);



    }

    /**
     * Created in onAttach and kept so that onDetach can unregister the same instance.
     */
    private PublishResultBroadcast mPublishBdReceiver;


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_mine;
    }

    @Override
    protected void initEventAndData() {
        // Requires arguments to be set, which both newInstance methods do.
        isSelect = getArguments().getBoolean(IS_SELECT);
        mCurrentStatus = getArguments().getInt(WORK_TYPE);
        userId = getArguments().getLong(WORK_ID);
        // The adapter must exist before initWindow runs, because the popup's select listener
        // clears the adapter.
        initRecycleView();
        initWindow();
    }

    /**
     * 初始化选项卡
     */
    private void initWindow() {
        mWindow = new FilterPopupWindow(mContext);
        List<String> arr = new ArrayList<>();
        // Rows show each option's name in sOptions order.
        for (WorkStatusEnum sOption : sOptions) {
            arr.add(sOption.name);
        }
        mWindow.setData(arr);
        mWindow.setOnSelectListener(new FilterPopupWindow.OnSelectListener() {
            @Override
            public void onSelect(int position, String filter) {
                // Example: picking row 2 sets the status to the code of DOING.
                mCurrentStatus = sOptions[position].code;
                // Clearing before the request empties the list at once, so items of the old status
                // are not shown while the reply is pending.
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
                mPresenter.getList(mCurrentStatus, true,userId);
                mWindow.dismiss();
            }
        });
        // Selects row 0, which is ALL in sOptions order.
        mWindow.select(0);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses a popup that is still showing so it does not outlive the view.
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.dismiss();
            mWindow = null;
        }
    }

    /**
     * 初始化列表
     */
    private void initRecycleView() {
        adapter = new SingleRecycleAdapter<MyWorkBean>(mContext,
                R.layout.item_work_train_mine) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final MyWorkBean item) {
                // The avatar loads into the icon image inside the RedPointIcon badge view.
                ImageHelper.loadAvatar(mContext, item.getHead_pic_url(), viewHolder.<RedPointIcon>getView(R.id
                        .iv_work_mine_avatar).getIconImageView()
                );


        // A null count shows 0 on the badge, so a reused row does not keep the previous item's
        // number.
        if(item.getSurplus_num()!=null) {

            viewHolder.<RedPointIcon>getView(R.id
                    .iv_work_mine_avatar).setPointNum(item.getSurplus_num());
        }else {
            viewHolder.<RedPointIcon>getView(R.id
                    .iv_work_mine_avatar).setPointNum(0);
        }



            viewHolder.getTextView(R.id.tv_work_mine_title).setText(item.getTitle());
            viewHolder.getTextView(R.id.tv_work_mine_title).setCompoundDrawables(null, null, null, null);
            viewHolder.getTextView(R.id.tv_work_mine_content).setText(item.getContent());
            TextView timeView = viewHolder.getTextView(R.id.tv_work_mine_time);
            TextView rightTipView = viewHolder.getTextView(R.id.tv_avatar_small);

            TextView overTime = viewHolder.getTextView(R.id.tv_overtime);
                // Hidden by default so a reused row does not keep an old overdue label.
                overTime.setVisibility(View.GONE);

                  /*判断时间*/

                if(item.getDiff_time()!=null&&item.getDiff_time()<0){
                    overTime.setVisibility(View.VISIBLE);
                    // A negative diff_time means the item is past due; the milliseconds are
                    // divided by one day and the absolute value is rounded up, e.g. -90,000,000 ms
                    // is 1.04 days and shows as 2.
                    String timeDiff = String.valueOf((int) Math.ceil(Math.abs(item.getDiff_time()/(double)(1000*60*60*24))));
                    overTime.setText("超时"+timeDiff+"天");
                }


                // INVISIBLE rather than GONE keeps the view's space in the row when there is no
                // finish time.
                timeView.setVisibility(View.INVISIBLE);
                if (item.getSet_finish_time() != null) {
                    timeView.setVisibility(View.VISIBLE);
                    // The finish time in milliseconds is formatted as year-month-day hour:minute.
                    timeView.setText(TimeUtil.getStringForMillis(item.getSet_finish_time(),"yyyy-MM-dd HH:mm"));
                }
                // Only known status codes get a drawable, colors and a label; null or unknown
                // codes clear them so a reused row shows nothing stale.
                if (item.getStatus() != null
                        && WorkStatusEnum.isCodeValidate(item.getStatus())) {
                    ViewUtils.setDrawableLeft(timeView, WorkStatusEnum.getTimeViewDrawLeftResId(item.getStatus()));
                    timeView.setTextColor(WorkStatusEnum.getTimeViewTextColor(item.getStatus().intValue()));

                    rightTipView.setTextColor(WorkStatusEnum.getTextColor(item.getStatus().intValue()));
                    rightTipView.setText(WorkStatusEnum.toString(item.getStatus().intValue()));
                } else {
                    timeView.setCompoundDrawables(null, null, null, null);
                    timeView.setText("");
                    rightTipView.setText("");
                }

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    // Opens the detail screen with the item id, this list's user id and the
                    // selection mode.
                    startActivity(MyWorkDetailActivity.getIntent(mContext, item.getId(),Long.valueOf(userId),isSelect));
                    }
                });

            }
        };
        mScrollSwipeView.setAdapter(adapter);
        bindSwipeRecycleView(mScrollSwipeView);

        mScrollSwipeView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // isRefresh true on pull-down and false on load-more; the view's getNextPage uses
                // this flag to choose the page number.
                mPresenter.getList(mCurrentStatus, true,userId);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getList(mCurrentStatus, false,userId);
            }
        });

    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // In selection mode no filter menu is added, so the popup cannot be opened from the menu.
        if (!isSelect) {
            inflater.inflate(R.menu.menu_filter, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        // 筛选
        if (item.getItemId() == R.id.act_filter && !mWindow.isShowing()) {
            // Opens the popup under the top line only when it is not already showing; any other
            // case falls through to the base handling.
            mWindow.show(mTopLine);
            ret = true;
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @Override
    public void setListContent(List<MyWorkBean> listContent, boolean isRefresh) {
        // A refresh replaces the adapter data; otherwise the new page is appended.
        if (isRefresh) {
            adapter.setData(listContent);
        } else {

            adapter.addData(listContent);
        }
    }


    /**
     * Clears the list and reloads with the given status, following the same steps as a filter
     * pick.
     */
    public void showWorkStaff(int status) {
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
        mCurrentStatus = status;
        mPresenter.getList(mCurrentStatus, true,userId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 刷新时若出现空指针，捕获错误信息
        if (getUserVisibleHint()) {
            try{

                // Triggers the list's refresh only while the fragment is visible to the user.
                mScrollSwipeView.onRefresh();
            }catch (NullPointerException e){
                Logger.d(getClass().getSimpleName(),"刷新出现异常");
            }
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new receiver is created on each attach and registered on the host activity for the
        // publish-result action.
        mPublishBdReceiver=new PublishResultBroadcast();
        //创建IntentFilter
        IntentFilter intentFilter = new IntentFilter();

        //指定BroadcastReceiver监听的Action
        intentFilter.addAction("Action_publish_result");
        mActivity.registerReceiver(mPublishBdReceiver, intentFilter);

    }

    /**
     * On each broadcast, requests a fresh load of the current status; any exception is logged
     * rather than thrown.
     */
    public class PublishResultBroadcast  extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                mPresenter.getList(mCurrentStatus, true,userId);
            } catch (Exception e) {

                Logger.e(MyWorkListFragment.class.getSimpleName(), e.getMessage(), e);
            }
        }
    }

    @Override
    public void onDetach() {
        // Unregisters the receiver from onAttach on the same activity before the base detach runs.
        mActivity.unregisterReceiver(mPublishBdReceiver);

        super.onDetach();
    }

}
