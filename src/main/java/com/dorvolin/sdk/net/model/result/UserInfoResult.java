/*
 * Extends the common reply with the count under data. A missing data object or count throws
 * JSONException, which LoginManager turns into code -1.
 */
package com.dorvolin.sdk.net.model.result;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息结果，count 取自 data.count
 */
public class UserInfoResult extends BaseResult {

    private int count;

    public UserInfoResult(JSONObject json) throws JSONException {
        super(json);
        count = json.getJSONObject("data").getInt("count");
    }

    public int getCount() {
        return count;
    }
}
