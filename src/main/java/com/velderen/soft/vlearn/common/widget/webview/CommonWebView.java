/*
 * Platform WebView with JavaScript enabled, in which links load inside the view. Its chrome client
 * reports page load progress to an optional OnUrlLoadingListener set through setLoadingListener.
 */
package com.velderen.soft.vlearn.common.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 系统内核WebView：开启JavaScript，链接在本控件内打开，加载进度回调给OnUrlLoadingListener
 */
public class CommonWebView extends WebView {

    private OnUrlLoadingListener mLoadingListener;

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, navigations load in this view instead of going to
        // another app.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Before setLoadingListener is called, progress updates are dropped.
                if (mLoadingListener != null) {
                    mLoadingListener.onLoadProgress(view, newProgress);
                }
            }
        });
    }

    public void setLoadingListener(OnUrlLoadingListener listener) {
        mLoadingListener = listener;
    }
}
