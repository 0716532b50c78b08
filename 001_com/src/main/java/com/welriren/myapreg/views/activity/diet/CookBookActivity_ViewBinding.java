/*
 * Attaches CookBookActivity's back button, tab layout and fragment container found under a root
 * view, and sends back-button taps through a debouncing listener to onViewClicked. unbind clears
 * those references again.
 */
package com.welriren.myapreg.views.activity.diet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.welriren.myapreg.R;

public class CookBookActivity_ViewBinding implements Unbinder {
    private CookBookActivity target;

    private View ivBackView;

    public CookBookActivity_ViewBinding(CookBookActivity target) {
        // The decor view acts as the root, so the content layout must be in place before binding,
        // which onCreate ensures by calling setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public CookBookActivity_ViewBinding(final CookBookActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.dietTab = Utils.findRequiredViewAsType(source, R.id.diet_tab, "field 'dietTab'", CommonTabLayout.class);
        target.dietContainer = Utils.findRequiredViewAsType(source, R.id.diet_container, "field 'dietContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CookBookActivity target = this.target;
        // A null target marks the binding as already released, so a repeated unbind throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.dietTab = null;
        target.dietContainer = null;

        // Detaching the listener drops the anonymous listener's reference to the activity along
        // with the view.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
