// Stand-in for RongCloud push's PushNotificationMessage: a push notification handed to PushMessageReceiver.
package io.rong.push.notification;

public class PushNotificationMessage {
}
