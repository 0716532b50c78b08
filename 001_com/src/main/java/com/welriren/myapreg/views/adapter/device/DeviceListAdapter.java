package com.welriren.myapreg.views.adapter.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.mine.device.list.DeviceListActivity;
import com.welriren.myapreg.views.activity.mine.device.main.DevicePresenter;
import com.welriren.myapreg.views.bean.device.DeviceListBean;

import java.util.List;

/**
 * 设备列表：每行一种设备，点击进入绑定该设备；最后一页时末行下显示“没有更多了”
 */
public class DeviceListAdapter extends BaseAdapter {

    private Context context;
    private DeviceListActivity activity;
    private List<DeviceListBean> list;
    private boolean isLast;

    public DeviceListAdapter(Context context, DeviceListActivity activity) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_device_list, parent, false);
        }
        DeviceListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_device_name)).setText(bean.getDeviceName());
        convertView.findViewById(R.id.tv_bottom).setVisibility(isLast && position == list.size() - 1 ? View.VISIBLE : View.GONE);
        convertView.setOnClickListener(v -> {
            if (PreventClicksUtil.check(v.getId())) return;
            activity.setPosition(position);
            new DevicePresenter(context).goBindingDevice(bean.getDeviceId(), bean.getDeviceName());
        });
        return convertView;
    }
}
