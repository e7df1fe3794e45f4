/*
 * Describes the call fetching the gift packs obtained through a bound phone; no parameters are
 * added to the base set.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

/**
 * <p>
 *     获取手机领取的礼包
 */
public class GetGiftByBindPhoneRequest extends BaseRequest {

    public GetGiftByBindPhoneRequest(Context mContext) {
        super(mContext);
    }

    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=gift&ac=getGiftByBindPhone";
    }
}
