// Stand-in for Tencent X5's WebViewClient: what X5's WebView reports about page loads (called with that view).
package com.tencent.smtt.sdk;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
