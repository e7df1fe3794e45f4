/*
 * Describes the update-check call; it sets only the endpoint and relies on the base request for
 * every parameter.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

/**
 * <p>
 * 检测更新
 */
public class CheckUpdateRequest extends BaseRequest {

    public CheckUpdateRequest(Context mContext) {
        super(mContext);
    }


    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=gengXin&ac=jianChaGengXin";
    }

}
