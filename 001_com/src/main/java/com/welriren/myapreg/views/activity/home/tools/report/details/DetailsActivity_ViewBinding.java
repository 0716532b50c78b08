/*
 * Connects DetailsActivity's eight view fields to the views with matching ids. It sends clicks on
 * the back icon, the action button and the inspection-date row to onViewClicked, which tells them
 * apart by view id. A required lookup throws when its view is missing or of another type, and the
 * message names the quoted field. unbind nulls the fields and detaches the three listeners. The
 * activity must not use its views after that, and a second unbind call throws.
 */
package com.welriren.myapreg.views.activity.home.tools.report.details;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class DetailsActivity_ViewBinding implements Unbinder {
    private DetailsActivity target;

    private View viewIvBack;

    private View viewClInspectionDate;

    private View viewTvOther;

    public DetailsActivity_ViewBinding(DetailsActivity target) {
        // The one-argument form searches the decor view, so the layout must already be set on the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is looked up once and cast for the field.
        // It is also kept in its own field so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        viewIvBack = view;
        // Butter Knife's debouncing listener drops a click that follows another too closely, so a
        // quick double tap on back reaches finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, and the switch in onViewClicked uses its id.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
        target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
        viewTvOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvInspectionDate = Utils.findRequiredViewAsType(source, R.id.tv_inspection_date, "field 'tvInspectionDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_inspection_date, "field 'clInspectionDate' and method 'onViewClicked'");
        target.clInspectionDate = Utils.castView(view, R.id.cl_inspection_date, "field 'clInspectionDate'", ConstraintLayout.class);
        viewClInspectionDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etReportName = Utils.findRequiredViewAsType(source, R.id.et_report_name, "field 'etReportName'", EditText.class);
        target.etOrganization = Utils.findRequiredViewAsType(source, R.id.et_organization, "field 'etOrganization'", EditText.class);
        target.rvPhotograph = Utils.findRequiredViewAsType(source, R.id.rv_photograph, "field 'rvPhotograph'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DetailsActivity target = this.target;
        // The target is read into a local and the field is nulled first, so a second unbind fails
        // fast with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvOther = null;
        target.tvInspectionDate = null;
        target.clInspectionDate = null;
        target.etReportName = null;
        target.etOrganization = null;
        target.rvPhotograph = null;

        // Detaching the listeners releases their hold on the activity, because each anonymous
        // listener captures target.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvOther.setOnClickListener(null);
        viewTvOther = null;
        viewClInspectionDate.setOnClickListener(null);
        viewClInspectionDate = null;
    }
}
