package com.talvaria.cgmadi.bluetooth4;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.talvaria.cgmadi.bluetooth4.bean.RequestBean;

/**
 *
 * 蓝牙连接回调接口
 *
 */
public interface ConnectCallBack {
    /**
     * 连接成功
     *
     */
    void success(BluetoothGattCharacteristic mBluetoothGattCharacteristic, BluetoothGatt mBluetoothGatt, RequestBean requestBean);

    /**
     * 连接失败
     *
     * @param msg
     */
    void fail(String msg);
}
