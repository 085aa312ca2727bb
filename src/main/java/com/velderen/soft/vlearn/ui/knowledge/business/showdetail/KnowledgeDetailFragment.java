/*
 * Shows one learning material in a web view that is created in code, and drives the like, collect
 * and download buttons around it. initEventAndData reads the launch extras, loads a player or PDF
 * page for the material id, asks the presenter for status, and reports training progress when the
 * page finishes loading. Download asks for write permission, picks a URL and starts
 * DownloadFileService, using the title as the file name. The service's DOWNLOAD_NOTIFY broadcast
 * then flips the button to its "open" state. The presenter's callbacks update the button states
 * and a local like counter.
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
import com.velderen.soft.vlearn.common.widget.webview.OnUrlLoadingListener2;
import com.velderen.soft.vlearn.common.widget.webview.X5WebView;
import com.velderen.soft.vlearn.model.user.UserLoginManager;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

import rx.functions.Action1;

public class KnowledgeDetailFragment extends MVPFragment<KnowledgeDetailPresenter> implements KnowledgeDetailContract.View {
    @BindView(R.id.tv_detail_download)
    TextView mTvDownload;
    @BindView(R.id.tv_detail_collect)
    TextView mTvDetailCollect;
    @BindView(R.id.tv_detail_like)
    TextView mTvDetailLike;
    @BindView(R.id.tv_detail_comment)
    TextView mTvDetailComment;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ll_layout)
    FrameLayout mFrameLayout;
    /**
     * Built and attached in init rather than bound from the layout, and torn down by hand in
     * onDestroyView.
     */
    X5WebView mDetailWebview;
    /**
     * Local copy of the like count. showStatus sets it and isLike moves it by one, so the label
     * can change without a new status request.
     */
    int likeNum;
    Long id;
    Long chapterId;
    Long topicsId;
    String title;
    boolean isAudio;
    String filePath;

    public KnowledgeDetailFragment() {
    }

    public static KnowledgeDetailFragment newInstance() {
        Bundle args = new Bundle();
        KnowledgeDetailFragment fragment = new KnowledgeDetailFragment();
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
        init();
        // Audio material opens the player page and anything else opens the PDF reader page. Either
        // way the material id is appended as the id query value.
        String url = AppConstants.APP_URL + (isAudio ? "h5/libMaterialH5Ctrl/player?id=" : "h5/libMaterialH5Ctrl/readPdf?id=") + id;
        mDetailWebview.getSettings().setDomStorageEnabled(true);
        mDetailWebview.loadUrl(url);

        mDetailWebview.setLoadingListener(new OnUrlLoadingListener2() {
            @Override
            public void onLoadFinished(WebView webView, String s) {
                super.onLoadFinished(webView, s);
                // Training progress is sent unless both chapter and topic ids are -1, the default
                // when the activity was opened through a library builder.
                if (!(chapterId == topicsId && topicsId == -1))
                    mPresenter.setTrainRead(chapterId, id, topicsId);
            }
        });
        mPresenter.getStatus(id);
    }

    /**
     * Must run before the URL is loaded, since it creates mDetailWebview and fills id, isAudio and
     * the other fields that initEventAndData reads.
     */
    private void init() {
        mDetailWebview = new X5WebView(getActivity(), null);
        mFrameLayout.addView(mDetailWebview, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        title = getActivity().getIntent().getStringExtra(KnowledgeDetailActivity.PROJECT_TITLE);
        isAudio = getActivity().getIntent().getBooleanExtra(KnowledgeDetailActivity.PROJECT_IS_AUDIO, false);
        ((SingleFragmentActivity) mActivity).setToolBar(mToolbar, title);
        //点读参数
        chapterId = getActivity().getIntent().getLongExtra(KnowledgeDetailActivity.CHAPTER_ID, -1);
        topicsId = getActivity().getIntent().getLongExtra(KnowledgeDetailActivity.TOPICS_ID, -1);
        // A missing PROJECT_ID gives 0, which still ends up in the page URL and the presenter
        // calls.
        id = getActivity().getIntent().getLongExtra(KnowledgeDetailActivity.PROJECT_ID, 0);
        filePath = getActivity().getIntent().getStringExtra(KnowledgeDetailActivity.FILE_PATH);
        //检查是否已下载
        if (checkIsDownload(title)) {
            mTvDownload.setActivated(true);
            mTvDownload.setText("打开");
        }
    }

    //检查文件是否下载
    private boolean checkIsDownload(String fileName) {
        boolean flag = false;
        File filePath = new File(Environment.getExternalStorageDirectory(), AppPathUtils.FILEPATH);
        if (filePath.isDirectory()) {
            String[] fileList = filePath.list();
            if (fileList != null)
                for (String s : filePath.list()) {
                    if (s.equals(fileName)) {
                        flag = true;
                        break;
                    }
                }
        }
        return flag;
    }

    //喜欢资料
    @OnClick(R.id.tv_detail_like)
    public void addLike() {
        mPresenter.addMyMaterialLike(id);
    }

    //收藏资料
    @OnClick(R.id.tv_detail_collect)
    public void addCollect() {
        mPresenter.setCollect(id);
    }

    //下载资料
    @OnClick(R.id.tv_detail_download)
    public void download() {
        //判断是否已获取到权限
        PermissionsUtils.getWritePermission(getActivity(), new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // A denied permission does nothing: no receiver is registered and no service is
                // started.
                if (aBoolean) {
                    String fileUrl;
                    // Without FILE_PATH the material is fetched from the app server by id.
                    // Otherwise the current user's file server address is joined to the stored
                    // path with a separator.
                    if (TextUtils.isEmpty(filePath)) {
                        fileUrl = AppConstants.APP_URL + "app/libMaterial/downLibMaterial?id=" + id;
                    } else {
                        UserLoginInfo userInfo = UserLoginManager.getInstance().getCurrentLoginUser();
                        fileUrl = userInfo.getFileServer() + File.separator + filePath;
                    }
                    // The receiver is registered before the service starts, so a DOWNLOAD_NOTIFY
                    // sent when the download completes reaches this screen. The literal matches
                    // DownloadFileService.DOWNLOAD_NOTIFY.
                    LocalBroadcastManager.getInstance(mContext).registerReceiver(isDownloadReceiver, new IntentFilter("download_notify"));
                    Intent intent = new Intent(mActivity, DownloadFileService.class);
                    // When a file with this name already exists, the service opens it instead of
                    // downloading it.
                    intent.putExtra(DownloadFileService.FILE_NAME, title);
                    intent.putExtra(DownloadFileService.FILE_URL, fileUrl);
                    mActivity.startService(intent);
                }
            }
        });
    }

    /**
     * 更新是否下载
     */
    private BroadcastReceiver isDownloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any DOWNLOAD_NOTIFY marks the button done. The broadcast carries no file name, so it
            // is not checked against this material.
            mTvDownload.setActivated(true);
            mTvDownload.setText("打开");
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before the field is cleared, because the same instance must be passed to
        // unregisterReceiver.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(isDownloadReceiver);
        isDownloadReceiver = null;
        if (mDetailWebview != null) {
            // The clients are detached and blank content is loaded before the view is removed and
            // destroyed, so no page callbacks arrive after the view is gone.
            mDetailWebview.setWebViewClient(null);
            mDetailWebview.setWebChromeClient(null);
            mDetailWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mDetailWebview.clearHistory();
            ((ViewGroup) mDetailWebview.getParent()).removeView(mDetailWebview);
            mDetailWebview.destroy();
            mDetailWebview = null;
        }
    }

    @OnClick(R.id.tv_detail_comment)
    public void jump2Comment() {
        ToastUtil.showToast("功能正在开发");
    }

    @Override
    public void isCollect(boolean isCollect) {
        mTvDetailCollect.setActivated(isCollect);
    }


    @Override
    public void showStatus(boolean isCoolect, boolean isLike, int likeNum) {
        mTvDetailCollect.setActivated(isCoolect);
        this.likeNum = likeNum;
        mTvDetailLike.setActivated(isLike);
        mTvDetailLike.setText("赞同(" + likeNum + ")");
    }

    @Override
    public void isLike(boolean isLike) {
        mTvDetailLike.setActivated(isLike);
        // The counter moves by one from the last known value rather than being reloaded. For
        // example, 5 followed by isLike(true) shows "(6)".
        if (isLike) likeNum++;
        else likeNum--;
        mTvDetailLike.setText("赞同(" + likeNum + ")");
    }
}
