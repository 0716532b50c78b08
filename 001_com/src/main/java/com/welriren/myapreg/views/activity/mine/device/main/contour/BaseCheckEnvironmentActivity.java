/*
 * Base class for Bluetooth device pages that checks whether Bluetooth and location are switched on
 * before a scan. checkEnvironment asks for at most one thing per call, Bluetooth first. Once both
 * are on it does nothing, and the subclass's own onActivityResult handling takes over.
 */
package com.welriren.myapreg.views.activity.mine.device.main.contour;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.mylib.base.BaseActivity;

/**
 * 蓝牙设备页面的基类：检查蓝牙和定位（扫描 BLE 设备需要定位）是否打开。
 * 打开蓝牙的请求码为 1，定位设置的请求码为 2，子类在 onActivityResult 里按这两个请求码重新扫描。
 */
public abstract class BaseCheckEnvironmentActivity extends BaseActivity {

    /** 蓝牙是否打开 */
    public boolean isOpenBlue() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no Bluetooth adapter counts as off.
        return adapter != null && adapter.isEnabled();
    }

    /** 定位是否打开（GPS 或网络定位） */
    public boolean isOpenGPS() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Either provider being enabled is enough.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** 检测环境：蓝牙未打开时请求打开，定位未打开时转到定位设置 */
    public void checkEnvironment() {
        // When Bluetooth and location are both off, only the Bluetooth request is made now;
        // location is checked on the next call.
        if (!isOpenBlue()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
        } else if (!isOpenGPS()) {
            ToastUtil.showMessage("请打开定位，以便搜索蓝牙设备");
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 2);
        }
    }
}
