/*
 * Describes the call that fetches account information for a given SDK token.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

import java.util.Map;

/**
 * <p>
 * 获取账号信息
 */
public class GetAccountInfoRequest extends BaseRequest {

    private String sdkToken;

    public GetAccountInfoRequest(Context mContext, String sdkToken) {
        super(mContext);
        this.sdkToken = sdkToken;
    }


    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=index&ac=getAccountInfo";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> pars = super.getParams();
        // The token is the only addition; it goes out as sdk_token alongside the base parameters.
        pars.put("sdk_token", sdkToken);
        return pars;
    }
}
