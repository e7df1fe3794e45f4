/*
 * Carries a web-page (H5) top-up: the constructor records role, order and goods details, and
 * getParams adds them to the base parameters. getRequestUrl returns a pay-page address that
 * defaults to a fixed value but can be replaced with setH5Url. Unlike the fixed-endpoint requests,
 * the address here is mutable state, so a caller that changes it must do so before the URL is
 * read.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

import java.util.Map;

/**
 * <p>
 * H5 充值请求
 */
public class H5PayRequest extends BaseRequest {

    /**
     * Default pay-page address; setH5Url overwrites it for this instance only.
     */
    private String h5Url = "https://pay.platform.example/?ct=index&ac=web";
    private String gameRoleId;
    private String gameRoleName;
    private String gameRoleLevel;
    private String cpTradeSn;
    private String money;
    private String moneyType;
    private String goodsId;
    private String goodsName;
    private String goodsDesc;
    private String server;
    private String extinfo;

    public H5PayRequest(Context mContext,
                        String gameRoleId,
                        String gameRoleName,
                        String gameRoleLevel,
                        String cpTradeSn,
                        String money,
                        String moneyType,
                        String goodsId,
                        String goodsName,
                        String goodsDesc,
                        String server,
                        String extinfo) {
        super(mContext);
        this.gameRoleId = gameRoleId;
        this.gameRoleName = gameRoleName;
        this.gameRoleLevel = gameRoleLevel;
        this.cpTradeSn = cpTradeSn;
        this.money = money;
        this.moneyType = moneyType;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsDesc = goodsDesc;
        this.server = server;
        this.extinfo = extinfo;
    }


    @Override
    public String getRequestUrl() {
        return h5Url;
    }

    /**
     * No check is made on the new value; getRequestUrl returns whatever was last set.
     */
    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> pars = super.getParams();
        pars.put("game_role_id", gameRoleId);
        pars.put("game_role_name", gameRoleName);
        pars.put("game_role_level", gameRoleLevel);
        pars.put("cp_trade_sn", cpTradeSn);
        pars.put("money", money);
        // All eleven values are sent exactly as the caller passed them, and the currency is
        // whatever moneyType the caller gave, unlike the fixed value in PayOrderRequest2.
        pars.put("extinfo", extinfo);
        pars.put("money_type", moneyType);
        pars.put("goods_id", goodsId);
        pars.put("goods_name", goodsName);
        pars.put("goods_desc", goodsDesc);
        pars.put("server", server);
        return pars;
    }
}
