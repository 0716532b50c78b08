/*
 * Resets and reads cached blood-glucose state; each value lives in a cache whose name equals its
 * key.
 */
package com.welriren.myapreg.utils.bluetooth;

import com.welriren.mylib.cache.CacheManager;

public class BluetoothDeviceUtil {

    /**
     * 清除 sp
     */
    public static void clearSP() {
        // Each of the five entries is overwritten with an empty string rather than removed.
        CacheManager.getInstance("blood_glucose_start_polarization").save("blood_glucose_start_polarization", "");
        CacheManager.getInstance("blood_glucose")
                .save("blood_glucose", "");
        CacheManager.getInstance("blood_glucose_time")
                .save("blood_glucose_time", "");
        CacheManager.getInstance("blood_glucose_last_subscript")
                .save("blood_glucose_last_subscript", "");
        CacheManager.getInstance("blood_index")
                .save("blood_index", "");
    }

    /**
     * 获取血糖开始极化时间
     */
    public static int getStartTime() {
        // A missing value defaults to "0", which parses to 0.
        return Integer.parseInt(CacheManager.getInstance("blood_glucose_start_polarization")
                .read("blood_glucose_start_polarization", "0"));
    }
}
