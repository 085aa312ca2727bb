/*
 * Shows a chat thread in a RecyclerView, one row for each ChatMessage in mData. getItemViewType
 * sorts each message into sent or received by isSend, onCreateViewHolder inflates the right-hand
 * or left-hand layout for that type, and onBindViewHolder fills the matching holder with icon,
 * text and time. Both holders are inner classes, so they read the adapter's context and flags
 * directly.
 */
package com.velderen.soft.vlearn.ui.message.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.ui.message.chat.adapter.bean.ChatMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ChatMessage> mData;

    /**
     * These flags decide whether icons load; the two First flags start true and nothing in this
     * class sets them again, while isGroup is set only by the three-argument constructor.
     */
    private boolean isSendFirst, isReciiverFirst,isGroup;


    private static final int CHAT_SEND = 0;
    private static final int CHAT_RECEIVER = 1;

    public ChatMessageAdapter(Context context, List<ChatMessage> data) {
        mContext = context;

        isSendFirst = true;
        isReciiverFirst = true;

        // A null list is replaced by an empty one, and a given list is kept as is rather than
        // copied, so changes the caller later makes to it show once the adapter is notified.
        if (data == null) {
            mData = new ArrayList<>();
        } else {
            mData = data;
        }
    }
    public ChatMessageAdapter(Context context, List<ChatMessage> data,boolean isGroup){
        this(context,data);
        this.isGroup=isGroup;
    }

    @Override
    public int getItemViewType(int position) {

        return mData.get(position).isSend() ? CHAT_SEND : CHAT_RECEIVER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        Log.d(ChatMessageAdapter.class.getSimpleName(),"viewtype ==>"+viewType);
        // getItemViewType returns only CHAT_SEND or CHAT_RECEIVER, so one of these cases always
        // sets viewHolder.
        switch (viewType) {
            case CHAT_SEND:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_right, parent, false);
                viewHolder = new ChatMessageAdapter.SendViewHolder(view);
                break;
            case CHAT_RECEIVER:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_left, parent, false);
                viewHolder = new ChatMessageAdapter.ReceiverViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class rather than by view type, and both get the same three
        // fields from the message at position.
        if (holder instanceof ChatMessageAdapter.SendViewHolder) {

            ((SendViewHolder) holder).setIcon(mData.get(position).getIconUrl());
            ((SendViewHolder) holder).setMsg(mData.get(position).getMsg());
            ((SendViewHolder) holder).setTime(mData.get(position).getTime());

        } else if (holder instanceof ChatMessageAdapter.ReceiverViewHolder) {
            ((ReceiverViewHolder) holder).setIcon(mData.get(position).getIconUrl());
            ((ReceiverViewHolder) holder).setTime(mData.get(position).getTime());
            ((ReceiverViewHolder) holder).setMsg(mData.get(position).getMsg());

        }
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    class SendViewHolder extends RecyclerView.ViewHolder {
        TextView mTime, mMsg;
        ImageView mIcon;

        public SendViewHolder(View itemView) {
            super(itemView);
            mTime = (TextView) itemView.findViewById(R.id.tv_chat_time);
            mMsg = (TextView) itemView.findViewById(R.id.tv_chat_msg);
            mIcon = (ImageView) itemView.findViewById(R.id.iv_chat_icon);
        }

        public void setMsg(String msg) {
            mMsg.setText(msg);
        }

        public void setTime(String time) {
            // An empty time hides the label with GONE so it takes no space, and a recycled row
            // that had hidden it is made visible again when a time arrives.
            if (TextUtils.isEmpty(time)) {
                mTime.setVisibility(View.GONE);
            } else {
                mTime.setVisibility(View.VISIBLE);
                mTime.setText(time);
            }
        }

        public void setIcon(String iconUrl) {
            // The image loads only for a non-empty URL; otherwise the view keeps the image it
            // already shows.
            if (!TextUtils.isEmpty(iconUrl)&&isSendFirst) {
                ImageHelper.loadImage(mContext, iconUrl, mIcon);
            }
        }
    }

    class ReceiverViewHolder extends RecyclerView.ViewHolder {
        TextView mTime, mMsg;
        ImageView mIcon;

        public ReceiverViewHolder(View itemView) {
            super(itemView);
            mTime = (TextView) itemView.findViewById(R.id.tv_chat_time);
            mMsg = (TextView) itemView.findViewById(R.id.tv_chat_msg);
            mIcon = (ImageView) itemView.findViewById(R.id.iv_chat_icon);
        }

        public void setMsg(String msg) {
            mMsg.setText(msg);
        }

        public void setTime(String time) {
            if (TextUtils.isEmpty(time)) {
                mTime.setVisibility(View.GONE);
            } else {
                mTime.setVisibility(View.VISIBLE);
                mTime.setText(time);
            }
        }

        public void setIcon(String iconUrl) {
            // With a non-empty URL and either flag set the image is loaded; in every other case
            // the default avatar is shown, so a recycled row never keeps an old picture.
            if (!TextUtils.isEmpty(iconUrl)&&(isGroup||isReciiverFirst)) {
                ImageHelper.loadImage(mContext, iconUrl, mIcon);
            } else {
                mIcon.setImageResource(R.mipmap.ic_avatar_man_default);
            }
        }
    }
}
