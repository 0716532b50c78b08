/*
 * Reports whether overlay windows may be drawn: always true below API 23, where no runtime grant
 * exists, otherwise whatever Settings.canDrawOverlays returns.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.floating.floatUtil;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 悬浮窗工具
 */
public class Util {

    /**
     * 是否有悬浮窗权限（M 以下无需申请）
     */
    public static boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
