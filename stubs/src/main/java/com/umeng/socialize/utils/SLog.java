// Stand-in for UMeng share: its log helper (to Android's log).
package com.umeng.socialize.utils;

import android.util.Log;

public class SLog {
    public static void error(Throwable t) {
        Log.e("UMShare", "error", t);
    }
}
