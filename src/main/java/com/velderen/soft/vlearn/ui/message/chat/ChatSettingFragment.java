/*
 * Chat settings screen whose one action clears chat history. initEventAndData sets up the toolbar,
 * and a tap on the clear entry opens a confirmation dialog. Only the dialog's confirm button goes
 * on to clearAllHistory, which asks the RongIM client to delete conversations and reports the
 * result in a toast.
 */
package com.velderen.soft.vlearn.ui.message.chat;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.widget.dialog.CommonAlertDialog;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ChatSettingFragment extends SimpleFragment {
    @BindView(R.id.iv_main_title)
    ImageView mIvMainTitle;
    @BindView(R.id.tv_main_title)
    TextView mTvMainTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_clear_chat_history)
    TextView mTvClearChatHistory;
    @BindView(R.id.toolbar_divider)
    View mToolbarDivider;

    public ChatSettingFragment() {
    }

    /**
     * The arguments bundle is empty, so the fragment takes no parameters.
     */
    public static ChatSettingFragment newInstance() {
        Bundle args = new Bundle();
        ChatSettingFragment fragment = new ChatSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_setting;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "设置");
    }

    @OnClick(R.id.tv_clear_chat_history)
    public void clearHistory() {
        // The dialog has no title, and cancel only dismisses it, so nothing is deleted unless the
        // user confirms.
        new CommonAlertDialog.Builder(getActivity()).setNoTitle(true).setMessage("清空消息记录会把所有的聊天记录清除，请确认是否清除").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clearAllHistory();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * 删除所有的聊天记录
     */
    private void clearAllHistory() {
        // Clears group and private conversations in one call, and no other conversation types are
        // passed. The callback only shows a success or failure toast, so the screen itself does
        // not change.
        RongIM.getInstance().clearConversations(new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.showToast("清除记录成功！");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtil.showToast("清除记录失败，请重试！");
            }
        }, Conversation.ConversationType.GROUP, Conversation.ConversationType.PRIVATE);
    }
}
