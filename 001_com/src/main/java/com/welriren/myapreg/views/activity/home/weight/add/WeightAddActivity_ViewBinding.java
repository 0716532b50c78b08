/*
 * Connects WeightAddActivity's fields and click handlers to its inflated views. The constructor
 * looks up each required view by id under the source view, casts it and stores it in the activity.
 * It wires the four clickable views to their handlers through debouncing listeners and keeps those
 * four views so unbind can detach them. unbind may run once: it clears the activity's view fields,
 * drops the listeners and forgets the target.
 */
package com.welriren.myapreg.views.activity.home.weight.add;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class WeightAddActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind call is detected.
     */
    private WeightAddActivity target;
    private View ivBackView;
    private View tvOtherView;
    private View llDateView;
    private View llTimeView;

    public WeightAddActivity_ViewBinding(WeightAddActivity target) {
        // Searches the window's decor view, so it finds the views only after setContentView has
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public WeightAddActivity_ViewBinding(WeightAddActivity target, View source) {
        this.target = target;
        // The description string ends up in the error raised when the id is missing from the
        // layout or has the wrong type.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        ivBackView = view;
        // The debouncing listener collapses taps that arrive in quick succession into a single
        // call to the activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvBackClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onTvOtherClicked'");
        target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
        tvOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvOtherClicked();
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onLlDateClicked'");
        target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        llDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlDateClicked();
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onLlTimeClicked'");
        target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        llTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlTimeClicked();
            }
        });
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    }

    @Override
    public void unbind() {
        WeightAddActivity target = this.target;
        // A second call fails at once instead of touching fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvOther = null;
        target.tvDate = null;
        target.tvRight1 = null;
        target.llDate = null;
        target.tvTime = null;
        target.tvRight2 = null;
        target.llTime = null;
        target.llTitle = null;
        target.etValue = null;

        // Removing the listeners stops the views from holding anonymous objects that reference the
        // activity after unbinding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvOtherView.setOnClickListener(null);
        tvOtherView = null;
        llDateView.setOnClickListener(null);
        llDateView = null;
        llTimeView.setOnClickListener(null);
        llTimeView = null;
    }
}
