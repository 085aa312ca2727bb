// Stand-in for RongCloud IMKit's ConversationFragment: the messages of one conversation (kept in this process) in plain
// views, with a text field, a send button and a "+" for the image and file plugins (a picture or any file of the
// phone's storage, picked from a list, sent as an ImageMessage or FileMessage). The conversation comes from the hosting
// activity's intent data: rong://<package>/conversation/{private|group}?targetId=..&title=.. .
// Names and avatars come from RongIM's user info (the app's providers); taps on an avatar or a message go to the app's
// ConversationBehaviorListener.
package io.rong.imkit.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {

    private Conversation.ConversationType mType;
    private String mTargetId;
    private String mTitle;
    private TextView mTvMembers;
    private EditText mEtInput;
    private List<Message> mMessages = new ArrayList<>();
    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mMessages.size();
        }

        @Override
        public Object getItem(int position) {
            return mMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row shows only the sender's name and the content's digest as plain text,
            // whereas IMKit draws each message type through its own message item providers, with
            // bubbles and previews.
            return messageView(mMessages.get(position));
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        mType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        mTargetId = uri.getQueryParameter("targetId");
        mTitle = uri.getQueryParameter("title");

        Context context = getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        mTvMembers = new TextView(context);
        mTvMembers.setVisibility(View.GONE);
        root.addView(mTvMembers);
        ListView listView = new ListView(context);
        listView.setAdapter(mAdapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        // The input bar here is a bare EditText with Send and "+" buttons, not IMKit's
        // RongExtension with its emoji board and voice input.
        mEtInput = new EditText(context);
        mEtInput.setHint("请输入消息");
        bar.addView(mEtInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        bar.addView(send);
        Button more = new Button(context);
        more.setText("+");
        bar.addView(more);
        root.addView(bar);
        // 插件栏: 图片、文件, 从手机存储中选取后发送
        final LinearLayout plugins = new LinearLayout(context);
        plugins.setVisibility(View.GONE);
        plugins.addView(pluginButton("图片", true));
        plugins.addView(pluginButton("文件", false));
        root.addView(plugins);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plugins.setVisibility(plugins.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        if (mType == Conversation.ConversationType.GROUP) {
            RongIM.getInstance().getGroupMembers(mTargetId, new RongIM.IGroupMemberCallback() {
                @Override
                public void onGetGroupMembersResult(final List<UserInfo> members) {
                    mTvMembers.post(new Runnable() {
                        @Override
                        public void run() {
                            showMembers(members);
                        }
                    });
                }
            });
        }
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
        if (message.getConversationType() == mType && message.getTargetId().equals(mTargetId)) {
            refresh();
        }
    }

    public void onEventMainThread(UserInfo userInfo) {
        mAdapter.notifyDataSetChanged();
    }

    private void refresh() {
        RongIMClient.getInstance().clearMessagesUnreadStatus(mType, mTargetId);
        mMessages = RongIMClient.getInstance().getMessages(mType, mTargetId);
        mAdapter.notifyDataSetChanged();
    }

    private void send() {
        String text = mEtInput.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            send(new TextMessage(text));
        }
    }

    private void send(final MessageContent content) {
        RongIMClient.getInstance().sendMessage(mType, mTargetId, mTitle, content,
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        if (content instanceof TextMessage) {
                            mEtInput.setText("");
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Toast.makeText(getActivity(), "发送失败：" + errorCode, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private Button pluginButton(String title, final boolean image) {
        Button button = new Button(getActivity());
        button.setText(title);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(image);
            }
        });
        return button;
    }

    /**
     * The phone's pictures (image plugin) or all its files (file plugin) in a list; the one picked is sent.
     */
    private void pick(final boolean image) {
        // Unlike IMKit's image and file plugins, which open their own picker screens, this walks
        // the whole external storage on each tap and offers every match, by file name only, in one
        // dialog.
        final List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), image, files);
        if (files.isEmpty()) {
            Toast.makeText(getActivity(), image ? "没有图片" : "没有文件", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] names = new String[files.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = files.get(i).getName();
        }
        new AlertDialog.Builder(getActivity()).setTitle(image ? "选择图片" : "选择文件")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        File file = files.get(which);
                        send(image ? new ImageMessage(Uri.fromFile(file)) : new FileMessage(file));
                    }
                }).show();
    }

    private static void collect(File dir, boolean image, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            String name = child.getName().toLowerCase(Locale.US);
            if (child.isDirectory()) {
                collect(child, image, out);
            } else if (!image || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif")) {
                out.add(child);
            }
        }
    }

    private void showMembers(List<UserInfo> members) {
        StringBuilder names = new StringBuilder();
        for (UserInfo member : members) {
            names.append(names.length() == 0 ? "" : "、").append(member.getName());
        }
        mTvMembers.setText("群成员(" + members.size() + ")：" + names);
        mTvMembers.setVisibility(View.VISIBLE);
    }

    private View messageView(final Message message) {
        final Context context = getActivity();
        final UserInfo userInfo = RongIM.getInstance().getUserInfo(message.getSenderUserId());
        final RongIM.ConversationBehaviorListener listener = RongIM.getInstance().getConversationBehaviorListener();
        RowView row = new RowView(context);
        row.bind(userInfo == null ? null : userInfo.getPortraitUri(),
                userInfo == null ? message.getSenderUserId() : userInfo.getName(), message.getContent().getDigest());
        if (listener == null) {
            return row;
        }
        row.mAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUserPortraitClick(context, mType, userInfo);
            }
        });
        row.mAvatar.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return listener.onUserPortraitLongClick(context, mType, userInfo);
            }
        });
        row.mText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMessageClick(context, v, message);
            }
        });
        row.mText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return listener.onMessageLongClick(context, v, message);
            }
        });
        return row;
    }
}
