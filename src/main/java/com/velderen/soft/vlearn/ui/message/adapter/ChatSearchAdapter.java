package com.velderen.soft.vlearn.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velderen.soft.vlearn.common.widget.view.ChatNotifyItemView;
import com.velderen.soft.vlearn.ui.message.adapter.bean.ChatSearchItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天记录搜索结果列表, 每行显示会话名称和匹配的消息
 */
public class ChatSearchAdapter extends BaseAdapter {
    private Context mContext;
    private List<ChatSearchItem> mData;

    public ChatSearchAdapter(Context context, List<ChatSearchItem> data) {
        mContext = context;
        if (data == null) {
            mData = new ArrayList<>();
        } else {
            mData = data;
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ChatSearchItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatNotifyItemView itemView;
        if (convertView == null) {
            itemView = new ChatNotifyItemView(mContext, null);
        } else {
            itemView = (ChatNotifyItemView) convertView;
        }
        ChatSearchItem item = getItem(position);
        itemView.isNameIcon(true, item.getTitle(), position);
        itemView.setContent(item.getContent());
        return itemView;
    }
}
