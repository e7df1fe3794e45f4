/*
 * Places a payment order: the constructor records goods, role and order details plus an optional
 * map of extra parameters. getParams merges them into the base parameters for the fixed pay
 * endpoint. Currency is not a constructor argument and is always set to CNY. Extra parameters go
 * in first, so each fixed field overwrites an extra entry with the same key.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

import java.util.Map;

public class PayOrderRequest2 extends BaseRequest {


    private Map<String, String> extraParams;
    private String money;
    private String server;
    private String cpTradeSn;
    private String goodsId;
    private String goodsName;
    private String goodsDesc;
    private String gameRoleId;
    private String gameRoleName;
    private String gameRoleLevel;
    private String moneyType;
    private String extinfo;

    public PayOrderRequest2(Context mContext, Map<String, String> extraParams,
                            String money,
                            String server,
                            String cpTradeSn,
                            String goodsId,
                            String goodsName,
                            String goodsDesc,
                            String gameRoleId,
                            String gameRoleName,
                            String gameRoleLevel,
                            String extinfo) {
        super(mContext);
        this.extraParams = extraParams;
        this.money = money;
        this.server = server;
        this.cpTradeSn = cpTradeSn;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsDesc = goodsDesc;
        this.gameRoleId = gameRoleId;
        this.gameRoleName = gameRoleName;
        this.gameRoleLevel = gameRoleLevel;
        this.extinfo = extinfo;
        // The currency is fixed here; unlike H5PayRequest, callers cannot choose it.
        this.moneyType = "CNY";
    }

    @Override
    public String getRequestUrl() {
        return "https://pay.platform.example/?ct=index&ac=payOrder";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> pars = super.getParams();
        // A null map is skipped, and an empty one adds nothing.
        if(extraParams!=null){
            pars.putAll(extraParams);
        }
        // These are put after the extras: if extraParams holds money=1 and the caller passed 6,
        // the value sent is 6. Extra keys absent from this list keep the extra value, including
        // any base key they overwrote.
        pars.put("money", money);
        pars.put("money_type", moneyType);
        pars.put("server", server);
        pars.put("cp_trade_sn", cpTradeSn);
        pars.put("goods_id", goodsId);
        pars.put("goods_name", goodsName);
        pars.put("goods_desc", goodsDesc);
        pars.put("game_role_id", gameRoleId);
        pars.put("game_role_name", gameRoleName);
        pars.put("game_role_level", gameRoleLevel);
        pars.put("extinfo", extinfo);
        return pars;
    }
}
