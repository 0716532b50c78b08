/*
 * Shows a short toast on Utils.getApp()'s application context, so callers need no Context of their
 * own.
 */
package com.welriren.mylib.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * 短提示
 */
public class MToast {

    public static void showToast(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
