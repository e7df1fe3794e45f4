/*
 * Describes the one-click login call, sending an access token with the base parameters.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

import java.util.Map;

/**
 * <p>
 * 一键登录请求
 */
public class OneClickLoginRequest extends BaseRequest {
    private String accessToken;

    public OneClickLoginRequest(Context mContext,
                                String accessToken) {
        super(mContext);
        this.accessToken = accessToken;
    }


    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=index&ac=oneClickLogin";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> pars = super.getParams();

        // Sent under access_token; the token is held only in this field and is passed on
        // unchanged.
        pars.put("access_token", accessToken);
        return pars;
    }
}
