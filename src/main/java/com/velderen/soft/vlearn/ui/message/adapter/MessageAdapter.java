package com.velderen.soft.vlearn.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velderen.soft.vlearn.common.widget.view.ChatNotifyItemView;
import com.velderen.soft.vlearn.ui.message.adapter.bean.MessageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近会话列表, 每行是一个 ChatNotifyItemView(名字头像、标题、内容、时间、未读数)
 */
public class MessageAdapter extends BaseAdapter {
    private Context mContext;
    private List<MessageItem> mData;

    public MessageAdapter(Context context, List<MessageItem> data) {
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
    public MessageItem getItem(int position) {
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
        MessageItem item = getItem(position);
        // 名字头像取标题后两个字, 背景按位置轮换
        itemView.isNameIcon(true, item.getTitle(), position);
        itemView.setContent(item.getContent());
        itemView.setTime(item.getTime());
        itemView.setPointNum(item.getPointNum());
        return itemView;
    }
}
