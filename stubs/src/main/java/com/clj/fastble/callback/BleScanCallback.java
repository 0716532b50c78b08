// Stand-in for FastBle: scan results, delivered on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    // Every advertisement received.
    public abstract void onLeScan(BleDevice bleDevice);

    // The first advertisement of each device.
    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
