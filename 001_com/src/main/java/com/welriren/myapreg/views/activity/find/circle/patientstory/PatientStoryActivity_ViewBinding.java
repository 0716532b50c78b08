/*
 * Binds the patient story screen's views to the activity's fields and wires its two clickable
 * views to onViewClicked. The constructor looks up each view by id in the source view and throws
 * if one is missing or has the wrong type. It keeps the clickable views so unbind can detach their
 * listeners. unbind clears every field and listener and may run only once.
 */
package com.welriren.myapreg.views.activity.find.circle.patientstory;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PatientStoryActivity_ViewBinding implements Unbinder {
    private PatientStoryActivity target;

    private View view7f0903ca;
    private View view7f090a09;

    public PatientStoryActivity_ViewBinding(PatientStoryActivity target) {
        // With no source given, views are looked up from the window's decor view, so the content
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PatientStoryActivity_ViewBinding(final PatientStoryActivity target, View source) {
        this.target = target;

        View view;
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        view7f0903ca = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to the activity's
        // shared click handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
        target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
        view7f090a09 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vLine = Utils.findRequiredView(source, R.id.title_line, "field 'vLine'");
    }

    @Override
    public void unbind() {
        PatientStoryActivity target = this.target;
        // A second unbind finds target null and throws, so each binding can be released exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh = null;
        target.recycler = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvOther = null;
        target.vLine = null;

        // The listeners reach the activity through the captured target, so removing them stops
        // these views from keeping it reachable.
        view7f0903ca.setOnClickListener(null);
        view7f0903ca = null;
        view7f090a09.setOnClickListener(null);
        view7f090a09 = null;
    }
}
