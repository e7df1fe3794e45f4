/*
 * Describes the guest login call; the base request provides every parameter and this class
 * provides only the endpoint.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

/**
 * <p>
 * 游客登录请求
 */
public class GuestLoginRequest extends BaseRequest {

    public GuestLoginRequest(Context mContext) {
        super(mContext);
    }


    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=index&ac=guestLogin";
    }

}
