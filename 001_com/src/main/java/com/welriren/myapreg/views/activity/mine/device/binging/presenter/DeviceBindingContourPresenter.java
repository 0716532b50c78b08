/*
 * Runs the Bluetooth LE side of binding a meter whose advertised name starts with Contour, using
 * the FastBle manager singleton. All state lives in the binding screen's shared bean: the scan
 * flag, found devices, the chosen device, the parsed record and the write/result flags. After a
 * connect succeeds, each step starts the next after a short Handler delay: notify on the record
 * characteristic, then on the second one, then indicate on the control characteristic. Each record
 * notification either writes a request for the previous record or hands the result to
 * DeviceBindingPresenter.dataParse. initBlueTooth must run before scan or connect, and
 * disposeDestroy tears the link down.
 */
package com.welriren.myapreg.views.activity.mine.device.binging.presenter;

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
import com.welriren.myapreg.views.activity.mine.device.binging.DeviceBindingActivity;
import com.welriren.myapreg.views.activity.mine.device.main.contour.ContourDeviceParser;
import com.welriren.myapreg.views.bean.device.DeviceContourBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceBindingContourPresenter {
    private String TAG = "DeviceBindingContourPresenter";
    private DeviceBindingActivity activity;
    private Context context;

    DeviceBindingContourPresenter(DeviceBindingActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * 初始化蓝牙配置
     */
    void initBlueTooth() {
        // The manager is bound to the application rather than the activity; every later BleManager
        // call in this class needs this init to have run.
        BleManager.getInstance().init(activity.getApplication());
        // Each GATT operation gives up after 5000 ms.
        BleManager.getInstance().enableLog(true).setOperateTimeout(5000);
        // A scan stops on its own after 70000 ms (70 s), which ends in onScanFinished clearing the
        // scanning flag.
        BleScanRuleConfig build = new BleScanRuleConfig.Builder().setAutoConnect(false).setScanTimeOut(70000).build();
        BleManager.getInstance().initScanRule(build);
    }

    /**
     * 销毁释放资源
     */
    void disposeDestroy() {
        // Teardown order: cancel any running scan, stop the subscriptions, disconnect and close
        // the GATT link, then destroy the manager.
        if (activity.getBean().isScanning()) {
            BleManager.getInstance().cancelScan();
            activity.getBean().setScanning(false);
        }
        stopBleNotifyAndIndicate(activity.getBean().getBleDevice());
        // 存在已连接，先断开连接，再destroy
        if (BleManager.getInstance().isConnected(activity.getBean().getBleDevice())) {
            // The GATT handle is checked for null before disconnect and close.
            BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(activity.getBean().getBleDevice());
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
        }
        BleManager.getInstance().destroy();
    }

    /**
     * 扫描蓝牙设备,按名称前缀 Contour 过滤
     */
    public void scan(boolean b) {
        // The flag is inverted: true only cancels a running scan and returns, false starts a new
        // scan. DeviceBindingPresenter.scanLeDevice passes !enable, so scanLeDevice(true) starts
        // scanning.
        if (b) {
            if (activity.getBean().isScanning()) {
                BleManager.getInstance().cancelScan();
                activity.getBean().setScanning(false);
            }
            return;
        }
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                if (success) {
                    Log.e(TAG, " ------ onScanStarted ------ 开始扫描");
                } else {
                    Log.e(TAG, " ------ onScanStarted ------ 扫描失败");
                }
                // The flag is set even when the start failed, so isScanning reflects the attempt
                // rather than a running scan.
                activity.getBean().setScanning(true);
            }

            @Override
            public void onScanning(final BleDevice device) {
                final String name = device.getName();
                final String mac = device.getMac();
                final int rssi = device.getRssi();
                // Skips devices already in the list, as judged by contains, and any whose name is
                // null, shorter than 7 characters, or does not start with exactly Contour; e.g.
                // Contour7830 passes, while contour7830 and Contou are dropped.
                if (activity.getBean().getDevices().contains(device) || name == null || name.length() < 7 ||
                        !name.substring(0, 7).equals("Contour")) {
                    return;
                }
                // The list, adapter and views are changed only on the UI thread.
                activity.runOnUiThread(() -> {
                    ArrayList<BleDevice> bleDevices = activity.getBean().getDevices();
                    bleDevices.add(device);
                    activity.getBean().setDevices(bleDevices);
                    Log.e(TAG, " ------ onScanning ------ "
                            + " bleName:" + name
                            + " bleMac:" + mac
                            + " bleRss:" + rssi
                    );
                    activity.setSearchView(true, true);
                    // 单选框 现仅添加过滤器，显示第一个设备并默认选中
                    activity.getBean().setDeviceRealName(bleDevices.get(0).getName());
                    activity.getBean().setAddress(bleDevices.get(0).getMac());
                    activity.getBean().setBleDevice(bleDevices.get(0));
                    // 存在已连接，先断开连接
                    if (BleManager.getInstance().isConnected(bleDevices.get(0))) {
                        BleManager.getInstance().getBluetoothGatt(bleDevices.get(0)).disconnect();
                        BleManager.getInstance().getBluetoothGatt(bleDevices.get(0)).close();
                    }
                    activity.getBean().getQuickAdapter().setNewData(bleDevices);
                    activity.setButtonView("开始监测");
                });
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                Log.e(TAG, " ------ onScanFinished ------ "
                        + " listSize:" + scanResultList.size()
                );
                // Reached on timeout or after cancelScan; only the flag is cleared, and the found
                // devices stay listed.
                activity.getBean().setScanning(false);
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
            }
        });
    }

    /**
     * 连接蓝牙设备,连接之后立即进行监听
     */
    void bleConnect(BleDevice bleDevice) {
        // Already-connected devices are skipped, so a second callback chain is not started on the
        // same link.
        if (BleManager.getInstance().isConnected(bleDevice)) {
            Log.e(TAG, " ------ 设备已连接 ------ ");
            return;
        }
        Log.e(TAG, " ------ bleConnect ------ " + bleDevice.getName());
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                Log.e(TAG, " ------ onStartConnect ------ " + bleDevice.getName());
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                Log.e(TAG, " ------ onConnectFail ------ " + bleDevice.getName());
                ToastUtil.showMessage("连接失败");
                // DeviceBindingPresenter.dismissProgress only calls activity.dismissLoading, so a
                // throwaway instance is enough to hide the loading view.
                new DeviceBindingPresenter(activity, context).dismissProgress();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                Log.e(TAG, " ------ onConnectSuccess ------ ");
                // First step of the chain: after 200 ms subscribe to the record characteristic;
                // every later step is started from onNotifySuccess and onIndicateSuccess.
                new Handler().postDelayed(() -> bleNotify(bleDevice, "00002a18-0000-1000-8000-00805f9b34fb"), 200);
            }

            @Override
            public void onDisConnected(boolean isActiveDisconnect, BleDevice device, BluetoothGatt gatt, int status) {
                new DeviceBindingPresenter(activity, context).dismissProgress();
                // Status 22 is shown to the user as the meter being bound to another phone; any
                // other status only hides the loading view.
                if (status == 22) {
                    ToastUtil.showMessage("当前设备已被其他手机绑定");
                }
                Log.e(TAG, " ------ onDisConnected ------ ");
            }
        });
    }

    /**
     * 蓝牙通知
     */
    private void bleNotify(final BleDevice bleDevice, final String uuid_characteristic_notify) {
        // Every subscription uses the same service UUID; which step runs next depends only on the
        // characteristic UUID passed in.
        BleManager.getInstance().notify(
                bleDevice,
                "00001808-0000-1000-8000-00805f9b34fb",
                uuid_characteristic_notify,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        Log.e(TAG, " ------ onNotifySuccess ------ ");
                        // After the first characteristic succeeds, wait 200 ms and subscribe to
                        // the second; after the second, wait 200 ms and set up the indication, so
                        // only one subscription is pending at a time.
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
                        // A failed subscription drops the connection instead of retrying.
                        BleManager.getInstance().disconnect(bleDevice);
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.e(TAG, " ------ Notify ------ onCharacteristicChanged ------ " + Arrays.toString(data));
                        // Only notifications from the first characteristic are parsed; those from
                        // the second are just logged.
                        if (uuid_characteristic_notify.equals("00002a18-0000-1000-8000-00805f9b34fb")) {
                            DeviceContourBean contourBean = ContourDeviceParser.getContourDeviceBean(data);
                            // A null parse, type -15 or subscript 0 ends the walk: the record
                            // (possibly null) is stored, the result flag is set, and dataParse
                            // finishes binding if the write acknowledgement has also arrived.
                            if (contourBean == null || contourBean.getType() == -15 || contourBean.getSubscript() == 0) {
                                activity.getBean().setHaveResult(true);
                                activity.getBean().setContourBean(contourBean);
                                new DeviceBindingPresenter(activity, context).dataParse();
                                return;
                            }
                            // Otherwise request the record one below. E.g. subscript 301 gives 300
                            // = 0x012C, low byte 0x2C (44), high byte 0x01, so the command is {1,
                            // 4, 1, 44, 1, 44, 1}; only the low 16 bits survive the split, and the
                            // pair appears twice, low byte first.
                            long subscript = contourBean.getSubscript() - 1;
                            int low0 = (byte) (subscript & 0xFF);
                            int high0 = (byte) ((subscript >> 8) & 0xFF);
                            byte contourBF = (byte) low0;
                            byte contourBS = (byte) high0;
                            byte[] day = new byte[]{1, 4, 1, contourBF, contourBS, contourBF, contourBS};
                            // Sent 100 ms later; the next notification repeats this, stepping down
                            // until one of the stop conditions above holds.
                            new Handler().postDelayed(() -> bleWrite(bleDevice, day), 100);
                        }
                    }
                }
        );
    }

    /**
     * 蓝牙指示
     */
    private void bleIndicate(final BleDevice bleDevice) {
        // Indicates on the same characteristic that bleWrite writes to, so replies to written
        // commands come back through onCharacteristicChanged below.
        BleManager.getInstance().indicate(
                bleDevice,
                "00001808-0000-1000-8000-00805f9b34fb",
                "00002a52-0000-1000-8000-00805f9b34fb",
                new BleIndicateCallback() {
                    @Override
                    public void onIndicateSuccess() {
                        Log.e(TAG, " ------ onIndicateSuccess ------ ");
                        // After 100 ms, the command {1, 6} is written and the loading view hidden,
                        // but only when the bean's write flag is already true; otherwise nothing
                        // happens here.
                        new Handler().postDelayed(() -> {
                            if (!activity.getBean().isWrite()) {
                                return;
                            }
                            byte[] day = {1, 6};
                            bleWrite(bleDevice, day);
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
                    public void onCharacteristicChanged(byte[] data) {
                        Log.e(TAG, " ------ Indicate ------ onCharacteristicChanged ------ " + Arrays.toString(data));
                        DeviceBindingPresenter dataParse = new DeviceBindingPresenter(activity, context);
                        // Each indication overwrites the write flag with whether the reply is
                        // exactly {6, 0, 1, 1}; dataParse then checks whether the record result is
                        // in as well.
                        activity.getBean().setWriteSuccess(dataParse.isHaveWriteResult(data));
                        dataParse.dataParse();
                    }
                });
    }

    /**
     * 关闭当前满足条件的所有通知
     */
    void stopBleNotifyAndIndicate(BleDevice bleDeviceC) {
        // Stops the first notification and the indication on the control characteristic;
        // disposeDestroy calls this before closing the link.
        BleManager.getInstance().stopNotify(
                bleDeviceC,
                "00001808-0000-1000-8000-00805f9b34fb",
                "00002a18-0000-1000-8000-00805f9b34fb"
        );
        BleManager.getInstance().stopIndicate(
                bleDeviceC,
                "00001808-0000-1000-8000-00805f9b34fb",
                "00002a52-0000-1000-8000-00805f9b34fb"
        );
    }

    /**
     * 写入指令
     */
    private void bleWrite(final BleDevice bleDeviceC, byte[] bytes) {
        // All commands go to the control characteristic; their replies arrive through the
        // indication set up in bleIndicate, while onWriteSuccess only logs.
        BleManager.getInstance().write(
                bleDeviceC,
                "00001808-0000-1000-8000-00805f9b34fb",
                "00002a52-0000-1000-8000-00805f9b34fb",
                bytes,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e(TAG, " ------ onWriteSuccess ------ ");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e(TAG, " ------ onWriteFailure ------ ");
                        // A failed write drops the connection rather than retrying.
                        BleManager.getInstance().disconnect(bleDeviceC);
                    }
                });
    }

}
