/*
 * Runs user-info queries off the main thread and reports them on it. queryUserInfo queues a task
 * on a single-thread executor. The task sends GetUserInfoRequest through RequestSender and reads
 * code and msg with BaseResult. Only for code 0 does it parse the same JSON again as
 * UserInfoResult. The outcome is always posted to the main looper, so LoginCallback methods run on
 * the UI thread. getInstance hands out one shared instance, so every caller shares the same queue.
 */
package com.dorvolin.sdk.module.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorvolin.sdk.callback.LoginCallback;
import com.dorvolin.sdk.net.RequestSender;
import com.dorvolin.sdk.net.model.result.BaseResult;
import com.dorvolin.sdk.net.model.result.UserInfoResult;
import com.dorvolin.sdk.request.GetUserInfoRequest;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 用户相关请求：在后台线程发送，回调在主线程
 */
public class LoginManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile LoginManager sInstance;

    // One thread, so queries are answered in the order they are made.
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread queries.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        if (sInstance == null) {
            synchronized (LoginManager.class) {
                if (sInstance == null) {
                    sInstance = new LoginManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 查询用户信息：code 0 时 onSuccess(UserInfoResult)，否则 onFailure(code, msg)
     */
    public void queryUserInfo(final Context context, final LoginCallback callback) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                String msg;
                // Stays null on every failure path; the posted runnable uses it alone to choose
                // between onSuccess and onFailure.
                BaseResult result = null;
                try {
                    JSONObject json = RequestSender.send(new GetUserInfoRequest(context));
                    BaseResult base = new BaseResult(json);
                    code = base.getCode();
                    msg = base.getMsg();
                    if (code == 0) {
                        // A code-0 answer without data.count throws here, and the catch turns it
                        // into code -1, so success always carries a parsed count.
                        result = new UserInfoResult(json);
                    }
                } catch (Exception e) {
                    // Network, HTTP and JSON errors, including a reply without code, all report -1
                    // rather than a platform code.
                    code = -1;
                    // String.valueOf turns an exception with no message into the text "null"
                    // rather than a null argument.
                    msg = String.valueOf(e.getMessage());
                }
                // Copied into finals because the anonymous Runnable may only capture effectively
                // final locals.
                final BaseResult success = result;
                final int failCode = code;
                final String failMsg = msg;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success != null) {
                            callback.onSuccess(success);
                        } else {
                            callback.onFailure(failCode, failMsg);
                        }
                    }
                });
            }
        });
    }
}
