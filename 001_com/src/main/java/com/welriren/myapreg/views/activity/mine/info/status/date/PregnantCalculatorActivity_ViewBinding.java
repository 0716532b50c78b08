/*
 * Binds PregnantCalculatorActivity's annotated fields to views found under a root view and routes
 * taps on three of them to its handlers. The one-argument constructor uses the window's decor view
 * as the root, so the activity's layout must already be set. unbind nulls every bound field,
 * detaches the three click listeners and throws if called a second time.
 */
package com.welriren.myapreg.views.activity.mine.info.status.date;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class PregnantCalculatorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already cleared.
   */
  private PregnantCalculatorActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View ivBackClickView;

  private View tvOtherClickView;

  private View tvIcClickView;

  public PregnantCalculatorActivity_ViewBinding(PregnantCalculatorActivity target) {
    // The decor view is the root, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public PregnantCalculatorActivity_ViewBinding(final PregnantCalculatorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
    // castView checks that the found view really is a TextView before it is assigned.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so finish is
    // not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvFirstday = Utils.findRequiredViewAsType(source, R.id.tv_firstday, "field 'tvFirstday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ic, "field 'tvIc' and method 'onRlChoosedayClicked'");
    target.tvIc = Utils.castView(view, R.id.tv_ic, "field 'tvIc'", TextView.class);
    tvIcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlChoosedayClicked();
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.tvStarname = Utils.findRequiredViewAsType(source, R.id.tv_starname, "field 'tvStarname'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PregnantCalculatorActivity target = this.target;
    // A second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.tvFirstday = null;
    target.tvIc = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvDay = null;
    target.ivStar = null;
    target.tvStarname = null;
    target.llTitle = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvOtherClickView.setOnClickListener(null);
    tvOtherClickView = null;
    tvIcClickView.setOnClickListener(null);
    tvIcClickView = null;
  }
}
