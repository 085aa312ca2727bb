/*
 * Shows the system notification list as a toolbar over a ListView. onCreateView binds the views
 * and calls init, which titles the toolbar and builds an adapter over mList. initEventAndData then
 * fills mList and tells the adapter to redraw. The content is five copies of one fixed title and
 * text, not data loaded from anywhere.
 */
package com.velderen.soft.vlearn.ui.message.notify;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.ui.message.notify.adapter.SystemNotifyAdapter;
import com.velderen.soft.vlearn.ui.message.notify.adapter.SystemNotifyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @descprition: 消息通知之系统通知界面
 */

public class SystemNotifyFragment extends SimpleFragment {

    @BindView(R.id.lv_system_notify)
    ListView mLvSystemNotify;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Both fields are created in init, so initEventAndData must not run before onCreateView.
     */
    SystemNotifyAdapter mAdapter;
    List<SystemNotifyItem> mList;

    public SystemNotifyFragment() {
    }

    public static SystemNotifyFragment newInstance() {
        Bundle args = new Bundle();
        SystemNotifyFragment fragment = new SystemNotifyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system_notify;
    }

    @Override
    protected void initEventAndData() {
        // Clearing first means a repeat call still leaves exactly five rows, not ten.
        mList.clear();
        for (int i = 0; i < 5; i++) {
            SystemNotifyItem item = new SystemNotifyItem();
            item.setTitle("新互联网时代的到来");
            item.setContent("我们深刻地意识到,在互联网与传统行业的交融中,新时代的巨浪正滚滚而来,用新一代信息技术改造传统产业,一个更加激动人心的时代,到来了! 互联网是一...");
            mList.add(item);
        }
        // Relies on the adapter reading from the same list object it received in init.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds here because init reads mToolbar and mLvSystemNotify straight after.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    private void init() {
        ((SingleFragmentActivity) getActivity()).setToolBar(mToolbar, "系统通知");
        mList = new ArrayList<>();
        mAdapter = new SystemNotifyAdapter(getActivity(), mList);
        mLvSystemNotify.setAdapter(mAdapter);
    }
}
