/*
 * Holds a context and opens the device screens from it: the device list, binding, polarization,
 * monitoring and blood glucose entry pages, each through that activity's static actionStart.
 */
package com.welriren.myapreg.views.activity.mine.device.main;

import android.content.Context;

import com.welriren.myapreg.views.activity.home.blood.glucose.add.BSAddActivity;
import com.welriren.myapreg.views.activity.mine.device.binging.DeviceBindingActivity;
import com.welriren.myapreg.views.activity.mine.device.everyday.DeviceMonitorActivity;
import com.welriren.myapreg.views.activity.mine.device.list.DeviceListActivity;
import com.welriren.myapreg.views.activity.mine.device.polarization.DevicePolarizationActivity;

/**
 * 文件名：DevicePresenter
 * 类描述：设备主页面
 */
public class DevicePresenter {

    private Context context;
    /**
     * The context is passed unchanged to each actionStart. DeviceListActivity.actionStart starts
     * its activity without extra intent flags, so an activity context is expected there.
     */
    public DevicePresenter(Context context) {

        this.context = context;
    }

    // 跳转到设备列表
    public void goDeviceList() {
        DeviceListActivity.actionStart(context);
    }

    // 跳转到绑定设备页面
    public void goBindingDevice(String code, String photoUrl) {

        DeviceBindingActivity.actionStart(context, code, photoUrl);
    }

    // 跳转到校正设备页面
    public void goPolarizationDevice(String type, String code, String photoUrl) {

        DevicePolarizationActivity.actionStart(context, type, code, photoUrl);
    }

    // 跳转到检测设备页面
    public void goMonitorDevice(String type, String code, String photoUrl) {

        DeviceMonitorActivity.actionStart(context, type, code, photoUrl);
    }

    // 跳转到血糖添加页面
    public void goAddBG(String type, String code, String photyUrl) {
        // Only the last three arguments carry this method's inputs; the 200 and the nulls are
        // fixed values passed in their positions.
        BSAddActivity.actionStart(context, null, 200, null, null, null,
                type, code, photyUrl);
    }
}
