/*
 * Binds the action task screen's app bar, list and back button from a root view, and routes
 * back-button taps through a debouncing listener to onViewClicked. unbind undoes all of this.
 */
package com.welriren.myapreg.views.activity.diet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.welriren.myapreg.R;

public class ActionTaskActivity_ViewBinding implements Unbinder {
    private ActionTaskActivity target;

    private View ivBackView;

    public ActionTaskActivity_ViewBinding(ActionTaskActivity target) {
        // Uses the window's decor view as the search root, so the content layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ActionTaskActivity_ViewBinding(final ActionTaskActivity target, View source) {
        this.target = target;

        View view;
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        // The back view is kept so that unbind can detach its listener after the target's fields
        // are cleared.
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActionTaskActivity target = this.target;
        if (target == null) {
            // unbind may run only once; a second call throws because target has already been set
            // to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.appBar = null;
        target.rvTask = null;
        target.ivBack = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
