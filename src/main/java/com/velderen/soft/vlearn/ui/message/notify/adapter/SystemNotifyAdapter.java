/*
 * Supplies SystemNotifyItem records to a list widget. getView inflates a row or reuses one, keeps
 * a ViewHolder in the row's tag, and fills the row's title, content, unread marker and time from
 * the item at that position. The list passed in is held by reference, not copied.
 */
package com.velderen.soft.vlearn.ui.message.notify.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velderen.soft.vlearn.R;

import java.util.ArrayList;
import java.util.List;

public class SystemNotifyAdapter extends BaseAdapter {
    Context mContext;
    List<SystemNotifyItem> mData;

    public SystemNotifyAdapter(Context mContext, List<SystemNotifyItem> mData) {
        this.mContext = mContext;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        if (mData == null) {
            this.mData = new ArrayList<SystemNotifyItem>();
        } else {
            this.mData = mData;
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public SystemNotifyItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // is stored in the tag. Otherwise the tag set at that earlier inflation gives back the
        // bound views.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_system_notify, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SystemNotifyItem item = getItem(position);
        holder.setData(item.title, item.content, item.isRead);
        // Every row shows the same fixed time string, so setTime always takes its visible branch.
        holder.setTime("上午 08:09");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_notify_time)
        TextView mTvNotifyTime;
        @BindView(R.id.tv_notify_title)
        TextView mTvNotifyTitle;
        @BindView(R.id.tv_notify_content)
        TextView mTvNotifyContent;
        @BindView(R.id.tv_notify_detail)
        TextView mTvNotifyDetail;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * A null or empty title falls back to a fixed default title. The detail view is hidden for
         * read items and shown for unread ones.
         */
        private void setData(String title, String content, boolean isRead) {
            mTvNotifyContent.setText(content);
            if (!TextUtils.isEmpty(title)) {
                mTvNotifyTitle.setText(title);
            } else {
                mTvNotifyTitle.setText("公告");
            }
            if (isRead) {
                mTvNotifyDetail.setVisibility(View.GONE);
            } else {
                mTvNotifyDetail.setVisibility(View.VISIBLE);
            }
        }

        /**
         * A null or empty time hides the time view instead of showing blank text.
         */
        private void setTime(String time) {
            if (!TextUtils.isEmpty(time)) {
                mTvNotifyTime.setVisibility(View.VISIBLE);
                mTvNotifyTime.setText(time);
            } else {
                mTvNotifyTime.setVisibility(View.GONE);
            }
        }
    }
}
