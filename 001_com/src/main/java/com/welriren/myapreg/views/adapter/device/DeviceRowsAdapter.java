/*
 * Shared ListView adapter for device rows. updateLastList swaps in a list and a last-page flag.
 * getView inflates or reuses a row, fills in the name and footer, and then hands the row to the
 * subclass's bind.
 */
package com.welriren.myapreg.views.adapter.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.bean.device.DeviceListBean;

import java.util.List;

/**
 * 设备行列表：每行显示设备名称，最后一页时末行下显示“没有更多了”；其余内容由子类绑定
 */
public abstract class DeviceRowsAdapter extends BaseAdapter {

    protected Context context;
    private final int layout;
    /**
     * Stored by reference from updateLastList. It is null until the first update, and getCount
     * reports that as 0 rows.
     */
    private List<DeviceListBean> list;
    private boolean isLast;

    protected DeviceRowsAdapter(Context context, int layout) {
        this.context = context;
        this.layout = layout;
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
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        DeviceListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_device_name)).setText(bean.getDeviceName());
        // The footer shows only under the final row of the last page; with 5 items and isLast
        // true, only position 4 shows it. It is set both ways because a recycled row may have
        // shown it before.
        convertView.findViewById(R.id.tv_bottom).setVisibility(isLast && position == list.size() - 1 ? View.VISIBLE : View.GONE);
        // bind also runs on reused rows, so subclasses must reset every view they change.
        bind(convertView, bean, position);
        return convertView;
    }

    /** 该行其余的内容与点击 */
    protected abstract void bind(View row, DeviceListBean bean, int position);
}
