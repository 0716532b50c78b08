/*
 * Caps badge text: 100 gives "99+", while 99 and negative counts are shown as plain numbers.
 */
package com.welriren.myapreg.utils;

/**
 * 红点数字：超过99显示99+
 */
public class RedDotUtil {

    public static String reformText(int count) {
        return count > 99 ? "99+" : String.valueOf(count);
    }
}
