/*
 * Checks whether the app with package JD_PACKAGE is installed by asking the package manager for
 * its info.
 */
package com.welriren.myapreg.views.fragment.find.recommend;

import android.content.pm.PackageManager;

import com.welriren.myapreg.app.base.BaseApplication;

/**
 * 商城：京东App是否已安装（网页中的京东链接交给京东App打开）
 */
public class MallActivity {

    private static final String JD_PACKAGE = "com.jingdong.app.mall";

    public static boolean isJDInstalled() {
        try {
            // Flags 0 asks for basic info only. A missing package throws NameNotFoundException,
            // which becomes false.
            BaseApplication.getInstance().getPackageManager().getPackageInfo(JD_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
