/*
 * Defines the int codes that tag each request and its reply; values 1 to 11 match the numbers
 * ResponseBean.setRequestCode() assigns.
 */
package com.talvaria.cgmadi.bluetooth4.constants;

public class RequestCode {
	
	/**
	 * Set to 100, outside the 1 to 18 range of the operation codes, so it cannot be mistaken for
	 * one.
	 */
	public static final int NONE = 100;
	public static final int MONITOR_START = 1;
	public static final int MONITOR_STOP = 2;
	public static final int AC = 3;
	public static final int AD = 4;
	public static final int GET_NAME = 5;
	public static final int GET_MAXNUM = 6;
	public static final int CON_DIS = 7;
	public static final int GET_SN = 8;
	public static final int GET_VERSION = 9;
	public static final int AUTHO = 10;
	public static final int GET_RECORD = 11;
	
	public static final int NDFI = 12;
	public static final int ADFI = 13;
	public static final int MONITOR_STATUS = 14;
	
	public static final int SET_NAME = 15;
	public static final int GET_VOLTAGE = 16;
	public static final int SET_TIME = 17;
	public static final int GET_TIME = 18;
}
