/*
 * Device rows for the device list. The base class fills in the name and footer, and bind adds a
 * click that records the row position on the activity and then starts binding that device.
 */
package com.welriren.myapreg.views.adapter.device;

import android.content.Context;
import android.view.View;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.mine.device.list.DeviceListActivity;
import com.welriren.myapreg.views.activity.mine.device.main.DevicePresenter;
import com.welriren.myapreg.views.bean.device.DeviceListBean;

/**
 * 设备列表：每行一种设备，点击进入绑定该设备；最后一页时末行下显示“没有更多了”
 */
public class DeviceListAdapter extends DeviceRowsAdapter {

    private DeviceListActivity activity;

    public DeviceListAdapter(Context context, DeviceListActivity activity) {
        super(context, R.layout.item_device_list);
        this.activity = activity;
    }

    @Override
    protected void bind(View row, DeviceListBean bean, int position) {
        row.setOnClickListener(v -> {
            // A click for which PreventClicksUtil.check returns true is dropped before anything
            // changes.
            if (PreventClicksUtil.check(v.getId())) return;
            // The position is set before the presenter call, so it is already in place when
            // binding starts.
            activity.setPosition(position);
            new DevicePresenter(context).goBindingDevice(bean.getDeviceId(), bean.getDeviceName());
        });
    }
}
