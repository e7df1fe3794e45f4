/*
 * Same pixel sizes as DisplayUtil, to which it delegates; UserCenterActivity compares the two
 * values to choose an orientation.
 */
package com.dorvolin.sdk.utils;

import android.content.Context;

/**
 * 屏幕宽高（像素），同 {@link DisplayUtil}
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return DisplayUtil.getDisplayWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DisplayUtil.getDisplayHeight(context);
    }
}
