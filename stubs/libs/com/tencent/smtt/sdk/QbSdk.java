// Stand-in for Tencent X5 (TBS) QbSdk. There is no X5 core here (the served tbssdk fetches its core and settings from
// the vendor's servers), so initialisation reports on the main thread that the system web view is used:
// onCoreInitFinished, then onViewInitFinished(false).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }

    public interface PreInitCallback {

        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }
}
