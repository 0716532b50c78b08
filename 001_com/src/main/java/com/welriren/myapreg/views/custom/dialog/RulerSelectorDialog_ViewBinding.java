/*
 * Looks up the six views of a RulerSelectorDialog by id in a source view and assigns them to its
 * package-visible fields. Binding fails if any view is missing or of the wrong type, and unbind
 * sets all six fields back to null.
 */
package com.welriren.myapreg.views.custom.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.zjun.widget.RuleView;

public class RulerSelectorDialog_ViewBinding implements Unbinder {
  private RulerSelectorDialog target;

  public RulerSelectorDialog_ViewBinding(RulerSelectorDialog target) {
    // The one-argument form binds against the dialog window's decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RulerSelectorDialog_ViewBinding(RulerSelectorDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.ruleView = Utils.findRequiredViewAsType(source, R.id.rule_view, "field 'ruleView'", RuleView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    RulerSelectorDialog target = this.target;
    // Clearing is allowed once only; target is nulled first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNo = null;
    target.tvYes = null;
    target.ruleView = null;
    target.tvValue = null;
    target.tvUnit = null;
  }
}
