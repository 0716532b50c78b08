/*
 * Thin wrappers over android.util.Log. String.valueOf makes a null message log as the text null.
 */
package com.welriren.mylib.utils;

import android.util.Log;

/**
 * 日志
 */
public class MLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
