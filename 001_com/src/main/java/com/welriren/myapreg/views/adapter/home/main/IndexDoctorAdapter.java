/*
 * Shows IndexItem entries through a BaseQuickAdapter built with a caller-supplied layout id and
 * list, and reports no more than three data rows to the RecyclerView.
 */
package com.welriren.myapreg.views.adapter.home.main;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.views.bean.home.main.IndexItem;

import java.util.List;

public class IndexDoctorAdapter extends BaseQuickAdapter<IndexItem, BaseViewHolder> {

    private List<IndexItem> list;
    private Context mContext;

    public IndexDoctorAdapter(Context context, int layoutResId, List<IndexItem> data) {
        super(layoutResId, data);
        // Keeps the same list reference that was handed to the base adapter.
        this.list = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, IndexItem item) {
        item.getName();
        item.getIv_id();
    }

    /**
     * Example: with 5 data items and one header, the base count is 6 and 5 − 3 = 2 is subtracted,
     * giving 4. With 2 items nothing is subtracted.
     */
    @Override
    public int getItemCount() {
        // Reports at most three data rows, plus any header and footer rows.
        return super.getItemCount() - Math.max(0, getData().size() - 3);
    }
}
