package com.talvaria.cgmadi.bluetooth4;

import android.content.Context;

/**
 *
 * 蓝牙设备主Service
 *
 */

public interface Bt4ThFacade {

    /**
     * 开始数据采集监听
     *
     * @param context
     * @param requestCode
     * @param <T>
     */
    <T extends Context & Bt4ThCallback> void startMonitor(T context, int requestCode);

    /**
     * 停止数据采集监听
     *
     * @param context
     * @param requestCode
     * @param <T>
     */
    <T extends Context & Bt4ThCallback> void stopMonitor(T context, int requestCode);


    /**
     * 获取固定数量的设备留存信息
     *
     * @param context
     * @param requestCode
     * @param number
     * @param index
     * @param <T>
     */
    <T extends Context & Bt4ThCallback> void getNumberDataFromIndex(T context, int requestCode, int number, int index);

    /**
     * 依次获取留存信息(index为偏移量，index为0时请求最新留存数据)
     *
     * @param context
     * @param requestCode
     * @param index
     * @param <T>
     */
    <T extends Context & Bt4ThCallback> void getAllDataFromIndex(T context, int requestCode, int index);


    /**
     * 获取设备留存数据总量(从设备获取到数据总量后才能开始下一条获取批量数据指令)
     *
     * @param context
     * @param requestCode
     * @param <T>
     */
    <T extends Context & Bt4ThCallback> void getAllDataCount(T context, int requestCode);

    /**
     * 获取设备留存信息的全部数据
     *
     * @param context
     * @param requestCode
     * @param <T>
     */
    <T extends Context & Bt4ThCallback> void getAllData(T context, int requestCode);

    /**
     * 获取设备型号
     *
     * @param context
     * @param requestCode
     * @param <T>
     */
    <T extends Context & Bt4ThCallback> void getName(T context, int requestCode);

    /**
     * 设置设备型号
     *
     * @param context
     * @param requestCode
     * @param <T>
     */
    <T extends Context & Bt4ThCallback> void setName(T context, int requestCode, String name);

    /**
     * 获取设备留存数据的最大值
     *
     * @param context
     * @param requestCode
     * @param <T>
     */
    <T extends Context & Bt4ThCallback> void getMaxNumber(T context, int requestCode);

    /**
     * 断开当前主动连接,停止数据采集
     *
     * @param context
     * @param requestCode
     * @param <T>
     */
    <T extends Context & Bt4ThCallback> void disConnection(T context, int requestCode);

    /**
     * 获取S/N编号
     *
     * @param context
     * @param requestCode
     * @param <T>
     */
    <T extends Context & Bt4ThCallback> void getSn(T context, int requestCode);

    /**
     * 获取设备版本号
     *
     * @param context
     * @param requestCode
     * @param <T>
     */
    <T extends Context & Bt4ThCallback> void getVersion(T context, int requestCode);

    /**
     * 设备授权认证
     *
     * @param context
     * @param requestCode
     * @param <T>
     */
    <T extends Context & Bt4ThCallback> void doAuthorization(T context, int requestCode);

    <T extends Context & Bt4ThCallback> void getRecord(T context, int requestCode);

    <T extends Context & Bt4ThCallback> void getLogFn(T context, int requestCode);

    /**
     * 连接设备
     *
     * @param context
     * @param str
     */
    <T extends Context & Bt4ThCallback> boolean connectTh(T context, String str);

    /**
     * 是否连接
     *
     * @param context
     * @return
     */
    <T extends Context & Bt4ThCallback> boolean isConnected(T context);

    <T extends Context & Bt4ThCallback> void getMonitorStatus(T context, int requestCode);

    <T extends Context & Bt4ThCallback> void getVoltage(T context, int requestCode);

    <T extends Context & Bt4ThCallback> void setTime(T context, int requestCode);

    <T extends Context & Bt4ThCallback> void getTime(T context, int requestCode);
}
