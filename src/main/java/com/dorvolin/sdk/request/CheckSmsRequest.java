/*
 * Describes the general SMS code check: the phone number and code go out with the base parameters
 * to a fixed endpoint.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

import java.util.Map;

/**
 * <p>
 *     校验短信验证码
 */
public class CheckSmsRequest extends BaseRequest{

    private String phone;
    private String code;
    /**
     * Values are stored as given; nothing here checks for null or empty input.
     */
    public CheckSmsRequest(Context mContext,String phone,String code) {
        super(mContext);
        this.phone = phone;
        this.code = code;
    }


    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=index&ac=checkSms";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> pars = super.getParams();
        pars.put("phone", phone);
        pars.put("code", code);
        return pars;
    }
}
