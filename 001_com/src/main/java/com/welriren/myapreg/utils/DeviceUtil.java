/*
 * Collects identifiers for reporting the user's device: the Wi-Fi MAC, the Settings.Secure
 * ANDROID_ID and Build.MODEL, each turned into a non-null string.
 */
package com.welriren.myapreg.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备信息（上报用户设备）
 */
public class DeviceUtil {

    /**
     * WLAN的MAC地址，取不到时为空串
     */
    @SuppressLint("HardwareIds")
    public static String getMac(Context context) {
        // Any exception, a SecurityException from the Wi-Fi service for example, gives "" instead
        // of propagating.
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID becomes "", so callers can use the result without a null check.
        return id == null ? "" : id;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }
}
