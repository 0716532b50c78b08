/*
 * Shows a five-column grid of shortcut items, each a title from texts and an icon from icons at
 * the same position. A red marker appears only on the fourth item and only while showReport is
 * true. Taps report the item's layout position to mainClickListener.
 */
package com.welriren.myapreg.views.fragment.home.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;

import java.util.Arrays;
import java.util.List;

public class HomeCustomView extends HomeBaseView {
    /**
     * Pairs index for index with icons, so both lists must keep the same length and order;
     * Arrays.asList makes both fixed-size.
     */
    public List<String> texts = Arrays.asList("健康方案", "健康日记", "检查报告", "服务报告", "健康评估");
    private List<Integer> icons = Arrays.asList(R.mipmap.icon_1110_cust_solution,
            R.mipmap.icon_1110_cust_diary,
            R.mipmap.icon_1110_cust_examination_report,
            R.mipmap.icon_1110_cust_service_report,
            R.mipmap.icon_1110_cust_health_estimation);

    RecyclerView rv_health = null;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Read each time a row is bound, so a change only shows after the rebind that setShowReport
     * triggers.
     */
    private boolean showReport;

    public HomeCustomView(Context context) {
        super(context);
    }

    public HomeCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public boolean isShowReport() {
        return showReport;
    }

    public void setShowReport(boolean showReport) {
        this.showReport = showReport;
        // adapter is created in initViews, so this must not be called before the view has been
        // inflated from XML.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getViewId() {
        return R.layout.view_home_cunstom;
    }

    @Override
    public void initViews() {
        rv_health = findViewById(R.id.rv_custom);
        rv_health.setLayoutManager(new GridLayoutManager(context, 5));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_customview, texts) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_item_title, item);
                ImageView imageView = helper.itemView.findViewById(R.id.im_item_icon);
                Glide.with(mContext).load(icons.get(helper.getLayoutPosition())).into(imageView);
                // Position 3 is the fourth entry, "服务报告", so only that item can show the marker.
                helper.setVisible(R.id.im_home_red, helper.getLayoutPosition() == 3 && showReport);
                helper.itemView.setOnClickListener(v -> {
                    if (mainClickListener != null) {
                        mainClickListener.onCustomViewItemClick(helper.getLayoutPosition());
                    }
                });

            }
        };
        rv_health.setAdapter(adapter);
    }
}
