/*
 * Fills each item_work_reply row from a WorkCommentItem with the avatar, name and formatted time.
 * The row then shows either the comment text or a four-column grid of attachments, never both. The
 * attachments are converted from FileDetail to FileData so WorkDetailCommonAdapter can show them.
 */
package com.velderen.soft.vlearn.ui.work.workcomment;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.work.base.WorkDetailCommonAdapter;
import com.velderen.soft.vlearn.ui.work.myworkdetail.MyWorkTopicItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务评论列表：头像、姓名、时间，文字内容或附件
 */
public class WorkCommentAdapter extends SingleRecycleAdapter<WorkCommentItem> {

    /**
     * Used both for avatar loading and as the context of the nested grid's layout manager and
     * adapter.
     */
    private Activity mActivity;

    public WorkCommentAdapter(Activity activity) {
        super(activity, R.layout.item_work_reply);
        mActivity = activity;
    }

    @Override
    public void bindData(BaseRecycleViewHolder holder, WorkCommentItem item) {
        ImageHelper.loadAvatar(mActivity, item.getHeadPicUrl(), holder.getImageView(R.id.iv_reply_avatar), true);
        holder.getTextView(R.id.tv_reply_name).setText(item.getName());
        holder.getTextView(R.id.tv_reply_time).setText(item.getReplayTimes());

        RecyclerView fileList = holder.getView(R.id.lv_reply_file);
        // Both branches set every visibility explicitly because recycled rows keep whatever state
        // the previous item left.
        if (ListUtils.isEmpty(item.getFileList())) {
            holder.getTextView(R.id.tv_reply_content).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_reply_content).setText(item.getContent());
            fileList.setVisibility(View.GONE);
        } else {
            // When attachments exist, the text is hidden even if the comment also has content.
            holder.getTextView(R.id.tv_reply_content).setVisibility(View.GONE);
            fileList.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are created on every bind because the same row view
            // is reused for different comments.
            GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 4);
            fileList.setLayoutManager(layoutManager);
            WorkDetailCommonAdapter adapter = new WorkDetailCommonAdapter(mActivity);
            adapter.setLayoutManager(layoutManager);
            adapter.setData(toFileData(item.getFileList()));
            fileList.setAdapter(adapter);
        }
    }

    /**
     * The patch URL becomes filePath and the file type is derived from the file name, and an empty
     * input gives an empty list.
     */
    private List<FileData> toFileData(List<MyWorkTopicItem.FileDetail> list) {
        List<FileData> fileDatas = new ArrayList<>();
        for (MyWorkTopicItem.FileDetail fileDetail : list) {
            FileData fileData = new FileData();
            fileData.title = fileDetail.getFileName();
            fileData.filePath = fileDetail.getPatchUrl();
            fileData.fileType = FileData.getFileType(fileDetail.getFileName());
            fileData.duration = fileDetail.getPlayDuration();
            fileData.thumbnailPath = fileDetail.getThumbnail();
            fileDatas.add(fileData);
        }
        return fileDatas;
    }
}
