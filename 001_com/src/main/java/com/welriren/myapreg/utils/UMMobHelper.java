/*
 * Wraps MobclickAgent.onProfileSignOff so that logout code ends the signed-in analytics profile in
 * one place.
 */
package com.welriren.myapreg.utils;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计账号
 */
public class UMMobHelper {

    /**
     * 退出登录时结束账号统计
     */
    public static void MobSignOff() {
        MobclickAgent.onProfileSignOff();
    }
}
