/*
 * Reads the common reply fields. getInt makes code mandatory, throwing JSONException when it is
 * missing or not numeric. optString gives an empty msg when it is absent.
 */
package com.dorvolin.sdk.net.model.result;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应答结果：code 为 0 表示成功
 */
public class BaseResult {

    private int code;
    private String msg;

    public BaseResult(JSONObject json) throws JSONException {
        code = json.getInt("code");
        msg = json.optString("msg");
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
