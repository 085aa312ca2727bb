/*
 * Shows a work item's attachments in a grid: images and videos take one cell with a thumbnail,
 * audio and documents a full row with an icon and name. The view type chosen from each FileData's
 * type drives three things in step: the span size, the layout inflated and the bind branch.
 * Subclasses adjust behaviour through isEditable, onItemRemove and onItemClick.
 */
package com.velderen.soft.vlearn.ui.work.base;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.image.activity.SimpleImageSwitchActivity;
import com.velderen.soft.vlearn.ui.work.onlinecontent.OnlineFilePreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 附件列表：图片、视频占一格显示缩略图，音频、文档占一行显示名称
 */
public class WorkDetailCommonAdapter extends RecyclerView.Adapter<BaseRecycleViewHolder> {

    private static final int TYPE_MEDIA = 0;    //图片、视频
    private static final int TYPE_ROW = 1;      //音频、文档

    protected Activity mActivity;
    protected List<FileData> mItems = new ArrayList<>();

    public WorkDetailCommonAdapter(Activity activity) {
        mActivity = activity;
    }

    public void setData(List<FileData> data) {
        // The given list is kept, not copied; null becomes an empty list so the position lookups
        // below stay valid.
        mItems = data == null ? new ArrayList<FileData>() : data;
        notifyDataSetChanged();
    }

    /**
     * 图片、视频占一格，其他占满一行
     */
    public void setLayoutManager(final GridLayoutManager layoutManager) {
        // Must be called with the grid this adapter feeds, or every item falls back to the default
        // span of one cell.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With a span count of 3, three media cells share a row, while an audio or
                // document item spans all 3.
                return getItemViewType(position) == TYPE_MEDIA ? 1 : layoutManager.getSpanCount();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        FileData.FileType type = mItems.get(position).fileType;
        return type == FileData.FileType.File_Image || type == FileData.FileType.File_Video ? TYPE_MEDIA : TYPE_ROW;
    }

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = viewType == TYPE_MEDIA ? R.layout.item_work_file_media : R.layout.item_work_file_row;
        return new BaseRecycleViewHolder(LayoutInflater.from(mActivity).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseRecycleViewHolder holder, int position) {
        FileData item = mItems.get(position);
        if (getItemViewType(position) == TYPE_MEDIA) {
            boolean isVideo = item.fileType == FileData.FileType.File_Video;
            // 视频优先显示缩略图
            String thumb = isVideo && !TextUtils.isEmpty(item.thumbnailPath) ? item.thumbnailPath : item.filePath;
            ImageHelper.loadImage(mActivity, thumb, holder.getImageView(R.id.iv_file_thumb));
            holder.getView(R.id.iv_file_play).setVisibility(isVideo ? View.VISIBLE : View.GONE);
        } else {
            boolean isAudio = item.fileType == FileData.FileType.File_Audio;
            holder.getImageView(R.id.iv_file_type).setImageResource(isAudio ? R.mipmap.ic_select_audio : R.mipmap.ic_select_file);
            holder.getTextView(R.id.tv_file_name).setText(item.title);
            // Audio shows its duration with a trailing double quote, so 15 renders as 15"; other
            // rows set empty text because a recycled holder may still carry an audio duration.
            holder.getTextView(R.id.tv_file_duration).setText(isAudio ? item.duration + "\"" : "");
        }
        View delete = holder.getView(R.id.iv_file_delete);
        delete.setVisibility(isEditable() ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind time, so it stays right
                // after items above are inserted or removed; NO_POSITION means the item is already
                // leaving the list, so the tap is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                onItemRemove(pos);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(mItems) ? 0 : mItems.size();
    }

    /**
     * 是否显示删除按钮
     */
    protected boolean isEditable() {
        return false;
    }

    /**
     * Does nothing here, so a delete tap has an effect only in subclasses that override it.
     */
    protected void onItemRemove(int position) {
    }

    /**
     * 图片全屏查看，音视频、文档在线预览
     */
    protected void onItemClick(int position) {
        FileData item = mItems.get(position);
        if (item.fileType == FileData.FileType.File_Image) {
            mActivity.startActivity(SimpleImageSwitchActivity.getIntent(mActivity, item.filePath));
        } else {
            // True for video and audio, false for documents and any other type that is not an
            // image.
            boolean isMedia = item.fileType == FileData.FileType.File_Video || item.fileType == FileData.FileType.File_Audio;
            mActivity.startActivity(OnlineFilePreviewActivity.getIntent(mActivity, item.filePath, isMedia));
        }
    }
}
