/*
 * Downloads an update through the system DownloadManager, first asking for a patch against the
 * installed APK and falling back to a full package. Binding supplies the URL, a public directory
 * and the file name, and starts the download; the bound activity then registers a NotifyUpdate
 * listener through DownloadBinder. While the download runs, an Rx interval polls DownloadManager
 * every INTERVAL_TIME and pushes percentage, size text and speed to the listener on the main
 * thread. A broadcast receiver filtered by downloadId stops polling on completion and then
 * installs a full APK, merges a patch into a new APK, or offers a retry. downloadId, currentBytes
 * and the path fields are shared between these callbacks.
 */
package com.wellavia.apkandpatch.server;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cundong.utils.PatchUtils;
import com.wellavia.apkandpatch.R;
import com.wellavia.apkandpatch.utils.ApkUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class Download2Service extends Service {

    public static final String APP_NAME = "APPNAME";
    public static final String DOWNLOAD_URL = "DOWNLOAD_URL";
    public static final String SDCARD = "sdcard";

    /**
     * Used both as the poll period and as the time span when turning the byte delta into a speed.
     */
    private static final long INTERVAL_TIME = 1500;
    private static final String TAG = "OKHTTP";

    /**
     * Results of mergerPatch, handled in ApkUpdatePatchTask.
     */
    private static final int WHAT_SUCCESS = 0; //成功
    private static final int WHAT_FAIL = 1; //失败
    private static final int WHAT_FAIL_UNKNOWN = 2; //失败
    /**
     * Id of the latest enqueued request; the receiver ignores broadcasts for any other id, and
     * each retry overwrites it.
     */
    private long downloadId;
    private DownloadReceiver mReceiver;
    private DownloadManager mManager;
    /*当前已下载的总大小*/
    private long currentBytes;
    private Subscription progressSubscribetion;
    private NotifyUpdate update;
    /**
     * 下载文件名
     * */
    private String fileName;
    private String url;
    private String downloadPath;
    /**
     * apkPath is the downloaded file's original path and, after a patch merge, the merged APK's
     * path.
     */
    private String apkPath;
    /**
     * patchPath is set only after the downloaded file is successfully renamed to the .patch name.
     */
    private String patchPath;

    @Override
    public void onCreate() {
        super.onCreate();
        // The receiver listens for both completion and notification clicks, and it stays
        // registered until onDestroy.
        mManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        mReceiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(mReceiver,filter);
    }

    /**
     * path is a directory name under the public external storage root, and the file is always
     * saved as fileName plus ".apk", even when the response is a patch.
     */
    public DownloadManager.Request setDownloadRequest(String url, String path,boolean isDownloadApk){
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
//        设置下载的文件的保存路径
        request.setDestinationInExternalPublicDir(path, fileName+".apk");
        request.setTitle("下载更新");
        request.setDescription("下载最新更新");
        if(!isDownloadApk) {
            // The MD5 of the installed APK is sent only when a patch may be accepted; the retries
            // after a failed merge pass true and omit it.
            request.addRequestHeader("oldApkMd5", ApkUtils.getInstalledAPKMD5(this));
        }
        // Keeps the system notification visible while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.allowScanningByMediaScanner();
        return request;
    }

    private void startDownload(DownloadManager.Request request){

        try {
            // Enqueue and polling are skipped when the system download provider is disabled;
            // exceptions from enqueue are only printed.
            if(canDownload()) {
                downloadId = mManager.enqueue(request);
                // Polling starts only after enqueue, so queryProgress always has the current
                // downloadId.
                progressSubscribetion = progressListener();
            }else {
                Toast.makeText(Download2Service.this,"无法下载，下载管理器出错！",Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Subscription progressListener() {

        // The interval fires on a background scheduler; observeOn(io) moves the cursor query to
        // the io pool and the second observeOn delivers results on the main thread.
        return Observable.interval(0, INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<NotifyEnity>>() {
                    @Override
                    public Observable<NotifyEnity> call(Long aLong) {
                        // queryProgress returns null when no running row is found, and onNext
                        // skips that null.
                        return Observable.just(queryProgress());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NotifyEnity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage());
                        // A polling error ends the subscription, so progress updates stop for the
                        // rest of this download.
                        Toast.makeText(Download2Service.this,"下载失败，请稍后重新下载",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NotifyEnity notifyEnity) {
                        // Skips ticks before the activity has registered and ticks where the
                        // download was not in the running state.
                        if(update!=null&&notifyEnity!=null)
                            update.update(notifyEnity.getProgress(),notifyEnity.getSpeed(),notifyEnity.getPrecent());
                    }
                });
    }


    private boolean canDownload() {
        boolean isEnabled =false;
        try {
            // Looks up the enabled state of the system download provider package; any disabled
            // state blocks downloading.
            int state = getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                isEnabled=true;
            }
        } catch (Exception e) {
            isEnabled=false;
        }
        return isEnabled;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Fields are filled from the binding intent first because setDownloadRequest and the retry
        // paths read them.
        url = intent.getStringExtra(DOWNLOAD_URL);
        Log.i(TAG, "url==>"+url);
        fileName = intent.getStringExtra(APP_NAME);
        downloadPath = intent.getStringExtra(SDCARD);
        /**
         * downloadpath 未包含 根目录*/
        startDownload(setDownloadRequest(url,downloadPath,false));
        return new DownloadBinder();
    }

    public void setUpdate(NotifyUpdate update) {
        this.update = update;
    }

    /**
     * update carries percentage, speed text and downloaded/total text, and isComplete signals that
     * DownloadManager has finished the request.
     */
    public interface NotifyUpdate{
        void update(float progress,String speed,String precent);
        void isComplete();
    }

    public class DownloadBinder extends Binder{
        public Download2Service getService(){
            return Download2Service.this;
        }
    }

    private class DownloadReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the default when the extra is missing, so those broadcasts never match a real
            // id.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id!=downloadId) return;
            if(intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)){
                // Polling stops before the final status query so no further progress ticks reach
                // the listener after completion.
                if (progressSubscribetion!=null) progressSubscribetion.unsubscribe();
                queryComplete();
            }
            // Notification clicks are only logged together with the current status.
            if (intent.getAction().equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)){
                Log.i(TAG,"notify is clicked");
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor cursor = mManager.query(query);
                if (cursor!=null&&cursor.moveToFirst()){
                    final int STATUS = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int status = cursor.getInt(STATUS);
                    Log.i(TAG, "onReceive: "+status);
                }
            }
        }
    }

    private void queryComplete() {
        // The listener hears about completion before the status is known, so it is told on success
        // and failure alike.
        if (update!=null){
            update.isComplete();
        }
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = mManager.query(query);
        if (cursor!=null&&cursor.moveToFirst()){
            final int DOWNLOAD_STATUS = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = cursor.getInt(DOWNLOAD_STATUS);
            // Statuses other than failed or successful fall through with no action.
            if (status==DownloadManager.STATUS_FAILED){
//                download is failed
                showFailedDialog();
            }else if (status==DownloadManager.STATUS_SUCCESSFUL){
                String mimeTypeForDownloadedFile =  mManager.getMimeTypeForDownloadedFile(downloadId);
                // A MIME type containing "patch" marks the download as a patch; anything else,
                // including a null type, is installed as a full APK.
                if (mimeTypeForDownloadedFile != null && mimeTypeForDownloadedFile.toLowerCase().contains("patch")) {
                    // The path of the downloaded file is kept as apkPath; after the rename it
                    // becomes the output path for the merged APK.
                    apkPath = mManager.getUriForDownloadedFile(downloadId).getPath();
                    File file = new File(apkPath);
                    if (renameFile(file, ".patch"))  ApkUpdatePatchTask();
                } else {
                    // A full package is installed straight from DownloadManager's file, and the
                    // service then stops itself.
                    ApkUtils.installAPK(this, mManager.getUriForDownloadedFile(downloadId).getPath());
                    stopSelf();
                }
            }
            // The cursor is closed only when a row was found.
            cursor.close();
        }
    }

    /**
     * 显示下载失败对话框
     * */
    private void showFailedDialog(){
        new AlertDialog.Builder(this).setTitle("下载错误提示").setMessage("下载失败，是否重新下载")
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        stopSelf();
                    }
                })
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Retrying re-enqueues the same request, MD5 header included, which
                        // replaces downloadId and restarts polling.
                        startDownload(setDownloadRequest(url,downloadPath,false));
                        dialogInterface.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * 对文件进行重命名
     * */
    private boolean renameFile(File file, String suffix) {

        // Keeps the parent directory and swaps the name, e.g. ".../Download/MyApp_12.apk" becomes
        // ".../Download/MyApp_12.patch".
        String targetName = file.getParentFile().getAbsolutePath()+ File.separator + fileName + suffix;
        boolean isReName = file.renameTo(new File(targetName));
        if(isReName){
            patchPath = targetName;
            return true;
        }
        return false;
    }

    private NotifyEnity queryProgress() {
        DownloadManager.Query query =  new DownloadManager.Query();
       // Filtering on the running state means paused, pending or finished downloads produce no row
       // and hence null.
       query.setFilterById(downloadId).setFilterByStatus(DownloadManager.STATUS_RUNNING);
        Cursor cursor = mManager.query(query);
        NotifyEnity enity = null;
        if (cursor!=null&&cursor.moveToFirst()){
            final int DOWNLOAD_BYTES = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            final int DOWNLOAD_TOTAL = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            long bytes_download = cursor.getLong(DOWNLOAD_BYTES);
            long bytes_totla = cursor.getLong(DOWNLOAD_TOTAL);
            enity = new NotifyEnity();
            // The float field gets the percentage and the precent field gets the
            // "downloaded/total" text.
            enity.setProgress(caculatePercent(bytes_download,bytes_totla));
            enity.setPrecent(caculateProgress(bytes_download,bytes_totla));
            enity.setSpeed(caculateSpeed(bytes_download));
            Log.i(TAG, "call: "+enity.toString());
        }
        if (cursor!=null) cursor.close();
      return enity;
    }

    private String caculateProgress(long bytes_downloaded, long bytes_total) {
        return ApkUtils.byte2kb(bytes_downloaded)+"/"+ApkUtils.byte2kb(bytes_total);
    }

    private float caculatePercent(long bytes_download, long bytes_total) {
        // Two decimals, half up: 1 of 3 bytes gives 33.333… and becomes 33.33, and 512 of 2048
        // gives 25.0.
        return new BigDecimal(bytes_download*100f/bytes_total).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    private String caculateSpeed(long bytesDownload) {
        String replace;
        String byte2kb;
        // Bytes since the previous poll scaled to a second: 300000 new bytes over 1500 ms gives
        // 200000 bytes per second before formatting.
        byte2kb = ApkUtils.byte2kb((bytesDownload-currentBytes)*1000/INTERVAL_TIME);
        replace = byte2kb+"/s";
        currentBytes = bytesDownload;
        return replace;
    }
    private void ApkUpdatePatchTask() {
        // defer runs mergerPatch only on subscription, on a new thread, and the result is handled
        // on the main thread.
        Observable.defer(new Func0<Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call() {
                        return Observable.just(mergerPatch());
                    }
                }).subscribeOn(Schedulers
                .newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Integer integer) {
                        switch (integer){
                            case WHAT_SUCCESS:
                                File apkFile = new File(apkPath);
                                // The merged file is installed only if it exists as a regular
                                // file; the service stops either way.
                                if (apkFile.exists()&&apkFile.isFile()) ApkUtils.installAPK(Download2Service.this,apkPath);
                                stopSelf();
                                break;
                            case WHAT_FAIL:
                                Toast.makeText(Download2Service.this,getString(R.string.download_fail),Toast.LENGTH_LONG).show();
                                // On merge failure the download restarts with true, so the request
                                // omits the MD5 header.
                                startDownload(setDownloadRequest(url,downloadPath,true));
                                break;
                            case WHAT_FAIL_UNKNOWN:
                                Toast.makeText(Download2Service.this, getString(R.string.download_fail_unknown),Toast.LENGTH_LONG).show();
                                startDownload(setDownloadRequest(url,downloadPath,true));
                                break;
                            default:
                                break;
                        }
                    }
                });
    }


    private int mergerPatch() {
        // Without the installed package info or its source path nothing can be patched, so the
        // result is WHAT_FAIL.
        PackageInfo oldPackageInfo =  ApkUtils.getInstalledApkPackageInfo(this);
        String oldApkPath = ApkUtils.getSourceApkPath(this);
        //如果没有拿到包信息，则直接下载完整包
        if(oldPackageInfo == null || oldApkPath == null){
            return WHAT_FAIL;
        }

        try {
            if (TextUtils.isEmpty(patchPath)) {
                return WHAT_FAIL;
            }

            File patchFile = new File(patchPath);
            if (!patchFile.isFile()) {
                return WHAT_FAIL;
            }

            // Combines the installed APK with the patch into apkPath; only a return value of 0
            // counts as success.
            int patchResult = PatchUtils.patch(oldApkPath, patchPath, apkPath);
            if (patchResult == 0) {
                // The patch file is removed only after a successful merge; on failure it stays on
                // disk.
                patchFile.delete();//合并成功后删除补丁包
                return WHAT_SUCCESS;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return WHAT_FAIL_UNKNOWN;
        }
        // Reached when PatchUtils returns a nonzero code.
        return WHAT_FAIL;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from onCreate and stops any polling that is still active.
        unregisterReceiver(mReceiver);
        if (progressSubscribetion!=null) progressSubscribetion.unsubscribe();
        Log.i(TAG, "it is destroy" );
    }

    /**
     * Holds one polling sample; the private accessors are still reachable from the enclosing
     * service.
     */
    private class NotifyEnity{
        float progress;
        String precent;
        String speed;

        private float getProgress() {
            return progress;
        }

        private void setProgress(float progress) {
            this.progress = progress;
        }

        private String getPrecent() {
            return precent;
        }

        private void setPrecent(String precent) {
            this.precent = precent;
        }

        private String getSpeed() {
            return speed;
        }

        private void setSpeed(String speed) {
            this.speed = speed;
        }

        @Override
        public String toString() {
            return "NotifyEnity{" +
                    "progress=" + progress +
                    ", precent='" + precent + '\'' +
                    ", speed='" + speed + '\'' +
                    '}';
        }
    }


}
