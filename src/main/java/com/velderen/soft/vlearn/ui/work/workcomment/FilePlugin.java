/*
 * A RongExtension plugin that adds a file button to the chat input, with its icon and title taken
 * from resources. A click checks read-storage permission, then starts FileSelectActivity with
 * nothing preselected through the extension, which delivers the result back to onActivityResult
 * here. That method turns each selected FileData path into a file Uri and passes the whole list to
 * the listener given to setOnSelectListener.
 */
package com.velderen.soft.vlearn.ui.work.workcomment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.ui.file.activity.FileSelectActivity;
import com.velderen.soft.vlearn.ui.file.model.FileData;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utilities.PermissionCheckUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件 插件
 */
public class FilePlugin implements IPluginModule {

    /**
     * Matched in onActivityResult so only this plugin's selection results are handled.
     */
    private static final int REQUEST_CODE = 102;

    private OnMyPluginSelectListener mOnSelectListener;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_file_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.work_plugin_file);
    }

    /**
     * 打开文件选择
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // The selector starts only when requestPermissions returns true, and otherwise this click
        // ends here and the user has to tap again.
        if (PermissionCheckUtil.requestPermissions(currentFragment, permissions)) {
            // An empty list means no file starts out selected.
            Intent intent = FileSelectActivity.getIntent(currentFragment.getActivity(), new ArrayList<FileData>());
            extension.startActivityForPluginResult(intent, REQUEST_CODE, this);
        }
    }

    /**
     * 选中的文件转为Uri交给监听
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are filtered only by request code and non-null data, and with no listener set
        // the selection is dropped.
        if (requestCode == REQUEST_CODE && data != null && mOnSelectListener != null) {
            List<FileData> fileDataList = (List<FileData>) data.getSerializableExtra(FileSelectActivity.RESULT_INTENT);
            List<Uri> list = new ArrayList<>();
            // A missing extra still reaches the listener, as an empty list.
            if (fileDataList != null) {
                for (FileData fileData : fileDataList) {
                    list.add(Uri.fromFile(new File(fileData.filePath)));
                }
            }
            mOnSelectListener.onFileResult(list);
        }
    }

    public void setOnSelectListener(OnMyPluginSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }
}
