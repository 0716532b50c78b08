/*
 * Finds a previously bound meter by its advertised name, connects to it over Bluetooth LE through
 * the FastBle BleManager singleton, and pulls a reading from it. After connecting, it chains three
 * subscriptions on service 1808 at 200 ms steps: notify on 2a18, then notify on 2a34, then
 * indicate on 2a52, and only then writes a command to 2a52. Records arriving on 2a18 either ask
 * the meter for the previous record or, once the transfer ends, are stored in the activity's bean,
 * while indicate replies set the write-success flag. All progress is kept in activity.getBean(),
 * so every new instance of this presenter or DeviceMinePresenter sees the same state.
 */
package com.welriren.myapreg.views.activity.mine.device.mine.presenter;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.device.main.contour.ContourDeviceParser;
import com.welriren.myapreg.views.activity.mine.device.mine.DeviceMineActivity;
import com.welriren.myapreg.views.bean.device.DeviceContourBean;

import java.util.List;

public class DeviceMineContourPresenter {
    private static String TAG = "BleContour";

    /**
     * The activity owns the bean that holds the scanning flag, the matched device, the stored
     * record and the result flags; every callback here reads and writes them there.
     */
    private DeviceMineActivity activity;
    private Context context;

    DeviceMineContourPresenter(DeviceMineActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }


