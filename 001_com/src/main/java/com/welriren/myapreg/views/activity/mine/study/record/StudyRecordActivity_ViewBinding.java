/*
 * Binds StudyRecordActivity's annotated views and its back-button click, and undoes the binding in
 * unbind.
 */
package com.welriren.myapreg.views.activity.mine.study.record;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyRecordActivity_ViewBinding implements Unbinder {
    private StudyRecordActivity target;

    private View llBackView;

    public StudyRecordActivity_ViewBinding(StudyRecordActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public StudyRecordActivity_ViewBinding(StudyRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or of the wrong type, so layout
        // mismatches surface at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        StudyRecordActivity target = this.target;
        // A second unbind is rejected, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.smartRefresh = null;
        target.rv = null;

        // Clearing the listener stops the back view from keeping the activity reachable through
        // the anonymous listener.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
