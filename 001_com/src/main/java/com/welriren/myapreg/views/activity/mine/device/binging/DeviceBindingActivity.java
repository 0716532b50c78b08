/*
 * Drives the screen for finding and binding a Bluetooth device. It starts a scan on resume when
 * Bluetooth and location are both on, and stops it on pause unless the flow is moving on. It also
 * handles back, refresh and the bind or unbind button. Each action builds a new
 * DeviceBindingPresenter around this activity, so state that must carry over sits in the
 * ActivityBean held here. The public set...View methods switch between the searching and result
 * layouts, fill labels and attach the device list.
 */
package com.welriren.myapreg.views.activity.mine.device.binging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.device.binging.presenter.DeviceBindingPresenter;
import com.welriren.myapreg.views.activity.mine.device.main.contour.BaseCheckEnvironmentActivity;

import java.util.ArrayList;

public class DeviceBindingActivity extends BaseCheckEnvironmentActivity {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_searching)
    ConstraintLayout clSearching;
    @BindView(R.id.cl_searched)
    ConstraintLayout clSearched;
    @BindView(R.id.cl_devices)
    ConstraintLayout clDevices;
    @BindView(R.id.rv_devices)
    RecyclerView rvDevices;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.button)
    TextView button;

    private ActivityBean bean;

    /**
     * The ids go in under the keys "deviceId" and "deviceName"; whatever reads them must use the
     * same keys.
     */
    public static void actionStart(Context context, String deviceId, String deviceName) {
        Intent intent = new Intent(context, DeviceBindingActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("deviceName", deviceName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_device);
        // ButterKnife fills the view fields here, so the set...View methods would hit null fields
        // if called before this line.
        ButterKnife.bind(this);

        DeviceBindingPresenter presenter = new DeviceBindingPresenter(this, context);
        // This presenter is not kept; every later action creates its own.
        presenter.initialize();
    }

    @Override
    public void onResume() {
        super.onResume();
        startBle();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the scan only when Bluetooth and location are on and the bean's go-next flag is
        // false; bean must already be set, or this throws.
        if (isOpenBlue() && isOpenGPS() && !bean.isGoNext()) {
            scanLeDevice(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelling the Bluetooth enable request closes the screen.
        if (requestCode == DeviceBindingPresenter.REQUEST_ENABLE_BT && resultCode == RESULT_CANCELED) {
            finish();
            return;
        }
        // For request codes 1 or 2, any result other than cancel starts a scan, provided Bluetooth
        // and location are both on by then.
        if (requestCode == 1 || requestCode == 2) {
            if (resultCode != RESULT_CANCELED) {
                if (isOpenBlue() && isOpenGPS()) {
                    scanLeDevice(true);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_back, R.id.iv_refresh, R.id.button})
    public void onViewClicked(View view) {
        // The click is dropped whenever the check returns true for this view id.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_refresh:
                clickRefresh();
                break;
            case R.id.button:
                // Whether the button unbinds depends only on its current label, so text set
                // through setButtonView must match this string exactly to take the unbinding path.
                clickButton(button.getText().toString().equals("取消绑定"));
                break;
        }
    }

    public void setIvBackView(String text) {
        ivBack.setTypeface(font);
        ivBack.setText(text);
    }

    public void setTvTitleView(String string) {
        tvTitle.setText(string);
    }

    /**
     * Example: (true, true) shows only clDevices; (true, false) shows only clSearched; with
     * isSearched false only clSearching is shown, whatever isOneDevice is.
     */
    public void setSearchView(boolean isSearched, boolean isOneDevice) {
        if (isSearched) {
            clSearching.setVisibility(View.GONE);
            clSearched.setVisibility(isOneDevice ? View.GONE : View.VISIBLE);
            clDevices.setVisibility(isOneDevice ? View.VISIBLE : View.GONE);
        } else {
            clSearching.setVisibility(View.VISIBLE);
            clSearched.setVisibility(View.GONE);
            clDevices.setVisibility(View.GONE);
        }
    }

    public void setDeviceNameView(String string) {
        tvDeviceName.setText(string);
    }

    public void setButtonView(String string) {
        button.setText(string);
    }

    public void setRvDevicesView() {
        rvDevices.setLayoutManager(new LinearLayoutManager(context));
        rvDevices.setAdapter(bean.getQuickAdapter());
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    public ActivityBean getBean() {
        return bean;
    }

    public void setBean(ActivityBean bean) {
        this.bean = bean;
    }

    private void startBle() {
        if (isOpenBlue() && isOpenGPS()) {
            //开始扫描设备
            scanLeDevice(true);
        }
    }

    private void clickRefresh() {
        // isSearched is false here, so the second argument does not change visibility; stopping
        // and then starting restarts the scan with an emptied device list.
        setSearchView(false, bean.getDeviceId().equals("2"));
        scanLeDevice(false);
        scanLeDevice(true);
    }

    private void clickButton(boolean isUnbinding) {
       new DeviceBindingPresenter(this, context).clickButton(isUnbinding);
    }

    public void scanLeDevice(boolean isEnable) {
        DeviceBindingPresenter presenter = new DeviceBindingPresenter(this, context);
        if (isEnable) {
            // Starting a scan swaps in a fresh list before the presenter runs, so stale devices
            // never mix with new results.
            bean.setDevices(new ArrayList<>());
        }
        presenter.scanLeDevice(isEnable);
    }

    private void disposeDestroy() {
       new DeviceBindingPresenter(this, context).disposeDestroy();
    }

    public void goToPage(String deviceId, String deviceName) {
       new DeviceBindingPresenter(this, context).goToPage(deviceId, deviceName);
    }

    public void addCusDevice(String deviceName) {
        // The bean's user id and device id are sent together with the name the caller passes in.
        new DeviceBindingPresenter(this, context).addCusDevice(bean.getUserID(), bean.getDeviceId(), deviceName);
    }
}
