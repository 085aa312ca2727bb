// Stand-in for iFlytek MSC's IdentityVerifier, for face ("ifr") and voiceprint ("ivp") identity checks. There is no
// verification cloud here: an enrolment is remembered per scene and auth_id in the preferences file "iflytek_identity"
// (so it outlives a restart), and a verify is accepted only for an enrolled auth_id that sent data. A voiceprint
// enrolment takes as many passes as its data's "rgn" parameter names. Results and errors come on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.iflytek.cloud.util.VerifierUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fakes the identity engine as a small state machine: startWorking snapshots scene, sst and
 * auth_id from the parameter map, writeData only counts bytes, and each stopWrite answers one pass
 * on the main looper, ending the session unless a voiceprint enrolment still needs passes.
 */
public class IdentityVerifier {

    private static final String PREFS = "iflytek_identity";
    // 声纹训练下载的数字密码个数和长度
    private static final int PASSWORD_COUNT = 5;
    private static final int PASSWORD_LENGTH = 8;

    private final SharedPreferences mPrefs;
    private final Map<String, String> mParams = new HashMap<>();
    // startWorking 开始的会话
    private IdentityListener mListener;
    private String mScene;
    private String mSst;
    private String mAuthId;
    private long mDataBytes;
    private String mDataParams = "";
    private int mPasses;

    private IdentityVerifier(Context context) {
        mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static IdentityVerifier createVerifier(Context context, final InitListener listener) {
        final int code = SpeechUtility.getUtility() != null ? 0 : SpeechError.NOT_INIT;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onInit(code);
            }
        });
        return new IdentityVerifier(context);
    }

    /**
     * Key "params" with a null value clears every parameter.
     */
    public synchronized void setParameter(String key, String value) {
        if (value != null) {
            mParams.put(key, value);
        } else if ("params".equals(key)) {
            mParams.clear();
        } else {
            mParams.remove(key);
        }
    }

    public synchronized void startWorking(IdentityListener listener) {
        mListener = listener;
        mScene = mParams.get("scenes");
        mSst = mParams.get("sst");
        mAuthId = mParams.get("auth_id");
        mDataBytes = 0;
        mPasses = 0;
    }

    public synchronized void writeData(String scene, String params, byte[] data, int offset, int length) {
        // The data's contents and offset are ignored; only the byte count and the latest params
        // are kept, so any non-empty sample from an enrolled auth_id is accepted, unlike the real
        // service, which compares it.
        if (mListener != null && scene.equals(mScene)) {
            mDataBytes += length;
            mDataParams = params;
        }
    }

    /**
     * Ends the data of one pass and answers it.
     */
    public synchronized void stopWrite(String scene) {
        if (mListener == null || !scene.equals(mScene)) {
            return;
        }
        IdentityListener listener = mListener;
        String key = mScene + ":" + mAuthId;
        boolean enrolled = mPrefs.getBoolean(key, false);
        boolean done = true;
        String result = null;
        int error = 0;
        if (TextUtils.isEmpty(mAuthId)) {
            error = SpeechError.INVALID_PARAM;
        } else if ("enroll".equals(mSst) && enrolled) {
            error = SpeechError.ENROLLED;
        } else if ("enroll".equals(mSst)) {
            done = !"ivp".equals(mScene);
            if (mDataBytes == 0) {
                result = json("sst", mSst, "ret", SpeechError.NO_DATA);
            } else if (done) {
                mPrefs.edit().putBoolean(key, true).apply();
                result = json("sst", mSst, "ret", 0);
            } else {
                // Example: with rgn=5, passes one to four answer suc 1..4 and keep the session
                // open; the fifth stopWrite saves the enrolment and clears the listener.
                int rgn = intParam(mDataParams, "rgn");
                mPasses++;
                done = mPasses >= rgn;
                if (done) {
                    mPrefs.edit().putBoolean(key, true).apply();
                }
                result = json("sst", mSst, "ret", 0, "suc", mPasses, "rgn", rgn);
            }
        } else if ("verify".equals(mSst) && enrolled) {
            result = json("sst", mSst, "ret", 0, "decision", mDataBytes > 0 ? "accepted" : "rejected");
        } else if ("verify".equals(mSst)) {
            error = SpeechError.NOT_ENROLLED;
        } else {
            error = SpeechError.INVALID_PARAM;
        }
        mDataBytes = 0;
        if (done) {
            mListener = null;
        }
        answer(listener, result, error);
    }

    /**
     * Commands: "download" (voiceprint training passwords) and "delete" (the auth_id's enrolment).
     */
    public synchronized void execute(String scene, String command, String params, IdentityListener listener) {
        // Delete uses the auth_id last given to setParameter, not the one the running session
        // captured.
        String key = scene + ":" + mParams.get("auth_id");
        if ("download".equals(command)) {
            List<String> passwords = new ArrayList<>();
            for (int i = 0; i < PASSWORD_COUNT; i++) {
                passwords.add(VerifierUtil.generateNumberPassword(PASSWORD_LENGTH));
            }
            answer(listener, json("ret", 0, "num_pwd", new JSONArray(passwords)), 0);
        } else if ("delete".equals(command) && mPrefs.getBoolean(key, false)) {
            mPrefs.edit().remove(key).apply();
            answer(listener, json("sst", command, "ret", 0), 0);
        } else {
            answer(listener, null, "delete".equals(command) ? SpeechError.NOT_ENROLLED : SpeechError.INVALID_PARAM);
        }
    }

    public synchronized void cancel() {
        mListener = null;
    }

    public void destroy() {
        cancel();
    }

    private static void answer(final IdentityListener listener, final String result, final int error) {
        post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    listener.onResult(new IdentityResult(result), true);
                } else {
                    listener.onError(new SpeechError(error));
                }
            }
        });
    }

    private static String json(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                json.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    // 数据参数形如 "rgn=5,ptxt=..,pwdt=3"，缺少时为 1
    private static int intParam(String params, String name) {
        for (String param : params.split(",")) {
            String[] pair = param.split("=", 2);
            if (pair.length == 2 && name.equals(pair[0].trim())) {
                return Integer.parseInt(pair[1].trim());
            }
        }
        return 1;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
