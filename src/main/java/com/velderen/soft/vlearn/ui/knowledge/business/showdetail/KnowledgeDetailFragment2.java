/*
 * Displays one learning material inside a WebView and drives its like, collect, download and
 * comment buttons. The host activity's intent supplies the title, type, ids and an optional file
 * path. These are read in init(), which initEventAndData() must call before it builds the page
 * URL. Like and collect taps go to KnowledgeDetailPresenter, whose callbacks (showStatus, isLike,
 * isCollect) update the button states and the count kept in likeNum. Downloads start
 * DownloadFileService and wait for a local "download_notify" broadcast to mark the button;
 * onDestroyView() unregisters that receiver and releases the WebView.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.showdetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.config.AppConstants;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.AppPathUtils;
import com.velderen.soft.vlearn.common.utils.PermissionsUtils;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;
import com.velderen.soft.vlearn.common.widget.webview.CommonWebView;
import com.velderen.soft.vlearn.common.widget.webview.OnUrlLoadingListener;
import com.velderen.soft.vlearn.model.user.UserLoginManager;

import java.io.File;

import rx.functions.Action1;

public class KnowledgeDetailFragment2 extends MVPFragment<KnowledgeDetailPresenter> implements KnowledgeDetailContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ll_layout)
    FrameLayout mFrameLayout;
    @BindView(R.id.tv_detail_like)
    TextView mTvDetailLike;
    @BindView(R.id.tv_detail_comment)
    TextView mTvDetailComment;
    @BindView(R.id.tv_detail_collect)
    TextView mTvDetailCollect;
    @BindView(R.id.tv_detail_download)
    TextView mTvDownload;

    /**
     * Created in init() rather than bound from the layout, then added to mFrameLayout; it is null
     * again after onDestroyView().
     */
    CommonWebView mDetailWebview;
    /**
     * Puts the download button in the activated state with the same label init() gives a file
     * already on disk; registered for "download_notify" in download() and unregistered in
     * onDestroyView().
     */
    private BroadcastReceiver isDownloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mTvDownload.setActivated(true);
            mTvDownload.setText("打开");
        }
    };
    /**
     * Filled from intent extras in init(); title is also sent to the download service as FILE_NAME
     * and is the name checkIsDownload() searches for.
     */
    String title;
    /**
     * Like count shown on the like button; showStatus() sets it and each isLike() callback moves
     * it by one.
     */
    int likeNum;
    Long chapterId;
    Long topicsId;
    Long id;
    boolean isAudio;
    String filePath;

    /**
     * The arguments Bundle stays empty: all material data is read from the host activity's intent,
     * not from fragment arguments.
     */
    public static KnowledgeDetailFragment2 newInstance() {
        Bundle args = new Bundle();
        KnowledgeDetailFragment2 fragment = new KnowledgeDetailFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledg_detail;
    }

    @Override
    protected void initEventAndData() {

        // init() must come first because it creates mDetailWebview and sets isAudio and id. With
        // isAudio true and id 42 the URL is APP_URL + "h5/libMaterialH5Ctrl/player?id=42"; with
        // false it ends in "readPdf?id=42".
        init();
        String url = AppConstants.APP_URL + (isAudio ? "h5/libMaterialH5Ctrl/player?id=" : "h5/libMaterialH5Ctrl/readPdf?id=") + id;
        mDetailWebview.getSettings().setDomStorageEnabled(true);
        mDetailWebview.loadUrl(url);
        // When the guard on chapterId and topicsId passes, each progress report from the WebView
        // calls setTrainRead with the chapter, material and topic ids read in init().
        mDetailWebview.setLoadingListener(new OnUrlLoadingListener() {
            @Override
            public void onLoadProgress(WebView webView, int progress) {
                super.onLoadProgress(webView, progress);
                if (!(chapterId == topicsId && topicsId == -1)) {
                    mPresenter.setTrainRead(chapterId, id, topicsId);
                }
            }
        });
        // The reply arrives asynchronously through showStatus(), which sets the collect and like
        // states and likeNum.
        mPresenter.getStatus(id);
    }

    /**
     * Missing extras fall back to -1 for CHAPTER_ID and TOPICS_ID, 0 for ID and false for TYPE;
     * TITLE and FILE_DATA are null when absent. The cast of mActivity requires the host to be a
     * SingleFragmentActivity.
     */
    private void init() {
        mDetailWebview = new CommonWebView(getActivity(), null);
        mFrameLayout.addView(mDetailWebview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        title = getActivity().getIntent().getStringExtra("TITLE");
        isAudio = getActivity().getIntent().getBooleanExtra("TYPE", false);
        ((SingleFragmentActivity) mActivity).setToolBar(mToolbar, title);
        chapterId = getActivity().getIntent().getLongExtra("CHAPTER_ID", -1);
        topicsId = getActivity().getIntent().getLongExtra("TOPICS_ID", -1);
        id = getActivity().getIntent().getLongExtra("ID", 0);
        filePath = getActivity().getIntent().getStringExtra("FILE_DATA");
        // A file already on disk under this title gets the open state at once, without waiting for
        // a download broadcast.
        if (checkIsDownload(title)) {
            mTvDownload.setActivated(true);
            mTvDownload.setText("打开");
        }
    }

    /**
     * Searches AppPathUtils.FILEPATH under external storage for an entry whose name equals title
     * exactly, so the title "Unit1.pdf" matches only an entry named "Unit1.pdf". A missing
     * directory, a null listing or a null title gives false.
     */
    private boolean checkIsDownload(String title) {
        boolean downloaded = false;
        File file = new File(Environment.getExternalStorageDirectory(), AppPathUtils.FILEPATH);
        if (file.isDirectory()) {
            String[] files = file.list();
            if (files == null) return false;
            for (String s : file.list()) {
                if (s.equals(title)) {
                    return true;
                }
            }
        }
        return downloaded;
    }

    @OnClick(R.id.tv_detail_like)
    public void addLike() {
        mPresenter.addMyMaterialLike(id);
    }

    @OnClick(R.id.tv_detail_collect)
    public void addCollect() {
        mPresenter.setCollect(id);
    }

    @OnClick(R.id.tv_detail_download)
    public void download() {
        PermissionsUtils.getWritePermission(getActivity(), new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Runs only after write permission is granted; a denial does nothing. Without
                // FILE_DATA the server's download endpoint for id is used. Otherwise the current
                // user's file server is joined to filePath, so server S and path "a/b.pdf" give
                // "S/a/b.pdf".
                if (aBoolean) {
                    String url;
                    if (TextUtils.isEmpty(filePath)) {
                        url = AppConstants.APP_URL + "app/libMaterial/downLibMaterial?id=" + id;
                    } else {
                        UserLoginInfo info = UserLoginManager.getInstance().getCurrentLoginUser();
                        url = info.getFileServer() + File.separator + filePath;
                    }
                    // The receiver is registered before the service starts, so a completion
                    // broadcast sent right away is still received.
                    LocalBroadcastManager.getInstance(mContext).registerReceiver(isDownloadReceiver, new IntentFilter("download_notify"));
                    Intent intent = new Intent(mActivity, DownloadFileService.class);
                    intent.putExtra("FILE_NAME", title);
                    intent.putExtra("FILE_URL", url);
                    mActivity.startService(intent);
                }
            }
        });
    }

    /**
     * Unregisters the download receiver, then releases the WebView. Its clients are cleared and a
     * blank page is loaded before it is detached from its parent and destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(isDownloadReceiver);
        isDownloadReceiver = null;
        if (mDetailWebview != null) {
            //让WebView释放内存
            mDetailWebview.setWebViewClient(null);
            mDetailWebview.setWebChromeClient(null);
            mDetailWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mDetailWebview.clearHistory();
            ((ViewGroup) mDetailWebview.getParent()).removeView(mDetailWebview);
            mDetailWebview.destroy();
            mDetailWebview = null;
        }
    }

    /**
     * The comment button only shows a toast; no request is made.
     */
    @OnClick(R.id.tv_detail_comment)
    public void jump2Comment() {
        ToastUtil.showToast("功能正在开发");
    }

    @Override
    public void isCollect(boolean isCollect) {
        mTvDetailCollect.setActivated(isCollect);
    }

    /**
     * Sets the state reported by getStatus(). For example, likeNum 5 with isLike true gives an
     * activated like button whose label ends in "(5)".
     */
    @Override
    public void showStatus(boolean isCoolect, boolean isLike, int likeNum) {
        mTvDetailCollect.setActivated(isCoolect);
        this.likeNum = likeNum;
        mTvDetailLike.setActivated(isLike);
        mTvDetailLike.setText("赞同(" + likeNum + ")");
    }

    /**
     * Updates the count locally instead of fetching it again: from likeNum 5, true gives 6 and
     * false gives 4, and the label shows the new value.
     */
    @Override
    public void isLike(boolean isLike) {
        mTvDetailLike.setActivated(isLike);
        if (isLike) {
            likeNum++;
            mTvDetailLike.setText("赞同(" + likeNum + ")");
        } else {
            likeNum--;
            mTvDetailLike.setText("赞同(" + likeNum + ")");
        }
    }
}
