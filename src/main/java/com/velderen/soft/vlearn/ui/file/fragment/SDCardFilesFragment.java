/*
 * Browses external storage as a list. showDir lists a folder's non-hidden entries, puts folders
 * before files, sorts each group by name ignoring case, and refreshes the adapter. Tapping a
 * folder opens it; tapping a file toggles it in the host FileSelectActivity's shared
 * mSelectedFileData list, matched by absolute path ignoring case. The adapter draws checkbox state
 * from that same list, so each toggle ends with a refresh. The host calls
 * handleSdCardFileBackEvent on back to climb toward the storage root.
 */
package com.velderen.soft.vlearn.ui.file.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.utils.FileUtils;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;
import com.velderen.soft.vlearn.ui.file.activity.FileSelectActivity;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.file.util.FileIconUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * 浏览手机存储: 点击文件夹进入, 点击文件选中或取消
 */
public class SDCardFilesFragment extends SimpleFragment {

    public static final String TAG = SDCardFilesFragment.class.getSimpleName();
    private static final String HAS_RETURN = "has_return";
    /**
     * 没有返回列表时最多可选的文件数
     */
    private static final int MAX_FILE_NUM = 9;

    private boolean mIsHasReturn;
    private File mRootDir;
    /**
     * Folder currently shown; it is null only before the first showDir.
     */
    private File mCurrentDir;
    /**
     * Entries of mCurrentDir in display order. Both the adapter and the click handler index into
     * this list by position.
     */
    private List<File> mFiles = new ArrayList<>();
    private TextView mTvCurrentPath;
    private FileAdapter mAdapter;

    public static SDCardFilesFragment newInstance(boolean isHasReturn) {
        Bundle args = new Bundle();
        args.putBoolean(HAS_RETURN, isHasReturn);
        SDCardFilesFragment fragment = new SDCardFilesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sdcard_files;
    }

    @Override
    protected void initEventAndData() {
        mIsHasReturn = getArguments().getBoolean(HAS_RETURN);
        mTvCurrentPath = (TextView) mView.findViewById(R.id.tv_current_path);
        ListView listView = (ListView) mView.findViewById(R.id.lv_sdcard_files);
        mAdapter = new FileAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into mFiles because the adapter reads the same list.
                File file = mFiles.get(position);
                if (file.isDirectory()) {
                    showDir(file);
                } else {
                    onFileClick(file);
                }
            }
        });
        // Browsing starts at the external storage root, which also limits how far back navigation
        // climbs.
        mRootDir = Environment.getExternalStorageDirectory();
        showDir(mRootDir);
    }

    /**
     * 返回上一级目录
     *
     * @return 已在根目录时返回false, 由宿主处理返回键
     */
    public boolean handleSdCardFileBackEvent() {
        // Returns false before init, at the root, or at a filesystem top. For example, with root R
        // the host handles back itself at R, while in R/Download this shows R and consumes the
        // event.
        if (mCurrentDir == null || mCurrentDir.equals(mRootDir) || mCurrentDir.getParentFile() == null) {
            return false;
        }
        showDir(mCurrentDir.getParentFile());
        return true;
    }

    private void showDir(File dir) {
        mCurrentDir = dir;
        mTvCurrentPath.setText(dir.getAbsolutePath());
        mFiles.clear();
        // listFiles returns null for unreadable folders or I/O errors; the list then stays empty
        // instead of failing.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.isHidden()) {
                    mFiles.add(file);
                }
            }
        }
        // 文件夹在前, 同类按名称排序
        Collections.sort(mFiles, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                // Folder versus file decides first. For example, folder "b" sorts before file
                // "a.txt", and "Apple" sorts before "banana" regardless of case.
                if (f1.isDirectory() != f2.isDirectory()) {
                    return f1.isDirectory() ? -1 : 1;
                }
                return f1.getName().compareToIgnoreCase(f2.getName());
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    private void onFileClick(File file) {
        FileSelectActivity activity = (FileSelectActivity) mActivity;
        // Tapping an already selected file removes it, so each tap toggles the selection.
        FileData selected = findSelected(file);
        if (selected != null) {
            activity.mSelectedFileData.remove(selected);
        } else {
            FileData fileData = new FileData();
            fileData.fileType = FileData.getFileType(file.getName());
            fileData.filePath = file.getAbsolutePath();
            fileData.title = file.getName();
            fileData.size = file.length();
            // The identifier is random, so removing and adding the same file again gives it a new
            // identifier.
            fileData.identifier = UUID.randomUUID().toString();
            fileData.isSelect = true;
            if (fileData.fileType == FileData.FileType.File_Image) {
                // Images serve as their own thumbnail.
                fileData.thumbnailPath = fileData.filePath;
            }
            // The host's limit check runs first. When it returns true, nothing is added and no
            // refresh happens.
            if (activity.isTheMax(fileData)) {
                return;
            }
            // Applies only when has_return is false. With 9 files already chosen, a tenth tap
            // shows a toast and adds nothing.
            if (!mIsHasReturn && activity.mSelectedFileData.size() >= MAX_FILE_NUM) {
                ToastUtil.showToast(getString(R.string.max_select_file_num));
                return;
            }
            activity.mSelectedFileData.add(fileData);
        }
        // The host is told the selection changed, then the list redraws its checkboxes.
        activity.onSelectFileSizeUpdate();
        mAdapter.notifyDataSetChanged();
    }

    private FileData findSelected(File file) {
        List<FileData> selectedList = ((FileSelectActivity) mActivity).mSelectedFileData;
        for (FileData fileData : selectedList) {
            // Null entries are skipped. The path comparison ignores case, so this match is looser
            // than FileData.equals, which is case-sensitive and also compares the type.
            if (fileData != null && file.getAbsolutePath().equalsIgnoreCase(fileData.filePath)) {
                return fileData;
            }
        }
        return null;
    }

    private class FileAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mFiles.size();
        }

        @Override
        public File getItem(int position) {
            return mFiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are recycled, so each branch below sets the size and checkbox visibility
                // explicitly to undo a previous row's state.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sdcard_file, parent, false);
            }
            File file = getItem(position);
            ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_file_icon);
            TextView tvSize = (TextView) convertView.findViewById(R.id.tv_file_size);
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.ckbx_file);
            ((TextView) convertView.findViewById(R.id.tv_file_name)).setText(file.getName());
            if (file.isDirectory()) {
                ivIcon.setImageResource(R.mipmap.ic_file_folder);
                tvSize.setVisibility(View.GONE);
                checkBox.setVisibility(View.GONE);
            } else {
                ivIcon.setImageResource(FileIconUtil.getFileTypeIcon(FileData.getFileType(file.getName())));
                tvSize.setVisibility(View.VISIBLE);
                tvSize.setText(FileUtils.getFileSizeStr(file.length()));
                checkBox.setVisibility(View.VISIBLE);
                // The checked state is recomputed from the shared selection on every bind, which
                // scans the whole list once per row.
                checkBox.setChecked(findSelected(file) != null);
            }
            return convertView;
        }
    }
}
