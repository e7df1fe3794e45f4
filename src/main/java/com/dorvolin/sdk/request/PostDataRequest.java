/*
 * Posts an event of a given type with arbitrary data: the type goes out as post_type, and the data
 * map is serialised into a single JSON string under post_params.
 */
package com.dorvolin.sdk.request;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PostDataRequest extends BaseRequest {

    private String postType;
    private Map<String, Object> params;

    public PostDataRequest(Context mContext, String postType, Map<String, Object> params) {
        super(mContext);
        this.postType = postType;
        this.params = params;
    }

    @Override
    public String getRequestUrl() {
        return "https://user.platform.example/?ct=ad&ac=postData";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> pars = super.getParams();

        pars.put("post_type", this.postType);
        JSONObject jsonObject = new JSONObject();
        try {
            // A null or empty map still sends post_params, as the empty JSON object {}.
            if (this.params != null && this.params.size() > 0) {
                for (String key : this.params.keySet()) {
                    jsonObject.put(key,this.params.get(key));
                }
            }
        } catch (JSONException e) {
            // On a JSONException the loop stops, and the entries already copied are still sent.
            e.printStackTrace();
        }
        pars.put("post_params", jsonObject.toString());
        return pars;
    }
}
