package com.welriren.myapreg.views.activity.home.message.interaction;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.home.message.interaction.view.UnitInteractionViewGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds DynamicInteractionActivity's views and its back click (the binding ButterKnife looks up for the
 * activity; it was missing from the sources).
 */
public class DynamicInteractionActivity_ViewBinding implements Unbinder {
    private DynamicInteractionActivity target;

    private View ivBackView;

    public DynamicInteractionActivity_ViewBinding(DynamicInteractionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DynamicInteractionActivity_ViewBinding(final DynamicInteractionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.uvgTab = Utils.findRequiredViewAsType(source, R.id.uvg_tab, "field 'uvgTab'", UnitInteractionViewGroup.class);
        target.vLine = Utils.findRequiredView(source, R.id.title_line, "field 'vLine'");
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DynamicInteractionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.uvgTab = null;
        target.vLine = null;
        target.refresh = null;
        target.recycler = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
