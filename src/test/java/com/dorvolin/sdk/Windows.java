package com.dorvolin.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.dorvolin.sdk.callback.LoginCallback;
import com.dorvolin.sdk.module.login.LoginManager;
import com.dorvolin.sdk.net.model.result.BaseResult;
import com.dorvolin.sdk.utils.ResourceUtil;
import com.dorvolin.sdk.web.JsInterface;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the SDK's views among the windows added over an activity.
 */
final class Windows {

    static List<View> views(Activity activity) {
        ShadowWindowManagerImpl windowManager = Shadow.extract(activity.getWindowManager());
        return windowManager.getViews();
    }

    /**
     * The float balls on the window: views that hold iv_logo.
     */
    static List<View> balls(Activity activity) {
        List<View> balls = new ArrayList<>();
        for (View view : views(activity)) {
            if (view.findViewById(ResourceUtil.getId(activity, "iv_logo")) != null) {
                balls.add(view);
            }
        }
        return balls;
    }

    static View ball(Activity activity) {
        List<View> balls = balls(activity);
        assertEquals(1, balls.size());
        return balls.get(0);
    }

    /**
     * The root of the open user-center popup, or null.
     */
    static View popup(Activity activity) {
        for (View view : views(activity)) {
            if (view.findViewById(ResourceUtil.getId(activity, "wv")) != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * Closes the popup as the page does and waits until its user-info query has been answered.
     */
    static void closePopup(Activity activity) {
        View popup = popup(activity);
        if (popup != null) {
            WebView webView = popup.findViewById(ResourceUtil.getId(activity, "wv"));
            ((JsInterface) shadowOf(webView).getJavascriptInterface(JsInterface.NAME)).close(true);
            shadowOf(Looper.getMainLooper()).idle();
            awaitUserInfo(activity);
        }
    }

    /**
     * Waits for a user-info query of its own; the queries before it have been answered by then.
     */
    static void awaitUserInfo(Context context) {
        final boolean[] answered = {false};
        LoginManager.getInstance().queryUserInfo(context, new LoginCallback() {
            @Override
            public void onSuccess(BaseResult result) {
                answered[0] = true;
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                answered[0] = true;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (!answered[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(answered[0]);
    }

    static void touch(View view, int action, int x, int y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
