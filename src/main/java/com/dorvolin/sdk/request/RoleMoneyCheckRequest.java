/*
 * Describes the top-up amount check, sending the role level and money amount with the base
 * parameters to a pay endpoint.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

import java.util.Map;

/**
 * <p>
 *  充值金额校验
 */
public class RoleMoneyCheckRequest extends BaseRequest{

    private String gameRoleLevel;
    private String money;

    /**
     * Level comes before money; both stay strings and are sent without any numeric parsing or
     * range check.
     */
    public RoleMoneyCheckRequest(Context mContext,
                                 String gameRoleLevel,
                                 String money) {
        super(mContext);
        this.gameRoleLevel = gameRoleLevel;
        this.money = money;
    }


    @Override
    public String getRequestUrl() {
        return "https://pay.platform.example/?ct=index&ac=jc";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> pars = super.getParams();
        pars.put("game_role_level", gameRoleLevel);
        pars.put("money", money);
        return pars;
    }
}
