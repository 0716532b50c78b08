/*
 * Pager adapter that builds a fresh question-and-answer page for each position and uses the page
 * view itself as the key object.
 */
package com.welriren.myapreg.views.adapter.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.bean.device.DeviceViewPagerBean;

import java.util.List;

/**
 * 极化页的设备知识问答，每页一问一答
 */
public class DeviceViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<DeviceViewPagerBean> list;

    public DeviceViewPagerAdapter(Context context, List<DeviceViewPagerBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false so the page can be added explicitly below; with true, the page
        // would be attached here and the call would return the container.
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_view_pager, container, false);
        ((TextView) view.findViewById(R.id.tv_question)).setText(list.get(position).getQuestion());
        ((TextView) view.findViewById(R.id.tv_answer)).setText(list.get(position).getAnswer());
        container.addView(view);
        // Returning the view as the key is what lets isViewFromObject compare by identity.
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page view itself, so it can be removed directly.
        container.removeView((View) object);
    }
}
