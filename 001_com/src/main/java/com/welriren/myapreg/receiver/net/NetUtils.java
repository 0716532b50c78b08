/*
 * Reports the current connectivity as an int built from the enum ordinal, so the declaration order
 * NONE, WIFI, MOBILE fixes the values 0, 1 and 2.
 */
package com.welriren.myapreg.receiver.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态：getNetType返回 0 无网络、1 WIFI、2 移动网络（传给H5的GetNetState）
 */
public class NetUtils {

    public enum NetType {
        NONE, WIFI, MOBILE
    }

    public static int getNetType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager, no active network, or a network that exists but is not
        // connected all map to NONE.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetType.NONE.ordinal();
        }
        // Any connected type other than WIFI, Ethernet for example, is reported as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI.ordinal() : NetType.MOBILE.ordinal();
    }
}
