/*
 * Describes the call fetching game information; it overrides only the endpoint and keeps the base
 * parameters.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

/**
 * <p>
 * 获取游戏信息
 */
public class GetGameInfoRequest extends BaseRequest {

    public GetGameInfoRequest(Context mContext) {
        super(mContext);
    }

    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=sys&ac=getGameInfo";
    }
}
