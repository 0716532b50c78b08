/*
 * Connects the views in MealPictureUploadActivity's layout to its fields. It routes clicks on the
 * back, right-hand title and confirm views to onViewClicked through debouncing listeners. Every
 * lookup is required, so construction must follow setting the layout. unbind reverses the work by
 * nulling the fields and detaching the three listeners, and it may run only once.
 */
package com.welriren.myapreg.views.activity.diet.research;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.diet.research.view.EditTextWithScrollView;
import com.welriren.myapreg.views.activity.diet.research.view.MealPicUploadView;

public class MealPictureUploadActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private MealPictureUploadActivity target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View view7f0903ca;
    private View view7f090a09;
    private View view7f090881;

    public MealPictureUploadActivity_ViewBinding(MealPictureUploadActivity target) {
        // With no explicit root, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MealPictureUploadActivity_ViewBinding(final MealPictureUploadActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        view7f0903ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
        target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
        view7f090a09 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.customTopView = Utils.findRequiredViewAsType(source, R.id.customTopView, "field 'customTopView'", MealPicUploadView.class);
        target.customSideView = Utils.findRequiredViewAsType(source, R.id.customSideView, "field 'customSideView'", MealPicUploadView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditTextWithScrollView.class);
        // The confirm view has no field in the activity; it is looked up only to attach its click
        // listener.
        view = Utils.findRequiredView(source, R.id.tvConfirmUpload, "method 'onViewClicked'");
        view7f090881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MealPictureUploadActivity target = this.target;
        // A second call throws here instead of reaching the already-nulled view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared."); this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvOther = null;
        target.customTopView = null;
        target.customSideView = null;
        target.etRemark = null;

        view7f0903ca.setOnClickListener(null);
        view7f0903ca = null;
        view7f090a09.setOnClickListener(null);
        view7f090a09 = null;
        view7f090881.setOnClickListener(null);
        view7f090881 = null;
    }
}
