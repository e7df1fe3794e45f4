package com.dorvolin.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.dorvolin.sdk.utils.ResourceUtil;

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
}
