/*
 * Handles an uncaught exception by gathering app and device details, writing them with the stack
 * trace to a timestamped file on external storage, posting the same fields as a form to the
 * crash-report endpoint, stopping the app's services and then killing the process. Every step
 * shares one CrashInfo. collectDeviceInfo must create it before anything else touches it, which is
 * why uncaughtException calls it first. The kill happens only inside the HTTP callbacks, so the
 * process stays alive until the asynchronous report either succeeds or fails.
 */
package com.velderen.soft.vlearn.common.base.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.velderen.soft.httplibrary.interceptor.AddCookiesInterceptor;
import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.common.base.config.AppConstants;
import com.velderen.soft.vlearn.common.utils.AppPathUtils;
import com.velderen.soft.vlearn.common.utils.ContextUtil;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.utils.ServiceUtils;
import com.velderen.soft.vlearn.common.utils.TimeUtil;
import com.velderen.soft.vlearn.model.user.UserLoginManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String BOARD = "BOARD";
    private static final String VERSION_SDK = "VERSION_SDK";
    private static final String VERSION_RELEASE = "VERSION_RELEASE";
    private static final String BRAND = "BRAND";
    private static final String DEVICE = "DEVICE";
    private static final String TIME = "TIME";
    private static final String FINGERPRINT = "FINGERPRINT";

    /**
     * Replaced by a new instance on every crash in collectDeviceInfo and null before that, so
     * writeToLog and sendInfo2Service rely on that call running first.
     */
    private CrashInfo crashInfo;

    /**
     * Passed to the cookie interceptor that is attached when the report is posted.
     */
    Context mContext;

    public CrashExceptionHandler(Context context) {
        this.mContext = context;
    }


    @Override
    public void uncaughtException(Thread t, Throwable ex) {
        // Must run before the error is stored, because it replaces crashInfo with a fresh
        // instance.
        collectDeviceInfo();
        // Renders the full stack trace, including any causes, into one string so it can be both
        // written to the file and sent as a form field.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        String stackTrace = sw.toString();
        crashInfo.error = stackTrace;
        writeToLog();
        // Returns at once because the request is enqueued on OkHttp's own threads, and the process
        // is killed from its callback rather than here.
        sendInfo2Service();
        // Runs while the report request is still in flight.
        ServiceUtils.stopAllService(ContextUtil.getApplication());
    }

    private void sendInfo2Service() {
        // Stays empty when no user is logged in; otherwise the id is appended as text, so a user
        // with id 42 is sent as "42".
        String uid = "";
        UserLoginInfo loginInfo = UserLoginManager.getInstance().getCurrentLoginUser();
        if (loginInfo != null) {
            uid += loginInfo.getId();
        }
        // The field names match those stored by collectDeviceInfo, but errorTime is stamped again
        // here at send time.
        FormBody body = new FormBody.Builder().add("appName", crashInfo.packageName).add("appVersion", crashInfo.appVersion + "")
                .add("errorInfo", crashInfo.error).add("errorTime", TimeUtil.getStringForMillis(new Date().getTime(), "yyyy-MM-dd HH:mm:ss"))
                .add("os", "Android").add("phoneModel", Build.DEVICE).add("uId", uid).build();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        Log.e("okhttp","url == >"+AppConstants.CRASH_URL);
        Request request = new Request.Builder().url(AppConstants.CRASH_URL).post(body).build();
        // the process is killed once the report request has finished
        clientBuilder.addInterceptor(new AddCookiesInterceptor(mContext)).build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("okhttp", "onFailure: " + e.toString());
                exit();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The finally block kills the process even if reading the body throws, so a bad
                // response still ends the crashed app.
                try {
                    Log.i("okhttp", "onResponse: " + response.body().string());
                } finally {
                    exit();
                }
            }
        });

    }

    /**
     * Fills a new CrashInfo with the version code, version name and package name from the package
     * manager, then mirrors the report fields into its device-info map. If the package lookup
     * fails, those three keep their defaults and only a log line is written.
     */
    public void collectDeviceInfo() {
        crashInfo = new CrashInfo();
        try {
            PackageManager pm = ContextUtil.getApplication().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ContextUtil.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                crashInfo.appVersion = pi.versionCode;
                crashInfo.versionName = pi.versionName;
                crashInfo.packageName = pi.packageName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(CrashExceptionHandler.class.getSimpleName(), "无法获取设备信息");
        }
        crashInfo.addDeviceInfo("appName", crashInfo.packageName);
        crashInfo.addDeviceInfo("appVersion", crashInfo.appVersion + "");
        crashInfo.addDeviceInfo("errorInfo", crashInfo.error);
        crashInfo.addDeviceInfo("errorTime", TimeUtil.getStringForMillis(new Date().getTime(), "yyyy-MM-dd HH:mm:ss"));
        crashInfo.addDeviceInfo("os", "Android");
        crashInfo.addDeviceInfo("phoneModel", Build.DEVICE);
        UserLoginInfo loginInfo = UserLoginManager.getInstance().getCurrentLoginUser();
        crashInfo.addDeviceInfo("uId", loginInfo != null ? "" + loginInfo.getId() : "");
    }

    /**
     * Writes only when external storage is mounted; otherwise nothing reaches disk. The file name
     * is the local time to the second plus .txt, and FileOutputStream truncates, so two crashes
     * within one second share a file and the later one wins.
     */
    private void writeToLog() {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            String filePath = AppPathUtils.getInstance().getCrashLogDir();
            String fileName = formatter.format(new Date()) + ".txt";
            FileOutputStream fos = null;
            try {
                // Echoes the content to logcat before the file is opened, so it is visible even if
                // the write fails.
                Log.e("CrashExceptionHandler", crashInfo.getLogContent());
                fos = new FileOutputStream(filePath + File.separator + fileName);
                fos.write(crashInfo.getLogContent().getBytes(Charset.forName("UTF-8")));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Ends the current process immediately; both report callbacks call it.
     */
    public void exit() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
