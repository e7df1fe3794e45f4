/*
 * Builds the user center page address. It takes SdkH5IndexRequest's base parameters, adds
 * orientation, and appends them form-encoded after "?" to the request URL. The URL is rewritten
 * through RequestSender.getPlatformUrl, so the host override applies to the page too. One shared
 * instance comes from getInstance.
 */
package com.dorvolin.sdk.utils;

import android.content.Context;

import com.dorvolin.sdk.net.RequestSender;
import com.dorvolin.sdk.request.SdkH5IndexRequest;

import java.io.IOException;
import java.util.Map;

/**
 * 用户中心地址：SdkH5IndexRequest 的地址，参数与屏幕方向作为 query
 */
public class UrlUtil {

    /**
     * volatile for the double-checked locking in getInstance.
     */
    private static volatile UrlUtil sInstance;

    private UrlUtil() {
    }

    public static UrlUtil getInstance() {
        if (sInstance == null) {
            synchronized (UrlUtil.class) {
                if (sInstance == null) {
                    sInstance = new UrlUtil();
                }
            }
        }
        return sInstance;
    }

    public String getLandscapeUserCenterUrl(Context context) {
        return getUserCenterUrl(context, "landscape");
    }

    public String getPortraitUserCenterUrl(Context context) {
        return getUserCenterUrl(context, "portrait");
    }

    private String getUserCenterUrl(Context context, String orientation) {
        SdkH5IndexRequest request = new SdkH5IndexRequest(context);
        // getParams returns a new map, so adding orientation changes nothing shared.
        Map<String, String> params = request.getParams();
        params.put("orientation", orientation);
        try {
            // Parameter order follows HashMap iteration and is not fixed, so callers should search
            // for a parameter rather than rely on its position.
            return RequestSender.getPlatformUrl(request.getRequestUrl()) + "?" + RequestSender.encodeParams(params);
        } catch (IOException e) {
            // UTF-8 is always supported.
            throw new IllegalStateException(e);
        }
    }
}
