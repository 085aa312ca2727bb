// Stand-in for Tencent X5's WebChromeClient: a page's load progress (called with X5's WebView).
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
