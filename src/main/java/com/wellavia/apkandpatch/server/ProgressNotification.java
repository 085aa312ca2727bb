/*
 * Shows a single download-progress notification with a custom layout and lets callers register a
 * broadcast receiver for its action. A shared instance is obtained through getInstance;
 * setNotification must run before changeProgress because it creates the manager and builder that
 * changeProgress reuses. Progress 100 removes the notification. The receiver is registered with
 * RegisterReceiver, gets listeners through setChangeNotifyState and is released by
 * unRegisterReceiver.
 */
package com.wellavia.apkandpatch.server;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.wellavia.apkandpatch.R;
import com.wellavia.apkandpatch.receiver.ProgressBroadCast;

public class ProgressNotification {

    public static final String CLOSE_SERVICE = "close_service";
    /**
     * Action the registered ProgressBroadCast receiver is filtered on.
     */
    static final String FilterAction = "com.wellavia.progress.broadcast";
    /**
     * The tag and id together identify the one notification that is posted, updated and cancelled.
     */
    static final int id_2 = 1000;
    static final String tag = "DownloadProgress";
    static ProgressNotification instance;
    ProgressBroadCast receiver;
    /*builder*/
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mManager;

    /**
     * Creates the shared instance on first call and returns the same one afterwards.
     */
    public static ProgressNotification getInstance() {
        if (instance == null) {
            instance = new ProgressNotification();
        }
        return instance;
    }

    public void setNotification(Context context) {
        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notification);
        final Intent close = new Intent(FilterAction).putExtra(CLOSE_SERVICE, true);
        remoteViews.setImageViewResource(R.id.iv_min_logo, R.mipmap.ic_login_logo);
        // Starts with an indeterminate bar until changeProgress supplies a real value.
        remoteViews.setProgressBar(R.id.pg_min_progress, 0, 0, true);
        mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(R.drawable.ic_launcher)
                .setTicker("正在下载……")
                .setContent(remoteViews);
        Log.i("OKHTTP", "setNotification: ");
        mManager.notify(tag, id_2, mBuilder.build());
    }

    /**
     * Requires an earlier setNotification, which sets mBuilder and mManager; progress 100 cancels
     * the notification instead of redrawing it.
     */
    public void changeProgress(int progress, String percent) {
        Log.i("OKHTTP", "changeProgress: rebuild" + progress);
        final RemoteViews remoteviews = mBuilder.build().contentView;
        remoteviews.setTextViewText(R.id.tv_min_progress, percent);
        if (progress == 100)
            mManager.cancel(tag, id_2);
        else {
            if (progress != 100)
                remoteviews.setProgressBar(R.id.pg_min_progress, 100, progress, false);
            else
                remoteviews.setProgressBar(R.id.pg_min_progress, 0, 0, false);
            mManager.notify(tag, id_2, mBuilder.build());
        }
    }

    public void canncelNotification(Context context) {
        Log.i("OKHTTP", "canncelNotification: ");
        // Fetches its own NotificationManager from the given context, so cancelling works even if
        // setNotification never ran.
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(tag, id_2);
    }

    /**
     * Returns the static instance for chaining, which is this object when it was obtained through
     * getInstance.
     */
    public ProgressNotification RegisterReceiver(Context context) {
        receiver = new ProgressBroadCast();
        context.registerReceiver(receiver, new IntentFilter(FilterAction));
        return instance;
    }

    public void setChangeNotifyState(ProgressBroadCast.ChangeNotifcationState state) {
        // Listeners can be added only after RegisterReceiver; otherwise a RuntimeException is
        // thrown.
        if (receiver == null) throw new RuntimeException("监控广播未注册！");
        Log.d(ProgressNotification.class.getSimpleName(), "changenotifiystate");
        receiver.addChangeNotifcationState(state);
    }

    public void unRegisterReceiver(Context context) {
        Log.d(ProgressNotification.class.getSimpleName(), "unregisterReceiver: ");
        if (receiver != null) {
            // Clears the listeners before unregistering, and nulls the field so a second call does
            // nothing.
            receiver.clearList();
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

}
