/*
 * RecyclerView adapter for a project's task rows: each row shows the task name, content, time,
 * reply count, a status icon and a nested list of at most two replies plus a "show all" row. It
 * runs in two modes. Normally an icon tap reports a finish request through OnCommentListener; in
 * select mode the tap toggles the row in mSelectStatus, and getSelectStatus joins the chosen task
 * ids and names. Clicks do nothing until a listener is set.
 */
package com.velderen.soft.vlearn.ui.work.myworkdetail;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.ui.employee.employeedetail.adapter.EmployeeDetailItem;
import com.velderen.soft.vlearn.ui.work.workcomment.WorkCommentItem;

import java.util.ArrayList;
import java.util.List;

public class MyWorkDetailAdapter extends RecyclerView.Adapter<MyWorkDetailAdapter.ViewHolder> {
    Context mContext;
    List<EmployeeDetailItem> mData;
    /**
     * The literal 2 in onBindViewHolder and the placeholder position 2 in initRecyclerView assume
     * this value; change all three together.
     */
    private static final int LINES_SHOWED = 2;
    private OnCommentListener mOnCommentListener;
    /**
     * Selected items keyed by the position they were bound at; cleared when select mode is turned
     * off.
     */
    private SparseArrayCompat<EmployeeDetailItem> mSelectStatus = new SparseArrayCompat<>();

    private boolean isSelects;


    /**
     * Switches mode without clearing selections or redrawing; use updateSelect to refresh rows.
     */
    public void setSelects(boolean selects) {
        isSelects = selects;
    }

    public void updateSelect(boolean selects) {
        isSelects = selects;
        // Leaving select mode discards every selection; entering it keeps any already held.
        if (!selects&&mSelectStatus != null) {
            if (mSelectStatus.size() > 0) {
                mSelectStatus.clear();
            }
        }
        notifyDataSetChanged();
    }

    public boolean isSelects() {
        return isSelects;
    }

    /**
     * Walks selections in ascending position order; e.g. task 5 "A" and task 9 "B" give {"5,9",
     * "A,B"}, and no selection gives two empty strings.
     */
    public String[] getSelectStatus() {
        String status = "";
        String name = "";
        for (int i = 0; i < mSelectStatus.size(); i++) {
            EmployeeDetailItem item = mSelectStatus.valueAt(i);
            if (item != null) {
                String taskId = String.valueOf(item.getTaskId());
                // The empty check keeps a comma off the front of the first entry.
                status = status.concat(TextUtils.isEmpty(status)?taskId:",".concat(taskId));
                name = name.concat(TextUtils.isEmpty(name)? item.getTaskName():","+item.getTaskName());
            }
        }
        return new String[]{status,name};
    }

