/*
 * Binds ConsultationServiceActivity's annotated fields to views found under a root view. It
 * attaches click listeners for the back button, the right title text and the search area, all
 * calling onViewClicked. It keeps the three clicked views so unbind can detach their listeners
 * before clearing the fields.
 */
package com.welriren.myapreg.views.fragment.find.consult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.youth.banner.Banner;

public class ConsultationServiceActivity_ViewBinding implements Unbinder {
  private ConsultationServiceActivity target;

  private View view7f0903ca;

  private View view7f090a09;

  private View view7f0904ce;

  @UiThread
  public ConsultationServiceActivity_ViewBinding(ConsultationServiceActivity target) {
    // The one-argument form uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultationServiceActivity_ViewBinding(final ConsultationServiceActivity target,
      View source) {
    this.target = target;

    View view;
    // The back button is looked up once for both the field and the listener, then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f0903ca = view;
    // The debouncing listener drops repeated clicks that arrive before it is re-enabled.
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
    target.vLine = Utils.findRequiredView(source, R.id.title_line, "field 'vLine'");
    target.viewBanner = Utils.findRequiredViewAsType(source, R.id.view_banner, "field 'viewBanner'", Banner.class);
    target.llDv = Utils.findRequiredViewAsType(source, R.id.llDv, "field 'llDv'", LinearLayout.class);
    // The search area gets a click listener only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.llSearch, "method 'onViewClicked'");
    view7f0904ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationServiceActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.vLine = null;
    target.viewBanner = null;
    target.llDv = null;

    // Each stored view loses its listener before its reference is cleared.
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f090a09.setOnClickListener(null);
    view7f090a09 = null;
    view7f0904ce.setOnClickListener(null);
    view7f0904ce = null;
  }
}
