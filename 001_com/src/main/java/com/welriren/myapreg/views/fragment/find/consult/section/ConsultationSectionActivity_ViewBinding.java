/*
 * Binds ConsultationSectionActivity's annotated fields to views found by id and attaches click
 * listeners that call onViewClicked. unbind undoes both. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root view. unbind may run once
 * only: because target is cleared on the first call, a second call throws IllegalStateException.
 */
package com.welriren.myapreg.views.fragment.find.consult.section;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mtjsoft.www.gridviewpager_recycleview.GridViewPager;

import com.welriren.myapreg.R;

public class ConsultationSectionActivity_ViewBinding implements Unbinder {
  private ConsultationSectionActivity target;

  /**
   * These keep the two clickable views so that unbind can detach their listeners after the
   * target's fields have been set to null.
   */
  private View ivBackView;
  private View tvOtherView;

  @UiThread
  public ConsultationSectionActivity_ViewBinding(ConsultationSectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultationSectionActivity_ViewBinding(final ConsultationSectionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive together and forwards one of
    // them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vLine is declared as a plain View, so it is bound without a type cast.
    target.vLine = Utils.findRequiredView(source, R.id.title_line, "field 'vLine'");
    target.gridviewPager = Utils.findRequiredViewAsType(source, R.id.gridviewPager, "field 'gridviewPager'", GridViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationSectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.vLine = null;
    target.gridviewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
  }
}
