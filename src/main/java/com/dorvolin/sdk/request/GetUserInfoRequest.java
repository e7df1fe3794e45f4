/*
 * Describes the call fetching user information; it adds nothing to the base parameters, only an
 * endpoint.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

/**
 * <p>
 * 获取用户信息
 */
public class GetUserInfoRequest extends BaseRequest {

    public GetUserInfoRequest(Context mContext) {
        super(mContext);
    }

    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=user&ac=getUserInfo";
    }
}
