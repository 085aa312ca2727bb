/*
 * Backs the system-settings screen: a single click handler sends each settings row either to
 * another activity or to one of three private workflows, which are the update check, the logout
 * and the cache clearing. The update check and the logout are Rx requests on mLoginApi, composed
 * with RxUtil's HTTP scheduler helper and handed to addSubscription. Cache clearing runs on an
 * AsyncTask, with a loading dialog shown before it starts and dismissed when it finishes. The API
 * and DAO fields are null until initInject asks the fragment component to inject this instance, so
 * no request may start before that call.
 */
package com.velderen.soft.vlearn.ui.setting;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.login.LoginApi;
import com.velderen.soft.vlearn.api.upload.UploadApi;
import com.velderen.soft.vlearn.common.base.BaseApplication;
import com.velderen.soft.vlearn.common.base.config.AppConstants;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.utils.ActivityUtils;
import com.velderen.soft.vlearn.common.utils.AppPathUtils;
import com.velderen.soft.vlearn.common.utils.FormatUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.utils.image.BitmapUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.dialog.DialogFactory;
import com.velderen.soft.vlearn.common.widget.dialog.LoadingDialog;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;
import com.velderen.soft.vlearn.model.db.DeptEntityDao;
import com.velderen.soft.vlearn.model.db.EmployeeEntityDao;
import com.velderen.soft.vlearn.ui.login.LoginActivity;
import com.velderen.soft.vlearn.ui.setting.aboutus.AboutUsActivity;
import com.velderen.soft.vlearn.ui.setting.modifypass.ModifyPassActivity;
import com.wellavia.apkandpatch.DialogActivity;
import com.wellavia.apkandpatch.http.UpdateAppInfoVo;
import com.wellavia.apkandpatch.utils.ApkUtils;

import io.rong.imkit.RongIM;

