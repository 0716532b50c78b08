/*
 * Binds InfoCollectionActivity's views and click handlers. The constructor finds each required
 * view under the source root and assigns it to the matching activity field. It wires the back and
 * to-login views to debounced listeners that call the matching onViewClicked overload. unbind
 * reverses this once, nulling every field and listener; a second call throws.
 */
package com.welriren.myapreg.views.activity.login.perfection;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.login.perfection.view.BabyUnitViewGroup;
import com.welriren.myapreg.views.activity.login.perfection.view.InfoUnitViewGroup;
import com.welriren.myapreg.views.activity.login.perfection.view.NameUnitViewGroup;
import com.welriren.myapreg.views.activity.login.perfection.view.PregnancyUnitViewGroup;
import com.welriren.myapreg.views.activity.login.perfection.view.PrepareUnitViewGroup;
import com.welriren.myapreg.views.activity.login.perfection.view.StateUnitViewGroup;

public class InfoCollectionActivity_ViewBinding implements Unbinder {
  private InfoCollectionActivity target;

  private View ivBackView;

  private View tvTologinView;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set.
   */
  public InfoCollectionActivity_ViewBinding(InfoCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfoCollectionActivity_ViewBinding(final InfoCollectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the view is kept in a field so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // Routes back clicks to onViewClicked(View); the debouncing base class drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.uvgName = Utils.findRequiredViewAsType(source, R.id.uvg_name, "field 'uvgName'", NameUnitViewGroup.class);
    target.uvgInfo = Utils.findRequiredViewAsType(source, R.id.uvg_info, "field 'uvgInfo'", InfoUnitViewGroup.class);
    target.uvgState = Utils.findRequiredViewAsType(source, R.id.uvg_state, "field 'uvgState'", StateUnitViewGroup.class);
    target.uvgPregnancy = Utils.findRequiredViewAsType(source, R.id.uvg_pregnancy, "field 'uvgPregnancy'", PregnancyUnitViewGroup.class);
    target.uvgBaby = Utils.findRequiredViewAsType(source, R.id.uvg_baby, "field 'uvgBaby'", BabyUnitViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_tologin, "field 'tvTologin' and method 'onViewClicked'");
    target.tvTologin = Utils.castView(view, R.id.tv_tologin, "field 'tvTologin'", TextView.class);
    tvTologinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The to-login view calls the no-argument overload, which opens LoginActivity.
        target.onViewClicked();
      }
    });
    target.uvgPrepare = Utils.findRequiredViewAsType(source, R.id.uvg_prepare, "field 'uvgPrepare'", PrepareUnitViewGroup.class);
  }

  @Override
  public void unbind() {
    InfoCollectionActivity target = this.target;
    // Clearing target first makes any second unbind fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.uvgName = null;
    target.uvgInfo = null;
    target.uvgState = null;
    target.uvgPregnancy = null;
    target.uvgBaby = null;
    target.tvTologin = null;
    target.uvgPrepare = null;

    // Removing the listeners drops their captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTologinView.setOnClickListener(null);
    tvTologinView = null;
  }
}
