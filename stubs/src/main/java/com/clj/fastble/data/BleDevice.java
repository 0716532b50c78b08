// Stand-in for FastBle: a device found by BleManager's scan (Android BluetoothDevice + signal strength).
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {
    private final BluetoothDevice device;
    private final int rssi;

    /**
     * Keeps no scan record or timestamp, while FastBle's BleDevice carries both.
     */
    public BleDevice(BluetoothDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return device.getName();
    }

    public String getMac() {
        return device.getAddress();
    }

    public int getRssi() {
        return rssi;
    }

    // One device per MAC, so lists of scan results can be checked with contains().
    @Override
    public boolean equals(Object o) {
        return o instanceof BleDevice && getMac().equals(((BleDevice) o).getMac());
    }

    @Override
    public int hashCode() {
        return getMac().hashCode();
    }
}
