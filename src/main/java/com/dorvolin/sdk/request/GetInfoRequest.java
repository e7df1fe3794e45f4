/*
 * Describes the call fetching the SDK's basic information; only the endpoint differs from the base
 * request.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

/**
 * <p>
 * 获取SDK基本信息
 */
public class GetInfoRequest  extends BaseRequest{

    public GetInfoRequest(Context mContext) {
        super(mContext);
    }

    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=sys&ac=getInfo";
    }

}
