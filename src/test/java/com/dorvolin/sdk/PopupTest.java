/*
 * Checks the user center popup opened by tapping the float ball, and UserCenterActivity. Each test
 * builds a fresh Activity through openPopup, shows the ball and taps it. It then drives the
 * popup's WebView through Robolectric shadows: progress, back key, JavaScript close, file chooser
 * and popup size per screen. Requests go to the local platform server from PlatformTestBase. The
 * device id picks which stub user answers the user-info query.
 */
package com.dorvolin.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dorvolin.sdk.module.usercenter.UserCenterActivity;
import com.dorvolin.sdk.module.usercenter.floatball.UserCenterFloatBall;
import com.dorvolin.sdk.net.RequestSender;
import com.dorvolin.sdk.utils.ResourceUtil;
import com.dorvolin.sdk.web.JsInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The user-center popup opened from the ball, and UserCenterActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupTest extends PlatformTestBase {

    /**
     * Stays null until openPopup runs, which is why tearDown checks it.
     */
    private Activity mActivity;

    @After
    public void tearDown() {
        if (mActivity != null) {
            Windows.closePopup(mActivity);
        }
        // Runs after every test and also inside assertPopup, so each screen size starts with no
        // ball.
        UserCenterFloatBall.getInstance().release();
    }

    @Test
    public void tapOpensThePopupSizedAndAddressedForTheScreen() {
        // Built through getPlatformUrl, so the expected prefix points at the local server.
        String index = RequestSender.getPlatformUrl("https://static.platform.example/sdkh5/vuece/index.html?");
        // Landscape widths do not simply follow the screen: 2400dp gives 2000, 1920dp gives 1700
        // and 1000dp gives 1000, all with full height.
        assertPopup("w2400dp-h1080dp", 2000, ViewGroup.LayoutParams.MATCH_PARENT, index, "orientation=landscape");
        assertPopup("w1920dp-h1080dp", 1700, ViewGroup.LayoutParams.MATCH_PARENT, index, "orientation=landscape");
        assertPopup("w1000dp-h600dp", 1000, ViewGroup.LayoutParams.MATCH_PARENT, index, "orientation=landscape");
        // Portrait takes the whole 320×470 screen.
        assertPopup("w320dp-h470dp", 320, 470, index, "orientation=portrait");

        WebView webView = webView();
        View progress = Windows.popup(mActivity).findViewById(ResourceUtil.getId(mActivity, "pb"));
        // Calls the chrome client directly; progress 40 must reach the "pb" bar.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, ((ProgressBar) progress).getProgress());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "index.html");
        // A finished load hides the bar.
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void backKeyGoesToThePage() {
        openPopup();
        View popup = Windows.popup(mActivity);
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // FloatPopupWindow hands the tracked back release to its listener, which loads
        // android_back() into the page instead of closing.
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("javascript:android_back()", shadowOf(webView()).getLastLoadedUrl());
        assertNotNull(Windows.popup(mActivity));
    }

    @Test
    public void pageCloseBringsTheBallBackOnlyWhenAsked() {
        openPopup();
        // close(false) closes the popup and leaves the ball off the window.
        jsInterface().close(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Windows.popup(mActivity));
        assertTrue(Windows.balls(mActivity).isEmpty());
        // Lets the user-info query after the close finish before the popup is opened again.
        Windows.awaitUserInfo(mActivity);

        openPopup();
        jsInterface().close(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Windows.popup(mActivity));
        // close(true) puts exactly one ball back.
        assertEquals(1, Windows.balls(mActivity).size());
    }

    @Test
    public void userInfoAfterCloseDecidesTheLogo() {
        // The stub user whose news is all read hides the logo.
        assertEquals(View.GONE, logoAfterClose("device-read-all"));
        assertEquals(View.VISIBLE, logoAfterClose("device-with-news"));
        // A device id the stub does not list also leaves the logo visible.
        assertEquals(View.VISIBLE, logoAfterClose("unknown-device"));
    }

    @Test
    public void fileChooserResultReachesThePage() {
        openPopup();
        WebView webView = webView();
        // A one-slot array, because the anonymous callback can only write through a final
        // reference.
        final Uri[][] picked = new Uri[1][];
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                picked[0] = value;
            }
        }, new ImageChooser());
        ShadowActivity.IntentForResult started = shadowOf(mActivity).getNextStartedActivityForResult();
        Uri uri = Uri.parse("content://media/1");

        // Passes the chooser's own request code back through the float ball, which must hand it on
        // to the popup's WebView.
        UserCenterFloatBall.getInstance().onActivityResult(started.requestCode, Activity.RESULT_OK, new Intent().setData(uri));
        assertArrayEquals(new Uri[]{uri}, picked[0]);
    }

    @Test
    public void userCenterActivityShowsThePageAndFinishesOnClose() {
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class, new Intent()).setup().get();
        WebView webView = activity.findViewById(ResourceUtil.getId(activity, "wv"));
        // Robolectric's default screen is portrait, so the portrait address loads.
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("orientation=portrait"));

        ((JsInterface) shadowOf(webView).getJavascriptInterface(JsInterface.NAME)).close(false);
        shadowOf(Looper.getMainLooper()).idle();
        // The close posts finish through runOnUiThread, so the looper is idled first.
        assertTrue(activity.isFinishing());

        // 800×480 is wider than high, so the next activity loads the landscape address.
        RuntimeEnvironment.setQualifiers("w800dp-h480dp");
        activity = Robolectric.buildActivity(UserCenterActivity.class, new Intent()).setup().get();
        webView = activity.findViewById(ResourceUtil.getId(activity, "wv"));
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("orientation=landscape"));
    }

    private void assertPopup(String qualifiers, int width, int height, String index, String orientation) {
        // Closes the previous popup and releases the ball, so each size gets a fresh popup.
        tearDown();
        RuntimeEnvironment.setQualifiers(qualifiers);
        openPopup();
        ViewGroup.LayoutParams params = Windows.popup(mActivity).getLayoutParams();
        assertEquals(width, params.width);
        assertEquals(height, params.height);
        String url = shadowOf(webView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith(index) && url.contains(orientation));
    }

    private int logoAfterClose(String deviceId) {
        // Sets ANDROID_ID, which BaseRequest sends as device_id and which selects the stub user.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        // The first call opens the activity and popup; later calls reopen the popup from the ball
        // left after the close.
        if (mActivity == null) {
            openPopup();
        } else {
            tap(Windows.ball(mActivity));
        }
        Windows.closePopup(mActivity);
        // The logo is read after the close, so it reflects the answer to that close's user-info
        // query.
        return Windows.ball(mActivity).findViewById(ResourceUtil.getId(mActivity, "iv_logo")).getVisibility();
    }

    private void openPopup() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        UserCenterFloatBall.getInstance().show(mActivity);
        tap(Windows.ball(mActivity));
        // Runs the pending reveal and posts so the popup is showing before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Windows.popup(mActivity));
    }

    private static void tap(View ball) {
        // Down and up at the same point move under five pixels, so the ball sees a tap.
        Windows.touch(ball, MotionEvent.ACTION_DOWN, 10, 200);
        Windows.touch(ball, MotionEvent.ACTION_UP, 10, 200);
    }

    private WebView webView() {
        return Windows.popup(mActivity).findViewById(ResourceUtil.getId(mActivity, "wv"));
    }

    private JsInterface jsInterface() {
        return (JsInterface) shadowOf(webView()).getJavascriptInterface(JsInterface.NAME);
    }

    /**
     * A page's request for one image.
     */
    private static class ImageChooser extends WebChromeClient.FileChooserParams {
        /**
         * Minimal single-image request; WebwitWebView uses only createIntent from it.
         */
        @Override
        public int getMode() {
            return MODE_OPEN;
        }

        @Override
        public String[] getAcceptTypes() {
            return new String[]{"image/*"};
        }

        @Override
        public boolean isCaptureEnabled() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public String getFilenameHint() {
            return null;
        }

        @Override
        public Intent createIntent() {
            return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
    }
}
