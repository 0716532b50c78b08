/*
 * Shows toasts through the application context from Utils.getApp(), so no Activity is needed.
 * Calls must come from a thread with a Looper, normally the main thread.
 */
package com.welriren.myapreg.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * 吐司提示
 */
public class ToastUtil {

    public static void showMessage(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongMessage(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_LONG).show();
    }
}
