/*
 * Drives the device-binding screen by device id: "1" goes to DeviceBindingCGMPresenter, "2" to
 * DeviceBindingContourPresenter, and other ids take neither branch. State lives in the activity's
 * bean, which initData replaces, so initialize must run before the other methods. Instances are
 * created freely and hold only the activity, the context and a list adapter. For id "2",
 * clickButton stops scanning and starts the connection, and the Contour presenter calls dataParse
 * as replies arrive. Once both the write acknowledgement and a record are in, dataParse passes the
 * address to activity.addCusDevice; addCusDevice here posts the binding to the server and on
 * success calls goToPage with the reading.
 */
package com.welriren.myapreg.views.activity.mine.device.binging.presenter;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.mine.device.binging.ActivityBean;
import com.welriren.myapreg.views.activity.mine.device.binging.DeviceBindingActivity;
import com.welriren.myapreg.views.activity.mine.device.binging.DeviceRequest;
import com.welriren.myapreg.views.activity.mine.device.main.DevicePresenter;
import com.welriren.myapreg.views.bean.device.DeviceContourBean;
import com.welriren.mylib.cache.CacheManager;

import java.util.ArrayList;
import java.util.Arrays;

public class DeviceBindingPresenter {

    private DeviceBindingActivity activity;
    private Context context;

