/*
 * Shows every adapter item side by side in one horizontal row that scrolls. Items go into one
 * inner LinearLayout. setAdapter moves the data observer from the old adapter to the new one and
 * fills the row, and any data change clears and rebuilds every item view.
 */
package com.welriren.myapreg.views.custom;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向列表：把适配器的各项横向排开，数据变化时重建
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout container;
    private ListAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // A HorizontalScrollView holds one direct child, so all item views live inside this
        // container.
        addView(container);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Unregistering first stops changes in the old adapter from rebuilding the row.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    private void fill() {
        container.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Null is passed as the recycled view, so every rebuild creates all item views anew.
            container.addView(adapter.getView(i, null, container));
        }
    }
}
