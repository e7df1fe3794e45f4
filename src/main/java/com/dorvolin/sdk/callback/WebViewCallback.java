/*
 * Listener for the page events that WebwitWebView forwards from its WebViewClient and
 * WebChromeClient. Each method is called only while a listener is set through setCallback.
 */
package com.dorvolin.sdk.callback;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * WebView 页面加载回调
 */
public interface WebViewCallback {

    void onPageStarted(WebView webView, String url, Bitmap icon);

    void onPageFinished(WebView view, String url);

    void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);

    void onProgressChanged(WebView view, int newProgress);

    void onReceivedTitle(WebView view, String title);
}
