/*
 * Runs Bluetooth LE pairing for the binding screen. initBlueTooth stores the adapter and scan
 * callback in the activity's bean. When the scan sees a device whose name starts with "TH", it
 * stops scanning, records the device's address, binds THservice and registers a receiver for the
 * service's broadcasts. Once the service connects, it is told to connect to the stored address.
 * Connect and disconnect broadcasts then update the bean and the screen, and value payloads go to
 * DeviceBindingCGMResultPresenter. disposeDestroy undoes the scan, the receiver and the service
 * binding, guided by the bean's scanning, register and binding flags.
 */
package com.welriren.myapreg.views.activity.mine.device.binging.presenter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.welriren.myapreg.quote.deviceTh.THservice;
import com.welriren.myapreg.views.activity.mine.device.binging.DeviceBindingActivity;

/**
 * 糖尿病血糖仪
 */
public class DeviceBindingCGMPresenter {

    private DeviceBindingActivity activity;
    private android.content.Context mContext;

    /**
     * With this constructor mContext stays null, and initBlueTooth and bindTHService both read it,
     * so this form only suits callers that never reach those methods.
     */
    public DeviceBindingCGMPresenter(DeviceBindingActivity activity) {
        this.activity = activity;
    }

    public DeviceBindingCGMPresenter(DeviceBindingActivity activity, android.content.Context mContext) {
        this.activity = activity;
        this.mContext = mContext;
    }

