/*
 * Shows one employee's work item for review. The header (name, state, progress ring, image) is
 * filled from the Serializable "ITEM" intent extra, and the task comment list is loaded through
 * the presenter. The presenter calls back into the View methods, and the toolbar menu is rebuilt
 * from those callbacks using the Menu and MenuInflater saved in onCreateOptionsMenu. Reviewing
 * starts in the pass/fail popup: passing asks for a score, and failing either lets the reviewer
 * pick failed tasks in the list or, after two failures, asks for a score below 60. Both paths end
 * in scoreTask with the map from getSubmitParameter, while the bottom comment bar and
 * KeyBoardRelativeLayout handle focus, soft keyboard and scrolling.
 */
package com.velderen.soft.vlearn.ui.work.publish.publishdetail;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.work.WorkStatusEnum;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.dialog.CommonAlertDialog;
import com.velderen.soft.vlearn.common.widget.dialog.DialogFactory;
import com.velderen.soft.vlearn.common.widget.dialog.PopRightMenuWindow;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;
import com.velderen.soft.vlearn.common.widget.progressbar.RingProgressBar;
import com.velderen.soft.vlearn.common.widget.view.KeyBoardRelativeLayout;
import com.velderen.soft.vlearn.ui.employee.employeedetail.adapter.EmployeeDetailItem;
import com.velderen.soft.vlearn.ui.work.myworkdetail.MyWorkDetailAdapter;
import com.velderen.soft.vlearn.ui.work.myworkdetail.MyWorkTopicItem;
import com.velderen.soft.vlearn.ui.work.workcomment.WorkCommentActivity;
import com.velderen.soft.vlearn.ui.work.workdetail.WorkDetailItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 作品详情
 */


