/*
 * Shows a list of dated groups, where each row holds its own nested list of tasks rendered by
 * AdapterLv1. Tapping a row flips that group's open flag and rebinds the list, so its nested list
 * shows or hides. When built with shouldHide true, the arrow is hidden and rows cannot be toggled.
 * Taps on a task's button pass up through a wrapper listener that adds this adapter and the group,
 * so the outer listener receives all three arguments.
 */
package com.welriren.myapreg.views.activity.home.message.warn.details.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.home.message.warn.details.model.DataArrBean;
import com.welriren.myapreg.views.custom.RvHelper;
import com.welriren.myapreg.views.fragment.home.main.model.HealthTaskBean;
import com.welriren.myapreg.views.fragment.home.main.widget.MntRvDivider;

import java.util.List;

public class AdapterLv0 extends BaseQuickAdapter<DataArrBean, BaseViewHolder> {
    private AdapterLv1.Listener listener;
    /**
     * Fixed at construction; when true, rows neither show the arrow nor toggle on tap.
     */
    private boolean shouldHideArrow;

    public void setListener(AdapterLv1.Listener listener) {
        this.listener = listener;
    }

    public AdapterLv0(List<DataArrBean> data,boolean shouldHide) {
        super(R.layout.item_clock_in, data);
        shouldHideArrow = shouldHide;
    }
    @Override
    protected void convert(BaseViewHolder helper, DataArrBean item) {
        helper.setText(R.id.tvClockInTime, item.getDate());
        RecyclerView rvClockIn = helper.itemView.findViewById(R.id.rvClockIn);
        if (shouldHideArrow) {
            // setGone takes a visible flag, so false hides the arrow here and true shows it below;
            // on this path the nested list's visibility is left untouched.
            helper.setGone(R.id.ivGrayArrow, false);
        } else {
            helper.setGone(R.id.ivGrayArrow, true);
            if (item.isStatusOpen()) {
                helper.setImageResource(R.id.ivGrayArrow, R.mipmap.icon_gray_arrow_up);
                rvClockIn.setVisibility(View.VISIBLE);
            } else {
                helper.setImageResource(R.id.ivGrayArrow, R.mipmap.icon_gray_arrow_down);
                rvClockIn.setVisibility(View.GONE);
            }
        }
        // Rows are recycled, so the divider is added only while none exists; adding it on every
        // bind would stack dividers.
        if (rvClockIn.getItemDecorationCount() == 0) {
            rvClockIn.addItemDecoration(new MntRvDivider(mContext, 0, 0.5f, ContextCompat.getColor(mContext, R.color.colorE5E4E4), false));
        }
        RvHelper.initLinear(mContext, rvClockIn, false);
        // A fresh nested adapter is built on every bind from the group's task list.
        AdapterLv1 adapterLv1 = new AdapterLv1(item.getData());


        adapterLv1.setListener(new AdapterLv1.Listener() {
            @Override
            public void onItemClicked(AdapterLv0 adapterLv0, HealthTaskBean data, DataArrBean daddy) {
                if (listener != null) {
                    // The child passes nulls for the adapter and the parent; this wrapper fills
                    // them with this adapter and the bound group.
                    listener.onItemClicked(AdapterLv0.this, data, item);
                }
            }
        });


        rvClockIn.setAdapter(adapterLv1);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!shouldHideArrow) {
                    item.setStatusOpen(!item.isStatusOpen());
                    // Rebinding every row redraws the toggled one with its new arrow and nested
                    // list visibility.
                    notifyDataSetChanged();
                }
            }
        });
    }
}
