/*
 * Describes the call checking for an unread login notice; it overrides only the endpoint and keeps
 * the base parameters.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

/**
 * <p>
 * 检测是否有未阅读的登录公告
 */
public class CheckLoginNoticeRequest extends BaseRequest {

    public CheckLoginNoticeRequest(Context mContext) {
        super(mContext);
    }

    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=notice&ac=checkLoginNotice";
    }
}
