/*
 * Reconnects to a Bluetooth LE device at a known address through Bt4ThFacadeSingleton, either
 * directly or after a scan finds it. A Timer restarts LE scanning every 60 seconds until the scan
 * callback sees that address. A background thread, started on the first scan tick, polls two
 * volatile flags, then stops scanning and connects. BindTimerTask retries the connection while
 * isBinded is false, and stopBindTimer cancels it. mAddress and mBluetoothAdapter must be set
 * before a scanning connectTh.
 */
package com.welriren.myapreg.quote.deviceTh;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.talvaria.cgmadi.bluetooth4.Bt4ThCallback;
import com.talvaria.cgmadi.bluetooth4.Bt4ThFacadeSingleton;

import java.util.Timer;
import java.util.TimerTask;

/**
 * T must be both a Context and a Bt4ThCallback, so the one object given to the constructor is what
 * the facade's connectTh receives.
 */
public class THConnect<T extends Context & Bt4ThCallback> {
    public static final boolean SCAN_BLE = true;
    public static final boolean NO_SCAN_BLE = false;
    private T context;

    public THConnect(T context) {
        this.context = context;
        // The thread is only created here; ScanListener starts it on the first scan tick, and its
        // isAlive check keeps it from being started twice while it runs.
        mThread = new Thread(new MThread());
    }

    private Timer mBindTimer=null;
    private BindTimerTask mBindTimerTask=null;
    private ScanTimerTask mScanTimerTask = null;

    private Timer mScanTimer = null;
    public BluetoothAdapter mBluetoothAdapter;
    private boolean isStartTimer = false;
    private boolean isBinded = false;
    /**
     * mScanning means the callback saw the target address, and mStartScan means a scan was
     * requested; both are volatile because the Timer thread, the scan callback and MThread share
     * them.
     */
    private volatile boolean mScanning = false;
    private volatile boolean mStartScan = false;
    public Thread mThread;
    private String mAddress;
    private static final long SCAN_PERIOD = 60000;
    /**
     * 绑定TH计时器
     */
    public THConnect<T>.BindTimerTask getBindTimerTask() {
        // One task is reused until stopBindTimer nulls it, because a java.util.TimerTask can be
        // scheduled only once.
        if (mBindTimerTask == null) {
            mBindTimerTask = new BindTimerTask();
        }
        return mBindTimerTask;
    }

    public THConnect<T>.ScanTimerTask getScanTimerTask() {
        if (mScanTimerTask == null) {
            mScanTimerTask = new ScanTimerTask();
        }
        return mScanTimerTask;
    }

    public String getmAddress() {
        return mAddress;
    }

    public void setmAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public boolean isStartTimer() {
        return isStartTimer;
    }

    public void setStartTimer(boolean startTimer) {
        isStartTimer = startTimer;
    }

    public boolean isBinded() {
        return isBinded;
    }

    public void setBinded(boolean binded) {
        isBinded = binded;
    }

    /**
     * 连接TH设备(底层重连)
     */
    public void connectTh(long delay, long timeout, boolean isScanBle) {
        // With SCAN_BLE the connection is made later by MThread once the device is found;
        // otherwise the facade is asked to connect right away.
        if (isScanBle == SCAN_BLE) {
            scanLeDevice();
        } else {
            Bt4ThFacadeSingleton.getInstance().connectTh(context, mAddress);
        }
    }

    /**
     * 取消定时任务：绑定设备
     */
    public void stopBindTimer() {
        if (mBindTimerTask != null) {
            mBindTimerTask.cancel();
            mBindTimerTask = null;
        }
        if (mBindTimer != null) {
            mBindTimer.cancel();
            mBindTimer = null;
            System.out.println("绑定TH定时任务已停止。。。");
        }
        // Reset even when no timer was running, so isStartTimer reads false after every call.
        isStartTimer = false;
    }

    private void scanLeDevice() {
        System.out.println("开始扫描蓝牙设备。。");
        // Set before the timer starts so MThread connects only for a requested scan; mScanning is
        // cleared so an earlier find can't trigger it.
        mStartScan = true;
        mScanning = false;
        // Cancels any earlier schedule so only one runs; getScanTimerTask then builds a new task
        // because stopScanTimer nulled the old one.
        stopScanTimer();
        mScanTimer = new Timer();
        // The first tick runs at once, then one runs every SCAN_PERIOD (60000 ms).
        mScanTimer.schedule(getScanTimerTask(), 0, SCAN_PERIOD);
    }
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // The address must match exactly; setting the flag lets MThread connect, and stopping
            // the timer ends the rescans.
            if (getmAddress().equals(device.getAddress())) {
                mScanning = true;
                System.out.println("已搜索到。。。");
                stopScanTimer();
            }
        }
    };

    private class MThread implements Runnable {
        @Override
        public void run() {
            System.out.println("xunhuanxunhuanxunhuanxunhuan");
            while (true){
                // Both flags must be true: the device was found during a requested scan. Clearing
                // them before connecting gives one connect per scan.
                if (mScanning && mStartScan) {
                    mStartScan = false;
                    mScanning = false;
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                    // NO_SCAN_BLE makes connectTh go straight to the facade instead of scanning
                    // again.
                    connectTh(0, 90000,NO_SCAN_BLE);
                }
            }
        }
    }
    private void ScanListener() {
        if (!mThread.isAlive()) {
            System.out.println("线程未启动，启动");
            mThread.start();
        }
    }
    //扫描任务
    private class ScanTimerTask extends TimerTask {
        @Override
        public void run() {
            // Rescans only while the device is still unfound, stopping the previous scan before
            // starting a new one.
            if (!mScanning) {
                System.out.println("继续扫描。。。");
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
                // Starts MThread on the first tick so it is already polling when results arrive.
                ScanListener();
                mBluetoothAdapter.startLeScan(mLeScanCallback);
            }
        }
    }
    public void stopScanTimer() {
        if (mScanTimerTask != null) {
            // Both are nulled so that scanLeDevice and getScanTimerTask build fresh ones, since a
            // cancelled TimerTask can't be scheduled again.
            mScanTimerTask.cancel();
            mScanTimerTask = null;
            System.out.println("清空mScanTimerTask...");
        }
        if (mScanTimer != null) {
            mScanTimer.cancel();
            mScanTimer = null;
            System.out.println("关闭清空mScanTimer...");
        }
    }
    private class BindTimerTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the bind timer's thread each time it fires; once setBinded(true) is called,
            // later ticks do nothing.
            if (!isBinded) {//如果未绑定，就执行连接
                System.out.println("执行连接...");
                Bt4ThFacadeSingleton.getInstance().connectTh(context, mAddress);
            } else {
                System.out.println("已经绑定成功,不执行重连");
            }
        }
    }
}
