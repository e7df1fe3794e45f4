/*
 * Describes the phone-binding call: a fixed endpoint plus the phone number and verification code,
 * layered onto the parameters the base request builds.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

import java.util.Map;

/**
 * <p>
 * 绑定手机
 */
public class BindPhoneRequest extends BaseRequest {
    private String phone;
    private String code;

    public BindPhoneRequest(Context mContext,
                            String phone,
                            String code) {
        super(mContext);
        this.phone = phone;
        this.code = code;
    }


    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=user&ac=bindPhone";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> pars = super.getParams();

        // These are added after the base map is fetched, so these keys override any base entry
        // with the same name.
        pars.put("phone", phone);
        pars.put("code", code);
        return pars;
    }
}
