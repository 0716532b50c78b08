// Stand-in for Polyv's bundled copy of blankj ToastUtils: shows the toast through the served utilcodex.
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

public class ToastUtils {
    public static void showShort(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }

    public static void showShort(int resId) {
        com.blankj.utilcode.util.ToastUtils.showShort(resId);
    }
}
