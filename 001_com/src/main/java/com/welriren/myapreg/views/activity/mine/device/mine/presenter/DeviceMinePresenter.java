/*
 * Serves as the activity's entry point for Bluetooth work: it delegates to a new
 * DeviceMineContourPresenter on each call and decides when a reading is complete. Neither
 * presenter keeps state of its own, so each fresh instance works on the same activity bean.
 * dataParse is called from both the record path and the write-reply path, and it opens the add
 * page only once both flags are set, whichever arrives last.
 */
package com.welriren.myapreg.views.activity.mine.device.mine.presenter;

import android.content.Context;

import com.welriren.myapreg.views.activity.mine.device.main.DevicePresenter;
import com.welriren.myapreg.views.activity.mine.device.mine.DeviceMineActivity;
import com.welriren.myapreg.views.bean.device.DeviceContourBean;

import java.util.Arrays;

public class DeviceMinePresenter {
    private DeviceMineActivity activity;
    private Context context;

    /*
     * 构造
     * */
    public DeviceMinePresenter(DeviceMineActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /*
     *
     * 初始化蓝牙
     * */
    public void initBlueTooth() {
        DeviceMineContourPresenter contourPresenter = new DeviceMineContourPresenter(activity, context);
        contourPresenter.initBlueTooth();
    }

    /*
     * 摧毁,断开Ble连接
     * */
    public void disposeDestroy() {
        DeviceMineContourPresenter contourPresenter = new DeviceMineContourPresenter(activity, context);
        contourPresenter.disposeDestroy();
    }

    /*
     * 扫描设备
     * */
    public void scan(boolean isStop) {
        DeviceMineContourPresenter contourPresenter = new DeviceMineContourPresenter(activity, context);
        contourPresenter.scan(isStop);
    }

    /*
     * 进入添加血糖页面
     * */
    public void goToPage(String bloodSugar, String date) {
        // Loading is closed and the BLE session torn down before the add page opens with the
        // stored device's MAC, the value and the date.
        dismissProgress();
        DeviceMineContourPresenter presenter = new DeviceMineContourPresenter(activity, context);
        presenter.disposeDestroy();
        new DevicePresenter(context).goAddBG(activity.getBean().getBleDevice().getMac(), bloodSugar, date);
    }

    void dataParse() {
        boolean isWriteRes = activity.getBean().isWriteSuccess();
        boolean isHaveResult = activity.getBean().isHaveResult();
        // Both the stored record and the write reply must have arrived; with a null record the
        // activity is sent on with nulls and the flags stay set, otherwise they are cleared after
        // navigating.
        if (isWriteRes && isHaveResult) {
            DeviceContourBean contourBean = activity.getBean().getContourBean();
            if (contourBean == null) {
                activity.goToPage(null, null);
                return;
            }

            String bloodSugar = String.valueOf(contourBean.getBloodGlucoseLevel());
            String date = contourBean.getDate();
            activity.goToPage(bloodSugar, date);

            activity.getBean().setWriteSuccess(false);
            activity.getBean().setHaveResult(false);
        }
    }

    /**
     * 判断是否连接成功的返回值
     */
    boolean isHaveWriteResult(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return false;
        }
        // Only an exact four-byte match counts, so a longer or shorter reply returns false.
        byte[] result = {(byte) 0x06, (byte) 0x00, (byte) 0x01, (byte) 0x01};
        return Arrays.equals(bytes, result);
    }

    void dismissProgress() {
        activity.dismissLoading();
    }

    public void filtrateData() {
        DeviceContourBean bean = activity.getBean().getContourBean();
    }
}