import java.io.FileNotFoundException;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SettingFragment extends SimpleFragment {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_divider)
    View mToolbarDivider;
    @BindView(R.id.tv_modify_pass)
    TextView mTvModifyPass;
    @BindView(R.id.tv_about_us)
    TextView mTvAboutUs;
    @BindView(R.id.tv_question)
    TextView mTvQuestion;
    @BindView(R.id.tv_app_update)
    TextView mTvAppUpdate;
    @BindView(R.id.tv_clear_cache)
    TextView mTvClearCache;

    protected CompositeSubscription mCompositeSubscription;

    /**
     * Filled in by initInject through the fragment component, and null until then.
     */
    @Inject
    LoginApi mLoginApi;
    @Inject
    UploadApi mUploadApi;
    @Inject
    DeptEntityDao mDeptDao;
    @Inject
    EmployeeEntityDao mEmpDao;

    /**
     * Every bound row funnels into this one method and is told apart by its view id; an id with no
     * case falls to default and does nothing.
     */
    @OnClick({R.id.tv_modify_pass, R.id.tv_about_us, R.id.tv_question, R.id.tv_app_update, R.id.tv_clear_cache, R.id.tv_logout})
    public void onItemClickEventHandle(View v) {
        switch (v.getId()) {
            case R.id.tv_modify_pass:
                startActivity(ModifyPassActivity.getIntent(mContext));
                break;
            case R.id.tv_about_us:
                startActivity(AboutUsActivity.getIntent(mContext));
                break;
            case R.id.tv_app_update:
                getUpdateInfo();
                break;
            case R.id.tv_clear_cache:
                clearClear();
                break;
            case R.id.tv_logout:
                logout();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a loading dialog, asks the server for the latest version info and compares it with the
     * version string written in below. Both callbacks dismiss the dialog first, so it cannot stay
     * open whichever way the request ends.
     */
    private void getUpdateInfo() {
        showLoadingDialog(null);
        Subscription subscription = mLoginApi.getUpdateInfo()
                .compose(RxUtil.<HttpResult<UpdateAppInfoVo>>rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<UpdateAppInfoVo>() {

                    @Override
                    public void onSuccess(UpdateAppInfoVo updateAppInfoVo) {
                        dismissLoadingDialog();
                        // The download screen opens only when ApkUtils.isNewestVersion returns
                        // true for the local string and the server versionCode; a false result
                        // ends in a toast and nothing more.
                        if (!ApkUtils.isNewestVersion("1.1.5", updateAppInfoVo.getVersionCode())) {
                            ToastUtil.showToast("已经是最新版本，暂无更新！");
                        } else {
                            Logger.i("okhttp", "url==>" + AppConstants.DOWNLOAD_URL);
                            startDownload(updateAppInfoVo, AppConstants.DOWNLOAD_URL, AppPathUtils.getInstance().getAPKDownloadDir());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        dismissLoadingDialog();
                        // super.onFailed runs before the toast, so the base subscriber's own
                        // failure handling happens first.
                        super.onFailed(e);
                        ToastUtil.showToast("检查更新失败，请稍后重试！");
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Packs the version info, the download URL and the target directory into fixed-key extras for
     * DialogActivity. Passing UpdateAppInfoVo through putExtra requires it to be Serializable or
     * Parcelable.
     */
    private void startDownload(UpdateAppInfoVo updateInfo, String downLoadUrl, String sdcardDownloadDir) {
        Intent intent = new Intent(getActivity(), DialogActivity.class);
        intent.putExtra("UPDATE_DEC", updateInfo); //描述
        intent.putExtra("DOWNLOAD_URL", downLoadUrl); //下载的地址
        intent.putExtra("SDCARD_DOWNLOAD", sdcardDownloadDir); //下载地址
        startActivity(intent);
    }

    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_system;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "系统设置");
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    //==================退出登录========================
    private void logout() {
        final LoadingDialog dialog = DialogFactory.getLoadingDialog(mContext);
        // Runs right away, before the server call, so the RongIM session ends even if the request
        // later fails.
        RongIM.getInstance().logout();
        Subscription subscription = mLoginApi.logout()
                .compose(RxUtil.<HttpResult>rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult>() {
                    @Override
                    public void onSucceed(HttpResult response) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // 断开连接
                        RongIM.getInstance().disconnect();
                        // Only the success path disconnects RongIM and clears the application
                        // component; the failure path below skips both steps.
                        BaseApplication.clearAppComponent();
                        ActivityUtils.removeAllActivity();
                        startActivity(LoginActivity.getIntent(mContext));
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ActivityUtils.removeAllActivity();
                        startActivity(LoginActivity.getIntent(mContext));
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        dialog.show();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Clears the image caches off the main thread and then reports how much space was freed,
     * taking the size that was measured before the clear.
     */
    private void clearClear() {
        final LoadingDialog dialog = new LoadingDialog(getActivity());
        dialog.setMessage("正在清理缓存");
        AsyncTask<Void, Void, String> clearTask = new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog.show();
            }

            @Override
            protected String doInBackground(Void... params) {
                // Stays 0 if the size lookup throws FileNotFoundException; the clear below still
                // runs in that case.
                long cacheSize = 0;
                try {
                    cacheSize = ImageHelper.getCacheSize(getActivity());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // Must run after the size is read, or the size reported would be that of the
                // already emptied cache.
                ImageHelper.clearCache(getActivity());
                BitmapUtils.ClearCache();
                // With a measured size above 0 the toast gets FormatUtils' formatted text
                // appended; at 0, or after the exception, it gets "" and shows only the fixed
                // message.
                return cacheSize > 0 ? FormatUtils.formatMemorySize(cacheSize) : "";
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // Runs on the main thread after doInBackground, so the dialog and the toast are
                // touched only from the UI thread.
                dialog.dismiss();
                showToast("已成功清理缓存" + result);
            }
        };
        clearTask.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
