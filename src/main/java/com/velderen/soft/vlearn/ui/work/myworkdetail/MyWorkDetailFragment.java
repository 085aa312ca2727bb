/*
 * Shows the detail of one of the user's works: a list of task items and a topic header. On setup
 * it reads the work id, the select flag and the user id from the host activity's intent, then asks
 * the presenter for the item list and the topic detail. The presenter answers through the View
 * callbacks. When the page is opened from an employee list (the select flag), tapping an item's
 * comments or marking a task finished is ignored. The options menu is built only once both the
 * topic data and the menu exist, whichever arrives second.
 */
package com.velderen.soft.vlearn.ui.work.myworkdetail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.widget.dialog.CommonAlertDialog;
import com.velderen.soft.vlearn.common.widget.dialog.DialogFactory;
import com.velderen.soft.vlearn.ui.employee.employeedetail.adapter.EmployeeDetailItem;
import com.velderen.soft.vlearn.ui.work.base.WorkDetailCommonFragment;
import com.velderen.soft.vlearn.ui.work.workcomment.WorkCommentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 文 件 名 称: MyWorkDetailFragment
 * 内 容 摘 要: 我的作品详情页
 */
public class MyWorkDetailFragment extends WorkDetailCommonFragment<MyWorkDetaiPresenter> implements MyWorkDetailContract.View, MyWorkDetailAdapter.OnCommentListener {
    private static final String TAG = MyWorkDetailFragment.class.getSimpleName();

    /**
     * Created in setAdapter and shared by reference with the adapter, so it must be changed in
     * place (clear/addAll), never reassigned, or the adapter would keep showing the old list.
     */
    private List<EmployeeDetailItem> mList;
    private MyWorkDetailAdapter mAdapter;
    private Long id;
    private MyWorkTopicItem data;
    private boolean isSelect;
    private Long userId;
    /**
     * The inflater and menu are captured in onCreateOptionsMenu; showMenuMsg uses both, so it only
     * works after that callback has run.
     */
    private MenuInflater inflater;
    private Menu menu;

    public static MyWorkDetailFragment newInstance() {
        Bundle args = new Bundle();
        MyWorkDetailFragment fragment = new MyWorkDetailFragment();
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
        // Missing extras fall back to 0 for both ids and false for the select flag.
        id = getActivity().getIntent().getLongExtra("ID", 0);
        isSelect = getActivity().getIntent().getBooleanExtra("IS_SELECT_FROM_EMP_LIST", false);
        userId = getActivity().getIntent().getLongExtra("USER_ID", 0);
        // The list is requested again in onResume, so returning from the comment page refreshes
        // the task states.
        mPresenter.getRetryList(id, userId);
        mPresenter.getTopicDetail(id, isSelect);
    }

    @Override
    public String setTitle() {
        return getString(R.string.work_detail);
    }

    @Override
    public WorkDetailType setType() {
        return WorkDetailType.MYWORK;
    }

    @Override
    public RecyclerView.Adapter setAdapter() {
        // mList stays null until the base class calls setAdapter; setReplyListData and the item
        // callbacks depend on it.
        mList = new ArrayList<>();
        mAdapter = new MyWorkDetailAdapter(mContext,mList);
        mAdapter.setOnCommentListener(this);
        return mAdapter;
    }

    @Override
    public void setReplyListData(List<EmployeeDetailItem> mData) {
        // The empty placeholder is toggled, but the list is still replaced, so an empty result
        // also clears rows shown earlier.
        if (ListUtils.isEmpty(mData)) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
        } else {
            mLayoutEmpty.setVisibility(View.GONE);
        }
        mList.clear();
        mList.addAll(mData);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTopicDetail(MyWorkTopicItem data) {
        this.data = data;
        setTopic(data);
        // Covers the case where the options menu was created before the topic detail arrived;
        // addMenu skips if the menu is still missing.
        addMenu(menu);
    }

    @Override
    public void isSuccessStatus(int position, boolean isStatus) {
        if(isStatus){
            // getStatus gives a boolean while setStatus takes an int, so the value is written back
            // as 1 for true and 0 for false.
            boolean status = mList.get(position).getStatus();
            mList.get(position).setStatus(status?1:0);
            // Passing the view id as payload lets the adapter rebind only the finish marker of
            // that row, not the whole item.
            mAdapter.notifyItemChanged(position, R.id.iv_work_finish);
            // The recount ends in showCountStatusNum, which may show the all-done dialog.
            mPresenter.countStatus(mList);
        }
    }

    @Override
    public void showMenuMsg(View msg) {
        // Adds the review item to the menu saved in onCreateOptionsMenu and puts the
        // presenter-built view into it.
        inflater.inflate(R.menu.menu_review, menu);
        (menu.findItem(R.id.act_review)).setActionView(msg);
    }

    /**
     * 通過計數判斷任務是否完成
     * @param num
     */
    @Override
    public void showCountStatusNum(int num) {
        // Needs data from showTopicDetail. With a task count of 3, a count of 3 shows the dialog
        // and 2 shows nothing; the num != 0 check keeps a topic with no tasks from showing it.
        if(num!=0&&num == data.getTaskCount()){
            CommonAlertDialog commonAlertDialog = DialogFactory.getWhiteTitleDialog(mContext, "提示", "任务全部完成，已提交给管理审核!")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            commonAlertDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getRetryList(id, userId);
    }

    /**
     * 跳转全部评论页面
     * @param position
     */
    @Override
    public void jump2WholeCommentList(int position) {
        // In select mode the tap does nothing; otherwise the work id and the tapped item's task,
        // user, name, content and status go to the comment page.
        if(!isSelect) {
            startActivity(WorkCommentActivity.getIntent(mContext,id,
                    mList.get(position).getTaskId(),
                    mList.get(position).getUserId(), mList.get(position).getTaskName(), mList.get(position).getContent(),
                    mList.get(position).getStatus()));
        }
    }

    /**
     * 标记任务完成
     * @param position
     */
    @Override
    public void finishTask(final int position) {
        if(isSelect) {
            return;
        }
        // A finished task only gets a notice; an unfinished one asks for confirmation before
        // calling the presenter.
        if(mList.get(position).getStatus()){//任务已经完成
            CommonAlertDialog commonAlertDialog = DialogFactory.getWhiteTitleDialog(mContext, "提示", "该任务已完成!")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            commonAlertDialog.show();
        }else {//任务未完成
            CommonAlertDialog commonAlertDialog = DialogFactory.getWhiteTitleDialog(mContext, "提示", "请确认任务是否完成，确认后不可取消!")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The status is read when the button is tapped, not when the dialog
                            // was built; the result comes back through isSuccessStatus with the
                            // same position.
                            mPresenter.finishTask(position,id, mList.get(position).getStatus()?1:0, mList.get(position).getTaskId());
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            commonAlertDialog.show();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Kept for showMenuMsg and for addMenu calls made when the topic detail arrives later.
        this.menu = menu;
        this.inflater = inflater;
        addMenu(menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void addMenu(Menu menu){
        // menu.size() == 0 keeps handlerMenu from running a second time once items have been
        // added, since both onCreateOptionsMenu and showTopicDetail call here.
        if (data != null && menu != null && menu.size() == 0) {
            mPresenter.handlerMenu(data,mContext);
        }
    }

}
