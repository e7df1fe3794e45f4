/*
 * Describes the call asking whether the game has unread activities; it adds no parameters, so only
 * the base request's parameters are sent.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

/**
 * <p>
 * 检测游戏活动是否有未读的活动
 */
public class CheckGameActivityUnreadRequest extends BaseRequest {

    public CheckGameActivityUnreadRequest(Context mContext) {
        super(mContext);
    }


    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=GameActivity&ac=checkGameActivityUnreadQty";
    }

}
