/*
 * Downloads a file through the system DownloadManager when it is not already in the app folder on
 * external storage, and otherwise opens the copy already there. Each start intent carries a URL
 * and a file name. onStartCommand checks the folder, then either queues a request or opens the
 * local file. Queued ids are kept in dowlnloadList until DownloadReceiver sees their completion
 * broadcast, queries the final status and sends DOWNLOAD_NOTIFY on success. The service stops
 * itself once no queued ids remain.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.showdetail;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.velderen.soft.vlearn.common.utils.AppPathUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * @Description: 下载文件
 */
public class DownloadFileService extends Service {
    //通知页面跟新
    public static final String DOWNLOAD_NOTIFY = "download_notify";

    /**
     * Intent extra keys read in onStartCommand: the name used as the saved file name and the
     * remote address to fetch.
     */
    public static final String FILE_NAME = "FILE_NAME";
    public static final String FILE_URL = "FILE_URL";
    DownloadManager mManager;
    DownloadReceiver mReceiver;
    Context mContext;

    //记录下载的文件
    Map<Long, String> dowlnloadList = new HashMap<>();

    /**
     * Same folder that setDestinationInExternalPublicDir writes into and that isDownloaded lists,
     * so a finished download is found there on the next start.
     */
    private String FileDirectory = Environment.getExternalStorageDirectory() + File.separator + AppPathUtils.FILEPATH;

