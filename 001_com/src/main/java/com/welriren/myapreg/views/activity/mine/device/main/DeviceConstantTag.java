/*
 * Integer tags for commands and queries sent to the monitoring device, such as starting or
 * stopping monitoring, reading stored data, serial number, version, authorization, battery level
 * and status. Values run from 1 to 15, and no tag uses 8.
 */
package com.welriren.myapreg.views.activity.mine.device.main;

public class DeviceConstantTag {

    public static final int startMonitor = 1; // 开始监测
    public static final int stopMonitor = 2; // 停止监测
    public static final int getNumberDataFromIndex = 3; // 读某个indx的数据
    public static final int getAllDataFromIndex = 4;
    public static final int getAllDataCount = 5; // 读取所有数据个数
    public static final int getAllData = 6; // 读取所有数据
    public static final int getDeviceName = 7;
    public static final int disConnection = 9; // 与外设断开连接
    public static final int getSn = 10; // 读取设备sn信息
    public static final int getVersion = 11; // 读取设备版本号
    public static final int doAuthorization = 12; // 进行设备授权
    public static final int getVoltage = 13; // 获取设备电量
    public static final int getAuth = 14; // 获取设备授权
    public static final int getMonitorStatus = 15; // 获取设备当前状态
}
