/*
 * Holds the preference key and the two server-environment values, 1 and 2, used by
 * EnvironmentUtil.
 */
package com.welriren.myapreg.utils;

public class Constants {

    public static String Environment = "Environment";

    public static final int Environment_Production = 1;
    /**
     * 体验服务器
     */
    public static final int Environment_EXAMINATION = 2;

    /*
     *  是否校验SA
     */
    public static boolean shouldCheckSa() {
    // Unconditionally true.
    return true;
    }
}
