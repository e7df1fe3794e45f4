/*
 * Receives a request's outcome: a parsed result, or a failure code and message.
 */
package com.dorvolin.sdk.callback;

import com.dorvolin.sdk.net.model.result.BaseResult;

/**
 * 请求结果回调
 */
public interface LoginCallback {

    void onSuccess(BaseResult result);

    void onFailure(int code, String errorMsg);
}