    /**
     * 初始化蓝牙
     */
    public void initBlueTooth() {
        // 检查BLE以确定是否支持BLE
        if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            activity.showToastMsg("BLE不支持");
            activity.finish();
        }
        // 初始化蓝牙适配器
        BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            // The adapter lives in the bean so that both scanLeDevice overloads and the timeout
            // task can start and stop scans on it later.
            activity.getBean().setAdapter(bluetoothManager.getAdapter());
        }else {
            System.out.println("========================蓝牙管理器初始化错误");
        }
        // 在所有平台上，检查蓝牙是否可用，如果没有适配器，则返回null。
        if (activity.getBean().getAdapter() == null) {
            activity.showToastMsg("蓝牙发生错误");
            activity.finish();
        }
        // 设置扫描回调
        activity.getBean().setLeScanCallback(mLeScanCallback);
    }

    /**
     * Activity 销毁
     */
    public void disposeDestroy() {
        // 终止扫描
        if (activity.getBean().isScanning()) {
            activity.scanLeDevice(false);
        }
        // 注销广播接收
        if (activity.getBean().isRegister()) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, so
            // the register flag set in onLeScan gates this call and is cleared afterwards.
            activity.unregisterReceiver(activity.getBean().getGattUpdateReceiver());
            activity.getBean().setRegister(false);
        }
        // 关闭蓝牙连接
        if (activity.getBean().isBinding()) {
            // The device link is dropped through the service while the reference is still held,
            // before unbindService releases the service.
            activity.getBean().getTHService().disConnection();
            activity.unbindService(activity.getBean().getServiceConnection());
            activity.getBean().setBinding(false);
        }
    }

    /**
     * 蓝牙扫描
     *
     * @param enable true扫描，false结束扫描
     */
    public void scanLeDevice(final boolean enable) {
        // This overload sets no timeout: a scan runs until it is called with false or until
        // onLeScan finds a TH device.
        if (enable) {
            activity.getBean().setScanning(true);
            // 开始扫描
            activity.getBean().getAdapter().startLeScan(activity.getBean().getLeScanCallback());
        } else {
            activity.getBean().setScanning(false);
            // 结束扫描
            activity.getBean().getAdapter().stopLeScan(activity.getBean().getLeScanCallback());
        }
    }

    /**
     * 蓝牙扫描
     *
     * @param enable true扫描，false结束扫描
     */
    public void scanLeDevice(final boolean enable, long scanPeriod) {
        // A no-argument Handler uses the calling thread's Looper and throws if that thread has
        // none, so this overload must be called from a thread with a Looper, such as the main
        // thread.
        Handler mHandler = new Handler();

        if (enable) {
            // scanPeriod之后停止扫描
            mHandler.postDelayed(() -> {
                activity.getBean().setScanning(false);
                activity.getBean().getAdapter().stopLeScan(activity.getBean().getLeScanCallback());
            }, scanPeriod);

            activity.getBean().setScanning(true);
            // 开始扫描
            activity.getBean().getAdapter().startLeScan(activity.getBean().getLeScanCallback());
        } else {
            activity.getBean().setScanning(false);
            // 结束扫描
            activity.getBean().getAdapter().stopLeScan(activity.getBean().getLeScanCallback());
        }
    }

    /**
     * 扫描回调
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new ScanCallBack();

    /**
     * LE scan results arrive off the main thread, so onLeScan hands its work to runOnUiThread
     * before touching views or the bean.
     */
    class ScanCallBack implements BluetoothAdapter.LeScanCallback {

        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            activity.runOnUiThread(() -> {
                // The name must have more than two characters, so "TH" alone is skipped while
                // "TH01" gives tag "TH" and matches.
                if (device.getName() != null && device.getName().length() > 2) {
                    String tagName = device.getName().substring(0, 2);
                    if (tagName.equals("TH")) {
                        // The scan is stopped first so that further advertisements from the same
                        // device do not bind the service and register the receiver again.
                        if (activity.getBean().isScanning()) activity.scanLeDevice(false);
                        activity.getBean().setAddress(device.getAddress());
                        System.out.println("===========================================================address:" + activity.getBean().getAddress());
                        activity.setDeviceNameView(device.getName());
                        // 绑定服务
                        bindTHService();
                        activity.getBean().setGattUpdateReceiver(mGattUpdateReceiver);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // From Android 13 the flag can be given, and the receiver is
                            // registered as not exported, so broadcasts from other apps are not
                            // delivered to it.
                            activity.registerReceiver(activity.getBean().getGattUpdateReceiver(), makeGattUpdateIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
                        } else {
                            activity.registerReceiver(activity.getBean().getGattUpdateReceiver(), makeGattUpdateIntentFilter());
                        }
                        // This flag is what lets disposeDestroy know the receiver must be
                        // unregistered.
                        activity.getBean().setRegister(true);
                    }
                }
            });
        }

    }

    /**
     * 绑定服务
     */
    private void bindTHService() {
        // With no service held yet, it is bound, and onServiceConnected connects to the address.
        // If a service is already held, it is told to connect to the new address directly.
        if (activity.getBean().getTHService() == null) {
            Intent gattServiceIntent = new Intent(mContext, THservice.class);
            activity.getBean().setServiceConnection(mServiceConnection);
            activity.bindService(gattServiceIntent, activity.getBean().getServiceConnection(), Context.BIND_AUTO_CREATE);
        } else {
            activity.getBean().getTHService().bindBluetooth(activity.getBean().getAddress());
        }

    }

    /**
     * TH服务连接
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the reference is cleared; the binding flag stays true, so disposeDestroy still
            // tries to disconnect and unbind.
            activity.getBean().setTHService(null);
        }

        @Override
        public void onServiceConnected(ComponentName cn, IBinder service) {
            System.out.println("=======================================in onServiceConnected...");
            activity.getBean().setBinding(true);
            // The cast needs THservice to run in this process and return its LocalBinder; the
            // address set in onLeScan must already be in the bean.
            activity.getBean().setTHService(((THservice.LocalBinder) service).getService());
            // 绑定蓝牙
            activity.getBean().getTHService().bindBluetooth(activity.getBean().getAddress());

        }
    };

    /**
     * BroadcastReceiver 广播接收
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            System.out.println("================================================action:" + action);
            // These action strings must match the ones added in makeGattUpdateIntentFilter; an
            // action left out of the filter never reaches this method.
            if ("THservice.ACTION_CONNECT_SUCESS".equals(action)) {
                System.out.println("=======================================已连蓝牙...");
                activity.getBean().setConnect(true);
                // 显示可以开始测量
                activity.setSearchView(true, false);
                // 开始测量按钮
                activity.setButtonView("开始监测");

            } else if ("THservice.ACTION_DISCONNECT".equals(action)) {
                activity.getBean().setConnect(false);
                System.out.println("=======================================未连蓝牙...");
            } else if ("THservice.MY_LOG".equals(action)) {
                String temp = intent.getStringExtra("THservice.MY_LOG");
                // The newline is added for the log line only; the extra is read again below
                // without it.
                temp += "\n";
                System.out.println("=======================================蓝牙日志：" + temp);
            } else if ("THservice.MY_VALUE".equals(action)) {
                String temp = intent.getStringExtra("THservice.MY_VALUE");
                temp += "\n";
                System.out.println("=======================================蓝牙内容：" + temp);
                // 蓝牙运行返回
                String result = intent.getStringExtra("THservice.MY_VALUE");
                // 处理结果
                DeviceBindingCGMResultPresenter processCgmResult = new DeviceBindingCGMResultPresenter(activity,activity.getBean().getTHService());
                if (result != null) {
                    processCgmResult.processResult(result);
                } else {
                    System.out.println("=======================================蓝牙返回内容为空");
                }

            }

        }
    };

    private IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("THservice.MY_LOG");
        intentFilter.addAction("THservice.MY_VALUE");
        intentFilter.addAction("THservice.ACTION_CONNECT_SUCESS");
        intentFilter.addAction("THservice.ACTION_DISCONNECT");
        return intentFilter;
    }

}
