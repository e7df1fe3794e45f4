package com.dorvolin.sdk.request;

import android.content.Context;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

/**
 * 平台请求基类：地址由子类给出，参数在基础参数（游戏包名、设备 id）之上添加
 */
public abstract class BaseRequest {

    protected Context mContext;

    public BaseRequest(Context mContext) {
        this.mContext = mContext;
    }

    public abstract String getRequestUrl();

    /**
     * A new mutable map of the base parameters, for subclasses to add to.
     */
    public Map<String, String> getParams() {
        Map<String, String> pars = new HashMap<>();
        pars.put("package_name", mContext.getPackageName());
        pars.put("device_id", Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID));
        return pars;
    }
}
