/*
 * Shows a system-notification entry and a recent-contact list filled with ten generated message
 * items from FakeDataFactory. Tapping the system entry opens SystemNotifyActivity with a
 * right-to-left transition.
 */
package com.velderen.soft.vlearn.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.widget.view.ChatNotifyItemView;
import com.velderen.soft.vlearn.enums.ActivityTransition;
import com.velderen.soft.vlearn.model.fake.FakeDataFactory;
import com.velderen.soft.vlearn.ui.message.adapter.MessageAdapter;
import com.velderen.soft.vlearn.ui.message.adapter.bean.MessageItem;
import com.velderen.soft.vlearn.ui.message.notify.SystemNotifyActivity;

import java.util.ArrayList;
import java.util.List;

public class NotifyFragment extends SimpleFragment {


    @BindView(R.id.notify_system)
    ChatNotifyItemView mNotifySystem;
    @BindView(R.id.lv_last_contact)
    ListView mLvLastContact;

    /*消息列表*/
    List<MessageItem> mList;
    MessageAdapter mAdapter;


    public static NotifyFragment newInstance() {
        Bundle args = new Bundle();
        NotifyFragment fragment = new NotifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initEventAndData() {

        // Items are added after the list is handed to the adapter, and notifyDataSetChanged below
        // tells the list view about them.
        mList = new ArrayList<>();
        mAdapter = new MessageAdapter(mContext, mList);

        for (int i = 0; i < 10; i++) {
            MessageItem item = new MessageItem();
            // Math.random() is always below 1, so the point count is an integer from 0 to 9.
            item.setPointNum((int) (Math.random() * 10));
            item.setTime("08:09");
            item.setContent(FakeDataFactory.getTilte());
            // The loop index picks the user name, so the ten titles follow FakeDataFactory's names
            // for 0 through 9.
            item.setTitle(FakeDataFactory.getUserName(i));

            mList.add(item);
        }

        mLvLastContact.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }



    @OnClick({R.id.notify_system})
    public void onClick(View view) {
        // Switches on the view id so that more ids can join the @OnClick list; an id with no case
        // does nothing.
        switch (view.getId()) {
            case R.id.notify_system: {
                startActivity(SystemNotifyActivity.getIntent(getActivity()), ActivityTransition.RIGHT_TO_LEFT);
                break;
            }
            default:
                break;
        }
    }

    @OnItemClick(R.id.lv_last_contact)
    public void onItemClick(int position) {
    }
}
