/*
 * Turns a list adapter into a single-choice list whose rows are CheckableItem wrappers, with
 * currentSelectedPosition holding the index of the checked row or -1. Clicking an unchecked row
 * unchecks the item at the stored index, checks the clicked item and stores its adapter position.
 * It then redraws every row and calls the subclass's onItemClick. Subclasses draw rows in
 * onBindData, and the data setters rebuild the stored index. Null or empty input to the setters is
 * ignored, so the existing data and selection stay as they are.
 */
package com.velderen.soft.vlearn.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;

import java.util.ArrayList;
import java.util.List;

abstract public class SingleCheckableAdapter<T> extends SingleRecycleAdapter<CheckableItem<T>> {


    /**
     * -1 means no row is selected.
     */
    protected int currentSelectedPosition = -1;

    public SingleCheckableAdapter(Context context, int itemLayoutResId) {
        super(context, itemLayoutResId);
    }

    @Override
    public void bindData(final BaseRecycleViewHolder viewHolder, final CheckableItem<T> item) {
        // Set again on every bind, so a recycled holder's listener always captures the item it
        // currently shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clicking the row that is already checked does nothing, so touch alone never
                // returns the list to having no selection.
                if (!item.getChecked()) {
                    // Skips the uncheck when nothing was selected or the stored index lies past
                    // the end. The catch covers a list whose size differs from getItemCount.
                    if (currentSelectedPosition != -1 && currentSelectedPosition < getItemCount()) {
                        try {
                            CheckableItem<T> lastSelectedItem = getItems().get(currentSelectedPosition);
                            lastSelectedItem.setChecked(false);
                        } catch (IndexOutOfBoundsException ex) {
                            Log.e(getClass().getSimpleName(), ex.getMessage(), ex);
                        }
                    }
                    item.setChecked(true);
                    currentSelectedPosition = viewHolder.getAdapterPosition();
                    // A full refresh, so both the old and the new row redraw their checked state.
                    notifyDataSetChanged();
                    // Called after the state change, so the callback already sees the new
                    // selection.
                    onItemClick(viewHolder, item);
                }
            }
        });
        onBindData(viewHolder, item);
    }

    public abstract void onBindData(BaseRecycleViewHolder viewHolder, CheckableItem<T> item);

    public abstract void onItemClick(BaseRecycleViewHolder viewHolder, CheckableItem<T> item);

    /**
     * Wraps each value as unchecked and leaves the stored selection index as it is.
     */
    public void addCheckableData(List<T> datas) {
        if (!ListUtils.isEmpty(datas)) {
            List<CheckableItem<T>> items = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                items.add(new CheckableItem<>(datas.get(i), false));
            }
            this.addData(items);
        }
    }

    public void setCheckableData(List<T> datas) {
        if (!ListUtils.isEmpty(datas)) {
            currentSelectedPosition = -1;
            List<CheckableItem<T>> items = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                items.add(new CheckableItem<>(datas.get(i), false));
            }
            super.setData(items);
        }
    }

    @Override
    public void setData(List<CheckableItem<T>> datas) {
        if (!ListUtils.isEmpty(datas)) {
            currentSelectedPosition = -1;
            // If several items arrive checked, the last one wins. For example, items checked at 1
            // and 3 leave the index at 3, while item 1 keeps its checked flag.
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getChecked()) {
                    currentSelectedPosition = i;
                }
            }
            super.setData(datas);
        }
    }

    public int getSelectedPosition() {
        return currentSelectedPosition;
    }

    /**
     * Only moves the index and changes no item's checked flag, so the next click unchecks whatever
     * item sits at this index.
     */
    public void setCurrentSelectedPosition(int currentSelectedPosition) {
        this.currentSelectedPosition = currentSelectedPosition;
    }
}
