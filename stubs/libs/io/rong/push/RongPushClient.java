// Stand-in for RongCloud push's RongPushClient: there is no Mi push service here, so registering does nothing.
package io.rong.push;

import android.content.Context;

public class RongPushClient {

    public static void registerMiPush(Context context, String appId, String appKey) {
    }
}
