/*
 * Shadows WebView so that loading an http(s) URL makes a real HTTP request and keeps the page's
 * stripped text, which tests read through text(); loadDataWithBaseURL strips its given HTML the
 * same way. Both load paths overwrite one text field. After a URL load, the client callbacks are
 * posted to the main looper, so they run only when the test lets that looper idle, after loadUrl
 * has returned.
 */
package com.velderen.soft.vlearn.host;

import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The phone's web engine (android.webkit.WebView, on Robolectric's, which loads nothing): a page loaded by its
 * http(s) URL is fetched with the cookies that CookieManager holds for it, and its text (tags left out) is what the
 * view shows; then its clients hear of the page's start, progress 100 and finish, as the engine reports them.
 * Installed by robolectric.properties.
 */
@Implements(WebView.class)
public class PhoneWeb extends ShadowWebView {

    /**
     * The view itself, handed to the client callbacks.
     */
    @RealObject
    private WebView mReal;
    /**
     * Empty until the first load; each load replaces it.
     */
    private String mText = "";

    /** The text of the page shown. */
    public String text() {
        return mText;
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        // Calling super first keeps the base shadow's record of the load; non-http URLs such as
        // about:blank stop here, with the text unchanged and no callbacks.
        super.loadUrl(url, headers);
        if (!url.startsWith("http")) {
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            String cookie = CookieManager.getInstance().getCookie(url);
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // Caller headers are set after the cookie, so a "Cookie" entry in the map
                    // replaces the CookieManager value.
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            int code = connection.getResponseCode();
            // A status of 400 or more reads the error body; when there is no stream at all the
            // text becomes e.g. "HTTP 404".
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                mText = in == null ? "HTTP " + code : text(read(in));
            }
        } catch (IOException e) {
            // On a network failure the text is a fixed message plus the exception's message, and
            // the callbacks are still posted.
            mText = "网页无法打开: " + e.getMessage();
        }
        // Clients are read when the runnable runs, so clients set after loadUrl but before idling
        // still hear started, progress 100 and finished, in that order.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                WebViewClient client = getWebViewClient();
                WebChromeClient chrome = getWebChromeClient();
                if (client != null) {
                    client.onPageStarted(mReal, url, null);
                }
                if (chrome != null) {
                    chrome.onProgressChanged(mReal, 100);
                }
                if (client != null) {
                    client.onPageFinished(mReal, url);
                }
            }
        });
    }

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        mText = data == null ? "" : text(data);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Stops when read returns 0 or -1; the body is decoded as UTF-8 whatever charset the
        // server names.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String text(String html) {
        // Script, style and title elements go with their content, matched case-insensitively
        // across lines with the closing tag matching the opening name. Other tags become spaces.
        // &amp; is decoded last, so "&amp;lt;" ends as "&lt;". Example: "<p>a&nbsp;<b>b</b></p>"
        // becomes "a b".
        return html.replaceAll("(?is)<(script|style|title)[^>]*>.*?</\\1>", "").replaceAll("<[^>]*>", " ")
                .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&amp;", "&").replaceAll("\\s+", " ").trim();
    }
}
