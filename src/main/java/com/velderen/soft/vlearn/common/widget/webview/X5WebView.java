/*
 * WebView from the X5 library (com.tencent.smtt.sdk) with JavaScript enabled, in which links load
 * inside the view. Its client reports each finished page and URL to an optional
 * OnUrlLoadingListener2.
 */
package com.velderen.soft.vlearn.common.widget.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5内核WebView：开启JavaScript，链接在本控件内打开，页面加载完成回调给OnUrlLoadingListener2
 */
public class X5WebView extends WebView {

    private OnUrlLoadingListener2 mLoadingListener;

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Only onPageFinished is overridden; calling super keeps the library's default handling.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Before setLoadingListener is called, finished-page events are dropped.
                if (mLoadingListener != null) {
                    mLoadingListener.onLoadFinished(view, url);
                }
            }
        });
    }

    public void setLoadingListener(OnUrlLoadingListener2 listener) {
        mLoadingListener = listener;
    }
}
