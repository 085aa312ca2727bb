/*
 * Forms the message tab as an indicator page with three titled child fragments: conversations,
 * notifications and contacts. When the view is set up, it hides the host action bar's title. When
 * data setup starts, it shows a loading dialog, and the dialog stays until onLoadFinished from
 * OnLoadContactHandler is called.
 */
package com.velderen.soft.vlearn.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.util.Pair;
import android.view.View;

import com.velderen.soft.vlearn.common.base.activity.BaseActivity;
import com.velderen.soft.vlearn.common.base.fragment.IndicatorListFragment;
import com.velderen.soft.vlearn.ui.message.NotifyFragment;
import com.velderen.soft.vlearn.ui.message.OnLoadContactHandler;
import com.velderen.soft.vlearn.ui.message.contacts.ContactsFragment;

import io.rong.imkit.fragment.ConversationListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页"消息"标签: 会话、通知和通讯录三页
 */
public class MessageFragment extends IndicatorListFragment implements OnLoadContactHandler {

    /**
     * The arguments bundle is empty; it is set so getArguments is not null.
     */
    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected List<Pair<String, Fragment>> getFragmentList() {
        // List order sets page order and titles: conversations first, then notifications, then
        // contacts.
        List<Pair<String, Fragment>> list = new ArrayList<>();
        list.add(new Pair<String, Fragment>("会话", new ConversationListFragment()));
        list.add(new Pair<String, Fragment>("通知", NotifyFragment.newInstance()));
        list.add(new Pair<String, Fragment>("通讯录", ContactsFragment.newInstance()));
        return list;
    }

    @Override
    protected void initView(View fragmentView) {
        super.initView(fragmentView);
        // 标题栏中间是页签, 不显示标题
        ActionBar actionBar = ((BaseActivity) mActivity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    protected void initEventAndData() {
        // 通讯录加载完成(onLoadFinished)前显示加载框
        showLoadingDialog("正在加载通讯录");
    }

    @Override
    public void onLoadFinished() {
        // Closes the dialog opened in initEventAndData; if this is never called, the dialog stays
        // open.
        dismissLoadingDialog();
    }
}
