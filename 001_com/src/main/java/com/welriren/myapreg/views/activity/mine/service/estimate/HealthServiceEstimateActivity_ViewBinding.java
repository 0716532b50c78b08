/*
 * Binds HealthServiceEstimateActivity to its layout. The constructor looks up each required view
 * and assigns it to the activity's field. It routes text changes in the comment box to
 * onTextChanged, and clicks on seven views to onViewClicked through DebouncingOnClickListener. The
 * view fields here keep references to the views that got listeners, so unbind can detach those
 * listeners and then drop every reference. The constructor runs once, and unbind may be called
 * only once after it.
 */
package com.welriren.myapreg.views.activity.mine.service.estimate;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

/**
 * @Description:            健康服务评价页面
 * <p>
 * ViewBinding
 */
public class HealthServiceEstimateActivity_ViewBinding implements Unbinder {
    private HealthServiceEstimateActivity target;

    /**
     * Each view2131… field holds a view that received a listener, so unbind can remove it.
     * tvTitle, tvEstimateSize and llEstimate get no listener and so have no such field.
     */
    private View view2131296852;

    /**
     * Stored so unbind can pass this exact watcher to removeTextChangedListener.
     */
    private TextWatcher view2131296852TW;

    private View view2131297226;

    private View view2131298773;

    private View view2131298774;

    private View view2131298775;

    private View view2131298776;

    private View view2131298777;

    private View view2131298825;

    /**
     * Binding from an activity alone uses its window's decor view as the root of every lookup.
     */
    public HealthServiceEstimateActivity_ViewBinding(HealthServiceEstimateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HealthServiceEstimateActivity_ViewBinding(final HealthServiceEstimateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.et_estimate, "field 'etEstimate' and method 'onTextChanged'");
        target.etEstimate = Utils.castView(view, R.id.et_estimate, "field 'etEstimate'", EditText.class);
        view2131296852 = view;
        // Only onTextChanged is forwarded to the activity. The before and after callbacks do
        // nothing.
        view2131296852TW = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131296852TW);

        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        view2131297226 = view;
        // Each click listener calls doClick, which hands the clicked view to onViewClicked. The
        // activity then tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Views with no listener are found and cast in one step and are not kept here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_label_1, "field 'tvLabel1' and method 'onViewClicked'");
        target.tvLabel1 = Utils.castView(view, R.id.tv_label_1, "field 'tvLabel1'", TextView.class);
        view2131298773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_label_2, "field 'tvLabel2' and method 'onViewClicked'");
        target.tvLabel2 = Utils.castView(view, R.id.tv_label_2, "field 'tvLabel2'", TextView.class);
        view2131298774 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_label_3, "field 'tvLabel3' and method 'onViewClicked'");
        target.tvLabel3 = Utils.castView(view, R.id.tv_label_3, "field 'tvLabel3'", TextView.class);
        view2131298775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_label_4, "field 'tvLabel4' and method 'onViewClicked'");
        target.tvLabel4 = Utils.castView(view, R.id.tv_label_4, "field 'tvLabel4'", TextView.class);
        view2131298776 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_label_5, "field 'tvLabel5' and method 'onViewClicked'");
        target.tvLabel5 = Utils.castView(view, R.id.tv_label_5, "field 'tvLabel5'", TextView.class);
        view2131298777 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
        target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
        view2131298825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvEstimateSize = Utils.findRequiredViewAsType(source, R.id.tv_estimate_size, "field 'tvEstimateSize'", TextView.class);
        target.llEstimate = Utils.findRequiredViewAsType(source, R.id.ll_estimate, "field 'llEstimate'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HealthServiceEstimateActivity target = this.target;
        // target is nulled at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etEstimate = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvLabel1 = null;
        target.tvLabel2 = null;
        target.tvLabel3 = null;
        target.tvLabel4 = null;
        target.tvLabel5 = null;
        target.tvOther = null;
        target.tvEstimateSize = null;
        target.llEstimate = null;

        ((TextView) view2131296852).removeTextChangedListener(view2131296852TW);
        view2131296852TW = null;
        view2131296852 = null;

        view2131297226.setOnClickListener(null);
        view2131297226 = null;
        view2131298773.setOnClickListener(null);
        view2131298773 = null;
        view2131298774.setOnClickListener(null);
        view2131298774 = null;
        view2131298775.setOnClickListener(null);
        view2131298775 = null;
        view2131298776.setOnClickListener(null);
        view2131298776 = null;
        view2131298777.setOnClickListener(null);
        view2131298777 = null;
        view2131298825.setOnClickListener(null);
        view2131298825 = null;

        // Marks the binding cleared. This is the state the check at the top of unbind tests.
        this.target = null;
    }
}
