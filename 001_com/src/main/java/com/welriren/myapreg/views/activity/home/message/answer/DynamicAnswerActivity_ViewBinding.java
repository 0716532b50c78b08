/*
 * Connects the activity's annotated fields to views found by id and wires the back button's clicks
 * to onViewClicked, then clears all of it on unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument one takes any root view. findRequiredView throws if
 * an id is missing from the layout. The back view is kept in its own field so its listener can be
 * removed later.
 */
package com.welriren.myapreg.views.activity.home.message.answer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicAnswerActivity_ViewBinding implements Unbinder {
    private DynamicAnswerActivity target;

    private View ivBackView;

    public DynamicAnswerActivity_ViewBinding(DynamicAnswerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DynamicAnswerActivity_ViewBinding(final DynamicAnswerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        ivBackView = view;
        // The debouncing listener ignores further clicks that arrive before the first click has
        // been handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vLine = Utils.findRequiredView(source, R.id.title_line, "field 'vLine'");
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DynamicAnswerActivity target = this.target;
        // Bindings can be cleared only once; a second unbind throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.vLine = null;
        target.refresh = null;
        target.recycler = null;

        // Removing the listener drops the inner class's reference to the activity held by the back
        // view.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
