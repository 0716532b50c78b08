/*
 * Integer tags attached to requests and recovered from replies; values 1 to 18 are distinct, and
 * NONE is 100.
 */
package com.talvaria.cgmadi.bluetooth4.constants;

/**
 *
 * 蓝牙请求指令常量
 *
 */

public class RequestCode {
    public final static int MONITOR_START = 1;
    public final static int MONITOR_STOP = 2;
    public final static int AC = 3;
    public final static int AD = 4;
    public final static int GET_NAME = 5;
    public final static int GET_MAXNUM = 6;
    public final static int CON_DIS = 7;
    public final static int GET_SN = 8;
    public final static int GET_VERSION = 9;
    public final static int AUTHO = 10;
    public final static int GET_RECORD = 11;
    /**
     * NDFI and ADFI have no matching constant in Command and are never produced by
     * ResponseBean.setRequestCode.
     */
    public final static int NDFI = 12;
    public final static int ADFI = 13;
    public final static int MONITOR_STATUS = 14;
    public final static int SET_NAME = 15;
    public final static int GET_VOLTAGE = 16;
    public final static int SET_TIME = 17;
    public final static int GET_TIME = 18;
    public final static int NONE = 100;
}
