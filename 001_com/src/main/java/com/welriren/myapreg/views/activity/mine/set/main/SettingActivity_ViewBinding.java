/*
 * Binds SettingActivity's views from a layout using ButterKnife. The constructor looks up each
 * required view under the root, casts it to its field's type and assigns it to the activity. Every
 * clickable view also gets a debouncing listener that forwards to the single target.onViewClicked
 * handler, and the view is kept in a private field. unbind() must run once, after binding: it
 * nulls the activity's fields and detaches those listeners, and a second call throws.
 */
package com.welriren.myapreg.views.activity.mine.set.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.ruffian.library.RTextView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind(), which is how a repeated unbind is
   * detected.
   */
  private SettingActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up only under source, and each lookup is required, so a missing id throws at
   * once rather than leaving a null field.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when the id is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    // Kept so that unbind() can remove this view's click listener later.
    view2131624280 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view reaches this same handler, so onViewClicked must tell them apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // Display-only view: it is bound as a field with no listener, so no view reference is kept for
    // unbind().
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view2131625076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCacheclear = Utils.findRequiredViewAsType(source, R.id.tv_cacheclear, "field 'tvCacheclear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_login, "field 'rtvLogin' and method 'onViewClicked'");
    target.rtvLogin = Utils.castView(view, R.id.rtv_login, "field 'rtvLogin'", RTextView.class);
    view2131624287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch is only bound as a field; no listener is attached here, so its change handling is
    // not part of this binding.
    target.swPersonalization = Utils.findRequiredViewAsType(source, R.id.swPersonalization, "field 'swPersonalization'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ll_set_accusation, "field 'll_set_accusation' and method 'onViewClicked'");
    target.ll_set_accusation = Utils.castView(view, R.id.ll_set_accusation, "field 'll_set_accusation'", RelativeLayout.class);
    view2131624288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setpws, "field 'll_setpws' and method 'onViewClicked'");
    target.ll_setpws = Utils.castView(view, R.id.ll_setpws, "field 'll_setpws'", RelativeLayout.class);
    view2131624294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_clear, "field 'cl_clear' and method 'onViewClicked'");
    target.cl_clear = Utils.castView(view, R.id.cl_clear, "field 'cl_clear'", ConstraintLayout.class);
    view2131624295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'll_feedback' and method 'onViewClicked'");
    target.ll_feedback = Utils.castView(view, R.id.ll_feedback, "field 'll_feedback'", RelativeLayout.class);
    view2131624293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_updata, "field 'll_updata' and method 'onViewClicked'");
    target.ll_updata = Utils.castView(view, R.id.ll_updata, "field 'll_updata'", RelativeLayout.class);
    view2131624291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_policy, "field 'll_policy' and method 'onViewClicked'");
    target.ll_policy = Utils.castView(view, R.id.ll_policy, "field 'll_policy'", RelativeLayout.class);
    view2131624292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_arg, "field 'll_arg' and method 'onViewClicked'");
    target.ll_arg = Utils.castView(view, R.id.ll_arg, "field 'll_arg'", RelativeLayout.class);
    view2131625079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aboutus, "field 'll_aboutus' and method 'onViewClicked'");
    target.ll_aboutus = Utils.castView(view, R.id.ll_aboutus, "field 'll_aboutus'", RelativeLayout.class);
    view2131625081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Reading and clearing target first makes a second call fail fast instead of touching
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets it drop its view references once unbound.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvVersion = null;
    target.tvCacheclear = null;
    target.rtvLogin = null;
    target.swPersonalization = null;
    target.ll_set_accusation = null;
    target.ll_setpws = null;
    target.cl_clear = null;
    target.ll_feedback = null;
    target.ll_updata = null;
    target.ll_policy = null;
    target.ll_arg = null;
    target.ll_aboutus = null;

    // Each anonymous listener captures target, so it must be detached, or the views would keep the
    // activity reachable after unbind.
    view2131624280.setOnClickListener(null);
    view2131624280 = null;
    view2131625076.setOnClickListener(null);
    view2131625076 = null;
    view2131624287.setOnClickListener(null);
    view2131624287 = null;
    view2131624288.setOnClickListener(null);
    view2131624288 = null;
    view2131624294.setOnClickListener(null);
    view2131624294 = null;
    view2131624295.setOnClickListener(null);
    view2131624295 = null;
    view2131624293.setOnClickListener(null);
    view2131624293 = null;
    view2131624291.setOnClickListener(null);
    view2131624291 = null;
    view2131624292.setOnClickListener(null);
    view2131624292 = null;
    view2131625079.setOnClickListener(null);
    view2131625079 = null;
    view2131625081.setOnClickListener(null);
    view2131625081 = null;
  }

  /**
   * Clickable views held only for detaching their listeners in unbind().
   */
  private View view2131624280;

  private View view2131625076;

  private View view2131624287;

  private View view2131624288;

  private View view2131624294;

  private View view2131624295;

  private View view2131624293;

  private View view2131624291;

  private View view2131624292;

  private View view2131625079;

  private View view2131625081;
}
