/*
 * Handles value broadcasts from THservice. Each payload is a numeric tag and a value separated by
 * "@@@@@@", and the tag selects a handler that reads the value as a boolean. The handlers drive a
 * cycle through the service. If monitoring is still running, a status reply triggers stopMonitor.
 * A successful stop asks for the status again. A status of stopped triggers startMonitor. A
 * successful start clears saved preferences and records the device address through the activity.
 */
package com.welriren.myapreg.views.activity.mine.device.binging.presenter;

import com.welriren.myapreg.quote.deviceTh.THservice;
import com.welriren.myapreg.utils.bluetooth.BluetoothDeviceUtil;
import com.welriren.myapreg.views.activity.mine.device.binging.DeviceBindingActivity;

/**
 * 血糖仪结果处理
 */
public class DeviceBindingCGMResultPresenter {


    private DeviceBindingActivity activity;
    private THservice tHservice;

    public DeviceBindingCGMResultPresenter(DeviceBindingActivity activity, THservice tHservice) {
        this.activity = activity;
        this.tHservice = tHservice;
    }

    public void processResult(String valueStr) {
        if (!valueStr.contains("@@@@@@")) {
            System.out.println("=====================================蓝牙广播返回值错误");
            return;
        }
        // For example, "15@@@@@@true" splits into "15" and "true". "1@@@@@@" loses its trailing
        // empty part, leaves one element and returns below.
        String[] parts = valueStr.split("@@@@@@");
        if (parts.length < 2) {
            System.out.println("=====================================蓝牙广播没有发送TAG");
            return;
        }
        // Integer.valueOf throws NumberFormatException on a non-numeric tag, and nothing in this
        // method catches it.
        String tag = parts[0];
        // Only the first two parts are read, so "1@@@@@@true@@@@@@x" is handled as tag 1 with
        // value "true".
        String value = parts[1];
        // 不同tag处理
        switch (Integer.valueOf(tag)) {
            case 1:
                // 开始监测
                processStartMonitor(value);
                break;
            case 2:
                // 停止测量
                processStopMonitor(value);
                break;
            case 14:
                // 授权
                processGetAuth(value);
                break;
            case 15:
                // 获取监测状态
                processGetMonitorStatus(value);
                break;
            default:
                break;
        }
    }

    /**
     * 处理授权
     *
     * @param value 授权
     */
    private void processGetAuth(String value) {
        if (value != null && value.length() > 0) {
            // Boolean.parseBoolean gives true only for "true" in any letter case; "1", "yes" or
            // any other text counts as failure.
            if (Boolean.parseBoolean(value)) {
                System.out.println("===================================授权成功");
            } else {
                System.out.println("===================================授权失败");
            }
        } else {
            System.out.println("===================================授权失败");
        }
    }

    /**
     * 开始监测
     *
     * @param value 开始监测
     */
    private void processStartMonitor(String value) {
        if (value != null && value.length() > 0) {
            if (Boolean.parseBoolean(value)) {
                System.out.println("===================================开始监测成功");
                BluetoothDeviceUtil.clearSP();
                // The device is added only once monitoring has started successfully, using the
                // address that onLeScan stored in the bean.
                activity.addCusDevice(activity.getBean().getAddress());

            } else {
                System.out.println("===================================开始监测失败");
            }
        } else {
            System.out.println("===================================开始监测失败");
        }
    }

    /**
     * 处理停止监测成功
     *
     * @param value 停止监测成功
     */
    private void processStopMonitor(String value) {
        if (value != null && value.length() > 0) {
            if (Boolean.parseBoolean(value)) {
                System.out.println("===================================停止监测成功");
                // A successful stop asks for the status again, which leads to
                // processGetMonitorStatus and, once the device reports stopped, to startMonitor.
                tHservice.getMonitorStatus();
            } else {
                System.out.println("===================================停止监测失败");
            }
        } else {
            System.out.println("===================================停止监测失败");
        }
    }

    /**
     * 处理获取监测状态成功
     *
     * @param value 监测状态
     */
    private void processGetMonitorStatus(String value) {
        if (value != null && value.length() > 0) {
            System.out.println("===================================获取监测状态成功");
            if (Boolean.parseBoolean(value)) {
                System.out.println("===================================还在监测中");
                // A device that is still monitoring is stopped first instead of being started
                // again. The stop reply then brings the flow back here through processStopMonitor.
                tHservice.stopMonitor();
            } else {
                System.out.println("===================================已停止监测");
                tHservice.startMonitor();
            }
        } else {
            System.out.println("===================================获取监测状态失败");
        }
    }
}
