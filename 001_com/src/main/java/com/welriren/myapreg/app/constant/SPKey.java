/*
 * Fixed key names for stored blood-glucose data: polarization start time, last saved subscript,
 * value and time strings, plus index and full-state keys.
 */
package com.welriren.myapreg.app.constant;

public class SPKey {

    public static final String START_TIME = "blood_glucose_start_polarization";// 极化启动的时间戳
    public static final String LAST_SUBSCRIPT = "blood_glucose_last_subscript";//最后一次血糖，存入了数据库这个参数的下标
    public static final String BLOOD_VALUE = "blood_glucose"; //血糖记录值串
    public static final String BLOOD_TIME = "blood_glucose_time"; //血糖记录时间戳串


   public static final String BlOOD_INDEX = "blood_index";
   public static final String IS_FULL = "isFull";

}
