/*
 * Starts the app's process-wide services and keeps a static handle to the application plus a
 * lazily built dependency component. onCreate stores the instance, prepares app directories and
 * the log path, installs the crash handler, then injects the re-login operator and hands it to
 * HttpLibrary before starting the map, share and X5 web-kernel SDKs. Push registration and RongIM
 * start later, inside the X5 callback, and only in the process whose name equals the package name.
 * The login flag lives in memory for this run only.
 */
package com.velderen.soft.vlearn.common.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.SDKInitializer;
import com.iflytek.cloud.SpeechUtility;
import com.velderen.soft.httplibrary.HttpLibrary;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.crash.CrashExceptionHandler;
import com.velderen.soft.vlearn.common.base.http.ReLoginOperator;
import com.velderen.soft.vlearn.common.utils.ActivityUtils;
import com.velderen.soft.vlearn.common.utils.AppPathUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.di.component.AppComponent;
import com.velderen.soft.vlearn.di.component.DaggerAppComponent;
import com.velderen.soft.vlearn.di.module.AppModule;
import com.velderen.soft.vlearn.di.module.DBModule;
import com.velderen.soft.vlearn.di.module.HttpModule;
import com.velderen.soft.vlearn.di.module.UserModule;
import com.tencent.smtt.sdk.QbSdk;

import io.rong.imkit.RongIM;
import io.rong.push.RongPushClient;

import javax.inject.Inject;

public class BaseApplication extends Application {

    /**
     * Set in onCreate; until then getApp throws and getAppComponent would pass null to AppModule.
     */
    private static BaseApplication sInstance;
    /*token失效 回调设置*/
    @Inject
    ReLoginOperator mReLoginOperator;
    private boolean isLogin = false;//是否登录，本次运行过程中
    public static AppComponent appComponent;

    /**
     * Throws instead of returning null, so callers that run before onCreate fail at once.
     */
    public static synchronized BaseApplication getApp() {
        if (sInstance == null) {
            throw new NullPointerException("Application实例为空,请于Applocation的onCreate()方法中将其实例化");
        }
        return sInstance;
    }

    @Override
    public void onCreate() {
        /* 科大讯飞 语音识别 */
        initMSC();

        super.onCreate();
        // Must come before the directory setup and getAppComponent, since both read sInstance and
        // the component caches whatever AppModule receives.
        sInstance = this;
        AppPathUtils.getInstance().initAppDirPath(sInstance);// 初始化应用目录
        Logger.setLogFilePath(AppPathUtils.getInstance().getLogDir());// 日志文件路径
        Thread.setDefaultUncaughtExceptionHandler(new CrashExceptionHandler(sInstance));

        // Fills mReLoginOperator, which HttpLibrary.init receives on the next step, so this order
        // must hold.
        getAppComponent().inject(this);

        HttpLibrary.init(sInstance, mReLoginOperator);//网络请求
        SDKInitializer.initialize(sInstance);//地图
        ShareSDK.initSDK(this);//分享

        //初始x5Stronge
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }
            /**
             * x5内核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
             *
             * @param isX5Core x5内核是否初始化完成
             */
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                Log.d("app", " onViewInitFinished is " + isX5Core);
                // 仅在主进程中注册推送并初始化融云
                if (getApplicationInfo().packageName.equals(getCurProcessName(sInstance))) {
                    RongPushClient.registerMiPush(sInstance, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
                    RongIM.init(sInstance);
                }
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }


    /**
     * Runs before super.onCreate and before sInstance is set, so it may use only this object's own
     * context, which attachBaseContext has already attached.
     */
    private void initMSC() {
        String appId = getString(R.string.face_app_id);
        SpeechUtility.createUtility(getApplicationContext(), "appid=" + appId);


    }

    /**
     * 退出APP
     */
    public static void exitApp() {
        ActivityUtils.removeAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public void setLogin(boolean v) {
        isLogin = v;
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * Built once and cached; AppModule captures sInstance at build time.
     */
    public static AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(sInstance))
                    .httpModule(new HttpModule())
                    .userModule(new UserModule())
                    .dBModule(new DBModule()).build();
        }
        return appComponent;
    }

    /**
     * The next getAppComponent call builds a new graph with new module instances; objects already
     * injected keep the old ones.
     */
    public static void clearAppComponent() {
        appComponent = null;
    }

    /**
     * dex method count超过64k
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes held in secondary dex files can be loaded by the time
        // onCreate runs.
        MultiDex.install(this);
    }

    /**
     * Matches this process's pid against the running processes and returns that entry's name, or
     * null if none matches.
     */
    public static String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        /* 获取当前进程名称 */
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {

            if (appProcess.pid == pid) {

                return appProcess.processName;
            }
        }
        return null;
    }

}
