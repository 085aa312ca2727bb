package com.velderen.soft.vlearn.common.widget.webview;

import android.webkit.WebView;

/**
 * CommonWebView的加载回调，按需重写
 */
public class OnUrlLoadingListener {

    /**
     * 页面加载进度变化，progress为0~100
     */
    public void onLoadProgress(WebView webView, int progress) {
    }
}
