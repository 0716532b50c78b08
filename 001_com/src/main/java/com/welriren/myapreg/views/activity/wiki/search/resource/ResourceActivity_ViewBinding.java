/*
 * Connects ResourceActivity to its layout. It looks up the title, refresh layout and list views by
 * id in the source view and stores them in the activity's fields, then puts a debouncing click
 * listener on the back button that forwards to onViewClicked. The one-argument constructor
 * searches the window's decor view, so the layout must already be set. unbind clears the fields
 * and the listener and keeps no target, so a second unbind throws.
 */
package com.welriren.myapreg.views.activity.wiki.search.resource;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ResourceActivity_ViewBinding implements Unbinder {
    private ResourceActivity target;

    /**
     * Keeps the back button so unbind can remove its listener.
     */
    private View view7f0904e5;

    public ResourceActivity_ViewBinding(ResourceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResourceActivity_ViewBinding(final ResourceActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.rvResource = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvResource'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view7f0904e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResourceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.smartRefresh = null;
        target.rvResource = null;

        view7f0904e5.setOnClickListener(null);
        view7f0904e5 = null;
    }
}
