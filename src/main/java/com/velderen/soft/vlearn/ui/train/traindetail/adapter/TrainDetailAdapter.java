/*
 * Lists the chapters of a training as expandable cards, followed by one closing row. getItemCount
 * adds the extra row, and getItemViewType gives the last position the end type. onBindViewHolder
 * fills only the normal cards and opens the first one. Each card holds a nested list of materials;
 * tapping a material starts KnowledgeDetailActivity, and the isEmp flag picks which intent form is
 * used. NormalViewHolder handles expanding and collapsing through its checkbox and reads its
 * chapter back from mList by adapter position.
 */
package com.velderen.soft.vlearn.ui.train.traindetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.widget.scroll.NoScrollListView;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.knowledge.business.showdetail.KnowledgeDetailActivity;

import java.util.List;

public class TrainDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public List<TrainDetailItem> mList;
    private static final int IS_END = 1;
    private static final int IS_NORMAL = 0;
    /**
     * When true, chooses the shorter detail intent that leaves out the chapter and topic ids; only
     * the three-argument constructor sets it.
     */
    protected boolean isEmp = false;

    public TrainDetailAdapter(Context context, List<TrainDetailItem> list) {
        mContext = context;
        mList = list;
    }

    public TrainDetailAdapter(Context context, List<TrainDetailItem> list, boolean isEmp) {
        this(context, list);
        this.isEmp = isEmp;
    }

    @Override
    public int getItemViewType(int position) {
        // With three chapters the count is four, so positions 0 to 2 are cards and position 3 is
        // the closing row.
        if (position == (getItemCount() - 1)) {
            return IS_END;
        } else {
            return IS_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // The end type inflates the closing layout, and its holder binds nothing.
            case IS_END:
                View viewfinish = LayoutInflater.from(mContext).inflate(R.layout.item_train_finsih, parent, false);
                return new FinishViewHolder(viewfinish);
            case IS_NORMAL:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_station_train_content, parent, false);
                return new NormalViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalViewHolder) {
            // Only position 0 starts expanded, and every other position is reset to collapsed
            // because holders are reused. setChecked calls onCheckedChanged only when the checked
            // state actually changes.
            if (position == 0) {
                ((NormalViewHolder) holder).mExpand.setChecked(true);
                ((NormalViewHolder) holder).isFirst.setVisibility(View.VISIBLE);
            } else {
                ((NormalViewHolder) holder).mExpand.setChecked(false);
                ((NormalViewHolder) holder).isFirst.setVisibility(View.GONE);
            }

            ((NormalViewHolder) holder).mTitle.setText(mList.get(position).getName());

            //子标题
            final List<TrainDetailItem.Material> list = mList.get(position).getData();
            // The subhead shows the material count in parentheses, or is blank for a null or empty
            // list.
            if (!ListUtils.isEmpty(list)) {
                ((NormalViewHolder) holder).mSubHead.setText("(" + list.size() + "个文件)");
            } else {
                ((NormalViewHolder) holder).mSubHead.setText("");
            }

            // Kept final so the click listener below can read the chapter and topic ids.
            final TrainDetailItem item = mList.get(position);

            ((NormalViewHolder) holder).mSummary.setText(mList.get(position).getContent());
            ((NormalViewHolder) holder).mVideos.setAdapter(new TrainDetailVideoAdapter(mContext, list));
            ((NormalViewHolder) holder).mVideos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Here position is the tapped index in the material list; it hides the chapter
                    // position of the enclosing method.
                    if (isEmp) {
                        // The shown name is the material name plus its dotted extension, so name
                        // intro with type mp4 becomes intro.mp4. The last argument is true only
                        // for video files.
                        mContext.startActivity(KnowledgeDetailActivity.getIntent(mContext, list.get(position).getId(), list.get(position).getName() + list.get(position).getTypes(), list.get(position).getTrainUrl(), list.get(position).getType() == FileData.FileType.File_Video));
                    } else {
                        // The same call, with the chapter id and topic id placed before the
                        // material id.
                        mContext.startActivity(KnowledgeDetailActivity.getIntent(mContext, item.getId(), list.get(position).getId(), item.getTopicsId(), list.get(position).getName() + list.get(position).getTypes(), list.get(position).getTrainUrl(), list.get(position).getType() == FileData.FileType.File_Video));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so the closing row appears only when there is at
        // least one chapter.
        return ListUtils.isEmpty(mList) ? 0 : mList.size() + 1;
    }

    /**
     * Holds one chapter card and listens to its own expand checkbox.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        public View isFirst;
        public CheckBox mExpand;
        public NoScrollListView mVideos;
        public TextView mTitle;
        public TextView mSubHead;
        public TextView mSummary;
        public TextView mTrainLastTime;
        public TextView mTrainTime;
        public TextView mTrainEndTime;
        public RelativeLayout mLayoutOffline;

        public NormalViewHolder(View itemView) {
            super(itemView);
            isFirst = itemView.findViewById(R.id.view_expand_isFirst);
            mExpand = (CheckBox) itemView.findViewById(R.id.check_train_expand);
            mExpand.setOnCheckedChangeListener(this);
            mTitle = (TextView) itemView.findViewById(R.id.tv_train_content_name);
            mSubHead = (TextView) itemView.findViewById(R.id.tv_train_content_subhead);
            mSummary = (TextView) itemView.findViewById(R.id.tv_train_content_summary);
            mVideos = (NoScrollListView) itemView.findViewById(R.id.lv_train_video);
            mTrainLastTime = (TextView) itemView.findViewById(R.id.tv_train_last_time);
            mTrainTime = (TextView) itemView.findViewById(R.id.tv_train_time);
            mTrainEndTime = (TextView) itemView.findViewById(R.id.tv_train_endtime);
            mLayoutOffline = (RelativeLayout) itemView.findViewById(R.id.layout_offline);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Looks up the chapter by current adapter position, so the change applies to whichever
            // chapter the holder shows now.
            List<TrainDetailItem.Material> list = mList.get(getAdapterPosition()).getData();
            // When expanded, materials are shown only if there are any, the summary may grow to
            // 100 lines, and the title and subhead take the primary color.
            if (isChecked) {
                if (!ListUtils.isEmpty(list)) {
                    mVideos.setVisibility(View.VISIBLE);
                }
                mSummary.setMaxLines(100);
                mTitle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                mSubHead.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {

                // When collapsed, the materials are hidden, the summary is cut to four lines and
                // the default text colors come back.
                mVideos.setVisibility(View.GONE);
                mSummary.setMaxLines(4);
                mTitle.setTextColor(mContext.getResources().getColor(R.color.text_primary));
                mSubHead.setTextColor(mContext.getResources().getColor(R.color.text_secondary));
            }
        }
    }

    /**
     * Holder for the closing row; it keeps no view references.
     */
    public class FinishViewHolder extends RecyclerView.ViewHolder {
        public FinishViewHolder(View itemView) {
            super(itemView);
        }
    }
}
