/*
 * Supplies RecyclerView rows for a list of RecommendItemBean, inflating one item layout per holder
 * and binding its views through ButterKnife. The row count follows the list, but binding reads
 * nothing from the list items. Every row shows the layout's own content, one fixed avatar image
 * and a label that shows a toast when clicked.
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
import com.velderen.soft.vlearn.adapter.data.RecommendItemBean;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;

import java.util.List;

@Deprecated
public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder> {

    /**
     * Must be non-null before the RecyclerView asks for the item count, because getItemCount calls
     * size on it directly.
     */
    private List<RecommendItemBean> list = null;
    private Context context;

    public RecommendAdapter(Context context, List<RecommendItemBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the root's layout params are honored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_recommend, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Runs once per created holder, not once per bind, so recycled rows keep this image and
        // every row shows the same fixed remote picture.
        ImageHelper.loadAvatar(context, "http://bizhi.cnanzhi.com/upload/bizhi/2014/1202/14175254854186.jpg",
                viewHolder.mIvItemRecommendAvatar);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both position and the list item go unused; each bind only replaces the click listener on
        // the package label.
        holder.mTvItemRecommendPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showLongToast("参与课程");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_recommend_avatar)
        ImageView mIvItemRecommendAvatar;
        @BindView(R.id.tv_item_recommend_name)
        TextView mTvItemRecommendName;
        @BindView(R.id.tv_item_recommend_time)
        TextView mTvItemRecommendTime;
        @BindView(R.id.tv_item_recommend_title)
        TextView mTvItemRecommendTitle;
        @BindView(R.id.tv_item_recommend_package)
        TextView mTvItemRecommendPackage;
        @BindView(R.id.tv_item_recommend_like_count)
        TextView mTvItemRecommendLikeCount;
        @BindView(R.id.tv_item_recommend_comment_count)
        TextView mTvItemRecommendCommentCount;
        @BindView(R.id.tv_item_recommend_collect_count)
        TextView mTvItemRecommendCollectCount;
        @BindView(R.id.iv_item_recommend_image)
        ImageView mIvItemRecommendImage;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated
            // RecommendAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
