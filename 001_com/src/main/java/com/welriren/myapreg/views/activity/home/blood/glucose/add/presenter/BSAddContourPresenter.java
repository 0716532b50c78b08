/*
 * Connects to a Bluetooth LE device whose MAC address comes from the activity's bean, through the
 * shared BleManager instance. It then subscribes to notifications on one fixed service and
 * characteristic and hands each notification's bytes to BSAddPresenter for parsing.
 * initializeContourBle must run before scanLeDevice. disposeDestroy ends the session by stopping
 * notifications, disconnecting and closing the GATT, then destroying the manager. A failed
 * connection or a disconnect schedules another attempt with the same MAC after 10 seconds, which
 * is skipped once the activity is destroyed.
 */
package com.welriren.myapreg.views.activity.home.blood.glucose.add.presenter;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.home.blood.glucose.add.BSAddActivity;

public class BSAddContourPresenter {

    private String TAG = "BSAddContourPresenter";

    private BSAddActivity activity;
    private Context context;

    public BSAddContourPresenter(BSAddActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * Sets up the singleton with the application context and a 5000 ms timeout for each Bluetooth
     * operation. The other methods here assume this has already run.
     */
    public void initializeContourBle() {
        BleManager.getInstance().init(activity.getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setOperateTimeout(5000);
    }

    /**销毁操作*/
    public void disposeDestroy(){
        // Notifications are stopped before the GATT is disconnected and closed, and the manager is
        // destroyed last.
        stopBleNotify(activity.getBean().getBleDevice());
        if (BleManager.getInstance().isConnected(activity.getBean().getBleDevice())) {
            BleManager.getInstance().getBluetoothGatt(activity.getBean().getBleDevice()).disconnect();
            BleManager.getInstance().getBluetoothGatt(activity.getBean().getBleDevice()).close();
        }
        BleManager.getInstance().destroy();
    }

    /**连接设备*/
    public void scanLeDevice() {
        // Returns early when the MAC is already connected, so repeated calls do not open a second
        // connection.
        if (BleManager.getInstance().isConnected(activity.getBean().getDeviceMac()))return;
        String mac = activity.getBean().getDeviceMac();
        bleConnect(mac);
    }

    private void bleConnect(String mac) {
        BleManager.getInstance().connect(mac, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                Log.e(TAG, " ------ onStartConnect ------ ");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                Log.e(TAG, " ------ onConnectFail ------ ");
                ToastUtil.showMessage("连接失败");
                // 10s 后重新连接
                new Handler().postDelayed(() -> {
                    if (!activity.isDestroyed()) bleConnect(mac);
                }, 10000);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                Log.e(TAG, " ------ onConnectSuccess ------ ");
                // The subscription starts 200 ms after the connection succeeds rather than inside
                // this callback.
                new Handler().postDelayed(() -> bleNotify(bleDevice), 200);
            }

            @Override
            public void onDisConnected(boolean b, BleDevice bleDevice, BluetoothGatt bluetoothGatt, int i) {
                Log.e(TAG, " ------ onDisConnected ------ ");
                ToastUtil.showMessage("连接断开,正在重连");
                // Every disconnect schedules a reconnect, whatever its cause, since the first
                // argument is not checked; it is skipped once the screen is destroyed.
                new Handler().postDelayed(() -> {
                    if (!activity.isDestroyed()) bleConnect(mac);
                }, 10000);

            }
        });
    }

    private void bleNotify(BleDevice bleDevice) {
        // These two UUID strings must match the ones in stopBleNotify, or the later stop would
        // target a different characteristic.
        BleManager.getInstance().notify(
                bleDevice,
                "00001808-0000-1000-8000-00805f9b34fb",
                "00002a18-0000-1000-8000-00805f9b34fb",
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        ToastUtil.showMessage("设备监听开始");
                        Log.e(TAG, " ------ onNotifySuccess ------ ");
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        Log.e(TAG, " ------ onNotifyFailure ------ ");
                        // Disconnects when the subscription fails. If the library reports this
                        // through onDisConnected, a reconnect follows 10 seconds later.
                        BleManager.getInstance().disconnect(activity.getBean().getBleDevice());
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.e(TAG, " ------ onCharacteristicChanged ------ ");
                        // A new parser presenter is made for each notification. It keeps no state
                        // between packets, so every payload is handled on its own.
                        BSAddPresenter addPresenter = new BSAddPresenter(activity,context);
                        addPresenter.contourParser(data);
                    }
                });
    }

    /**停止设备监听*/
    private void stopBleNotify(BleDevice bleDevice) {
        BleManager.getInstance().stopNotify(bleDevice,"00001808-0000-1000-8000-00805f9b34fb", "00002a18-0000-1000-8000-00805f9b34fb");
    }

}
