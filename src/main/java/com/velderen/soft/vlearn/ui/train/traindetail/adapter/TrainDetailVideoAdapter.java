/*
 * Lists a chapter's materials in a plain list view, one row per material with a type icon, its
 * name followed by its type text, and a status label shown only once the material has been
 * studied. Rows are recycled through a ViewHolder kept in the view's tag, so inflation and view
 * lookups happen once per row view rather than on every getView call.
 */
package com.velderen.soft.vlearn.ui.train.traindetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节下的材料列表：类型图标、文件名和学习状态
 */
public class TrainDetailVideoAdapter extends BaseAdapter {
    private Context mContext;
    private List<TrainDetailItem.Material> mData;

    public TrainDetailVideoAdapter(Context context, List<TrainDetailItem.Material> data) {
        mContext = context;
        // A null list becomes an empty one so getCount needs no null check; a non-null list is
        // kept as given, not copied, so later changes to it show once the adapter is notified.
        mData = data == null ? new ArrayList<TrainDetailItem.Material>() : data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public TrainDetailItem.Material getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_train_detail_video, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled row: the holder stored when this view was first inflated is reused, and
            // every field is set again below.
            holder = (ViewHolder) convertView.getTag();
        }
        TrainDetailItem.Material item = getItem(position);
        holder.mIcon.setImageResource(item.getTypeIcon());
        holder.mName.setText(item.getName() + item.getTypes());
        // 已学习的材料显示状态
        holder.mStatus.setVisibility(item.getStatus() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    static class ViewHolder {
        ImageView mIcon;
        TextView mName;
        TextView mStatus;

        ViewHolder(View view) {
            mIcon = (ImageView) view.findViewById(R.id.iv_train_video_icon);
            mName = (TextView) view.findViewById(R.id.tv_train_video_name);
            mStatus = (TextView) view.findViewById(R.id.tv_train_video_status);
        }
    }
}
