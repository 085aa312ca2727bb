/*
 * Receives notification callbacks through the push library's PushMessageReceiver: when a
 * notification arrives or is clicked, it only writes a log line. Both callbacks return false and
 * use neither the context nor the message.
 */
package com.velderen.soft.vlearn.component.broadcast;

import android.content.Context;

import com.velderen.soft.vlearn.common.utils.Logger;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class IMNotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {
        Logger.i("_________________", "onNotificationMessageArrived");
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        Logger.i("_________________", "onNotificationMessageClicked");
        return false;
    }
}