    /*
     *
     * 初始化蓝牙
     * */
    void initBlueTooth() {
        // The manager is set up with the application, and the 5 s operate timeout applies to the
        // connect, notify, indicate and write calls made later.
        BleManager.getInstance().init(activity.getApplication());
        BleManager.getInstance().enableLog(true).setOperateTimeout(5000);
        // Auto-connect is off, so connecting happens explicitly in bleConnect after the scan; the
        // scan ends on its own after 10 s unless scan(true) cancels it first.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)  //自动连接
                .setScanTimeOut(10000L)   //扫描时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /*
     * 摧毁,断开Ble连接
     * */
    void disposeDestroy() {
        //判断是否正在扫描，如果是则停止扫描
        if (activity.getBean().isScanning()) {
            BleManager.getInstance().cancelScan();
            activity.getBean().setScanning(false);
        }
        //必须先stop notify，在关闭连接
        stopBleNotifyAndIndicate(activity.getBean().getBleDevice());
        // Disconnect is called only for a device the manager reports as connected, and destroy
        // runs afterwards in every case.
        if (BleManager.getInstance().isConnected(activity.getBean().getBleDevice())) {
            BleManager.getInstance().disconnect(activity.getBean().getBleDevice());
        }
        // (比如在Activity退出的时候调用)
        BleManager.getInstance().destroy();
    }

    /**
     * 扫描设备
     */
    public void scan(boolean isStop) {
        // With isStop true this only cancels a scan the bean marks as running; with false it
        // starts a new scan whose callbacks find the stored device and then connect.
        if (isStop) {
            if (activity.getBean().isScanning()) {
                BleManager.getInstance().cancelScan();
                activity.getBean().setScanning(false);
            }
        } else {
            //--------开始扫描------------------------------------------//
            BleManager.getInstance().scan(new BleScanCallback() {
                @Override
                public void onScanStarted(boolean success) {
                    Log.e(TAG, " ------ onScanStarted ------ " + (success ? "开始扫描" : "扫描失败"));
                    // The scanning flag is set whatever success is; scan(true) or onScanFinished
                    // clears it.
                    activity.getBean().setScanning(true);
                }

                @Override
                public void onLeScan(BleDevice bleDevice) {
                }

                @Override
                public void onScanning(BleDevice result) {
                    String deviceName = result.getName();
                    String deviceMac = result.getMac();
                    int deviceRssi = result.getRssi();
                    //--------重连------------------------------------------//
                    String deviceBluetooth = activity.getBean().getDeviceBluetooth();
                    // Without a stored target name there is nothing to match, so the scan is
                    // cancelled at once.
                    if (deviceBluetooth == null) {
                        scan(true);
                        return;
                    }
                    // Matching is by advertised name; the device is stored right away so
                    // onScanFinished can compare against it, and the UI-thread block then cancels
                    // the scan.
                    if (deviceBluetooth.equals(result.getName())) {
                        activity.getBean().setBleDevice(result);
                        activity.runOnUiThread(() -> {
                            activity.getBean().setBleDevice(result);
                            Log.e(TAG, " ------ onScanning ------ " + " bleName:" + deviceName + " bleMac:" + deviceMac + " bleRss:" + deviceRssi);
                            scan(true);
                        });
                    }
                }

                @Override
                public void onScanFinished(List<BleDevice> scanResultList) {
                    Log.e(TAG, " ------ onScanFinished ------ " + " listSize:" + scanResultList.size());
                    activity.getBean().setScanning(false);
                    //扫描完成判断
                    if (!scanResultList.contains(activity.getBean().getBleDevice())) {
                        ToastUtil.showMessage("没有发现设备,请尝试重启设备");
                        new DeviceMinePresenter(activity, context).dismissProgress();
                        return;
                    }
                    //只连接扫描到的设备
                    for (BleDevice bleDevice : scanResultList) {
                        // A second pass matches by MAC address, connects to the stored device once
                        // and stops looking.
                        if (bleDevice.getMac().equals(activity.getBean().getBleDevice().getMac())) {
                            Log.e(TAG, " ------ onScanFinished ------ " + " address:" + bleDevice.getMac());
                            bleConnect(activity.getBean().getBleDevice());
                            break;
                        }
                    }
                }
            });
        }
    }

    /*
     * 连接设备
     * */
    private void bleConnect(BleDevice bleDevice) {
        // An already connected device is left as it is, so no callbacks follow and the notify
        // chain is not started again.
        if (BleManager.getInstance().isConnected(bleDevice)) {
            Log.e(TAG, " ------ 设备已连接 ------ ");
            return;
        }
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                Log.e(TAG, " ------ onStartConnect ------ ");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                Log.e(TAG, " ------ onConnectFail ------ ");
                ToastUtil.showMessage("连接失败");
                new DeviceMinePresenter(activity, context).dismissProgress();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                Log.e(TAG, " ------ onConnectSuccess ------ ");

                // onConnectSuccess方法中，写个200ms的定时器，打开特征2
                new Handler().postDelayed(() -> bleNotify(bleDevice, "00002a18-0000-1000-8000-00805f9b34fb"), 200);
            }

            @Override
            public void onDisConnected(boolean isActiveDisconnect, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Any disconnect, whether requested or not, closes the progress dialog.
                new DeviceMinePresenter(activity, context).dismissProgress();
                Log.e(TAG, " ------ onDisConnected ------ ");
            }
        });
    }

    /**
     * 通知setNotify
     *
     * @param bleDevice                  设备信息
     * @param uuid_characteristic_notify 特征值
     */
    private void bleNotify(BleDevice bleDevice, String uuid_characteristic_notify) {
        // All traffic uses service 1808; the characteristic passed in decides both the next step
        // after success and whether incoming data is parsed.
        BleManager.getInstance().notify(bleDevice, "00001808-0000-1000-8000-00805f9b34fb", uuid_characteristic_notify, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                Log.e(TAG, " ------ onNotifySuccess ------ ");
                // Success on 2a18 leads to notify on 2a34, and success on 2a34 leads to indicate
                // on 2a52, each 200 ms later, so only one subscription is being set up at a time.
                if (uuid_characteristic_notify.equals("00002a18-0000-1000-8000-00805f9b34fb")) {
                    new Handler().postDelayed(() -> bleNotify(bleDevice, "00002a34-0000-1000-8000-00805f9b34fb"), 200);
                }
                if (uuid_characteristic_notify.equals("00002a34-0000-1000-8000-00805f9b34fb")) {
                    new Handler().postDelayed(() -> bleIndicate(bleDevice), 200);
                }
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                Log.e(TAG, " ------ onNotifyFailure ------ ");
                // A failed subscription ends the connection, and onDisConnected then closes the
                // progress dialog.
                BleManager.getInstance().disconnect(bleDevice);
            }

            @Override
            public void onCharacteristicChanged(byte[] bytes) {
                Log.e(TAG, " ------ Notify ------ onCharacteristicChanged ------ ");
                // Only data on 2a18 is parsed; data arriving on 2a34 is logged and dropped.
                if (uuid_characteristic_notify.equals("00002a18-0000-1000-8000-00805f9b34fb")) {
                    DeviceContourBean contourBean = ContourDeviceParser.getContourDeviceBean(bytes);
                    // A null parse, type -15 or subscript 0 ends the transfer: the record, which
                    // may be null, is stored, the result flag is set, and dataParse goes on only
                    // if the write reply has also arrived.
                    if (contourBean == null || contourBean.getType() == -15 || contourBean.getSubscript() == 0) {
                        Log.e(TAG, " ------ Notify ------ onCharacteristicChanged ------ finish");
                        activity.getBean().setHaveResult(true);
                        activity.getBean().setContourBean(contourBean);
                        new DeviceMinePresenter(activity, context).dataParse();
                    } else {
                        // Otherwise the record before this one is requested: subscript minus one
                        // is placed low byte then high byte, twice. For subscript 5 the value 4
                        // gives 01 04 01 04 00 04 00; for subscript 300 the value 299 (0x012B)
                        // gives 01 04 01 2B 01 2B 01. Bits above the lower 16 are dropped by the
                        // byte casts.
                        long subscript = contourBean.getSubscript() - 1;
                        byte[] issueAgain = new byte[7];
                        issueAgain[0] = (byte) 0x01;
                        issueAgain[1] = (byte) 0x04;
                        issueAgain[2] = (byte) 0x01;
                        issueAgain[3] = (byte) subscript;
                        issueAgain[4] = (byte) (subscript >> 8);
                        issueAgain[5] = (byte) subscript;
                        issueAgain[6] = (byte) (subscript >> 8);
                        // The request is written 100 ms later through bleWrite; its reply comes
                        // back as another 2a18 notification, which repeats this branch until an
                        // ending record arrives.
                        new Handler().postDelayed(() -> bleWrite(bleDevice, issueAgain), 100);
                    }
                }
            }
        });
    }

    /**
     * 通知setIndicate
     *
     * @param bleDevice 设备信息
     */
    private void bleIndicate(BleDevice bleDevice) {
        // The indication is on 2a52, the same characteristic bleWrite writes to, so replies to
        // written commands arrive in onCharacteristicChanged below.
        BleManager.getInstance().indicate(bleDevice, "00001808-0000-1000-8000-00805f9b34fb", "00002a52-0000-1000-8000-00805f9b34fb", new BleIndicateCallback() {
            @Override
            public void onIndicateSuccess() {
                Log.e(TAG, " ------ onIndicateSuccess ------ ");
                //发送命令
                new Handler().postDelayed(() -> {
                    // The command goes out only when the bean's write flag is already true; after
                    // sending, the flag is set and the loading view is closed through
                    // runOnUiThread.
                    if (!activity.getBean().isWrite()) {
                        return;
                    }
                    byte[] issue = new byte[]{(byte) 0x01, (byte) 0x06};
                    bleWrite(bleDevice, issue);
                    activity.getBean().setWrite(true);
                    activity.runOnUiThread(() -> activity.dismissLoading());
                }, 100);
            }

            @Override
            public void onIndicateFailure(BleException exception) {
                Log.e(TAG, " ------ onIndicateFailure ------ ");
                BleManager.getInstance().disconnect(bleDevice);
            }

            @Override
            public void onCharacteristicChanged(byte[] bytes) {
                Log.e(TAG, " ------ Indicate ------ onCharacteristicChanged ------ ");
                DeviceMinePresenter devicePresenter = new DeviceMinePresenter(activity, context);
                // The reply counts as success only when it equals the fixed four bytes checked in
                // isHaveWriteResult; dataParse then moves on only if a record has also been
                // stored.
                activity.getBean().setWriteSuccess(devicePresenter.isHaveWriteResult(bytes));
                devicePresenter.dataParse();
            }
        });
    }

    /**
     * 停止通知
     */
    private void stopBleNotifyAndIndicate(BleDevice bleDevice) {
        // Both calls target service 1808 and must run before disconnecting, as disposeDestroy
        // does.
        BleManager.getInstance().stopNotify(bleDevice, "00001808-0000-1000-8000-00805f9b34fb", "00002a18-0000-1000-8000-00805f9b34fb");
        BleManager.getInstance().stopIndicate(bleDevice, "00001808-0000-1000-8000-00805f9b34fb", "00002a52-0000-1000-8000-00805f9b34fb");
    }

    /**
     * 写发送
     *
     * @param bleDevice 设备信息
     * @param data      数据指令
     */
    private void bleWrite(BleDevice bleDevice, byte[] data) {
        // Every command goes to 2a52 on service 1808; a failed write drops the connection, which
        // then triggers onDisConnected.
        BleManager.getInstance().write(bleDevice, "00001808-0000-1000-8000-00805f9b34fb", "00002a52-0000-1000-8000-00805f9b34fb", data,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e(TAG, " ------ onWriteSuccess ------ ");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e(TAG, " ------ onWriteFailure ------ ");
                        BleManager.getInstance().disconnect(bleDevice);
                    }
                });
    }
}