public class WorkPublishDetailFragment extends MVPFragment<WorkPublishDetailPresenter> implements WorkPublishDetailContract.View, MyWorkDetailAdapter.OnCommentListener, AdapterView.OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_divider)
    View mToolbarDivider;
    @BindView(R.id.iv_detail_icon)
    ImageView mIvDetailIcon;
    @BindView(R.id.tv_detail_name)
    TextView mTvDetailName;
    @BindView(R.id.tv_detail_state)
    TextView mTvDetailState;
    @BindView(R.id.ring_detail_percent)
    RingProgressBar mRingDetailPercent;
    @BindView(R.id.lv_common_list)
    RecyclerView mLvCommonList;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.key_layout)
    KeyBoardRelativeLayout mKeyLayout;
    @BindView(R.id.edit_comment)
    EditText mEditComment;
    @BindView(R.id.layout_bottom)
    LinearLayout mLayoutBottom;

    private MyWorkDetailAdapter mAdapter;
    private List<EmployeeDetailItem> mList;
    /**
     * This is a child index of mLvCommonList, so it counts only the row views the RecyclerView
     * currently holds, not adapter positions.
     */
    private int mCurrentPosition = 0;    //点击的角标
    /**
     * Read from the "ID" extra with a default of 0, so it is never null; getSubmitParameter relies
     * on that when calling toString.
     */
    private Long id;
    private WorkDetailItem item;
    private InputMethodManager mManager;
    private PopRightMenuWindow mPopRightMenuWindow;
    private CommonAlertDialog mCommonAlertDialog;
    /**
     * Both stay null until onCreateOptionsMenu runs, so showMenuMsg must not be reached before the
     * options menu has been created.
     */
    private Menu menu;
    private MenuInflater inflater;
    /**
     * This stays null until showTopicDetail arrives; onItemClick, getSubmitParameter and case 2 of
     * showMenuMsg dereference it.
     */
    private MyWorkTopicItem data;  //作品详情

    public WorkPublishDetailFragment() {
    }

    public static WorkPublishDetailFragment newInstance() {
        Bundle args = new Bundle();
        WorkPublishDetailFragment fragment = new WorkPublishDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wires the comment box so that gaining focus opens the keyboard and locks layout scrolling,
     * and losing focus undoes both and hides the bottom bar.
     */
    private void initLayoutBottom() {
        mManager = (InputMethodManager) mActivity.getApplication().
                getSystemService(Context.INPUT_METHOD_SERVICE);

        mEditComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                WeakReference<Activity> mWeakRef = new WeakReference<Activity>(mActivity);

                // toggleSoftInput flips the keyboard rather than setting it, so both branches call
                // it once to pair one open with one close.
                if (hasFocus) {
                    //切换软键盘
                    mManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    mKeyLayout.setCanScroll(false);

                } else {
                    // After unbind the bound view fields are set to null, so a late focus change
                    // skips this block instead of touching a cleared view.
                    if (mLayoutBottom != null) {
                        mKeyLayout.setCanScroll(true);
                        // Making the ScrollView focusable gives the focus a place to go once the
                        // EditText releases it.
                        mScrollView.setFocusable(true);
                        mScrollView.setFocusableInTouchMode(true);
                        //切换软键盘
                        mManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                        //当评论框失去焦点,底部评论框隐藏
                        mLayoutBottom.setVisibility(View.GONE);
                    }

                }
            }
        });

        //全面屏点击布局,取消评论框获取的焦点
        mKeyLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning false below leaves the touch unconsumed, so children and default
                // handling still see every event; only ACTION_DOWN clears focus.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mEditComment.clearFocus();
                }
                return false;
            }
        });
    }

    /**
     * Scrolls the list so the row's baseline lines up with the top of the bottom comment bar when
     * the keyboard reports state -3. For example, a baseline at screen y=900 with the bar at y=600
     * scrolls by 300, which moves the content up; a negative difference scrolls the other way.
     */
    private void initKeyLayout() {
        mKeyLayout.setOnKeyBoardChangerListener(new KeyBoardRelativeLayout.OnKeyBoardChangeListener() {
            @Override
            public void onKeyBoardStateChange(int state) {
                if (state == -3) {
                    // If no row view exists at mCurrentPosition, the lookup throws, and the catch
                    // block only logs it, so no scroll happens.
                    try {
                        //列表项基线的位置
                        View view = mLvCommonList.getChildAt(mCurrentPosition).
                                findViewById(R.id.view_baseline);
                        int[] mViewLocation = new int[2];
                        view.getLocationOnScreen(mViewLocation);
                        //评论框的位置
                        int[] mLayoutLocation = new int[2];
                        mLayoutBottom.getLocationOnScreen(mLayoutLocation);

                        //滚动距离 mViewLocation[1]-mLayoutLocation[1]---Y坐标差值
                        mScrollView.smoothScrollBy(0, mViewLocation[1] - mLayoutLocation[1]);
                    } catch (Exception e) {
                        Logger.e(WorkPublishDetailFragment.class.getSimpleName(), e.getMessage(), e);
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        mLvCommonList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mLvCommonList.setAdapter(setAdapter());
    }

    /**
     * Each call replaces both mList and mAdapter with new objects. Call it only through
     * initRecyclerView, before any presenter callback writes into the list.
     */
    public RecyclerView.Adapter setAdapter() {
        mList = new ArrayList<>();
        mAdapter = new MyWorkDetailAdapter(mContext, mList);
        mAdapter.setOnCommentListener(this);
        return mAdapter;
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_publish_detail;
    }

    /**
     * The order matters: item must be read before initView uses it, and initRecyclerView must
     * create mList and mAdapter before getCommentList can call back into showCommentList. A
     * missing "ITEM" extra leaves item null and fails in initView.
     */
    @Override
    protected void initEventAndData() {
        ((SingleFragmentActivity) mActivity).setToolBar(mToolbar, getString(R.string.work_detail));
        id = getActivity().getIntent().getLongExtra("ID", 0L);
        item = (WorkDetailItem) getActivity().getIntent().getSerializableExtra("ITEM");
        initView();
        initRecyclerView();
        initKeyLayout();
        mPresenter.getCommentList(id, item.getUserId());
        initLayoutBottom();
    }

    private void initView() {
        mTvDetailName.setText(item.getName());
        mTvDetailState.setText(WorkStatusEnum.toString(item.getState().intValue()));
        mRingDetailPercent.setProgress(item.getPrecent());
        mTvDetailState.setTextColor(item.getStateColor());
        ImageHelper.loadImage(mContext, item.getUrl(), mIvDetailIcon);
        // The popup's item index drives onItemClick: index 0 is pass, and any other index is
        // treated as fail.
        mPopRightMenuWindow = new PopRightMenuWindow(mContext, new String[]{"通过", "不通过"});
        mPopRightMenuWindow.setOnItemClickListener(this);
    }

    @Override
    public void showCommentList(List<EmployeeDetailItem> data) {
        // Replaces the list contents in place, so the adapter keeps its reference to the same
        // mList instance.
        mList.clear();
        mList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void isSuccessStatus(int position, boolean isStatus) {
        // Nothing changes unless the presenter reports success; position must be a valid index
        // into mList.
        if (isStatus) {
            boolean status = mList.get(position).getStatus();
            mList.get(position).setStatus(status ? 1 : 0);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void isScoreSuccess(boolean isStatus) {
        // The toast is shown for both outcomes. When isStatus is false, selection mode is also
        // switched off and the comment list is reloaded along with the topic detail.
        ToastUtil.showToast("提交成功!");
        if (isStatus) {
            mPresenter.getTopicDetail(id, item.getUserId());//触发菜单改变
        } else {
            mAdapter.setSelects(false);
            mPresenter.getTopicDetail(id, item.getUserId());//触发菜单改变
            mPresenter.getCommentList(id, item.getUserId());
        }
    }

    @Override
    public void showMenuMsg(View msg, int type) {
        // Types 1 and 2 inflate menu_review; type 2 adds it only when data's status is not 1, and
        // type 1 also attaches msg as the review item's action view. Type 3 shows cancel and
        // confirm, and any other type leaves the menu empty.
        menu.clear();
        switch (type) {
            case 1:
                //评审的的剩余次数
                inflater.inflate(R.menu.menu_review, menu);
                MenuItem item = menu.findItem(R.id.act_review);
                if (item != null) {
                    item.setActionView(msg);
                }
                break;
            case 2:
                if (data.getStatus() != 1) {
                    //查看评论
                    inflater.inflate(R.menu.menu_review, menu);
                }
                break;
            case 3:
                //确认   取消
                inflater.inflate(R.menu.menu_cancel, menu);
                inflater.inflate(R.menu.menu_confirm, menu);
                break;
            default:
                break;
        }
    }

    @Override
    public void showTopicDetail(MyWorkTopicItem data) {
        this.data = data;
        // handlerMenu receives the fresh data and the adapter's selection flag, and it is expected
        // to answer through showMenuMsg to rebuild the toolbar.
        mTvDetailState.setText(WorkStatusEnum.toString(data.getStatus()));
        //更新任务状态!
        mPresenter.handlerMenu(data, mContext, mAdapter.isSelects()); //满足是否显示菜单
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads comments whenever the fragment returns to the foreground, so changes made in
        // WorkCommentActivity are shown.
        mPresenter.getCommentList(id, item.getUserId());
    }

    @Override
    public void jump2WholeCommentList(int position) {
        startActivity(WorkCommentActivity.getIntent(mContext, id,
                mList.get(position).getTaskId(),
                mList.get(position).getUserId(),
                mList.get(position).getTaskName(),
                mList.get(position).getContent(),
                mList.get(position).getStatus()
        ));
    }

    @Override
    public void finishTask(int position) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        this.menu = menu;
        this.inflater = inflater;

        //更新任务状态!
        if (item.getFinishCount() == item.getTotal()) {
            //满足是否显示菜单
            mPresenter.getTopicDetail(id, item.getUserId());
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu actions are handled in place and then fall through to the superclass, whose
        // result is returned.
        if (item.getItemId() == R.id.act_review) {
            mPopRightMenuWindow.createPopup().showAtAnchorView(mToolbar);
        } else if (item.getItemId() == R.id.action_cancel) {
            //取消反馈/提交反馈
            mAdapter.updateSelect(false);
            mPresenter.handlerMenu(data, mContext, mAdapter.isSelects()); //满足是否显示菜单
        } else if (item.getItemId() == R.id.action_confirm) { //提交反馈
            // Index 0 holds the selected task id, which is sent as errTaskIds, and index 1 holds
            // the text shown in the confirmation; an empty id means nothing is selected.
            final String[] selectStatus = mAdapter.getSelectStatus();
            if (TextUtils.isEmpty(selectStatus[0])) {
                ToastUtil.showToast("必须选择一个任务！");
            } else {
                //弹窗提醒!
                DialogFactory.getWhiteTitleDialog(mContext, "提示", "确定要反馈:" + selectStatus[1] + "吗？").
                        setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        }).
                        setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //提交反馈
                                mPresenter.scoreTask(getSubmitParameter(false, 0, selectStatus[0]));
                            }
                        })
                        .create().show();
            }

        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        mPopRightMenuWindow.onDismiss();
        boolean isPass = false;

        // With fewer than two earlier failures, a fail does not submit at once: confirming the
        // prompt puts the adapter into selection mode, and the confirm menu item submits later.
        if (i == 0) {
            //通过 -- 打分!
            isPass = true;
        }

        //未通过的次数
        if (data.getNoPassNumber() < 2 && !isPass) {
            //提示!!
            DialogFactory.getWhiteTitleDialog(mContext, "提示", "请点击列表,选择不通过的任务!!!").
                    setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //可以点击选择 item
                            mAdapter.updateSelect(true);
                            mPresenter.handlerMenu(data, mContext, mAdapter.isSelects()); //满足是否显示菜单
                        }
                    })
                    .create().show();


        } else {
            // The score dialog is built once and reused. Its listener reads the data field on each
            // click, so it always checks against the latest topic detail.
            if (mCommonAlertDialog == null) {
                mCommonAlertDialog = DialogFactory.getNumberDialog(mContext, "任务评分")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                EditText mNumber = (EditText) mCommonAlertDialog.findViewById(R.id.ed_number);
                                // An empty field counts as 0, which fails the 60..100 range but
                                // passes the below-60 check.
                                int scope = Integer.parseInt(TextUtils.isEmpty(mNumber.getText().toString()) ?
                                        "0" : mNumber.getText().toString());

                                //评完相关的, 剩余满足次数!
                                if (data.getNoPassNumber() >= 2) {
                                    if (scope >= 60) {
                                        ToastUtil.showToast("必须小于60分");
                                        mNumber.setText("");
                                        return;
                                    }

                                } else {
                                    if (scope > 100 || scope < 60) {
                                        ToastUtil.showToast("打分的范围为60~100");
                                        mNumber.setText("");
                                        return;
                                    }
                                }

                                //请求打分, 还未到上限
                                mPresenter.scoreTask(getSubmitParameter(true, scope, ""));
                                mCommonAlertDialog.dismiss();

                            }
                        })
                        .setCancelable(true)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                mCommonAlertDialog.dismiss();
                            }
                        })
                        .create();
            }
            mCommonAlertDialog.show();
            //设置弹出键盘
            mCommonAlertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        }
    }


    /**
     * 构建参数!
     *
     * @param isPass    是否通过
     * @param score     分数
     * @param errTaskId 未通过的任务
     */
    public Map<String, String> getSubmitParameter(boolean isPass, int score, String errTaskId) {
        // With two or more failures, status is always "1" and the score is always sent. Otherwise
        // status is "0" or "1" from isPass, and the score is blank on a fail. Example: isPass
        // false with one failure gives status "1", score "" and errTaskIds set to the chosen task.
        Map<String, String> map = new HashMap<>();
        map.put("projectId", id.toString()); //作品id
        if (data.getNoPassNumber() >= 2) {
            //不通过 直接为1次
            map.put("status", "1");
            map.put("score", String.valueOf(score));

        } else {
            map.put("status", isPass ? "0" : "1"); //是否通过
            map.put("score", isPass ? String.valueOf(score) : ""); //分数
        }
        map.put("userId", String.valueOf(item.getUserId()));//员工id
        map.put("errTaskIds", errTaskId); //任务反馈
        return map;
    }
}
