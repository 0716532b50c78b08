/*
 * Connects ConsultationServiceSearchActivity's annotated fields and its click method to views
 * found by id in a root view. The constructor looks up each required view, casts it to the field
 * type, and installs debouncing click listeners on the back and other buttons that call
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.welriren.myapreg.views.fragment.find.consult.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.CusSearchBar;

public class ConsultationServiceSearchActivity_ViewBinding implements Unbinder {
  private ConsultationServiceSearchActivity target;

  /**
   * Kept so unbind can detach the click listener from the back view; view7f090a09 does the same
   * for tv_other.
   */
  private View view7f0903ca;

  private View view7f090a09;

  public ConsultationServiceSearchActivity_ViewBinding(
      ConsultationServiceSearchActivity target) {
    // With no root given, the lookup runs in the activity window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationServiceSearchActivity_ViewBinding(
      final ConsultationServiceSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description text names the field and
    // method in that failure.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f0903ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    view7f090a09 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // vLine is declared as a plain View, so no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.title_line, "field 'vLine'");
    target.cusSearchBar = Utils.findRequiredViewAsType(source, R.id.cusSearchBar, "field 'cusSearchBar'", CusSearchBar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ConsultationServiceSearchActivity target = this.target;
    // A second call to unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.vLine = null;
    target.cusSearchBar = null;
    target.tab = null;
    target.flContainer = null;

    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f090a09.setOnClickListener(null);
    view7f090a09 = null;
  }
}
