/*
 * Renders a leaderboard in a RecyclerView. Position 0 is one header row showing up to three
 * leaders, and each later position is one ranked row. getItemCount and getItemViewType size and
 * split the list, onCreateViewHolder inflates the matching layout, and onBindViewHolder maps
 * positions back to list indexes. getTime turns a number|unit value into text whose number is
 * tinted.
 */
package com.velderen.soft.vlearn.ui.charts.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;

import java.util.List;

public class ChartsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TOP3 = 0;
    private static final int WITHOUTTOP = 1;
    /**
     * Number of entries shown in the header; it is also the offset that maps later rows to list
     * indexes.
     */
    private static final int TOP = 3;
    /**
     * One row per rank 1 to 3: the badge drawable and the color id passed to ImageHelper.loadTop.
     */
    int[][] headIcons = {{R.mipmap.ic_charts_one, R.color.charts_top1_color}, {R.mipmap.ic_charts_two, R.color.charts_top2_color}, {R.mipmap.ic_charts_three, R.color.charts_top3_color}};
    List<ChartsImpl> mItems;
    Context mContext;
    /**
     * Resolved color int for the numeric part of getTime, looked up once per adapter.
     */
    int color = 0;

    public ChartsAdapter(Context mContext, List<ChartsImpl> mItems) {
        this.mContext = mContext;
        this.mItems = mItems;
        color = mContext.getResources().getColor(R.color.charts_top_time_color);
    }

    public ChartsAdapter(Context mContext) {
        this.mContext = mContext;
        color = mContext.getResources().getColor(R.color.charts_top_time_color);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TOP3) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_charts_top3, parent, false);
            viewHolder = new Top3ViewHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_charts_without_top, parent, false);
            viewHolder = new WithoutViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Top3ViewHolder) {
            // Math.min guards short lists: with two items only slots 0 and 1 are filled, and the
            // third slot keeps its layout content.
            int length = Math.min(TOP, mItems.size());
            for (int i = 0; i < length; i++) {
                // Row i of views holds the image id, then two text ids. Index 1 receives the
                // formatted value and index 2 the user name.
                int[] view = ((Top3ViewHolder) holder).views[i];
                ImageHelper.loadTop(mContext, mItems.get(i).getAvatar(), ((ImageView) ((Top3ViewHolder) holder).getView(view[0])), headIcons[i][0], headIcons[i][1]);
                ((TextView) ((Top3ViewHolder) holder).getView(view[1])).setText(getTime(mItems.get(i).getValue(),color));
                ((TextView) ((Top3ViewHolder) holder).getView(view[2])).setText(mItems.get(i).getUserName());
            }
        } else if (holder instanceof WithoutViewHolder) {
            // Row positions start at 1, so index position + TOP - 1 skips the three header
            // entries: position 1 shows item 3 with rank label 4.
            ImageHelper.loadAvatar(mContext, mItems.get(position + TOP - 1).getAvatar(), ((WithoutViewHolder) holder).mIvChartsIcon, true);
            ((WithoutViewHolder) holder).mTvChartsName.setText(mItems.get(position + TOP - 1).getUserName());
            ((WithoutViewHolder) holder).mTvChartsNameTop.setText(position + TOP + "");
            ((WithoutViewHolder) holder).mTvChartsTime.setText(getTime(mItems.get(position + TOP - 1).getValue(),color));
        }
    }

    public static SpannableString getTime(String value,int color) {
        SpannableString span;
        // The bar is escaped because split takes a regular expression; parts past the second are
        // dropped.
        String[] items = value.split("\\|");
        if (items.length < 2) {
            return new SpannableString(value);
        }

        // For "35|min" the text becomes "35min" and the span covers 0 to 2, the length of
        // items[0].
        span = new SpannableString(items[0] + items[1]);
        // 数值部分着色，单位部分保持原色
        span.setSpan(new ForegroundColorSpan(color), 0, span.length() - items[1].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return span;

    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets the header layout; every other position is a single ranked row.
        return position == 0 ? TOP3 : WITHOUTTOP;
    }

    @Override
    public int getItemCount() {
        // Up to three items still need the one header row; ten items give 10 - 3 + 1 = 8 rows.
        return mItems.size() <= TOP ? 1 : mItems.size() - TOP + 1;
    }


    public class Top3ViewHolder extends RecyclerView.ViewHolder {

        SparseArray<View> viewArray = new SparseArray<>();
        public int[][] views = {{R.id.iv_charts_top1, R.id.tv_charts_name_top1, R.id.tv_charts_time_top1}, {R.id.iv_charts_top2, R.id.tv_charts_name_top2, R.id.tv_charts_time_top2}, {R.id.iv_charts_top3, R.id.tv_charts_name_top3, R.id.tv_charts_time_top3}};

        public Top3ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Looks each id up once with findViewById and caches it in viewArray, so rebinding skips
         * the search.
         */
        public <T extends View> View getView(@IdRes int id) {
            View view = viewArray.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                viewArray.put(id, view);
            }
            return view;
        }
    }

    public class WithoutViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_charts_name_top)
        TextView mTvChartsNameTop;
        @BindView(R.id.iv_charts_icon)
        ImageView mIvChartsIcon;
        @BindView(R.id.tv_charts_name)
        TextView mTvChartsName;
        @BindView(R.id.tv_charts_time)
        TextView mTvChartsTime;

        public WithoutViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
