/*
 * Describes the dynamic password check, sending the given key with the base parameters.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

import java.util.Map;

/**
 * <p>
 * 校验动态密码
 */
public class VerifyDynamicPasswordRequest extends BaseRequest {
    private String key;

    public VerifyDynamicPasswordRequest(Context mContext,
                                        String key) {
        super(mContext);
        this.key = key;
    }


    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=index&ac=verifyDynamicPassword";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> pars = super.getParams();
        // The stored key goes out under the literal parameter name key, unchanged from the
        // constructor.
        pars.put("key", key);
        return pars;
    }
}
