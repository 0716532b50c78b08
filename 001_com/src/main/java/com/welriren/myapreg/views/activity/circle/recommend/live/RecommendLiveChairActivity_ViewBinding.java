/*
 * Links RecommendLiveChairActivity's annotated fields to views found under a root view, wires the
 * back view to onViewClicked, and undoes all of it in unbind. The one-argument constructor uses
 * the window's decor view as the root. Each lookup is required, so a missing id fails while
 * binding, with the quoted field name in the message.
 */
package com.welriren.myapreg.views.activity.circle.recommend.live;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendLiveChairActivity_ViewBinding implements Unbinder {
    private RecommendLiveChairActivity target;

    /**
     * view7f0903ca keeps the back view so unbind can still remove its click listener after the
     * target's fields are cleared.
     */
    private View view7f0903ca;

    public RecommendLiveChairActivity_ViewBinding(RecommendLiveChairActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecommendLiveChairActivity_ViewBinding(final RecommendLiveChairActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (TextView) Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        view7f0903ca = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the tap to
        // the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vLine = Utils.findRequiredView(source, R.id.title_line, "field 'vLine'");
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RecommendLiveChairActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.vLine = null;
        target.refresh = null;
        target.recycler = null;

        view7f0903ca.setOnClickListener(null);
        view7f0903ca = null;
    }
}
