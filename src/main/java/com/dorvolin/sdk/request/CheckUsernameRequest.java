/*
 * Describes the call checking whether a username already exists, sending the name and a user type
 * with the base parameters.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

import java.util.Map;

/**
 * <p>
 * 检测用户名是否已经存在
 */
public class CheckUsernameRequest extends BaseRequest {

    private String username;
    private String userType;

    /**
     * Both values are kept unchanged until getParams reads them.
     */
    public CheckUsernameRequest(Context mContext,
                                String username,
                                String userType) {
        super(mContext);
        this.username = username;
        this.userType = userType;
    }


    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=index&ac=checkUsername";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> pars = super.getParams();
        pars.put("username", username);
        // The userType field goes out under the snake-case key user_type.
        pars.put("user_type", userType);
        return pars;
    }
}
