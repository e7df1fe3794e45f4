/*
 * Describes the real-name check, sending a person's name and ID card number with the base
 * parameters; getters expose both values to callers.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

import java.util.Map;

/**
 * <p>
 * 校验姓名和身份证号
 */
public class VerifyIdcardRequest extends BaseRequest {
    private String mName;
    private String idcard;

    public VerifyIdcardRequest(Context mContext,
                               String mName,
                               String idcard) {
        super(mContext);
        this.mName = mName;
        this.idcard = idcard;
    }


    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=user&ac=verifyIdcard";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> pars = super.getParams();
        // The mName field is sent under the key name.
        pars.put("name", mName);
        pars.put("idcard",idcard);
        return pars;
    }


    /**
     * Returns the name exactly as passed to the constructor.
     */
    public String getName() {
        return mName;
    }

    public String getIdcard() {
        return idcard;
    }
}
