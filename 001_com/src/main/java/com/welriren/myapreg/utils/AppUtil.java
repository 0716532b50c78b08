/*
 * Forwards version lookups to SystemUtil, which returns "" for the name and 0 for the code when
 * package info is unavailable.
 */
package com.welriren.myapreg.utils;

import android.content.Context;

import com.welriren.myapreg.utils.system.SystemUtil;

/**
 * 应用版本
 */
public class AppUtil {

    public static String getVersionName(Context context) {
        return SystemUtil.getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        return SystemUtil.getVersionCode(context);
    }
}
