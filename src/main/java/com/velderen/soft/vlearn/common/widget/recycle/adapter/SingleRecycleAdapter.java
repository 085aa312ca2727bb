/*
 * RecyclerView adapter that inflates the same layout for every row and hands each row's holder and
 * item to the subclass's bindData. The adapter owns the list: setData clears and refills it,
 * addData appends to it, and both trigger a full refresh through notifyDataSetChanged. A null or
 * empty argument to setData empties the list.
 */
package com.velderen.soft.vlearn.common.widget.recycle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velderen.soft.vlearn.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class SingleRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleViewHolder> {

    private LayoutInflater inflater;
    private Context context;

    private int layoutId = 0;

    private List<T> items = new ArrayList<>();

    public SingleRecycleAdapter(Context context, int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because one layoutId serves all positions; attachToRoot is false
        // because RecyclerView attaches the row itself.
        return new BaseRecycleViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecycleViewHolder holder, int position) {
        bindData(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    public abstract void bindData(BaseRecycleViewHolder holder, T item);

    public Context getContext() {
        return context;
    }

    /**
     * Returns the backing list itself, so a change made to it directly needs a notify call before
     * the display follows.
     */
    public List<T> getItems() {
        return items;
    }

    public void setData(List<T> data) {
        items.clear();
        if (!ListUtils.isEmpty(data))
            items.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (!ListUtils.isEmpty(list))
            items.addAll(list);
        notifyDataSetChanged();
    }

}
