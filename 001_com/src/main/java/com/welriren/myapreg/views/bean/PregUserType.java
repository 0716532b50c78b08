/*
 * User role codes as string constants from "1" to "4", compared as strings, not numbers.
 */
package com.welriren.myapreg.views.bean;

/**
 * 文件名：用户类型（角色）
 */
public class PregUserType {

    public static final String Patient = "1";
    public static final String HealthManager = "2";
    public static final String Doctor = "3";
    public static final String SystemManger = "4";
}
