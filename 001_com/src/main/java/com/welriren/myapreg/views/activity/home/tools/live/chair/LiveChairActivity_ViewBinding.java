/*
 * Binds LiveChairActivity's annotated fields to views from its layout and wires the back view's
 * click to onViewClicked. The constructor looks up each id in the source view, which defaults to
 * the window's decor view, and fails if any id is missing. unbind nulls every field and removes
 * the click listener, and it may run only once.
 */
package com.welriren.myapreg.views.activity.home.tools.live.chair;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.home.tools.live.chair.view.UnitTopViewGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveChairActivity_ViewBinding implements Unbinder {
    private LiveChairActivity target;

    /**
     * Kept so that unbind can detach the click listener from the back view.
     */
    private View view7f0903ca;

    @UiThread
    public LiveChairActivity_ViewBinding(LiveChairActivity target) {
        // Looking views up in the decor view requires the activity's content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveChairActivity_ViewBinding(final LiveChairActivity target, View source) {
        this.target = target;

        View view;
        // Fails with a message naming the field and method if iv_back is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        view7f0903ca = view;
        // DebouncingOnClickListener filters rapid repeat clicks before it calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", UnitTopViewGroup.class);
        target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LiveChairActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.refresh = null;
        target.recycler = null;
        target.topView = null;
        target.nsvContent = null;
        target.llEmpty = null;

        // Removing the listener means the back view no longer holds a reference to the activity.
        view7f0903ca.setOnClickListener(null);
        view7f0903ca = null;
    }
}
