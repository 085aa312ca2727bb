/*
 * Shows one paged list of employees, either new or leaving, chosen by the int argument stored in
 * newInstance. initEventAndData reads that type once, titles the toolbar, and builds a row
 * adapter. It then sends the first load, pull-to-refresh and load-more through getEmpList to the
 * matching presenter call. The presenter answers through showListContent.
 */
package com.velderen.soft.vlearn.ui.employee.newleave;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.employee.EmployeeBean;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;
import com.velderen.soft.vlearn.common.utils.TimeUtil;
import com.velderen.soft.vlearn.common.utils.ViewUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;

import java.util.List;

public class NewOrLeaveFragment extends MVPListFragment<NewOrLeavePresenter> implements NewOrLeaveContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.scrollSwipeView)
    SwipeRecyclerView mScrollSwipeView;

    /**
     * Assigned in initEventAndData before the first load starts, so showListContent finds it set
     * when results return.
     */
    private SingleRecycleAdapter<EmployeeBean> mAdapter;


    public static NewOrLeaveFragment newInstance(int newOrLeave) {
        Bundle args = new Bundle();
        args.putInt(NewOrLeaveEmpActivity.TYPE_NEW_OR_LEAVE, newOrLeave);
        NewOrLeaveFragment fragment = new NewOrLeaveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * getEmpList calls mPresenter, which must be set by this injection before any load is started.
     */
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_with_recycleview;
    }

    @Override
    protected void initEventAndData() {
        // The adapter and the load listener below capture this value. A missing argument reads as
        // 0, which is not TYPE_NEW, so the title, the rows and the requests all take the leave
        // branches.
        int type = getArguments().getInt(NewOrLeaveEmpActivity.TYPE_NEW_OR_LEAVE);
        ((SingleFragmentActivity) mActivity).setToolBar(mToolbar, type == NewOrLeaveEmpActivity.TYPE_NEW ? "新增员工" : "离职员工");

        mAdapter = new SingleRecycleAdapter<EmployeeBean>(mContext, R.layout.item_employee_new_leave) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, EmployeeBean item) {
                ImageHelper.loadImage(NewOrLeaveFragment.this.mContext, item.getHead_pic_url(), viewHolder.getImageView(R.id.iv_new_leave_avatar), R.mipmap.ic_avatar_man_default);
                viewHolder.getTextView(R.id.tv_new_leave_title).setText(item.getName());
                // Sex 0 gets the male icon, and every other value gets the female icon.
                if (item.getSex() == 0) {
                    ViewUtils.setDrawableRight(viewHolder.getTextView(R.id.tv_new_leave_title), R.mipmap.ic_avatar_man_small);
                } else {
                    ViewUtils.setDrawableRight(viewHolder.getTextView(R.id.tv_new_leave_title), R.mipmap.ic_avatar_woman_small);
                }
                // A null department or station name appears as the text null through string
                // concatenation.
                viewHolder.getTextView(R.id.tv_new_leave_content).setText(item.getDept_name() + " | " + item.getStation_name());
                if (type == NewOrLeaveEmpActivity.TYPE_NEW) {
                    viewHolder.getTextView(R.id.tv_new_leave_time).setText(ResourceUtils.getString(R.string.emp_new_time, TimeUtil.getStringForMillis(Long.valueOf(item.getJoin_time()), "yyyy-MM-dd")));
                } else {
                    viewHolder.getTextView(R.id.tv_new_leave_time).setText(ResourceUtils.getString(R.string.emp_leave_time, TimeUtil.getStringForMillis(item.getLeave_time(), "yyyy-MM-dd")));
                }
            }
        };
        mScrollSwipeView.setAdapter(mAdapter);
        bindSwipeRecycleView(mScrollSwipeView);
        // Refresh passes isRefresh true and load-more passes false. The flag travels through the
        // presenter and back to showListContent.
        mScrollSwipeView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                getEmpList(type, true);
            }

            @Override
            public void onLoadMore() {
                getEmpList(type, false);
            }
        });
        getEmpList(type, true);
    }

    /**
     * Only TYPE_NEW goes to the new list; every other value, including TYPE_LEAVE and 0, goes to
     * the leave list.
     */
    private void getEmpList(int type, boolean isRefresh) {
        if (type == NewOrLeaveEmpActivity.TYPE_NEW) {
            mPresenter.getMewListContent(isRefresh);
        } else {
            mPresenter.getLeaveListContent(isRefresh);
        }
    }

    @Override
    public void showListContent(List<EmployeeBean> list, boolean isRefresh) {
        // A refresh replaces all rows and load-more appends after them, so a page delivered with
        // the wrong flag shows duplicated or missing rows.
        if (isRefresh) {
            mAdapter.setData(list);
        } else {
            mAdapter.addData(list);
        }
    }
}
