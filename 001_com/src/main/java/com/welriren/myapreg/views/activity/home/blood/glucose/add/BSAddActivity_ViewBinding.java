/*
 * Looks up the activity's views inside a root view, stores them in the activity's fields, and
 * sends clicks on twelve of them to the activity's handler methods. The one-argument constructor
 * passes the window's decor view as the root to the two-argument one, which does every lookup in
 * order. Each clickable view is also kept in one of this class's own fields so that unbind can
 * detach its listener later. unbind may run only once: it nulls the activity's view fields,
 * removes every listener set here, and throws if called again.
 */
package com.welriren.myapreg.views.activity.home.blood.glucose.add;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.ruffian.library.RTextView;

public class BSAddActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and nulled by unbind, which treats
     * null as already cleared.
     */
    private BSAddActivity target;

    /**
     * Each of these twelve fields holds a view that got a click listener, kept only so unbind can
     * remove it. The ll_date and ll_time views are held nowhere else.
     */
    private View view7f0903ca;
    private View view7f090a09;
    private View view7f09072a;
    private View view7f090732;
    private View view7f09072f;
    private View view7f090736;
    private View view7f090729;
    private View view7f090731;
    private View view7f09072e;
    private View view7f09072d;
    private View view7f0904ef;
    private View view7f09051e;

    public BSAddActivity_ViewBinding(BSAddActivity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set. A required view that cannot be found makes the lookup throw rather than leave a
        // field null.
        this(target, target.getWindow().getDecorView());
    }

    public BSAddActivity_ViewBinding(final BSAddActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception message, when the id is missing or
        // castView finds the view is not of the requested class.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        view7f0903ca = view;
        // A debouncing listener drops a click that arrives before a runnable posted after the
        // previous accepted click has run. That gate is shared by all such listeners, so two fast
        // taps on different buttons here trigger only one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvBackClicked();
            }
        });
        // Views without click handlers are found and cast in one call, and only the activity's
        // field refers to them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onTvOtherClicked'");
        target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
        view7f090a09 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvOtherClicked();
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
        target.tvIc = Utils.findRequiredViewAsType(source, R.id.tv_ic, "field 'tvIc'", TextView.class);
        target.tvWellnum = Utils.findRequiredViewAsType(source, R.id.tv_wellnum, "field 'tvWellnum'", TextView.class);
        target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
        // The eight RTextView buttons from here to rtv_dawn_before all take the same four steps:
        // find the view, cast it into the activity field, remember it for unbind, and attach a
        // listener that calls that button's own handler.
        view = Utils.findRequiredView(source, R.id.rtv_beakfast_before, "field 'rtvBeakfastBefore' and method 'onRtvBeakfastBeforeClicked'");
        target.rtvBeakfastBefore = Utils.castView(view, R.id.rtv_beakfast_before, "field 'rtvBeakfastBefore'", RTextView.class);
        view7f09072a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRtvBeakfastBeforeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_lunch_before, "field 'rtvLunchBefore' and method 'onRtvLunchBeforeClicked'");
        target.rtvLunchBefore = Utils.castView(view, R.id.rtv_lunch_before, "field 'rtvLunchBefore'", RTextView.class);
        view7f090732 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRtvLunchBeforeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_diner_before, "field 'rtvDinerBefore' and method 'onRtvDinerBeforeClicked'");
        target.rtvDinerBefore = Utils.castView(view, R.id.rtv_diner_before, "field 'rtvDinerBefore'", RTextView.class);
        view7f09072f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRtvDinerBeforeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_sleep_before, "field 'rtvSleepBefore' and method 'onRtvSleepBeforeClicked'");
        target.rtvSleepBefore = Utils.castView(view, R.id.rtv_sleep_before, "field 'rtvSleepBefore'", RTextView.class);
        view7f090736 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRtvSleepBeforeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_beakfast_after, "field 'rtvBeakfastAfter' and method 'onRtvBeakfastAfterClicked'");
        target.rtvBeakfastAfter = Utils.castView(view, R.id.rtv_beakfast_after, "field 'rtvBeakfastAfter'", RTextView.class);
        view7f090729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRtvBeakfastAfterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_lunch_after, "field 'rtvLunchAfter' and method 'onRtvLunchAfterClicked'");
        target.rtvLunchAfter = Utils.castView(view, R.id.rtv_lunch_after, "field 'rtvLunchAfter'", RTextView.class);
        view7f090731 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRtvLunchAfterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_diner_after, "field 'rtvDinerAfter' and method 'onRtvDinerAfterClicked'");
        target.rtvDinerAfter = Utils.castView(view, R.id.rtv_diner_after, "field 'rtvDinerAfter'", RTextView.class);
        view7f09072e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRtvDinerAfterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_dawn_before, "field 'rtvDawnBefore' and method 'onRtvDawnBeforeClicked'");
        target.rtvDawnBefore = Utils.castView(view, R.id.rtv_dawn_before, "field 'rtvDawnBefore'", RTextView.class);
        view7f09072d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRtvDawnBeforeClicked();
            }
        });
        target.llWellTip = Utils.findRequiredViewAsType(source, R.id.ll_welltip, "field 'llWellTip'", LinearLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        // ll_date and ll_time get click handlers but no activity field, so their only reference
        // lives in this class.
        view = Utils.findRequiredView(source, R.id.ll_date, "method 'onLlDateClicked'");
        view7f0904ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlDateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'onLlTimeClicked'");
        view7f09051e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlTimeClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled first, so a repeated call hits the null check
        // and throws rather than clearing twice.
        BSAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to the views of the released
        // layout.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvOther = null;
        target.tvDate = null;
        target.tvRight1 = null;
        target.tvTime = null;
        target.tvRight2 = null;
        target.tvIc = null;
        target.tvWellnum = null;
        target.etValue = null;
        target.rtvBeakfastBefore = null;
        target.rtvLunchBefore = null;
        target.rtvDinerBefore = null;
        target.rtvSleepBefore = null;
        target.rtvBeakfastAfter = null;
        target.rtvLunchAfter = null;
        target.rtvDinerAfter = null;
        target.rtvDawnBefore = null;
        target.llWellTip = null;
        target.tvStatus = null;
        target.tvTip = null;

        // Each listener captures the activity, so removing it means the view no longer holds or
        // calls into the activity. This needs the constructor to have filled all twelve fields.
        view7f0903ca.setOnClickListener(null);
        view7f0903ca = null;
        view7f090a09.setOnClickListener(null);
        view7f090a09 = null;
        view7f09072a.setOnClickListener(null);
        view7f09072a = null;
        view7f090732.setOnClickListener(null);
        view7f090732 = null;
        view7f09072f.setOnClickListener(null);
        view7f09072f = null;
        view7f090736.setOnClickListener(null);
        view7f090736 = null;
        view7f090729.setOnClickListener(null);
        view7f090729 = null;
        view7f090731.setOnClickListener(null);
        view7f090731 = null;
        view7f09072e.setOnClickListener(null);
        view7f09072e = null;
        view7f09072d.setOnClickListener(null);
        view7f09072d = null;
        view7f0904ef.setOnClickListener(null);
        view7f0904ef = null;
        view7f09051e.setOnClickListener(null);
        view7f09051e = null;
    }
}
