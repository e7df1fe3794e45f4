/*
 * Describes the call checking whether a third-party platform account is already registered,
 * sending the platform name and that platform's user id with the base parameters.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

import java.util.Map;

/**
 * <p>
 * 检测第三方平台注册
 */
public class CheckOtherPlatformRegRequest extends BaseRequest {

    private String openPlatform;
    private String openId;

    public CheckOtherPlatformRegRequest(Context mContext,
                                        String openPlatform,
                                        String openId) {
        super(mContext);
        this.openPlatform = openPlatform;
        this.openId = openId;
    }


    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=index&ac=checkOtherPlatformReg";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> pars = super.getParams();
        // The wire keys are the lower-case openplatform and openid, unlike the camel-case fields
        // that hold the values.
        pars.put("openplatform", openPlatform);
        pars.put("openid", openId);
        return pars;
    }
}
