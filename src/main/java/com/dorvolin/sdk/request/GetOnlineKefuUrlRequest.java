/*
 * Describes the call fetching the customer service address; it sends just the base parameters to
 * its own endpoint.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

/**
 * <p>
 * 获取客服地址
 */
public class GetOnlineKefuUrlRequest extends BaseRequest {

    public GetOnlineKefuUrlRequest(Context mContext) {
        super(mContext);
    }

    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=sys&ac=getOnlineKefuUrl";
    }
}
