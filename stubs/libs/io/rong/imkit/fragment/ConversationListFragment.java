// Stand-in for RongCloud IMKit's ConversationListFragment: the connected user's conversations (kept in this process) in
// plain views, top ones first, each with its name and avatar (from the app's user and group info providers), latest
// message and unread count; a tap opens it through RongIM.startConversation.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {

    private List<Conversation> mConversations = new ArrayList<>();
    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mConversations.size();
        }

        @Override
        public Object getItem(int position) {
            return mConversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Conversation conversation = mConversations.get(position);
            // Rows give only name, avatar, digest and an unread prefix in the text, whereas
            // IMKit's list also shows the latest message's time and an unread badge.
            RowView row = new RowView(getActivity());
            String text = conversation.getLatestMessage() == null ? "" : conversation.getLatestMessage().getContent().getDigest();
            if (conversation.getUnreadMessageCount() > 0) {
                text = "[" + conversation.getUnreadMessageCount() + "条未读] " + text;
            }
            row.bind(portrait(conversation), (conversation.isTop() ? "[置顶] " : "") + title(conversation), text);
            return row;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        FrameLayout root = new FrameLayout(context);
        ListView listView = new ListView(context);
        TextView empty = new TextView(context);
        empty.setText("暂无会话");
        root.addView(listView);
        root.addView(empty);
        listView.setEmptyView(empty);
        listView.setAdapter(mAdapter);
        // Only a plain tap is handled here, whereas IMKit's list also offers a long-press menu to
        // pin or delete a conversation.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = mConversations.get(position);
                RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                        conversation.getTargetId(), title(conversation));
            }
        });
        RongContext.getInstance().getEventBus().register(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongContext.getInstance().getEventBus().unregister(this);
        super.onDestroyView();
    }

    public void onEventMainThread(Message message) {
        refresh();
    }

    public void onEventMainThread(UserInfo userInfo) {
        mAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(Group group) {
        mAdapter.notifyDataSetChanged();
    }

    private void refresh() {
        mConversations = RongIMClient.getInstance().getConversationList();
        mAdapter.notifyDataSetChanged();
    }

    private static String title(Conversation conversation) {
        String name;
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongIM.getInstance().getGroupInfo(conversation.getTargetId());
            name = group == null ? null : group.getName();
        } else {
            UserInfo userInfo = RongIM.getInstance().getUserInfo(conversation.getTargetId());
            name = userInfo == null ? null : userInfo.getName();
        }
        if (name == null) {
            name = conversation.getConversationTitle();
        }
        return name == null ? conversation.getTargetId() : name;
    }

    private static Uri portrait(Conversation conversation) {
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongIM.getInstance().getGroupInfo(conversation.getTargetId());
            return group == null ? null : group.getPortraitUri();
        }
        UserInfo userInfo = RongIM.getInstance().getUserInfo(conversation.getTargetId());
        return userInfo == null ? null : userInfo.getPortraitUri();
    }
}
