/*
 * Shows strings as item_search rows. Each row's click passes its view holder and string to the
 * listener given at construction.
 */
package com.velderen.soft.vlearn.ui.search;

import android.content.Context;
import android.view.View;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;

public class SearchItemAdapter extends SingleRecycleAdapter<String> {

    private Context mContext;
    /**
     * bindData calls this listener without a null check, so it must be non-null.
     */
    private OnItemClickListener mItemListener;

    public SearchItemAdapter(Context context, OnItemClickListener itemListener) {
        super(context, R.layout.item_search);
        mContext = context;
        mItemListener = itemListener;
    }

    @Override
    public void bindData(final BaseRecycleViewHolder viewHolder, final String item) {
        viewHolder.getTextView(R.id.tv_item_search).setText(item);
        // The click listener is set again on each bind, so a recycled row reports the item that
        // was bound to it most recently.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemListener.onItemClick(viewHolder, item);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(BaseRecycleViewHolder viewHolder, String item);
    }
}
