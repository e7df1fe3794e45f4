/*
 * Describes the call fetching account information by device; it sends no parameters of its own
 * beyond the base set.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

/**
 * <p>
 * 根据设备号获取账号信息
 */
public class GetAccountInfoByDeviceRequest extends BaseRequest {

    public GetAccountInfoByDeviceRequest(Context mContext) {
        super(mContext);
    }


    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=index&ac=getAccountInfoByDeviceIdAndImei";
    }

}
