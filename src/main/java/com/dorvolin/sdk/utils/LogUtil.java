/*
 * Writes info and error lines to Logcat, all under one tag.
 */
package com.dorvolin.sdk.utils;

import android.util.Log;

/**
 * SDK 日志，统一使用一个 tag
 */
public class LogUtil {

    private static final String TAG = "DorvolinSDK";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
