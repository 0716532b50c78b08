/*
 * Answers two app-wide questions: whether the build channel reported by Header is exactly
 * "HUAWEI", and whether the advisory flag stored in the GreenDao session is set.
 */
package com.welriren.myapreg.utils;

import android.content.Context;

import com.welriren.myapreg.app.net.Header;
import com.welriren.myapreg.db.manager.GreenDaoManager;

public class ChannelDif {


    public static boolean isHuawei(Context context) {
        String channel = Header.getAppChannel(context);
        // The comparison is case-sensitive, so "huawei" gives false.
        if (channel.equals("HUAWEI")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isShowAdvisory() {
        return GreenDaoManager.getInstance().getSession().getIsShowAdvisory();
    }
}
