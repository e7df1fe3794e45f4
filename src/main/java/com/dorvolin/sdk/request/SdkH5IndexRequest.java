/*
 * Supplies the address of the SDK's H5 home page, a static page rather than an action call.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

/**
 * SDK H5 首页地址
 */
public class SdkH5IndexRequest extends BaseRequest {

    public SdkH5IndexRequest(Context mContext) {
        super(mContext);
    }

    @Override
    public String getRequestUrl() {
        return "https://static.platform.example/sdkh5/vuece/index.html";
    }
}
