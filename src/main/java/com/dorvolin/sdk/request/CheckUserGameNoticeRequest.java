/*
 * Describes the call asking whether the user's own notices include unread ones; only the endpoint
 * is overridden.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

/**
 * <p>
 *     检测我的公告是否有未阅读的
 */
public class CheckUserGameNoticeRequest extends BaseRequest {

    public CheckUserGameNoticeRequest(Context mContext) {
        super(mContext);
    }

    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=notice&ac=checkUserGameNotice";
    }
}
