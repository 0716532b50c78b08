/*
 * Same throttle as ClickUtils.isFastClick, but with a 1000 ms window and its own timestamp, so the
 * two throttles never block each other.
 */
package com.welriren.myapreg.utils;

/**
 * 快速点击判断：距上次有效点击超过间隔时返回true（可以执行）
 */
public class MntClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
