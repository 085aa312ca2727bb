// Stand-in for ShareSDK's Platform (one share or sign-in platform, by name). Its client is taken as present when the
// system property stub.<name in lower case>.openid (e.g. stub.wechat.openid) is set: showUser then reports that open id
// as "openid"; without it, showUser reports a cancel. A share with a title, link, text or image is reported complete, one
// with none of them an error. Reports come on a worker thread, as from the vendor's SDK.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;

public class Platform {

    private static final int ACTION_USER_INFO = 1;
    private static final int ACTION_SHARE = 2;

    private final String mName;
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    /**
     * No sign-in is kept between calls here, so there is nothing to remove.
     */
    public void removeAccount(boolean removeCookie) {
    }

    /**
     * There is no client to sign in through here, so the choice makes no difference.
     */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public boolean isClientValid() {
        return !TextUtils.isEmpty(openId());
    }

    /**
     * Asks for the signed-in user (account null) or another account; answers with the open id of the setting.
     */
    public void showUser(String account) {
        final String openId = openId();
        report(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(openId)) {
                    mListener.onCancel(Platform.this, ACTION_USER_INFO);
                } else {
                    HashMap<String, Object> result = new HashMap<>();
                    result.put("openid", openId);
                    mListener.onComplete(Platform.this, ACTION_USER_INFO, result);
                }
            }
        });
    }

    public void share(final ShareParams params) {
        report(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(params.mTitle) && TextUtils.isEmpty(params.mTitleUrl) && TextUtils.isEmpty(params.mText)
                        && params.mImageData == null) {
                    mListener.onError(Platform.this, ACTION_SHARE, new IllegalArgumentException("没有可分享的内容"));
                } else {
                    mListener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }

    private String openId() {
        return System.getProperty("stub." + mName.toLowerCase(Locale.US) + ".openid", "");
    }

    private static void report(Runnable runnable) {
        Thread thread = new Thread(runnable, "ShareSDK");
        thread.setDaemon(true);
        thread.start();
    }

    public static class ShareParams {

        private String mTitle;
        private String mTitleUrl;
        private String mText;
        private Bitmap mImageData;
        private int mShareType;

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setTitleUrl(String titleUrl) {
            mTitleUrl = titleUrl;
        }

        public void setText(String text) {
            mText = text;
        }

        public void setImageData(Bitmap imageData) {
            mImageData = imageData;
        }

        public void setShareType(int shareType) {
            mShareType = shareType;
        }
    }
}
