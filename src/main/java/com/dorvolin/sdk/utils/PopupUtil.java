/*
 * Copies the activity's decor view system UI flags onto the given view. The flags are read only at
 * call time, so later changes to the window are not mirrored.
 */
package com.dorvolin.sdk.utils;

import android.app.Activity;
import android.view.View;

/**
 * 弹窗与游戏窗口保持一致的系统 UI（全屏游戏弹窗时仍全屏）
 */
public class PopupUtil {

    public static void adjustView(Activity activity, View view) {
        view.setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
    }
}
