/*
 * Chat-extension plugin that lets the user pick images. onClick checks storage-read permission and
 * opens the app's image picker through the RongExtension; onActivityResult turns the returned
 * ImageItem list into File objects for the registered OnMyPluginSelectListener. The listener must
 * be set with setOnSelectListener before results arrive, or they are dropped.
 */
package com.velderen.soft.vlearn.ui.work.workcomment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.ui.file.model.ImageItem;
import com.velderen.soft.vlearn.ui.image.activity.ImageSelectActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utilities.PermissionCheckUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Image 插件
 */
public class MyImagePlugin implements IPluginModule {

    /**
     * Ties the picker launch in onClick to the result filter in onActivityResult; both rely on
     * this same value.
     */
    private static final int REQUEST_CODE = 101;

    private OnMyPluginSelectListener mOnSelectListener;

    /**
     * Used only as the context for building the picker intent.
     */
    private Activity mActivity;

    public MyImagePlugin(Activity activity) {
        mActivity = activity;
    }

    /**
     * 获取 Plugin 显示的 Icon
     * @param context context
     * @return Drawable
     */
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_image_selector);
    }

    /**
     * 获取 Plugin 显示的标题
     *
     * @param context context
     * @return Plugin 标题
     */
    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugin_image);
    }

    /**
     * 点击 Plugin 执行的动作
     *
     * @param currentFragment 当前 Fragment
     * @param extension 扩展对象
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // The picker opens only when the permission check returns true; otherwise this click does
        // nothing more here.
        if (PermissionCheckUtil.requestPermissions(currentFragment, permissions)) {
            Intent intent = ImageSelectActivity.getIntent(mActivity, null, 3);
            // Launching through the extension with this plugin passed in routes the result back to
            // this plugin's onActivityResult.
            extension.startActivityForPluginResult(intent, REQUEST_CODE, this);
        }
    }


    /**
     * Plugin 的 Activity onActivityResult 结果返回
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        Intent 数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are ignored unless the request code matches, data is present and a listener has
        // been set.
        if (requestCode == REQUEST_CODE && data != null && mOnSelectListener != null) {
            List<ImageItem> imageItemList = (List<ImageItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
            ArrayList<File> list = new ArrayList<>();
            // Each picked item's imagePath becomes a File in the same order, so an empty selection
            // hands the listener an empty list.
            for (ImageItem item : imageItemList) {
                list.add(new File(item.imagePath));
            }
            mOnSelectListener.onImageSelectedResult(list);
        }
    }

    public void setOnSelectListener(OnMyPluginSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }
}
