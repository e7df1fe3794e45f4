/*
 * WebView with JavaScript on that forwards page events and serves the page's file picker. The
 * constructor installs clients that pass load, error, progress and title events to an optional
 * WebViewCallback. A file request starts the chooser intent through the hosting Activity and keeps
 * the page's callback. The host must then pass its onActivityResult to this view, which returns
 * the picked URI and clears the pending callback.
 */
package com.dorvolin.sdk.widget.x5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorvolin.sdk.callback.WebViewCallback;
import com.dorvolin.sdk.web.JsInterface;
import com.dorvolin.sdk.web.JsInterface.OnCloseListener;

/**
 * SDK 的 WebView：开启 JS，转发页面回调，处理页面的文件选择
 */
public class WebwitWebView extends WebView {

    /**
     * Request code that ties the chooser's activity result back to this view in onActivityResult.
     */
    public static final int REQUEST_FILE_CHOOSER = 0x5D01;

    /**
     * Null means events are dropped; each forwarder checks it.
     */
    private WebViewCallback mCallback;
    /**
     * The page's pending file request; at most one is kept.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    public WebwitWebView(Context context) {
        this(context, null);
    }

    public WebwitWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Needed for the page's own script and for calls into JsInterface.
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mCallback != null) {
                    mCallback.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mCallback != null) {
                    mCallback.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (mCallback != null) {
                    mCallback.onReceivedError(view, errorCode, description, failingUrl);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mCallback != null) {
                    mCallback.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mCallback != null) {
                    mCallback.onReceivedTitle(view, title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // An older pending request is answered with null (nothing picked) before it is
                // replaced, so the page is not left waiting on it.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                ((Activity) getContext()).startActivityForResult(fileChooserParams.createIntent(), REQUEST_FILE_CHOOSER);
                return true;
            }
        });
    }

    public void setCallback(WebViewCallback callback) {
        mCallback = callback;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        // Registered under "android"; the object becomes available to the page on the next load,
        // so call this before loadUrl, as UserCenterActivity does.
        addJavascriptInterface(new JsInterface(onCloseListener), JsInterface.NAME);
    }

    /**
     * Hands the file chooser's result to the page.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, or a result with nothing pending, are ignored.
        if (requestCode == REQUEST_FILE_CHOOSER && mFilePathCallback != null) {
            // A cancelled result or one without data sends null, meaning nothing was picked.
            Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
            mFilePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            // Cleared so a later result cannot reach the page twice.
            mFilePathCallback = null;
        }
    }
}
