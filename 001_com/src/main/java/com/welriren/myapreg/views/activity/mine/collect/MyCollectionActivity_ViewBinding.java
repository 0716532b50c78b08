/*
 * Binds MyCollectionActivity's ButterKnife fields to views found under a source view. It also
 * attaches a debouncing listener on the back view that calls onViewClicked. unbind clears those
 * fields and the listener, and it can succeed only once per binding.
 */
package com.welriren.myapreg.views.activity.mine.collect;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.welriren.myapreg.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
    private MyCollectionActivity target;

    private View view7f0903ca;

    public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
        // With only the activity given, lookups start from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
        this.target = target;

        View view;
        // Throws if R.id.iv_back is missing. The description string names the field and method in
        // that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        // The back view is kept here so unbind can remove its click listener later.
        view7f0903ca = view;
        // The debouncing listener swallows rapid repeat clicks before onViewClicked runs its own
        // PreventClicksUtil check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
        target.vLine = Utils.findRequiredView(source, R.id.title_line, "field 'vLine'");
        target.dietTab = Utils.findRequiredViewAsType(source, R.id.collect_tab, "field 'dietTab'", CommonTabLayout.class);
        target.dietContainer = Utils.findRequiredViewAsType(source, R.id.collection_container, "field 'dietContainer'", FrameLayout.class);

    }

    @Override
    public void unbind() {
        MyCollectionActivity target = this.target;
        // target is set to null on the first unbind, so any second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.ivBack = null;
        target.tvTitle = null;
        target.tvOther = null;
        target.vLine = null;
        target.dietTab = null;
        target.dietContainer = null;

        // Removing the listener drops its reference to the activity through the captured target.
        view7f0903ca.setOnClickListener(null);
        view7f0903ca = null;

    }
}