    public MyWorkDetailAdapter(Context context, List<EmployeeDetailItem> Data) {
        mContext = context;
        mData = Data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_employee_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Item and bind position are stored on the holder for its click handler.
        holder.mEmployeeDetailItem = mData.get(position);
        holder.position = position;
        holder.mTvTaskNum.setText(mData.get(position).getTaskName());
        holder.mTvTaskContent.setText(mData.get(position).getContent());
        holder.mTvWorkTime.setText(mData.get(position).getTime());
        // The count is turned into a String so setText does not read the int as a resource ID.
        holder.mTvWorkComment.setText("" + mData.get(position).getReplyCount());
        holder.mIvWorkFinish.setSelected(mData.get(position).getStatus());

        List<WorkCommentItem> data = mData.get(position).getReplyList();
        // In select mode the icon shows this row's selection state; otherwise it shows the task's
        // own status.
        if (isSelects) {
            holder.mIvWorkFinish.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.selector_work_task_select));
            holder.mIvWorkFinish.setSelected( mSelectStatus.get(position) != null);
        }else {
            holder.mIvWorkFinish.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.selector_finish));
            holder.mIvWorkFinish.setSelected(mData.get(position).getStatus());
        }

        // Show only the first replies and a trailing placeholder row for "show all"
        if (!ListUtils.isEmpty(data) && data.size() > LINES_SHOWED) {
            // Copying into a new list leaves the item's reply list unchanged; e.g. 5 replies
            // become the first 2 plus an empty placeholder, 3 rows.
            data = new ArrayList<>(data.subList(0, 2));
            WorkCommentItem item = new WorkCommentItem();
            data.add(item);
        }
        initRecyclerView(holder.mLvCommentChat, data, position);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_task_num) TextView mTvTaskNum;
        @BindView(R.id.tv_task_content) TextView mTvTaskContent;
        @BindView(R.id.iv_work_finish) ImageView mIvWorkFinish;
        @BindView(R.id.tv_work_comment) TextView mTvWorkComment;
        @BindView(R.id.tv_work_time) TextView mTvWorkTime;
        @BindView(R.id.lv_comment_chat) RecyclerView mLvCommentChat;
        @BindView(R.id.view_baseline) View mViewBaseline;

        /**
         * Bind-time position, used as the selection key; listener calls use getAdapterPosition
         * instead.
         */
        int position;
        EmployeeDetailItem mEmployeeDetailItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTvWorkComment.setOnClickListener(this);
            mIvWorkFinish.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_work_comment) {
                if (mOnCommentListener == null) {
                    return;
                }
                mOnCommentListener.jump2WholeCommentList(getAdapterPosition());
            } else if (v.getId() == R.id.iv_work_finish) {
                // Even in select mode a listener must be set, or the tap is ignored.
                if (mOnCommentListener == null) {
                    return;
                }
                if(isSelects) {
                    if (mSelectStatus.get(position) == null) {
                        mSelectStatus.put(position, mEmployeeDetailItem);
                    } else {
                        mSelectStatus.remove(position);
                    }
                    // Redraws the icon at once instead of waiting for a rebind.
                    mIvWorkFinish.setSelected(mSelectStatus.get(position) != null);
                }else {
                    mOnCommentListener.finishTask(getAdapterPosition());
                }
            }
        }
    }

    private void initRecyclerView(RecyclerView rv, List<WorkCommentItem> list, int position) {
        // A new layout manager and adapter are made for the nested list on every bind.
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        SingleRecycleAdapter<WorkCommentItem> adapter = new SingleRecycleAdapter<WorkCommentItem>(mContext, R.layout.item_work_comment) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, WorkCommentItem item) {
                // Position 2 exists only as the placeholder appended in onBindViewHolder; it shows
                // the "show all" link in place of the comment text.
                if (viewHolder.getAdapterPosition() == 2) {
                    viewHolder.getTextView(R.id.tv_show_all_comment).setVisibility(View.VISIBLE);
                    viewHolder.getTextView(R.id.tv_work_comment).setVisibility(View.GONE);
                    viewHolder.getTextView(R.id.tv_show_all_comment).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnCommentListener == null) {
                                return;
                            }
                            // position is the outer row's bind position captured by
                            // initRecyclerView.
                            mOnCommentListener.jump2WholeCommentList(position);
                        }
                    });
                } else {
                    // Nested rows are recycled, so the link is hidden again for normal replies.
                    viewHolder.getTextView(R.id.tv_show_all_comment).setVisibility(View.GONE);
                    viewHolder.getTextView(R.id.tv_work_comment).setText(setText(item));
                }
            }

            // Starts with the name and a colon, then adds the content in the primary colour, or an
            // attachment label in blue; e.g. one file gives "附件1", three give just "附件".
            private SpannableStringBuilder setText(WorkCommentItem item) {
                SpannableStringBuilder builder = new SpannableStringBuilder(item.getName() + ":");
                if (ListUtils.isEmpty(item.getFileList())) {
                    if (item.getContent() != null) {
                        // The span starts at length minus content length, covering only the
                        // appended content; null content leaves just the name and colon.
                        builder.append(item.getContent()).setSpan(new ForegroundColorSpan(MyWorkDetailAdapter.this.mContext.getResources().getColor(R.color.text_primary)), builder.length() - item.getContent().length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    // The span starts right after the colon, at name length plus one.
                    builder.append("附件" + (item.getFileList().size() > 1 ? "" : item.getFileList().size())).setSpan(new ForegroundColorSpan(MyWorkDetailAdapter.this.mContext.getResources().getColor(R.color.blue)), item.getName().length() + 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return builder;
            }
        };
        adapter.setData(list);
        rv.setAdapter(adapter);
        // A null or empty reply list hides the nested list.
        rv.setVisibility(ListUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
    }

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        mOnCommentListener = onCommentListener;
    }

    /**
     * Callbacks for row actions; the positions are adapter positions of the outer task rows.
     */
    public interface OnCommentListener {
        void jump2WholeCommentList(int position);

        void finishTask(int position);
    }

}
