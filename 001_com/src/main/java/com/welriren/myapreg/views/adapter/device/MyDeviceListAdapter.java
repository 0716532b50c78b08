package com.welriren.myapreg.views.adapter.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.mine.device.mine.DeviceMineActivity;
import com.welriren.myapreg.views.bean.device.DeviceListBean;

import java.util.List;

/**
 * 我的设备：名称、绑定的蓝牙和时间；Contour 血糖仪（设备ID "2"）可读取数据，每台都可删除
 */
public class MyDeviceListAdapter extends BaseAdapter {

    private Context context;
    private DeviceMineActivity activity;
    private List<DeviceListBean> list;
    private boolean isLast;

    public MyDeviceListAdapter(Context context, DeviceMineActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void updateLastList(List<DeviceListBean> list, boolean isLast) {
        this.list = list;
        this.isLast = isLast;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_device, parent, false);
        }
        DeviceListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_device_name)).setText(bean.getDeviceName());
        ((TextView) convertView.findViewById(R.id.tv_device_bluetooth)).setText(bean.getDeviceBluetooth());
        ((TextView) convertView.findViewById(R.id.tv_device_time)).setText(bean.getCreateTime());
        View read = convertView.findViewById(R.id.tv_read);
        read.setVisibility("2".equals(bean.getDeviceId()) ? View.VISIBLE : View.GONE);
        read.setOnClickListener(v -> activity.readDevice(bean));
        convertView.findViewById(R.id.tv_delete).setOnClickListener(v -> activity.deleteDevice(position));
        convertView.findViewById(R.id.tv_bottom).setVisibility(isLast && position == list.size() - 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
