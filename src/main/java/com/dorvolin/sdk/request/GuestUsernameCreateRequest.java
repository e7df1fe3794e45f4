/*
 * Describes the call that generates a guest account; only the endpoint is set here, and the
 * parameters come from the base request.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

/**
 * <p>
 * 生成游客账号
 */
public class GuestUsernameCreateRequest extends BaseRequest {

    public GuestUsernameCreateRequest(Context mContext) {
        super(mContext);
    }


    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=index&ac=guestUsernameCreate";
    }

}
