// Stand-in for FastBle: BleManager over Android's own Bluetooth LE API (scan, connectGatt, notify/indicate
// through the CCCD, write); every callback runs on the main thread.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {
    private static final String TAG = "FastBle";
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final BleManager INSTANCE = new BleManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new HashMap<>();
    private final List<BleDevice> found = new ArrayList<>();
    private final Runnable scanTimeout = this::cancelScan;
    private Context context;
    private BluetoothManager manager;
    private BluetoothAdapter adapter;
    private BleScanRuleConfig rule = new BleScanRuleConfig.Builder().build();
    private int operateTimeout = 5000;
    private boolean log;
    private ScanCallback scanner;
    private BleScanCallback scanCallback;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
        manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager != null ? manager.getAdapter() : null;
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    public BleManager setOperateTimeout(int millis) {
        operateTimeout = millis;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        rule = config;
    }

    private boolean enabled() {
        return adapter != null && adapter.isEnabled();
    }

    public void scan(BleScanCallback callback) {
        BluetoothLeScanner le = enabled() && scanner == null ? adapter.getBluetoothLeScanner() : null;
        if (le == null) {
            callback.onScanStarted(false);
            return;
        }
        found.clear();
        scanCallback = callback;
        scanner = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                if (scanCallback == null) {
                    return;
                }
                BleDevice device = new BleDevice(result.getDevice(), result.getRssi());
                scanCallback.onLeScan(device);
                if (!found.contains(device)) {
                    found.add(device);
                    scanCallback.onScanning(device);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                log("scan failed " + errorCode);
                cancelScan();
            }
        };
        try {
            le.startScan(scanner);
        } catch (RuntimeException e) {   // no permission, adapter gone
            log("scan " + e);
            scanner = null;
            scanCallback = null;
            callback.onScanStarted(false);
            return;
        }
        callback.onScanStarted(true);
        if (rule.getScanTimeOut() > 0) {
            main.postDelayed(scanTimeout, rule.getScanTimeOut());
        }
    }

    public void cancelScan() {
        main.removeCallbacks(scanTimeout);
        if (scanner == null) {
            return;
        }
        try {
            BluetoothLeScanner le = adapter.getBluetoothLeScanner();
            if (le != null) {
                le.stopScan(scanner);
            }
        } catch (RuntimeException e) {
            log("stopScan " + e);
        }
        scanner = null;
        BleScanCallback callback = scanCallback;
        scanCallback = null;
        if (callback != null) {
            callback.onScanFinished(new ArrayList<>(found));
        }
    }

    public void connect(String mac, BleGattCallback callback) {
        if (!enabled() || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            callback.onStartConnect();
            callback.onConnectFail(null, new BleException(-1, "蓝牙未开启或地址无效"));
            return;
        }
        connect(new BleDevice(adapter.getRemoteDevice(mac), 0), callback);
    }

    public void connect(BleDevice device, BleGattCallback callback) {
        callback.onStartConnect();
        if (!enabled() || device == null) {
            callback.onConnectFail(device, new BleException(-1, "蓝牙未开启"));
            return;
        }
        Connection old = connections.remove(device.getMac());
        if (old != null) {
            old.gatt.close();
        }
        Connection c = new Connection(device, callback);
        try {
            c.gatt = Build.VERSION.SDK_INT >= 23
                    ? device.getDevice().connectGatt(context, rule.isAutoConnect(), c, BluetoothDevice.TRANSPORT_LE)
                    : device.getDevice().connectGatt(context, rule.isAutoConnect(), c);
        } catch (RuntimeException e) {
            log("connect " + e);
        }
        if (c.gatt == null) {
            callback.onConnectFail(device, new BleException(-1, "连接失败"));
            return;
        }
        connections.put(device.getMac(), c);
    }

    public boolean isConnected(BleDevice device) {
        return device != null && isConnected(device.getMac());
    }

    // Also asks the system, since callers may close the gatt themselves.
    public boolean isConnected(String mac) {
        Connection c = mac == null ? null : connections.get(mac);
        if (c == null || !c.connected) {
            return false;
        }
        try {
            return manager.getConnectionState(c.device.getDevice(), BluetoothProfile.GATT) == BluetoothProfile.STATE_CONNECTED;
        } catch (RuntimeException e) {
            return true;
        }
    }

    public BluetoothGatt getBluetoothGatt(BleDevice device) {
        Connection c = device == null ? null : connections.get(device.getMac());
        return c == null ? null : c.gatt;
    }

    public void disconnect(BleDevice device) {
        Connection c = device == null ? null : connections.get(device.getMac());
        if (c != null) {
            c.active = true;
            c.gatt.disconnect();
        }
    }

    public void destroy() {
        cancelScan();
        for (Connection c : connections.values()) {
            c.gatt.disconnect();
            c.gatt.close();
        }
        connections.clear();
    }

    public void notify(BleDevice device, String service, String characteristic, BleNotifyCallback callback) {
        subscribe(device, service, characteristic, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, callback);
    }

    public void indicate(BleDevice device, String service, String characteristic, BleIndicateCallback callback) {
        subscribe(device, service, characteristic, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, callback);
    }

    public void stopNotify(BleDevice device, String service, String characteristic) {
        unsubscribe(device, service, characteristic);
    }

    public void stopIndicate(BleDevice device, String service, String characteristic) {
        unsubscribe(device, service, characteristic);
    }

    public void write(BleDevice device, String service, String characteristic, byte[] data, BleWriteCallback callback) {
        Connection c = ready(device);
        BluetoothGattCharacteristic ch = c == null ? null : c.find(service, characteristic);
        if (ch == null) {
            callback.onWriteFailure(new BleException(-1, "未连接或找不到特征值"));
            return;
        }
        // FastBle's write by default splits data longer than 20 bytes into packets and reports
        // each one, but here the whole array goes out in a single write.
        ch.setValue(data);
        String key = "w" + ch.getUuid();
        c.pending.put(key, new Op(callback, data));
        if (!c.gatt.writeCharacteristic(ch)) {
            c.pending.remove(key);
            callback.onWriteFailure(new BleException(-1, "写入失败"));
            return;
        }
        expire(c, key);
    }

    private void subscribe(BleDevice device, String service, String characteristic, byte[] value, Object callback) {
        Connection c = ready(device);
        BluetoothGattCharacteristic ch = c == null ? null : c.find(service, characteristic);
        BluetoothGattDescriptor cccd = ch == null ? null : ch.getDescriptor(CCCD);
        if (cccd == null || !c.gatt.setCharacteristicNotification(ch, true)) {
            finish(callback, false, "未连接或找不到特征值");
            return;
        }
        c.listeners.put(ch.getUuid(), callback);
        cccd.setValue(value);
        String key = "d" + ch.getUuid();
        c.pending.put(key, new Op(callback, null));
        if (!c.gatt.writeDescriptor(cccd)) {
            c.pending.remove(key);
            finish(callback, false, "写描述符失败");
            return;
        }
        expire(c, key);
    }

    private void unsubscribe(BleDevice device, String service, String characteristic) {
        Connection c = device == null ? null : connections.get(device.getMac());
        BluetoothGattCharacteristic ch = c == null || !c.ready ? null : c.find(service, characteristic);
        if (ch == null) {
            return;
        }
        c.listeners.remove(ch.getUuid());
        c.gatt.setCharacteristicNotification(ch, false);
        BluetoothGattDescriptor cccd = ch.getDescriptor(CCCD);
        if (cccd != null) {
            cccd.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            c.gatt.writeDescriptor(cccd);
        }
    }

    private Connection ready(BleDevice device) {
        Connection c = device == null ? null : connections.get(device.getMac());
        return c != null && c.ready ? c : null;
    }

    // Fails the operation if the device has not answered within the operate timeout.
    private void expire(Connection c, String key) {
        Op op = c.pending.get(key);
        main.postDelayed(() -> {
            if (c.pending.get(key) == op) {
                c.pending.remove(key);
                finish(op.callback, false, "操作超时");
            }
        }, operateTimeout);
    }

    private void finish(Object callback, boolean ok, String error) {
        BleException e = ok ? null : new BleException(-1, error);
        if (callback instanceof BleNotifyCallback) {
            if (ok) ((BleNotifyCallback) callback).onNotifySuccess();
            else ((BleNotifyCallback) callback).onNotifyFailure(e);
        } else if (callback instanceof BleIndicateCallback) {
            if (ok) ((BleIndicateCallback) callback).onIndicateSuccess();
            else ((BleIndicateCallback) callback).onIndicateFailure(e);
        } else if (callback instanceof BleWriteCallback) {
            if (!ok) ((BleWriteCallback) callback).onWriteFailure(e);
        }
    }

    private void log(String msg) {
        if (log) {
            Log.d(TAG, msg);
        }
    }

    private static class Op {
        final Object callback;
        final byte[] data;

        Op(Object callback, byte[] data) {
            this.callback = callback;
            this.data = data;
        }
    }

    private class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        final Map<UUID, Object> listeners = new HashMap<>();
        final Map<String, Op> pending = new HashMap<>();
        BluetoothGatt gatt;
        boolean connected, ready, active;

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        BluetoothGattCharacteristic find(String service, String characteristic) {
            BluetoothGattService s = gatt.getService(UUID.fromString(service));
            return s == null ? null : s.getCharacteristic(UUID.fromString(characteristic));
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            main.post(() -> {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    connected = true;
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    boolean wasReady = ready;
                    connected = ready = false;
                    if (connections.get(device.getMac()) == this) {
                        connections.remove(device.getMac());
                    }
                    g.close();
                    if (wasReady) {
                        callback.onDisConnected(active, device, g, status);
                    } else {
                        callback.onConnectFail(device, new BleException(status, "连接失败"));
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    ready = true;
                    callback.onConnectSuccess(device, g, status);
                } else {
                    g.disconnect();
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            String key = "d" + descriptor.getCharacteristic().getUuid();
            main.post(() -> {
                Op op = pending.remove(key);
                if (op != null) {
                    finish(op.callback, status == BluetoothGatt.GATT_SUCCESS, "写描述符失败 " + status);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            String key = "w" + ch.getUuid();
            main.post(() -> {
                Op op = pending.remove(key);
                if (op == null) {
                    return;
                }
                BleWriteCallback cb = (BleWriteCallback) op.callback;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    cb.onWriteSuccess(1, 1, op.data);
                } else {
                    cb.onWriteFailure(new BleException(status, "写入失败"));
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            changed(ch.getUuid(), value.clone());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            byte[] value = ch.getValue();
            changed(ch.getUuid(), value == null ? new byte[0] : value.clone());
        }

        private void changed(UUID uuid, byte[] value) {
            main.post(() -> {
                Object cb = listeners.get(uuid);
                if (cb instanceof BleNotifyCallback) {
                    ((BleNotifyCallback) cb).onCharacteristicChanged(value);
                } else if (cb instanceof BleIndicateCallback) {
                    ((BleIndicateCallback) cb).onCharacteristicChanged(value);
                }
            });
        }
    }
}
