/*
 * Opens a video or a document in a web view by appending the given media path to one of two server
 * page addresses, chosen by a flag in the launching intent. getIntent builds that intent, onCreate
 * reads it back and loads the page, and onDestroy releases the web view.
 */
package com.velderen.soft.vlearn.ui.work.onlinecontent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.BaseActivity;
import com.velderen.soft.vlearn.common.base.config.AppConstants;
import com.velderen.soft.vlearn.common.widget.webview.CommonWebView;

/**
 * <p>
 * 文 件 名 称: OnlineFilePreviewActivity
 * 内 容 摘 要: 文件云端预览
 */

public class OnlineFilePreviewActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.detail_webview)
    CommonWebView mDetailWebview;

    /**
     * Extra keys shared by getIntent and onCreate; both must use the same names.
     */
    private static final String MEDIA_PATH = "media_uri_path";
    private static final String IS_VIDEO = "is_video";
    /**
     * The media path is appended right after "url=" as is, with no encoding added here.
     */
    private static final String VIDEO_URL = AppConstants.APP_URL + "h5/libMaterialH5Ctrl/playerCommon?url=";
    private static final String DOC_URL = AppConstants.APP_URL + "h5/libMaterialH5Ctrl/readPdfCommon?url=";

    public static Intent getIntent(Context context, String mediaPath, boolean isVideo) {
        Intent intent = new Intent();
        intent.putExtra(MEDIA_PATH, mediaPath);
        intent.putExtra(IS_VIDEO, isVideo);
        intent.setClass(context, OnlineFilePreviewActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_common);
        ButterKnife.bind(this);
        String mediaPath = getIntent().getStringExtra(MEDIA_PATH);
        // A missing flag defaults to true, so an intent without it opens the video player page.
        boolean isVideo = getIntent().getBooleanExtra(IS_VIDEO, true);
        setToolBar(mToolbar, "在线预览");
        // DOM storage is turned on before loading, so it applies to the first page load.
        mDetailWebview.getSettings().setDomStorageEnabled(true);
        if (isVideo) {
            mDetailWebview.loadUrl(VIDEO_URL + mediaPath);
        } else {
            mDetailWebview.loadUrl(DOC_URL + mediaPath);
        }


    }

    @Override
    protected void onDestroy() {
        // The view is destroyed and the field set to null before super.onDestroy, so a repeated
        // call does not destroy it twice.
        if (mDetailWebview != null) {
            mDetailWebview.destroy();
            mDetailWebview = null;
        }
        super.onDestroy();
    }
}
