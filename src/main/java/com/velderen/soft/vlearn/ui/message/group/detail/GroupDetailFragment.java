/*
 * Shows a chat group's details. It reads the group id and title from the host activity's intent,
 * asks the presenter for members plus the manager flag, and renders them in a five-column grid
 * whose adapter reports member, add and delete taps. Pinning to top and clearing history go
 * straight to the Rong IM SDK, and the switch is flipped back when pinning fails. Add, delete and
 * rename screens open for a result, and members reload only after an add or delete returns OK. The
 * fragment registers on the Rong event bus in initEventAndData and unregisters in onDestroy, so
 * renames pushed as Group events update the toolbar.
 */
package com.velderen.soft.vlearn.ui.message.group.detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.config.AppConstants;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.DensityUtils;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.widget.dialog.DialogFactory;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;
import com.velderen.soft.vlearn.common.widget.recycle.GridSpacingItemDecoration;
import com.velderen.soft.vlearn.model.message.GroupMember;
import com.velderen.soft.vlearn.ui.message.group.create.CreateGroupActivity;
import com.velderen.soft.vlearn.ui.message.group.delete.DeleteMemberActivity;
import com.velderen.soft.vlearn.ui.message.group.detail.showall.AllMemberActivity;
import com.velderen.soft.vlearn.ui.message.group.setting.ChangeGroupNameActivity;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.List;

public class GroupDetailFragment extends MVPFragment<GroupDetailPresenter> implements GroupDetailContract.View {

    public static final String GROUP_ID = "group_id";

    public static final String GROUP_TITLE = "group_title";
    /**
     * Request codes let onActivityResult tell the returning screen apart; only the add and delete
     * codes trigger a member reload.
     */
    public static final int REQUEST_CODE_ADD_MEMBER = 291;
    public static final int REQUEST_CODE_DELETE_MEMBER = 9011;
    public static final int REQUEST_CODE_CHANGE_GROUP_NAME = 1365;

