/*
 * Holds the shared state of the device binding screen. It keeps the user and device identifiers,
 * the flags for scanning, connecting, binding and writing, the Bluetooth adapter, callbacks,
 * receiver and service connection, and the found devices with their list adapter.
 * DeviceBindingActivity keeps one instance and builds a new presenter for each action, so state
 * that must outlast one call lives here. Each member is a plain getter or setter with no checks.
 * Object fields start null, and every flag starts false except isWrite.
 */
package com.welriren.myapreg.views.activity.mine.device.binging;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ServiceConnection;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.clj.fastble.data.BleDevice;
import com.welriren.myapreg.quote.deviceTh.THservice;
import com.welriren.myapreg.views.bean.device.DeviceContourBean;

import java.util.ArrayList;

public class ActivityBean {

    /**
     * Sent as the first argument when the activity adds a custom device.
     */
    private String userID;
    /**
     * Compared with "2" on refresh, so it must be non-null by then or that comparison throws.
     */
    private String deviceId;
    private String deviceName;
    private String address;
    private THservice tHservice;

    private String deviceRealName;
    private boolean isRegister = false;
    private boolean mScanning = false;

    private boolean isConnect = false;
    private boolean isBinding = false;
    /**
     * While true, pausing the activity leaves an ongoing scan running instead of stopping it.
     */
    private boolean isGoNext = false;
    private boolean isWriteSuccess = false;
    private boolean isHaveResult = false;
    /**
     * Starts true, unlike every other flag in this class.
     */
    private boolean isWrite = true;

    private BluetoothAdapter adapter;
    private BluetoothAdapter.LeScanCallback mLeScanCallback;
    private BroadcastReceiver mGattUpdateReceiver;
    private ServiceConnection mServiceConnection;
    /**
     * Replaced with a new empty list each time the activity enables scanning, so results from
     * earlier scans are dropped.
     */
    private ArrayList<BleDevice> devices;
    /**
     * Attached to the device RecyclerView by setRvDevicesView, so it must be set before that call
     * or the list gets a null adapter.
     */
    private BaseQuickAdapter<BleDevice, BaseViewHolder> quickAdapter;
    private BleDevice bleDevice;

    private DeviceContourBean contourBean;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDeviceRealName() {
        return deviceRealName;
    }

    public void setDeviceRealName(String deviceRealName) {
        this.deviceRealName = deviceRealName;
    }

    public THservice getTHService() {
        return tHservice;
    }

    public void setTHService(THservice tHservice) {
        this.tHservice = tHservice;
    }

    public boolean isRegister() {
        return isRegister;
    }

    public void setRegister(boolean register) {
        isRegister = register;
    }

    public boolean isScanning() {
        return mScanning;
    }

    public void setScanning(boolean scanning) {
        mScanning = scanning;
    }

    public boolean isConnect() {
        return isConnect;
    }

    public void setConnect(boolean connect) {
        isConnect = connect;
    }

    public boolean isBinding() {
        return isBinding;
    }

    public void setBinding(boolean binding) {
        isBinding = binding;
    }

    public boolean isGoNext() {
        return isGoNext;
    }

    public void setGoNext(boolean goNext) {
        isGoNext = goNext;
    }

    public boolean isWriteSuccess() {
        return isWriteSuccess;
    }

    public void setWriteSuccess(boolean writeSuccess) {
        isWriteSuccess = writeSuccess;
    }

    public boolean isHaveResult() {
        return isHaveResult;
    }

    public void setHaveResult(boolean haveResult) {
        isHaveResult = haveResult;
    }

    public boolean isWrite() {
        return isWrite;
    }

    public void setWrite(boolean write) {
        isWrite = write;
    }

    public BluetoothAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    public BluetoothAdapter.LeScanCallback getLeScanCallback() {
        return mLeScanCallback;
    }

    public void setLeScanCallback(BluetoothAdapter.LeScanCallback leScanCallback) {
        mLeScanCallback = leScanCallback;
    }

    public BroadcastReceiver getGattUpdateReceiver() {
        return mGattUpdateReceiver;
    }

    public void setGattUpdateReceiver(BroadcastReceiver gattUpdateReceiver) {
        mGattUpdateReceiver = gattUpdateReceiver;
    }

    public ServiceConnection getServiceConnection() {
        return mServiceConnection;
    }

    public void setServiceConnection(ServiceConnection serviceConnection) {
        mServiceConnection = serviceConnection;
    }

    public ArrayList<BleDevice> getDevices() {
        return devices;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getDevices.
     */
    public void setDevices(ArrayList<BleDevice> devices) {
        this.devices = devices;
    }

    public BaseQuickAdapter<BleDevice, BaseViewHolder> getQuickAdapter() {
        return quickAdapter;
    }

    public void setQuickAdapter(BaseQuickAdapter<BleDevice, BaseViewHolder> quickAdapter) {
        this.quickAdapter = quickAdapter;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public DeviceContourBean getContourBean() {
        return contourBean;
    }

    public void setContourBean(DeviceContourBean contourBean) {
        this.contourBean = contourBean;
    }
}
