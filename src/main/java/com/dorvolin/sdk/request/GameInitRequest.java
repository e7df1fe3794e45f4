/*
 * Describes the game initialisation call for Android; only the endpoint is set, and the base
 * request supplies the parameters.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

public class GameInitRequest extends BaseRequest {


    /**
     * 构造函数
     *
     */
    public GameInitRequest(Context context) {
        super(context);
    }

    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=sys&ac=gameInitByAndroid";
    }
}
