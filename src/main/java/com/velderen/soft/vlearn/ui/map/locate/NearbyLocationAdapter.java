/*
 * Shows nearby places as single-choice rows, wrapping each LocationInfo in a CheckableItem whose
 * flag drives the check icon. The first row is drawn as the highlighted current entry. A tap moves
 * the check to the tapped row, redraws the list and reports that LocationInfo to the listener.
 */
package com.velderen.soft.vlearn.ui.map.locate;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.adapter.CheckableItem;
import com.velderen.soft.vlearn.common.map.LocationInfo;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;

import java.util.ArrayList;
import java.util.List;

public class NearbyLocationAdapter extends SingleRecycleAdapter<CheckableItem<LocationInfo>> {

    /**
     * Adapter position of the checked row, or -1 when none is checked; setList resets it.
     */
    private int lastSelectedPosition = -1;
    private OnItemSelectedListener onItemSelectedListener;

    public NearbyLocationAdapter(Context context, OnItemSelectedListener onItemSelectedListener) {
        super(context, R.layout.item_location_nearby);
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void bindData(final BaseRecycleViewHolder viewHolder, final CheckableItem<LocationInfo> item) {
        // Position 0 always gets the primary background, white text and a "[当前]" prefix, whichever
        // row is checked. Each branch sets the background, texts and colours, so a recycled holder
        // keeps no styling from its last position.
        if (viewHolder.getAdapterPosition() == 0) {
            viewHolder.itemView.setBackgroundColor(ResourceUtils.getColor(R.color.colorPrimary));
            viewHolder.getTextView(R.id.tv_location_name).setText("[当前]" + item.getItem().addrName);
            viewHolder.getTextView(R.id.tv_location_addr).setText(item.getItem().addrDetail);
            viewHolder.getTextView(R.id.tv_location_name).setTextColor(Color.WHITE);
            viewHolder.getTextView(R.id.tv_location_addr).setTextColor(Color.WHITE);
        } else {
            viewHolder.itemView.setBackgroundResource(R.drawable.selector_bg_white2gray);
            viewHolder.getTextView(R.id.tv_location_name).setText(item.getItem().addrName);
            viewHolder.getTextView(R.id.tv_location_addr).setText(item.getItem().addrDetail);
            viewHolder.getTextView(R.id.tv_location_name).setTextColor(ResourceUtils.getColor(R.color.text_primary));
            viewHolder.getTextView(R.id.tv_location_addr).setTextColor(ResourceUtils.getColor(R.color.text_secondary));
        }

        // The icon is made INVISIBLE rather than gone, so rows keep the same layout whether
        // checked or not.
        viewHolder.getImageView(R.id.checkbox_location)
                .setVisibility(item.getChecked() == true ? View.VISIBLE : View.INVISIBLE);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先将上次的点击Item的选中状态改为false
                if (lastSelectedPosition != -1 && lastSelectedPosition < getItemCount()) {
                    getItems().get(lastSelectedPosition).setChecked(false);
                }
                // 修改当前Item的选中状态为true
                item.setChecked(true);
                lastSelectedPosition = viewHolder.getAdapterPosition();
                // The full refresh redraws both the old and the new row, and the listener runs
                // only after the state is updated.
                notifyDataSetChanged();
                onItemSelectedListener.onItemSelected(item.getItem());
            }
        });
    }

    /**
     * Appends unchecked rows without touching lastSelectedPosition; existing rows keep their
     * positions, so a stored index still points at the same row.
     */
    public void addList(List<LocationInfo> list) {
        List<CheckableItem<LocationInfo>> checkableItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            checkableItems.add(new CheckableItem<>(list.get(i), false));
        }
        addData(checkableItems);
    }

    public void setList(List<LocationInfo> list) {
        List<CheckableItem<LocationInfo>> checkableItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            checkableItems.add(new CheckableItem<>(list.get(i), false));
        }
        // All new rows start unchecked, so the old index is dropped.
        lastSelectedPosition = -1;
        setData(checkableItems);
    }

    /**
     * These overloads take ready-made CheckableItems and leave lastSelectedPosition alone. addList
     * and setList wrap plain LocationInfo, and setList also resets the index.
     */
    @Deprecated
    @Override
    public void addData(List<CheckableItem<LocationInfo>> list) {
        super.addData(list);
    }

    @Deprecated
    @Override
    public void setData(List<CheckableItem<LocationInfo>> list) {
        super.setData(list);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(LocationInfo info);
    }
}
