package com.dorvolin.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.provider.Settings;

import com.dorvolin.sdk.net.RequestSender;
import com.dorvolin.sdk.request.CheckUsernameRequest;
import com.dorvolin.sdk.request.GetUserInfoRequest;
import com.dorvolin.sdk.request.PayOrderRequest2;
import com.dorvolin.sdk.request.PostDataRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Requests sent through the sender reach the stand-in with their parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestSenderTest extends PlatformTestBase {

    private Context mContext;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID, "device-with-news");
    }

    @Test
    public void requestReachesItsAddressWithBaseAndOwnParameters() throws Exception {
        JSONObject data = RequestSender.send(new GetUserInfoRequest(mContext)).getJSONObject("data");
        assertEquals("com.dorvolin.sdk", data.getString("package_name"));
        assertEquals(1, data.getInt("count"));

        data = RequestSender.send(new CheckUsernameRequest(mContext, "玩家 one&two", "1")).getJSONObject("data");
        assertEquals("device-with-news", data.getString("device_id"));
        assertEquals("玩家 one&two", data.getString("username"));
        assertEquals("1", data.getString("user_type"));
    }

    @Test
    public void payOrderFixedKeysWinOverExtraParams() throws Exception {
        Map<String, String> extra = new HashMap<>();
        extra.put("money", "0.01");
        extra.put("channel", "c1");
        JSONObject data = RequestSender.send(new PayOrderRequest2(mContext, extra, "6", "s1", "t1",
                "g1", "gem", "desc", "r1", "role", "9", "ext")).getJSONObject("data");
        assertEquals("6", data.getString("money"));
        assertEquals("CNY", data.getString("money_type"));
        assertEquals("c1", data.getString("channel"));
        assertEquals("t1", data.getString("cp_trade_sn"));
    }

    @Test
    public void postDataSendsItsMapAsOneJsonString() throws Exception {
        Map<String, Object> params = Collections.<String, Object>singletonMap("level", 5);
        JSONObject data = RequestSender.send(new PostDataRequest(mContext, "levelup", params)).getJSONObject("data");
        assertEquals("levelup", data.getString("post_type"));
        assertEquals(5, new JSONObject(data.getString("post_params")).getInt("level"));

        data = RequestSender.send(new PostDataRequest(mContext, "empty", null)).getJSONObject("data");
        assertEquals("{}", data.getString("post_params"));
    }

    @Test
    public void unreachableHostFails() throws Exception {
        System.setProperty(RequestSender.HOST_PROPERTY, "http://127.0.0.1:" + freePort());
        try {
            RequestSender.send(new GetUserInfoRequest(mContext));
            fail("no answer expected");
        } catch (IOException expected) {
            // the sender reports the failure to its caller
        } finally {
            pointSdkAtServer();
        }
    }
}
