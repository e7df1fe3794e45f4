/*
 * Checks UserCenterFloatBall over a plain Robolectric Activity. The tests cover placement, refusal
 * of a finishing activity, auto-hide after about three seconds, taps versus drags, edge snapping
 * and release. The main looper is paused, so idle advances its clock to run delayed hides and
 * reveal animations. Windows reads the ball and popup windows and feeds touches. tearDown closes
 * any popup and releases the singleton so every test starts without a ball.
 */
package com.dorvolin.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dorvolin.sdk.module.usercenter.floatball.UserCenterFloatBall;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The ball over a game's Activity.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatBallTest extends PlatformTestBase {

    /**
     * Built once per test, since JUnit creates a new test object for each test method.
     */
    private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void tearDown() {
        // Closed before release so the next test finds no popup left on the window.
        Windows.closePopup(mActivity);
        UserCenterFloatBall.getInstance().release();
    }

    @Test
    public void showAddsOneBallAtTheLeftEdge() {
        UserCenterFloatBall.getInstance().show(mActivity);
        // A second show on the same activity must not add a second ball.
        UserCenterFloatBall.getInstance().show(mActivity);

        View ball = Windows.ball(mActivity);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) ball.getLayoutParams();
        int width = mActivity.getResources().getDisplayMetrics().widthPixels;
        int height = mActivity.getResources().getDisplayMetrics().heightPixels;
        assertEquals(1, Windows.balls(mActivity).size());
        assertEquals(0, params.x);
        // The ball is vertically centred; for example, a 470-pixel-high display and a 40-pixel
        // ball give y = 235 − 20 = 215.
        assertEquals(height / 2 - ball.getMeasuredHeight() / 2, params.y);
        // The ball is square with side min(width, height) / 8; for example, 320×470 gives 40.
        assertEquals(Math.min(width, height) / 8, params.width);
        assertEquals(params.width, params.height);
    }

    @Test
    public void finishingActivityIsRefused() {
        // A null activity must be tolerated, and a finishing activity must get no ball.
        UserCenterFloatBall.getInstance().show(null);
        mActivity.finish();
        UserCenterFloatBall.getInstance().show(mActivity);

        assertEquals(0, Windows.balls(mActivity).size());
    }

    @Test
    public void ballHidesAfterThreeSecondsAndATouchRevealsIt() {
        UserCenterFloatBall.getInstance().show(mActivity);
        View ball = Windows.ball(mActivity);
        // 2900 ms is still before the hide, so the ball has not moved.
        idle(2900);
        assertEquals(0f, ball.getTranslationX(), 0f);

        idle(500);
        // After 3400 ms the hide has run: shifted left by half its width and half transparent.
        assertEquals(-ball.getMeasuredWidth() / 2, ball.getTranslationX(), 0f);
        assertEquals(0.5f, ball.getAlpha(), 0f);

        // A press alone reveals the ball within 400 ms without opening the popup.
        Windows.touch(ball, MotionEvent.ACTION_DOWN, 5, 200);
        idle(400);
        assertEquals(0f, ball.getTranslationX(), 0f);
        assertEquals(1f, ball.getAlpha(), 0f);
        assertNull(Windows.popup(mActivity));
    }

    @Test
    public void tapOnTheHiddenBallOpensThePopupAfterTheReveal() {
        UserCenterFloatBall.getInstance().show(mActivity);
        View ball = Windows.ball(mActivity);
        idle(3400);

        Windows.touch(ball, MotionEvent.ACTION_DOWN, 5, 200);
        // A tap on the hidden ball waits for the reveal before opening the popup.
        Windows.touch(ball, MotionEvent.ACTION_UP, 5, 200);
        assertNull(Windows.popup(mActivity));
        idle(400);
        assertNotNull(Windows.popup(mActivity));
        // The ball leaves the window while the popup is shown.
        assertTrue(Windows.balls(mActivity).isEmpty());
    }

    @Test
    public void dragMovesTheBallAndSnapsItToTheReleaseSide() {
        UserCenterFloatBall.getInstance().show(mActivity);
        View ball = Windows.ball(mActivity);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) ball.getLayoutParams();
        int y = params.y;
        Windows.touch(ball, MotionEvent.ACTION_DOWN, 10, 200);
        // A move of (+30, +30) from the press moves the window by the same amount.
        Windows.touch(ball, MotionEvent.ACTION_MOVE, 40, 230);
        assertEquals(30, params.x);
        assertEquals(y + 30, params.y);

        int width = mActivity.getResources().getDisplayMetrics().widthPixels;
        // Released just right of centre, the ball snaps to x = width − ball width.
        Windows.touch(ball, MotionEvent.ACTION_UP, width / 2 + 1, 230);
        assertEquals(width - ball.getMeasuredWidth(), params.x);
        idle(3400);
        // Hidden at the right edge, it shifts right by half its width instead of left.
        assertEquals(ball.getMeasuredWidth() / 2, ball.getTranslationX(), 0f);

        Windows.touch(ball, MotionEvent.ACTION_DOWN, width - 5, 230);
        idle(400);
        // Released just left of centre, it snaps back to x = 0.
        Windows.touch(ball, MotionEvent.ACTION_UP, width / 2 - 1, 235);
        assertEquals(0, params.x);

        // Five pixels on either axis is a drag; under five on both is a tap.
        Windows.touch(ball, MotionEvent.ACTION_DOWN, 10, 200);
        // dy = 5 reaches the threshold, so this counts as a drag and opens nothing.
        Windows.touch(ball, MotionEvent.ACTION_UP, 10, 205);
        assertNull(Windows.popup(mActivity));
        Windows.touch(ball, MotionEvent.ACTION_DOWN, 10, 200);
        // dx = 4 and dy = −4 stay under five on both axes, so this counts as a tap and opens the
        // popup.
        Windows.touch(ball, MotionEvent.ACTION_UP, 14, 196);
        assertNotNull(Windows.popup(mActivity));
    }

    @Test
    public void releaseRemovesTheBallAndItsPendingHide() {
        UserCenterFloatBall ballOwner = UserCenterFloatBall.getInstance();
        ballOwner.show(mActivity);
        View ball = Windows.ball(mActivity);
        ballOwner.release();
        // Idling past the hide time shows the pending hide was cancelled, since the translation
        // stays 0.
        idle(3400);

        assertTrue(Windows.balls(mActivity).isEmpty());
        assertEquals(0f, ball.getTranslationX(), 0f);
        // After release, getInstance builds a new instance.
        assertNotSame(ballOwner, UserCenterFloatBall.getInstance());

        // Released while the popup is open: the popup closes and the ball stays off the window.
        ballOwner = UserCenterFloatBall.getInstance();
        ballOwner.show(mActivity);
        Windows.touch(Windows.ball(mActivity), MotionEvent.ACTION_DOWN, 10, 200);
        Windows.touch(Windows.ball(mActivity), MotionEvent.ACTION_UP, 10, 200);
        ballOwner.release();
        // Waits for the user-info query that follows a popup close, so the assertions see the
        // state after its answer.
        Windows.awaitUserInfo(mActivity);

        assertNull(Windows.popup(mActivity));
        assertTrue(Windows.balls(mActivity).isEmpty());
        assertNotSame(ballOwner, UserCenterFloatBall.getInstance());
    }

    private static void idle(long millis) {
        // Advances the paused looper's clock, running every post due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
