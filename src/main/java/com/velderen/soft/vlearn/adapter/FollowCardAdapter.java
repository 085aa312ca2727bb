/*
 * RecyclerView adapter that shows follow cards from a list owned by the caller. Each bind loads
 * the avatar, sets the title and name, and attaches the click handlers. The delete icon removes
 * the card from that same list and notifies the adapter, so the caller sees the removal.
 */
package com.velderen.soft.vlearn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.adapter.data.FollowItemBean;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;

import java.util.List;

public class FollowCardAdapter extends RecyclerView.Adapter<FollowCardAdapter.ViewHolder>{
    private Context context;
    /**
     * The list is stored by reference, not copied, so deletions here change the caller's list. The
     * caller must not change it without notifying the adapter.
     */
    private List<FollowItemBean> items;


    public FollowCardAdapter(Context context,List<FollowItemBean> beens){
        this.context = context;
        this.items = beens;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_follow, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Listeners are set again on every bind because holders are recycled across positions.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        /**图片缓存*/
        ImageHelper.loadAvatar(context, items.get(position).getImages(),holder.mIvItemFollow);
        holder.mTvItemFollowTitle.setText(items.get(position).getTitle());
        holder.mTvItemFollowName.setText(items.get(position).getName());

        /**查看更多 点击事件*/
        holder.mBtnItemFollowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast("查看更多");
            }
        });

        /**关闭 点击事件*/
        holder.mIvItemFollowDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind. For example,
                // after the card at 0 is deleted, a holder bound at 2 now reports 1, so index 1 is
                // the one removed. NO_POSITION means the holder is no longer tied to an item, and
                // the click is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                items.remove(pos);
                // Tells the RecyclerView exactly which item was removed, so it animates the
                // removal and keeps later positions in step with the list.
                notifyItemRemoved(pos);
            }
        });

        /**整个item 点击事件*/
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showLongToast("点击了整个卡片");
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_follow)
        ImageView mIvItemFollow;
        @BindView(R.id.iv_item_follow_del)
        ImageView mIvItemFollowDel;
        @BindView(R.id.tv_item_follow_title)
        TextView mTvItemFollowTitle;
        @BindView(R.id.tv_item_follow_name)
        TextView mTvItemFollowName;
        @BindView(R.id.btn_item_follow_more)
        TextView mBtnItemFollowMore;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