    /**
     * The arguments bundle stays empty; group id and title are taken from the activity intent in
     * initEventAndData.
     */
    public static GroupDetailFragment newInstance() {
        Bundle args = new Bundle();
        GroupDetailFragment fragment = new GroupDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.iv_main_title)
    ImageView mIvMainTitle;
    @BindView(R.id.tv_main_title)
    TextView mTvMainTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_divider)
    View mToolbarDivider;
    @BindView(R.id.rcv_group_member)
    RecyclerView mRcvGroupMember;
    @BindView(R.id.sw_set_top)
    Switch mSwSetTop;
    @BindView(R.id.tv_clear_history)
    TextView mTvClearHistory;
    @BindView(R.id.tv_mod_group_name)
    TextView mTvModGroupName;
    @BindView(R.id.tv_to_all)
    TextView mTvToAll;
    private GroupMemberAdapter mAdapter;
    /**
     * Set by the three-argument showAllMember; later read by the one-argument overload to pick the
     * display limit and by cannelGroup to decide whether to confirm first.
     */
    private boolean isManager;
    private Long mTargetGroupId;
    private String title;
    /**
     * True only while mRevertTop flips the switch, so the checked-change callback that setChecked
     * triggers is ignored.
     */
    private boolean mRevertingTop;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_detail;
    }

    @Override
    protected void initEventAndData() {

        // Registration makes onEventMainThread receive Group events; it must stay paired with the
        // unregister in onDestroy.
        RongContext.getInstance().getEventBus().register(this);

        title = mActivity.getIntent().getStringExtra(GROUP_TITLE);
        // Falls back to 0 when the extra is absent, and that 0 is then used as the group id in
        // every call below.
        mTargetGroupId = mActivity.getIntent().getLongExtra(GROUP_ID, 0);
        setToolBar(mToolbar, title);
        mAdapter = new GroupMemberAdapter(mActivity);
        mRcvGroupMember.setAdapter(mAdapter);
        // Eight dp converted to pixels for the current screen density, used as the gap between
        // grid cells.
        final int spacing = DensityUtils.dip2px(mContext, 8);
        mRcvGroupMember.addItemDecoration(
                new GridSpacingItemDecoration(5, spacing, false));

        mAdapter.setOnContactMemberHandler(new GroupMemberAdapter.OnContactMemberHandler() {
            @Override
            public void onClickMember(int position) {
                Intent intent = new Intent();
                intent.putExtra("USER_ID", mAdapter.getData().get(position).getUserId());
                intent.putExtra("USER_AVATAR", mAdapter.getData().get(position).getHeadPicUrl() == null ?
                        null : AppConstants.IMAGE_SERVER +
                        mAdapter.getData().get(position).getHeadPicUrl());
                Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                        .appendPath("userInfo").build();
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void onAddMember(GroupMemberAdapter.ViewHolder1 holder, int position) {
                startActivityForResult(CreateGroupActivity.getIntent(mContext, mTargetGroupId),
                        REQUEST_CODE_ADD_MEMBER);
            }

            @Override
            public void onDeleteMember(GroupMemberAdapter.ViewHolder1 holder, int position) {
                startActivityForResult(DeleteMemberActivity.getIntent(mContext, mTargetGroupId),
                        REQUEST_CODE_DELETE_MEMBER);
            }
        });

        // Initial load; the answer arrives through the three-argument showAllMember, which also
        // stores isManager.
        mPresenter.getAllMemberWithManager(mTargetGroupId); //获取成员及是否是管理员
    }

    @Override
    public void showAllMember(List<GroupMember> groupMembers, boolean isManager, boolean hasNext) {
        // Storing the flag keeps the one-argument overload's limit consistent with the adapter's
        // manager layout.
        this.isManager = isManager;
        mAdapter.setData(groupMembers, isManager);
        showTvToAll(hasNext);
    }

    private void showTvToAll(boolean hasNext) {
        if (hasNext) {
            mTvToAll.setVisibility(View.VISIBLE);
        } else {
            mTvToAll.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAllMember(List<GroupMember> list) {  //  isManager: 最多显示18个成员，否则20个
        boolean hasNext = false;
        if (!ListUtils.isEmpty(list) && ((isManager && list.size() > 18) || (!isManager && list.size() > 20))) {
            hasNext = true;
        }
        if (hasNext) {
            list = list.subList(0, isManager ? 18 : 20);
        }
        mAdapter.setData(list, isManager);
        showTvToAll(hasNext);
    }

    @Override
    public void quitGroup(boolean success) {
        if (success) {
            // RESULT_OK lets the launching screen know the group was left before this one closes.
            getActivity().setResult(Activity.RESULT_OK, new Intent());
            ToastUtil.showToast("已经退出该群");
            getActivity().finish();
        } else {
            ToastUtil.showToast("退出\\\\删除本群失败，稍后再试！");
        }
    }

    @OnClick(R.id.tv_to_all)
    public void jumpToALl() {
        startActivity(AllMemberActivity.getIntent(mActivity, mTargetGroupId));
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @OnCheckedChanged(R.id.sw_set_top)
    public void isToTop(boolean isChecked) {
        // Returns early during a programmatic revert so no second pin request is sent.
        if (mRevertingTop) {
            return;
        }
        // The SDK takes the group id as a decimal string, so the Long is concatenated with an
        // empty string.
        RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP,
                mTargetGroupId + "", isChecked, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // On a false result the switch is flipped back on the UI thread. That
                        // setChecked fires the checked-change listener again, and isToTop ignores
                        // it while mRevertingTop is set.
                        if (!aBoolean) {
                            getActivity().runOnUiThread(mRevertTop);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // Any SDK error also reverts the switch; runOnUiThread ensures the view is
                        // changed on the UI thread.
                        getActivity().runOnUiThread(mRevertTop);
                    }
                });
    }

    /**
     * Flips the top switch back after a failed request and says so; isToTop ignores the change.
     */
    private final Runnable mRevertTop = new Runnable() {
        @Override
        public void run() {
            mRevertingTop = true;
            // Negates whatever the switch now shows rather than restoring a saved value; the flag
            // is set first because setChecked calls the listener synchronously.
            mSwSetTop.setChecked(!mSwSetTop.isChecked());
            mRevertingTop = false;
            ToastUtil.showToast("聊天置顶失败，请稍后重试！");
        }
    };

    @OnClick(R.id.tv_clear_history)
    public void clearHistory() {
        // Only local history for this group conversation is cleared; both a false result and an
        // error show the same failure toast.
        RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP,
                mTargetGroupId + "", new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            ToastUtil.showToast("已清空聊天记录");
                        } else {
                            ToastUtil.showToast("清空聊天记录失败，请稍后重试！");
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToastUtil.showToast("清空聊天记录失败，请稍后重试！");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RongContext.getInstance().getEventBus().unregister(this);
    }

    @OnClick(R.id.tv_mod_group_name)
    public void onChangeGroupName() {  //修改群聊名称
        // The current title is passed so the rename screen can start from it.
        startActivityForResult(ChangeGroupNameActivity.getIntent(mContext, mTargetGroupId, title),
                REQUEST_CODE_CHANGE_GROUP_NAME);
    }

    @OnClick(R.id.tv_mod_group_name)
    public void changeGroupName() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and the rename request code are ignored here; the toolbar name changes
        // through the Group event instead.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode ==REQUEST_CODE_ADD_MEMBER || requestCode ==REQUEST_CODE_DELETE_MEMBER) {
                mPresenter.getAllMember(mTargetGroupId);
            }
        }
    }

    @OnClick(R.id.tv_delete_cannel)
    public void cannelGroup() {
        // Managers must confirm in a dialog before quitting; other members quit at once. Either
        // way the outcome arrives in quitGroup(boolean).
        if (isManager) {
            DialogFactory.getAlertDialog(mActivity).setTitle("提示")
                    .setMessage(getResources().getString(R.string.is_quit_group))
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPresenter.quitGroup(mTargetGroupId);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        } else { //退群
            mPresenter.quitGroup(mTargetGroupId);
        }


    }

    /**
     * Receives Group updates from the Rong event bus on the main thread. The toolbar is redrawn
     * only for this group, when the name differs from the stored title.
     */
    public void onEventMainThread(Group groupInfo) {
        // The stored id is compared as a string with the event's id, so events for other groups
        // and unchanged names are dropped; title is updated too so later comparisons and the
        // rename screen see the new name.
        if (String.valueOf(mTargetGroupId).equals(groupInfo.getId()) && !groupInfo.getName().equals(title)) {
            title = groupInfo.getName();
            setToolBar(mToolbar, title);
        }
    }

    /**
     * Changes only the toolbar; the stored title stays as it was.
     */
    public void showGroupName(String groupName) {
        setToolBar(mToolbar, groupName);
    }
}