    public DeviceBindingPresenter(DeviceBindingActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    // 设备QuickAdapter
    private BaseQuickAdapter<BleDevice, BaseViewHolder> quickAdapter = new BaseQuickAdapter<BleDevice, BaseViewHolder>(R.layout.item_device_binding) {

        @Override
        protected void convert(BaseViewHolder viewHolder, BleDevice item) {
            String deviceName = item.getName();
            // Rows for unnamed devices get no text, colour or click listener.
            if (deviceName == null) {
                return;
            }
            int blackColor = ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.black);
            int green = ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.selectCircleColor);
            String deviceRealName = activity.getBean().getDeviceRealName();
            boolean isThis = deviceRealName != null && deviceRealName.equals(deviceName);

            viewHolder.setText(R.id.tv_device_name, deviceName);
            viewHolder.setTextColor(R.id.tv_device_name, isThis ? green : blackColor);
            viewHolder.setVisible(R.id.iv_checked, isThis);
            viewHolder.itemView.setOnClickListener(v -> {
                // A click is dropped when PreventClicksUtil.check returns true for this view id.
                if (PreventClicksUtil.check(v.getId())) return;// 防止快速点击
                // Selecting a row sets the same bean fields the scan sets, so clickButton connects
                // to this device.
                activity.getBean().setDeviceRealName(item.getName());
                activity.getBean().setAddress(item.getMac());
                activity.getBean().setBleDevice(item);
                // 存在已连接，先断开连接
                if (BleManager.getInstance().isConnected(item)) {
                    BleManager.getInstance().getBluetoothGatt(item).disconnect();
                    BleManager.getInstance().getBluetoothGatt(item).close();
                }
                // Redraws every row so the highlight and check mark move to the new choice.
                notifyDataSetChanged();
            });
        }
    };

    /**
     * Request code sent with the enable-Bluetooth intent; the system hands it back to the activity
     * with the result.
     */
    public static int REQUEST_ENABLE_BT = 1;

    /**
     * 初始化View
     */
    private void initView() {
        activity.setIvBackView(context.getResources().getString(R.string.icon_back));
        activity.setTvTitleView("绑定设备");
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = activity.getIntent();
        // Replaces the bean with a fresh one, which drops any earlier devices, selection and
        // flags.
        activity.setBean(new ActivityBean());
        activity.getBean().setUserID(CacheManager.getCustId());
        activity.getBean().setDeviceId(intent.getStringExtra("deviceId"));
        activity.getBean().setDeviceName(intent.getStringExtra("deviceName"));
    }

    /**
     * 根据设备ID进行初始化
     */
    public void initialize() {
        initView();
        initData();
        // A missing deviceId in the intent stops setup with an error toast; scanLeDevice and
        // disposeDestroy also return early on it.
        if (activity.getBean().getDeviceId() == null) {
            activity.showToastMsg("服务器发生错误");
            return;
        }
        // CGM route: the Bluetooth adapter is checked, and if it is off the system
        // enable-Bluetooth dialog is started.
        if (activity.getBean().getDeviceId().equals("1")) {// 绑定CGM血糖仪
            DeviceBindingCGMPresenter presenter = new DeviceBindingCGMPresenter(activity, context);
            presenter.initBlueTooth();
            // 判断是否打开蓝牙功能
            if (!activity.getBean().getAdapter().isEnabled()) {
                if (!activity.getBean().getAdapter().isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    activity.startActivityForResult(enableBtIntent,REQUEST_ENABLE_BT);
                }
            }
        }
        // Contour route: the adapter and an empty device list must be in the bean before scanning,
        // since onScanning appends to getDevices() and refreshes getQuickAdapter().
        if (activity.getBean().getDeviceId().equals("2")) {// 绑定Contour血糖仪
            activity.getBean().setQuickAdapter(quickAdapter);
            activity.setRvDevicesView();// 设备列表
            activity.getBean().setDevices(new ArrayList<>());
            DeviceBindingContourPresenter presenter = new DeviceBindingContourPresenter(activity, context);
            presenter.initBlueTooth();
            activity.checkEnvironment();// 检测环境
        }
    }

    /**
     * 扫描附近蓝牙设备
     *
     * @param enable :true是执行扫描，false是停止扫描
     */
    public void scanLeDevice(boolean enable) {
        if (activity.getBean().getDeviceId() == null) {
            return;
        }
        if (activity.getBean().getDeviceId().equals("1")) {
            DeviceBindingCGMPresenter presenter = new DeviceBindingCGMPresenter(activity);
            presenter.scanLeDevice(enable);
        }
        if (activity.getBean().getDeviceId().equals("2")) {
            DeviceBindingContourPresenter presenter = new DeviceBindingContourPresenter(activity, context);
            // The Contour presenter's flag is inverted, so enable true starts a scan and false
            // cancels it.
            presenter.scan(!enable);
        }
    }

    /**
     * 销毁释放资源
     */
    public void disposeDestroy() {
        if (activity.getBean().getDeviceId() == null) {
            return;
        }
        if (activity.getBean().getDeviceId().equals("1")) {
            DeviceBindingCGMPresenter presenter = new DeviceBindingCGMPresenter(activity);
            presenter.disposeDestroy();
        }
        if (activity.getBean().getDeviceId().equals("2")) {
            DeviceBindingContourPresenter presenter = new DeviceBindingContourPresenter(activity, context);
            presenter.disposeDestroy();
        }
    }

    /**
     * 绑定设备按钮
     */
    public void clickButton(boolean buttonStatus) {
        // True means the button now acts as an exit.
        if (buttonStatus) {// 此时按钮点击会退出
            activity.finish();
            return;
        }
        if (activity.getBean().getDeviceId().equals("1")) {
            if (null == activity.getBean().getUserID() ||
                    null == activity.getBean().getDeviceId() ||
                    !activity.getBean().isBinding()) {
                activity.showToastMsg("网络异常");// 异常
                return;
            }
            // CGM: the monitor-status command is sent only while connected; otherwise the user is
            // asked to retry.
            if (activity.getBean().isConnect()) {
                // 发送监测状态指令
                activity.getBean().getTHService().getMonitorStatus();
                activity.showLoading();
            } else {
                activity.showToastMsg("蓝牙连接断开,请稍后重试");
            }
        }
        if (activity.getBean().getDeviceId().equals("2")) {
            if (null == activity.getBean().getUserID() ||
                    null == activity.getBean().getDeviceId()) {
                activity.showToastMsg("网络异常");// 异常
                return;
            }
            // Contour needs a chosen device; the address is the MAC set by the scan or by a row
            // click.
            if (null == activity.getBean().getAddress() || activity.getBean().getAddress().length() == 0) {
                activity.showToastMsg("请选择设备");
                return;
            }
            activity.runOnUiThread(() -> activity.showLoading());
            // The scan is stopped first, and the connect runs 500 ms later.
            activity.scanLeDevice(false);//停止扫描
            new Handler().postDelayed(() -> {
                DeviceBindingContourPresenter presenter = new DeviceBindingContourPresenter(activity, context);
                presenter.bleConnect(activity.getBean().getBleDevice());
            }, 500);
        }
    }

    /**
     * 跳转绑定中
     */
    public void goToPage(String bloodGlucoseLevel, String date) {
        if (activity.getBean().getDeviceId() == null ||
                activity.getBean().getAddress() == null ||
                activity.getBean().getDeviceName() == null) {
            return;
        }
        // The flag is set before either route finishes the activity.
        activity.getBean().setGoNext(true);
        if (activity.getBean().getDeviceId().equals("1")) {
            DevicePresenter presenter = new DevicePresenter(context);
            presenter.goPolarizationDevice(activity.getBean().getAddress(), activity.getBean().getDeviceId(), activity.getBean().getDeviceName());
            activity.finish();
        }
        if (activity.getBean().getDeviceId().equals("2")) {
            dismissProgress();
            DevicePresenter presenter = new DevicePresenter(context);
            // Passes the chosen device's MAC with the reading's level and date; both are null when
            // no record was read.
            presenter.goAddBG(activity.getBean().getBleDevice().getMac(), bloodGlucoseLevel, date);
            activity.finish();
        }
    }

    /**
     * 解析指示指令的写入是否成功
     */
    boolean isHaveWriteResult(byte[] indicateValue) {
        // Only an exact match counts: {6, 0, 1, 1} gives true, while {6, 0, 1, 2}, {6, 0, 1, 1,
        // 0}, null and empty give false.
        if (indicateValue == null || indicateValue.length == 0) {
            return false;
        } else {
            byte[] successBytes = {6, 0, 1, 1};
            return Arrays.equals(indicateValue, successBytes);
        }
    }

    /**
     * 结束进度条（旋转的菊花）
     */
    void dismissProgress() {
        activity.dismissLoading();
    }

    /**
     * 数据解析
     */
    void dataParse() {
        // The two flags are set by separate BLE callbacks, and either callback may call this;
        // binding goes on only once both are true, so whichever reply arrives last triggers it.
        boolean hasWriteResult = activity.getBean().isWriteSuccess();// 有写入回执
        boolean hasNotifyResult = activity.getBean().isHaveResult();//有查询结果
        if (hasWriteResult && hasNotifyResult) {
            boolean isC = activity.getBean().getDeviceId() != null && activity.getBean().getDeviceId().equals("2");
            // For Contour the advertised name is sent as the address; for other ids the stored
            // address is sent.
            String deviceAddress = isC ? activity.getBean().getDeviceRealName() : activity.getBean().getAddress();
            activity.addCusDevice(deviceAddress);
            // Both flags are cleared, so another pair of replies is needed before addCusDevice is
            // called again.
            activity.getBean().setWriteSuccess(false);
            activity.getBean().setHaveResult(false);
        }
    }

    public void addCusDevice(String userID, String deviceID, String address) {
        DeviceRequest request = new DeviceRequest();
        request.setCustId(userID);
        request.setDeviceId(deviceID);
        request.setDeviceBluetooth(address);
        // The request is scheduled by RxUtil and tied to the activity's lifecycle through
        // bindToLife.
        new RetrofitHelper().getMntApi().addCusDevice(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribe(new BaseSubscriber<DeviceContourBean>() {
                    @Override
                    public void onErrorT(String error) {
                        activity.dismissLoading();
                    }

                    @Override
                    public void onNextT(DeviceContourBean bean) {
                        activity.dismissLoading();
                        // A null response is reported to the user as a failed add.
                        if (null != bean) {
                            DeviceContourBean contourBean = activity.getBean().getContourBean();
                            // With no stored record, for instance when the notify walk stopped on
                            // a null parse, the flow still moves on, with null level and date.
                            if (null == contourBean) {
                                activity.goToPage(null, null);
                                return;
                            }
                            String bloodGlucoseLevel = String.valueOf(contourBean.getBloodGlucoseLevel());
                            String date = contourBean.getDate();
                            Log.e("DeviceContourPresenter", " ------ bean ------ "
                                    + "不为空" + bloodGlucoseLevel + " - " + date);
                            System.out.println();
                            activity.goToPage(bloodGlucoseLevel, date);
                        } else {
                            activity.showToastMsg("设备添加失败");
                        }
                    }
                });
        // Loading is shown after the subscription is set up; both callbacks hide it.
        activity.showLoading();
    }
}