    public DownloadFileService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // The receiver is registered here and unregistered in onDestroy, so it lives exactly as
        // long as the service.
        mManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        //注册广播接收下载结果
        mReceiver = new DownloadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(mReceiver, intentFilter);

    }

    /**
     * 设置下载参数，再转化为请求
     */
    public DownloadManager.Request setDownloadRequest(String url, String fileTitle) {
        // Backslashes are turned into forward slashes before parsing, so a Windows-style path such
        // as "a\\b.pdf" becomes the URL path "a/b.pdf".
        url = url.replaceAll("\\\\", "/");
        DownloadManager.Request mReq = new DownloadManager.Request(Uri.parse(url));
        //设置下载的路径
        mReq.setDestinationInExternalPublicDir(AppPathUtils.FILEPATH, fileTitle);
        // fileTitle must contain a '.', since the notification title is the text before the last
        // dot: "guide.v2.pdf" gives "guide.v2".
        String name = fileTitle.substring(0, fileTitle.lastIndexOf("."));
        mReq.setTitle(name + "下载");//通知栏的标题
        mReq.setDescription(fileTitle);//通知栏的提示简述
        mReq.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Only Wi-Fi is allowed, so on mobile data the request stays queued without progressing.
        mReq.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        mReq.allowScanningByMediaScanner();//设置可以被系统的Downloads应用扫描到并管理
        return mReq;
    }

    /**
     * @param mReq 下载请求
     */
    private void startDownload(DownloadManager.Request mReq, String name) {
        try {
            // If the system download app is disabled, nothing is queued and no toast is shown, and
            // the name never enters dowlnloadList.
            if (canDownload()) {
                long downId = mManager.enqueue(mReq);
                dowlnloadList.put(downId, name);
                ToastUtil.showToast(name + "开始下载！");
            }
        } catch (Exception e) {
            ToastUtil.showToast("无法下载，下载管理器出错");
        }
    }

    /**
     * 查询下载程序是否已被禁用
     *
     * @return true 可以被使用，反之不能
     */
    private boolean canDownload() {
        // Asks the package manager for the enabled state of the platform download provider. Any of
        // the three disabled states, or an exception such as the package being missing, yields
        // false.
        final String SYSTEM_MANAGER = "com.android.providers.downloads"; // 系统自带下载应用的包名
        boolean result = false;
        try {
            int state = this.getPackageManager().getApplicationEnabledSetting(
                    SYSTEM_MANAGER);
            result = !(state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER);
        } catch (Exception ignored) {
        }
        return result;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String fileUrl = intent.getStringExtra(FILE_URL);
        String fileName = intent.getStringExtra(FILE_NAME);
        Logger.e("okhttp", fileUrl);
        // An exact name match in the download folder skips the network and opens the local copy
        // instead.
        if (!isDownloaded(fileName)) {
            DownloadManager.Request request = setDownloadRequest(fileUrl, fileName);
            startDownload(request, fileName);
        } else {
            File filedir = new File(FileDirectory, fileName);
            Logger.i("okhttp", "filedir==>" + filedir.getAbsolutePath());
            openFile(filedir);
        }
        // Stops right away when nothing is pending, for example after opening an existing file or
        // when canDownload refused. Otherwise the receiver stops the service later.
        if (dowlnloadList.isEmpty()) {
            stopSelf(startId);
        }

        // START_REDELIVER_INTENT asks the system to resend the last intent if the process is
        // killed before this start is finished.
        return START_REDELIVER_INTENT;
    }

    /**
     * Returns the lower-cased text after the last dot, e.g. "Notes.PDF" gives "pdf". It returns
     * null when the file does not exist, its name is empty or ends with a dot, or it has no dot.
     */
    private String getFileExtension(File file) {
        String type = null;
        if (file != null && file.exists()) {
            String fileName = file.getName();
            if (!fileName.isEmpty() && !fileName.endsWith(".")) {//判断格式
                int index = fileName.lastIndexOf(".");
                if (index != -1) {
                    type = fileName.substring(index + 1).toLowerCase(Locale.US);
                }
            } else
                Logger.i("okhttp", "it is error");
        } else
            Logger.i("okhttp", "it is null");
        return type;
    }

    private void openFile(File file) {
        try {
            String type = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(getFileExtension(file));
            Logger.i("okhttp", "type ==>" + type);
            // A null or unknown extension yields no MIME type, and throwing here sends that case
            // to the same toast as a missing viewer app.
            if (TextUtils.isEmpty(type)) throw new Exception();
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            Uri data = Uri.fromFile(file);
            intent.setDataAndType(data, type);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showToast("文件无法打开，无相关应用打开文件！");
        }
    }

    /**
     * Lists the download folder and compares each entry to name exactly, including case and
     * extension. A folder that cannot be listed (null) counts as not downloaded.
     */
    public boolean isDownloaded(String name) {

        File filedir = new File(Environment.getExternalStorageDirectory(), AppPathUtils.FILEPATH);
        Logger.i("okhttp", filedir.getAbsolutePath());
        boolean flag = false;
        String[] path = filedir.list();
        Logger.i("okhttp", Arrays.toString(path));
        if (path != null) {
            for (String s : path) {
                Logger.i("okhttp", s + " is download" + s.equals(name));
                if (s.equals(name)) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    private final class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long completeDownLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Completion broadcasts for other apps' downloads, or the -1 default when no id is
            // present, are not in the map and are ignored.
            if (dowlnloadList.get(completeDownLoadId) != null) {
                if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                    query(completeDownLoadId);
                }

                // The id is dropped whatever status query found, so a failed download also counts
                // as finished for the stopSelf check.
                dowlnloadList.remove(completeDownLoadId);
                if (dowlnloadList.size() == 0) {
                    stopSelf();
                }
            }
        }
    }

    private void deleteDownload(long completeId) {
        DownloadManager.Query query = new DownloadManager.Query();
        // 设置你的下载事件id
        query.setFilterById(completeId);
        Cursor cursor = mManager.query(query);
        if (cursor != null && cursor.moveToFirst()) {
            // 下载状态
            int columnIndex = cursor
                    .getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = cursor.getInt(columnIndex);
            if (status == DownloadManager.STATUS_FAILED
                    || status == DownloadManager.STATUS_RUNNING) {
                mManager.remove(completeId);
            }
        }
    }

    /**
     * @param did 下载的文件id
     */
    private void query(long did) {
        // Reads the download's status, description (set to the file title in setDownloadRequest)
        // and local URI from the first cursor row.
        DownloadManager.Query mQuery = new DownloadManager.Query();
        //设置你的下载事件id
        mQuery.setFilterById(did);
        // 后台查询下载状态(由于下载是由系统的下载管理器完成，所以我们只能查询，而无法控制)
        Cursor mCursor = mManager.query(mQuery);
        if (mCursor != null && mCursor.moveToFirst()) {
            int columnIndex = mCursor
                    .getColumnIndex(DownloadManager.COLUMN_STATUS);
            //下载状态
            int status = mCursor.getInt(columnIndex);
            int titleIndex = mCursor
                    .getColumnIndex(DownloadManager.COLUMN_DESCRIPTION);
            //文件描述简述
            String stringTitle = mCursor.getString(titleIndex);
            int uriIndex = mCursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);// 文件地址

            String uri = mCursor.getString(uriIndex);
            Logger.i("okhttp", "uri==>" + uri);
            //选择性下载状态
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL: {
                    //下载完成，通知媒体扫描并刷新页面
                    ToastUtil.showToast(stringTitle + "已经下载完成");
                    // On success, the media scanner is told about the new file, and a local
                    // DOWNLOAD_NOTIFY broadcast lets a registered screen update itself.
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(uri)));
                    Intent intent = new Intent(DOWNLOAD_NOTIFY);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                }
                break;
                case DownloadManager.STATUS_FAILED: {
                    //下载失败
                    ToastUtil.showToast(stringTitle + "下载失败，请重新下载！");
                }
                break;
                default:
                    break;
            }
        }
        if (mCursor != null) {
            // The cursor is closed on every path, including when it had no rows.
            mCursor.close();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }
}
