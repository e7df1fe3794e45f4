/*
 * Describes the call fetching regular expressions, asking for them in Java form.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

import java.util.Map;

/**
 * <p>
 * 获取正则表达式
 */
public class GetRegexpRequest extends BaseRequest{

    public GetRegexpRequest(Context mContext) {
        super(mContext);
    }

    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=sys&ac=getRegexp";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> pars = super.getParams();
        // This is a fixed language value added after the base map, so it overrides any base entry
        // named language.
        pars.put("language", "Java");
        return pars;
    }
}
