/*
 * Renders one task per row with its name and state text, plus a ring icon and button background
 * chosen by task state. State 1 gets gray styling and a button that does nothing; any other state
 * gets green styling and a button that reports the task to the listener. The listener receives
 * null for the adapter and the parent group, and AdapterLv0 replaces those when it wraps this
 * listener.
 */
package com.welriren.myapreg.views.activity.home.message.warn.details.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.home.message.warn.details.model.DataArrBean;
import com.welriren.myapreg.views.fragment.home.main.model.HealthTaskBean;

import java.util.List;

public class AdapterLv1 extends BaseQuickAdapter<HealthTaskBean, BaseViewHolder> {
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public AdapterLv1(List<HealthTaskBean> data) {
        super(R.layout.item_clock_in_second, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, HealthTaskBean item) {
        helper.setText(R.id.tvClockInContent, item.getTaskName());
        if (item.getTaskState() == 1) {
            helper.setImageResource(R.id.ivRing, R.mipmap.icon_daily_ring_gray);
            helper.setText(R.id.tvClockInBtn, item.getStateText());
            helper.setBackgroundRes(R.id.tvClockInBtn, R.drawable.bg_radius_big_gray);
            // Rows are recycled, so a listener set earlier for a green task must be removed here.
            // setOnClickListener makes the view clickable even when given null, which is why
            // setClickable(false) must come after it.
            helper.itemView.findViewById(R.id.tvClockInBtn).setOnClickListener(null);
            helper.itemView.findViewById(R.id.tvClockInBtn).setClickable(false);
        } else {
            helper.setImageResource(R.id.ivRing, R.mipmap.icon_daily_ring_green);
            helper.setText(R.id.tvClockInBtn, item.getStateText());
            helper.setBackgroundRes(R.id.tvClockInBtn, R.drawable.bg_radius_big_green);
            helper.itemView.findViewById(R.id.tvClockInBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClicked(null, item,null);
                    }
                }
            });
        }
    }


    /**
     * This adapter fills in only the data argument; callers that go through AdapterLv0 receive all
     * three.
     */
    public interface Listener {
        void onItemClicked(AdapterLv0 adapterLv0, HealthTaskBean data,DataArrBean daddy);
    }
}
