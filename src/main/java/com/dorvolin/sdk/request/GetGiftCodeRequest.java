/*
 * Describes the gift-pack claim call, which sends the chosen gift id with the base parameters.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

import java.util.Map;

/**
 * <p>
 * 礼包领取
 */
public class GetGiftCodeRequest extends BaseRequest {

    private String giftId;

    public GetGiftCodeRequest(Context mContext,String giftId) {
        super(mContext);
        this.giftId = giftId;
    }


    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=gift&ac=getGiftCode";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> pars = super.getParams();
        // Sent as gift_id; the id is passed through exactly as the caller gave it.
        pars.put("gift_id", giftId);

        return pars;
    }
}
