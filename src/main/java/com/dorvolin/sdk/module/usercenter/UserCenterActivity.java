/*
 * Shows the user center page full screen and closes when the page asks. onCreate inflates the
 * layout by resource name and finds the web view. It registers a close listener before loading,
 * then picks the landscape or portrait URL by comparing screen width and height. Activity results
 * are passed on to the web view so the page's file chooser gets its pick.
 */
package com.dorvolin.sdk.module.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorvolin.sdk.utils.ResourceUtil;
import com.dorvolin.sdk.utils.ScreenUtil;
import com.dorvolin.sdk.utils.UrlUtil;
import com.dorvolin.sdk.web.JsInterface.OnCloseListener;
import com.dorvolin.sdk.widget.x5.WebwitWebView;

/**
 * 用户中心页面：按屏幕方向加载用户中心地址，页面关闭时结束
 */
public class UserCenterActivity extends Activity {

    private WebwitWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(this, "com_dorvolin_float_webview"));
        mWebView = findViewById(ResourceUtil.getId(this, "wv"));
        mWebView.setOnCloseListener(new OnCloseListener() {
            @Override
            public void onClose(boolean showFloatBall) {
                // JavaScript interface calls arrive on a WebView background thread, so finish is
                // moved to the UI thread; the showFloatBall flag plays no part here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        });
        // Equal width and height count as portrait; for example, 2400×1080 pixels loads the
        // landscape address.
        if (ScreenUtil.getScreenWidth(this) > ScreenUtil.getScreenHeight(this)) {
            mWebView.loadUrl(UrlUtil.getInstance().getLandscapeUserCenterUrl(this));
        } else {
            mWebView.loadUrl(UrlUtil.getInstance().getPortraitUserCenterUrl(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // WebwitWebView acts only on its own chooser request code, so other results pass through
        // harmlessly.
        mWebView.onActivityResult(requestCode, resultCode, data);
    }
}
