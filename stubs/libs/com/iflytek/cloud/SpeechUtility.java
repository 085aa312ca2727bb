// Stand-in for iFlytek MSC's SpeechUtility. There is no speech cloud here; createUtility takes the parameters
// ("appid=..", comma-separated) and succeeds when they name an app id, which IdentityVerifier needs before it starts.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility sUtility;

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        sUtility = null;
        for (String param : params.split(",")) {
            String[] pair = param.split("=", 2);
            if (pair.length == 2 && "appid".equals(pair[0].trim()) && !pair[1].trim().isEmpty()) {
                sUtility = new SpeechUtility();
            }
        }
        return sUtility;
    }

    static synchronized SpeechUtility getUtility() {
        return sUtility;
    }
}
