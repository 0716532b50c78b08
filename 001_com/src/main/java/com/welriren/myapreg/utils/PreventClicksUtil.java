/*
 * Per-view double-click guard whose result reads the opposite way to the isFastClick helpers: here
 * true means the click should be ignored.
 */
package com.welriren.myapreg.utils;

/**
 * 防止重复点击：同一个控件在间隔内的再次点击返回true（应忽略）
 */
public class PreventClicksUtil {

    private static final long INTERVAL = 500;
    private static int lastId;
    private static long lastTime;

    public static boolean check(int viewId) {
        long now = System.currentTimeMillis();
        // Every call updates both fields, blocked or not. Steady taps 400 ms apart on one view
        // therefore stay blocked, while a tap on another view in between resets the guard.
        boolean repeated = viewId == lastId && now - lastTime < INTERVAL;
        lastId = viewId;
        lastTime = now;
        return repeated;
    }
}
