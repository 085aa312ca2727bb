// Stand-in for ShareSDK's entry point. There is no share or sign-in service here: the platforms are made by name on
// demand and answer as Platform says.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> sPlatforms = new HashMap<>();

    /**
     * Nothing to set up: getPlatform makes each platform when first asked for.
     */
    public static void initSDK(Context context) {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = sPlatforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            sPlatforms.put(name, platform);
        }
        return platform;
    }

    /**
     * Drops the platforms and their listeners.
     */
    public static synchronized void stopSDK(Context context) {
        sPlatforms.clear();
    }
}
