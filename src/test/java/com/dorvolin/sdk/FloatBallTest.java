package com.dorvolin.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.dorvolin.sdk.module.usercenter.floatball.UserCenterFloatBall;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 1, 2, 3 and 8: the ball over a game's Activity.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatBallTest {

    private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void tearDown() {
        UserCenterFloatBall.getInstance().release();
    }

    @Test
    public void showAddsOneBallAtTheLeftEdge() {
        UserCenterFloatBall.getInstance().show(mActivity);
        UserCenterFloatBall.getInstance().show(mActivity);

        View ball = Windows.ball(mActivity);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) ball.getLayoutParams();
        int width = mActivity.getResources().getDisplayMetrics().widthPixels;
        int height = mActivity.getResources().getDisplayMetrics().heightPixels;
        assertEquals(1, Windows.balls(mActivity).size());
        assertEquals(0, params.x);
        assertEquals(height / 2 - ball.getMeasuredHeight() / 2, params.y);
        assertEquals(Math.min(width, height) / 8, params.width);
        assertEquals(params.width, params.height);
    }

    @Test
    public void finishingActivityIsRefused() {
        UserCenterFloatBall.getInstance().show(null);
        mActivity.finish();
        UserCenterFloatBall.getInstance().show(mActivity);

        assertEquals(0, Windows.balls(mActivity).size());
    }
}
