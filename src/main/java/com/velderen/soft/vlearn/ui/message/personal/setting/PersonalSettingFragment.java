/*
 * Shows chat settings for one conversation partner. It reads the target id and conversation type
 * from the host activity's intent, loads the partner's name and avatar from the local database,
 * and reads and changes the conversation's pinned state and message history through RongIM.
 * initEventAndData relies on mDaoSession and the bound views already being set, and it fills mType
 * and targetId before the click and switch handlers use them. imageUrl is set only when the
 * database load returns, so jumpToDetail may still see it as null.
 */
package com.velderen.soft.vlearn.ui.message.personal.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.config.AppConstants;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.base.message.IMContactSetting;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;
import com.velderen.soft.vlearn.model.db.EmployeeEntity;
import com.velderen.soft.vlearn.model.message.DaoSession;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PersonalSettingFragment extends SimpleFragment {

    /**
     * These keys must equal the literal keys that PersonalSettingActivity.getIntent writes.
     */
    public static final String TARGET_ID = "targetId";
    public static final String CONVERSATION_CODE = "conversationCode";
    @Inject
    DaoSession mDaoSession;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.switch_to_top)
    Switch mSwitchToTop;

    private String imageUrl;
    private String targetId;
    private Conversation.ConversationType mType;
    private boolean isTop;
    /**
     * True only while switchOfTop reverts the switch itself, so the listener call that the revert
     * triggers returns early instead of sending another request.
     */
    private boolean mRevertingTop;

    public static PersonalSettingFragment newInstance() {
        // The arguments bundle stays empty, because the fragment takes its data from the
        // activity's intent.
        Bundle args = new Bundle();
        PersonalSettingFragment fragment = new PersonalSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_setting;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "聊天设置");
        // A missing type extra defaults to 0 before it is mapped to a ConversationType.
        int type = getActivity().getIntent().getIntExtra(CONVERSATION_CODE, 0);
        mType = Conversation.ConversationType.setValue(type);
        targetId = getActivity().getIntent().getStringExtra(TARGET_ID);
        initView();
        getIsTop(mType, targetId);
    }

    private void initView() {
        // Long.valueOf throws NumberFormatException if targetId is null or not a number. Results
        // are moved to the main thread before the views are touched. A null entity leaves the
        // icon, the name and imageUrl unchanged.
        mDaoSession.getEmployeeEntityDao().rx().load(Long.valueOf(targetId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EmployeeEntity>() {
                    @Override
                    public void call(EmployeeEntity employeeEntity) {
                        if (employeeEntity == null) {
                            return;
                        }
                        // The avatar loads from the portrait URI built from id, name and picture
                        // path. imageUrl keeps only the bare picture path, for use in
                        // jumpToDetail.
                        ImageHelper.loadAvatar(mContext, IMContactSetting.getPortraits(employeeEntity.getId(),
                                employeeEntity.getName(),
                                employeeEntity.getHead_pic_url()).toString(),
                                mIvIcon, false, false);
                        imageUrl = employeeEntity.getHead_pic_url();
                        mTvName.setText(employeeEntity.getName());
                    }
                });

    }

    private void getIsTop(Conversation.ConversationType mType, String targetId) {
        // On error nothing changes, and the switch keeps its current state.
        RongIM.getInstance().getConversation(mType, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // A null conversation counts as not pinned. The switch update is posted to the UI
                // thread. If it changes the checked state, switchOfTop fires and sends the same
                // value back.
                isTop = conversation != null ? conversation.isTop() : false;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSwitchToTop.setChecked(isTop);
                    }
                });

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @OnClick(R.id.rl_person)
    public void jumpToDetail() {
        Intent intent = new Intent();
        intent.putExtra("USER_ID", Long.valueOf(targetId));
        // The avatar is sent as a full URL, for example IMAGE_SERVER plus "a.png". It is null when
        // the database row has not arrived yet or had no match.
        intent.putExtra("USER_AVATAR", imageUrl == null ? null : AppConstants.IMAGE_SERVER + imageUrl);
        Uri uri = Uri.parse("rong://" +
                getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("userInfo").build();
        intent.setData(uri);
        startActivity(intent);
    }

    @OnCheckedChanged(R.id.switch_to_top)
    public void switchOfTop(boolean check) {
        if (mRevertingTop) {
            return;
        }
        RongIM.getInstance().setConversationToTop(mType, targetId, check, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // When the call reports false, the switch is flipped back to !check with
                // mRevertingTop set, so this handler ignores the change it causes. Errors are only
                // logged and leave the switch as the user set it.
                if (!aBoolean) {
                    mRevertingTop = true;
                    mSwitchToTop.setChecked(!check);
                    mRevertingTop = false;
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.e("RongIM", "---error---" + errorCode);
            }
        });
    }

    @OnClick(R.id.tv_clean)
    public void clearAllMeassage() {
        RongIM.getInstance().clearMessages(mType, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // Success and failure each show their own toast, while errors are only logged.
                if (!aBoolean) {
                    ToastUtil.showToast("清除聊天信息失败，请稍后再试！");
                } else {
                    ToastUtil.showToast("聊天记录已经删除！");
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.e("RongIM", "---error---" + errorCode);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
