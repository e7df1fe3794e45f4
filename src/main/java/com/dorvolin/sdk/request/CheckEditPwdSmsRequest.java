/*
 * Describes the call that checks the SMS code sent for a password change, sending the phone number
 * and the code with the base parameters.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

import java.util.Map;

/**
 * <p>
 *  校验修改密码短信验证码请求
 */
public class CheckEditPwdSmsRequest extends BaseRequest{

    private String phone;
    private String code;

    public CheckEditPwdSmsRequest(Context mContext,
                      String phone,
                      String code) {
        super(mContext);
        this.phone = phone;
        this.code = code;
    }


    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=index&ac=checkEditPwdSms";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> pars = super.getParams();
        // It uses the same keys as the phone-binding and plain SMS checks, so only the endpoint
        // tells these calls apart.
        pars.put("phone", phone);
        pars.put("code", code);
        return pars;
    }
}
