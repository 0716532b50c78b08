/*
 * Fills the four view fields of ServiceClassGoodView by looking up their ids in a source view, and
 * sets them back to null on unbind. The one-argument constructor uses the target itself as the
 * source, so the layout must already be inflated into it.
 */
package com.welriren.myapreg.views.fragment.find.testing.report.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.CommentTabLayout;
import com.welriren.myapreg.views.fragment.after.preg.view.HomeHealthClass;
import com.welriren.myapreg.views.fragment.after.preg.view.HomeHealthGood;
import com.welriren.myapreg.views.fragment.after.preg.view.HomeHealthService;

public class ServiceClassGoodView_ViewBinding implements Unbinder {
    private ServiceClassGoodView target;

    public ServiceClassGoodView_ViewBinding(ServiceClassGoodView target) {
        this(target, target);
    }

    public ServiceClassGoodView_ViewBinding(ServiceClassGoodView target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has a different type; the string
        // names the field in that error.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommentTabLayout.class);
        target.homeHealthService = Utils.findRequiredViewAsType(source, R.id.homeHealthService, "field 'homeHealthService'", HomeHealthService.class);
        target.homeHealthClass = Utils.findRequiredViewAsType(source, R.id.homeHealthClass, "field 'homeHealthClass'", HomeHealthClass.class);
        target.homeHealthGood = Utils.findRequiredViewAsType(source, R.id.homeHealthGood, "field 'homeHealthGood'", HomeHealthGood.class);
    }

    @Override
    public void unbind() {
        ServiceClassGoodView target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.homeHealthService = null;
        target.homeHealthClass = null;
        target.homeHealthGood = null;
    }
}
