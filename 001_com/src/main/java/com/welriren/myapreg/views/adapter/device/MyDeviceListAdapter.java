/*
 * Rows for the user's own devices. The base class fills in the name and footer, and bind adds the
 * bluetooth field, the time, a read action for one device id and a delete action.
 */
package com.welriren.myapreg.views.adapter.device;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.mine.device.mine.DeviceMineActivity;
import com.welriren.myapreg.views.bean.device.DeviceListBean;

/**
 * 我的设备：名称、绑定的蓝牙和时间；Contour 血糖仪（设备ID "2"）可读取数据，每台都可删除
 */
public class MyDeviceListAdapter extends DeviceRowsAdapter {

    private DeviceMineActivity activity;

    public MyDeviceListAdapter(Context context, DeviceMineActivity activity) {
        super(context, R.layout.item_my_device);
        this.activity = activity;
    }

    @Override
    protected void bind(View row, DeviceListBean bean, int position) {
        ((TextView) row.findViewById(R.id.tv_device_bluetooth)).setText(bean.getDeviceBluetooth());
        ((TextView) row.findViewById(R.id.tv_device_time)).setText(bean.getCreateTime());
        View read = row.findViewById(R.id.tv_read);
        // Visibility is set both ways because rows are recycled. The listener is attached even
        // when the view is hidden, since a gone view receives no clicks.
        read.setVisibility("2".equals(bean.getDeviceId()) ? View.VISIBLE : View.GONE);
        read.setOnClickListener(v -> activity.readDevice(bean));
        // Delete hands over only the row position, while read hands over the whole bean.
        row.findViewById(R.id.tv_delete).setOnClickListener(v -> activity.deleteDevice(position));
    }
}
