/*
 * Editable form of the attachment list: the delete icon is always shown, and both deletes and taps
 * go to a listener instead of the base class's preview. With no listener set, taps and deletes do
 * nothing.
 */
package com.velderen.soft.vlearn.ui.work.publish.addsummary;

import android.app.Activity;

import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.work.base.WorkDetailCommonAdapter;

import java.util.List;

/**
 * 编辑中的附件列表，可删除，点击交给监听处理
 */
public class WorkSummaryAdapter extends WorkDetailCommonAdapter {

    private OnFileItemOnclickListener mListener;

    public WorkSummaryAdapter(Activity activity) {
        super(activity);
    }

    public void setOnFileItemOnclickListener(OnFileItemOnclickListener listener) {
        mListener = listener;
    }

    public List<FileData> getItemList() {
        // Returns the live list itself, so edits made through it change what the adapter shows
        // once it is notified.
        return mItems;
    }

    @Override
    protected boolean isEditable() {
        return true;
    }

    @Override
    protected void onItemRemove(int position) {
        // The adapter does not remove the item; the listener must update the list and notify the
        // adapter.
        if (mListener != null) {
            mListener.onFileRemove(position);
        }
    }

    @Override
    protected void onItemClick(int position) {
        if (mListener == null) {
            return;
        }
        FileData.FileType type = mItems.get(position).fileType;
        if (type == FileData.FileType.File_Image || type == FileData.FileType.File_Video) {
            mListener.onImageItemClick(position);
        } else if (type == FileData.FileType.File_Audio) {
            mListener.onAudioItemClick(position);
        } else {
            mListener.onFileItemClick(position);
        }
    }

    public interface OnFileItemOnclickListener {
        void onImageItemClick(int position);

        void onAudioItemClick(int position);

        void onFileItemClick(int position);

        void onFileRemove(int position);
    }
}
