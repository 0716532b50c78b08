/*
 * Binds PlayActivity's list and refresh-layout fields to their views and routes back-button clicks
 * to onViewClicked, and unbind reverses all of it. The one-argument constructor searches the
 * activity's whole window, so the content view must already be set. unbind works once, and a
 * second call throws.
 */
package com.welriren.myapreg.views.activity.home.tools.play;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlayActivity_ViewBinding implements Unbinder {
    private PlayActivity target;

    private View viewLlBack;

    public PlayActivity_ViewBinding(PlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlayActivity_ViewBinding(final PlayActivity target, View source) {
        this.target = target;

        View view;
        target.rvPlay = Utils.findRequiredViewAsType(source, R.id.rv_play, "field 'rvPlay'", RecyclerView.class);
        target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        viewLlBack = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks before it calls
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PlayActivity target = this.target;
        // Clearing target first marks the binding as spent, so a second unbind fails here instead
        // of working on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPlay = null;
        target.srlLayout = null;

        // Removing the listener drops its captured reference to the activity.
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
    }
}
