package com.velderen.soft.vlearn.common.widget.webview;

import com.tencent.smtt.sdk.WebView;

/**
 * X5WebView的加载回调，按需重写
 */
public class OnUrlLoadingListener2 {

    /**
     * 页面加载完成
     */
    public void onLoadFinished(WebView webView, String url) {
    }
}
