/*
 * Static helpers built on the application instance: the current customer id from CustManager, and
 * a first-launch boolean kept under key "firstTime" in the "firstTime" store.
 */
package com.welriren.myapreg.utils;

import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.user.CustManager;

/**
 * SP类
 */
public class SPUtil {
    /**
     * 获取用户ID
     *
     * @return
     */
    public static String getUserId() {
        // Uses the application instance, so callers need no activity.
        return CustManager.getInstance(BaseApplication.getInstance()).getCustomer().getCustId();
    }


    /**
     * 保存第一次进入状态
     */
    public static void setFirstTime(boolean isFirst) {
        // The store is initialised before each save, and again before each read in isFirstTime.
        CacheManager.getInstance().initSharePreferences(BaseApplication.getInstance(), "firstTime");
        CacheManager.getInstance().save("firstTime", isFirst);
    }

    /**
     * 获取是否是第一次进入App
     *
     * @return true:是 false:否
     */
    public static boolean isFirstTime() {
        CacheManager.getInstance().initSharePreferences(BaseApplication.getInstance(), "firstTime");
        // Returns false when no value was ever saved, so a fresh install reads false until
        // setFirstTime is called.
        return CacheManager.getInstance().read("firstTime", false);
    }

}
