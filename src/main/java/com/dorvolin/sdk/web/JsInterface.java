/*
 * Object exposed to page scripts, through which the page asks to close itself. The call passes
 * straight to the OnCloseListener given at construction.
 */
package com.dorvolin.sdk.web;

import android.webkit.JavascriptInterface;

/**
 * 页面调用的 JS 接口：关闭页面，参数表示是否重新显示悬浮球
 */
public class JsInterface {

    /**
     * The name the page calls this object by.
     */
    public static final String NAME = "android";

    private OnCloseListener mOnCloseListener;

    public JsInterface(OnCloseListener onCloseListener) {
        mOnCloseListener = onCloseListener;
    }

    /**
     * The annotation is what lets page script call this method. The call runs on a WebView
     * background thread, so listeners must switch to the UI thread themselves.
     */
    @JavascriptInterface
    public void close(boolean showFloatBall) {
        mOnCloseListener.onClose(showFloatBall);
    }

    /**
     * Receives the page's close request; showFloatBall is the flag the page passed.
     */
    public interface OnCloseListener {
        void onClose(boolean showFloatBall);
    }
}
