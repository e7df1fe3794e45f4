/*
 * Describes the call fetching the list of hot new-game notices.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

import java.util.Map;

/**
 * <p>
 * 获取热门新游公告列表
 */
public class HotNewGameNoticeRequest extends BaseRequest {

    public HotNewGameNoticeRequest(Context mContext) {
        super(mContext);
    }

    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=notice&ac=getHotNewGameNoticeList";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> pars = super.getParams();
        // Always tags the list request with type sdk, overriding any base entry of that key.
        pars.put("type", "sdk");

        return pars;
    }
}
