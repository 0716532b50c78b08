/*
 * Connects WeightNormalPersonActivity's annotated fields to the views in its layout and routes
 * clicks on six of them to onViewClicked. The constructor looks up each view by id, casts it to
 * the field's type and assigns it. For clickable views it also installs a debouncing listener and
 * keeps the view in a field. unbind reverses this: it nulls every bound field, detaches the six
 * listeners and releases the target. It then refuses a second call.
 */
package com.welriren.myapreg.views.activity.home.weight.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.chart.BackgroundLineChart;

public class WeightNormalPersonActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind. unbind uses null here to detect that bindings
     * are already cleared.
     */
    private WeightNormalPersonActivity target;

    /**
     * The six views that received click listeners, kept only so unbind can remove those listeners.
     */
    private View view2131297226;
    private View view2131298825;
    private View view2131298720;
    private View view2131298060;
    private View view2131298061;
    private View view2131298062;

    public WeightNormalPersonActivity_ViewBinding(WeightNormalPersonActivity target) {
        // With no explicit root, views are looked up from the activity window's decor view.
        // setContentView must already have run, as onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public WeightNormalPersonActivity_ViewBinding(final WeightNormalPersonActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the field and method if the id is missing
        // from the layout. A layout without this id stops binding here.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        view2131297226 = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks. It passes the clicked
        // view on, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are found and cast in one call. The class argument makes a
        // wrong view type fail at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
        target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
        view2131298825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        view2131298720 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDataMark = Utils.findRequiredViewAsType(source, R.id.tv_data_mark, "field 'tvDataMark'", TextView.class);
        target.tvLargeNum = Utils.findRequiredViewAsType(source, R.id.tv_large_num, "field 'tvLargeNum'", TextView.class);
        target.tvWeightState = Utils.findRequiredViewAsType(source, R.id.tv_weight_state, "field 'tvWeightState'", TextView.class);
        target.tvAddHand = Utils.findRequiredViewAsType(source, R.id.tv_add_hand, "field 'tvAddHand'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_add_by_band, "field 'rlAddByBand' and method 'onViewClicked'");
        target.rlAddByBand = Utils.castView(view, R.id.rl_add_by_band, "field 'rlAddByBand'", RelativeLayout.class);
        view2131298060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAddMachine = Utils.findRequiredViewAsType(source, R.id.tv_add_machine, "field 'tvAddMachine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_add_by_machine, "field 'rlAddByMachine' and method 'onViewClicked'");
        target.rlAddByMachine = Utils.castView(view, R.id.rl_add_by_machine, "field 'rlAddByMachine'", RelativeLayout.class);
        view2131298061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvKg = Utils.findRequiredViewAsType(source, R.id.tv_kg, "field 'tvKg'", TextView.class);
        target.llWeight = Utils.findRequiredViewAsType(source, R.id.ll_weight, "field 'llWeight'", LinearLayout.class);
        target.vTop = Utils.findRequiredViewAsType(source, R.id.v_top, "field 'vTop'", TextView.class);
        target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", TextView.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_all_date, "field 'rlAllDate' and method 'onViewClicked'");
        target.rlAllDate = Utils.castView(view, R.id.rl_all_date, "field 'rlAllDate'", RelativeLayout.class);
        view2131298062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The chart must be a BackgroundLineChart in the layout, or the typed lookup fails.
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", BackgroundLineChart.class);
        target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    }

    @Override
    public void unbind() {
        WeightNormalPersonActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is released before the fields are cleared, so a failure below still marks the
        // bindings as cleared.
        this.target = null;

        // Nulling the fields stops the activity from holding view references after unbinding. Any
        // later use of them in the activity would hit null.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvOther = null;
        target.llTitle = null;
        target.tvDate = null;
        target.tvDataMark = null;
        target.tvLargeNum = null;
        target.tvWeightState = null;
        target.tvAddHand = null;
        target.rlAddByBand = null;
        target.tvAddMachine = null;
        target.rlAddByMachine = null;
        target.tvKg = null;
        target.llWeight = null;
        target.vTop = null;
        target.tvInput = null;
        target.rlBg = null;
        target.rlAllDate = null;
        target.lineChart = null;
        target.tvIcon = null;

        // Detaching each stored listener breaks the view-to-activity link that the anonymous
        // listeners hold through target.
        view2131297226.setOnClickListener(null);
        view2131297226 = null;
        view2131298825.setOnClickListener(null);
        view2131298825 = null;
        view2131298720.setOnClickListener(null);
        view2131298720 = null;
        view2131298060.setOnClickListener(null);
        view2131298060 = null;
        view2131298061.setOnClickListener(null);
        view2131298061 = null;
        view2131298062.setOnClickListener(null);
        view2131298062 = null;
    }
}
