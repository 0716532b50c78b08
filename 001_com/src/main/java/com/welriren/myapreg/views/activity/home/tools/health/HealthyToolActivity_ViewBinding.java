/*
 * Connects HealthyToolActivity's annotated fields to views found by id and wires the back
 * control's tap to onViewClicked. Construction looks up and casts each view, and it fails at once
 * if one is absent or of the wrong type. unbind clears every field and the stored click listener,
 * and it may run only once.
 */
package com.welriren.myapreg.views.activity.home.tools.health;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class HealthyToolActivity_ViewBinding implements Unbinder {
    private HealthyToolActivity target;

    /**
     * Kept so that unbind can detach the click listener from the back view it was set on.
     */
    private View view7f0903ca;

    @UiThread
    public HealthyToolActivity_ViewBinding(HealthyToolActivity target) {
        // Uses the window's decor view as the search root, so the activity's content layout must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthyToolActivity_ViewBinding(final HealthyToolActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this field and method if the id is
        // missing; castView then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        view7f0903ca = view;
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.clComment = Utils.findRequiredViewAsType(source, R.id.cl_comment, "field 'clComment'", ConstraintLayout.class);
        target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
        target.clMore = Utils.findRequiredViewAsType(source, R.id.cl_more, "field 'clMore'", ConstraintLayout.class);
        target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthyToolActivity target = this.target;
        // A second unbind throws instead of clearing a target that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.rvComment = null;
        target.tvOther = null;
        target.llTitle = null;
        target.clComment = null;
        target.clTop = null;
        target.tvBottom = null;
        target.clMore = null;
        target.rvBottom = null;

        // Removes the listener so the back view no longer holds a reference to the activity.
        view7f0903ca.setOnClickListener(null);
        view7f0903ca = null;
    }
}
