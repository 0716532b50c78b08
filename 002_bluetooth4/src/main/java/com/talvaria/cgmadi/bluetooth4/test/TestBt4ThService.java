/*
 * Runs as an IntentService that keeps Bluetooth switched on for one device address. onStart stores
 * the "mac" extra, and onHandleIntent then loops on the service's worker thread, enabling the
 * adapter when it is off and fetching the remote device once. No connection is opened here.
 */
package com.talvaria.cgmadi.bluetooth4.test;

import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

public class TestBt4ThService extends IntentService {

	public TestBt4ThService() {
		super("com.talvaria.cgmadi.bluetooth4.test.TestBt4ThService");
	}

	/**
	 * Null on a device without Bluetooth, which the loop checks on each pass.
	 */
	private BluetoothAdapter mBTAdapter = BluetoothAdapter.getDefaultAdapter();
	// 与设备连接对象
	private BluetoothDevice bluetoothDevice;
	private boolean isStop = true;
	String mac = "";

	/**
	 * The address is read before super.onStart queues the intent, so mac is already set when
	 * onHandleIntent runs.
	 */
	@Override
	public void onStart(Intent intent, int startId) {
		mac = intent.getExtras().getString("mac");
		super.onStart(intent, startId);
	}
	@Override
	protected void onHandleIntent(Intent intent) {
		// Runs while isStop is true, its initial value. Only setStop(false), or a device without
		// Bluetooth, ends this intent's handling.
		while (this.isStop()) {
			if (mBTAdapter == null) {
				return;
			}
			if (mBTAdapter.isEnabled()) {// 是否开启蓝牙
			} else {
				mBTAdapter.enable();// 打开蓝牙
				try {
					// After enable(), the loop waits five seconds before checking again; any
					// exception from the sleep is swallowed and the loop goes on.
					Thread.sleep(5000);// 开启蓝牙需要时间，满足开启蓝牙配对要求
				} catch (Exception ex) {
				}
			}
			// Fetched only once; later passes keep the same device object.
			if (bluetoothDevice == null) {
				bluetoothDevice = mBTAdapter.getRemoteDevice(mac);
			}
		}
	}
	
	public boolean isStop() {
		return isStop;
	}
	public void setStop(boolean isStop) {
		this.isStop = isStop;
	}

}
