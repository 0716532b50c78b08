/*
 * Wires the activity's view fields and click handling to views found under a root view, and undoes
 * that wiring in unbind. iv_back and tv_other each get a DebouncingOnClickListener that forwards
 * to onViewClicked. The two fields hold those views so that unbind can remove their listeners.
 * After unbind the target's view fields are null, and a second unbind throws.
 */
package com.welriren.myapreg.views.activity.wiki.section;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class WikiSectionActivity_ViewBinding implements Unbinder {
  private WikiSectionActivity target;

  /**
   * Holds the iv_back view only so unbind can detach its click listener.
   */
  private View view7f0903ca;

  private View view7f090a09;

  public WikiSectionActivity_ViewBinding(WikiSectionActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WikiSectionActivity_ViewBinding(final WikiSectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, so a layout without iv_back fails
    // at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f0903ca = view;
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
    // vLine is kept as a plain View with no cast, which matches its declared type in the activity.
    target.vLine = Utils.findRequiredView(source, R.id.title_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    WikiSectionActivity target = this.target;
    // Clearing target first makes a second unbind throw here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.vLine = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners that capture target.
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f090a09.setOnClickListener(null);
    view7f090a09 = null;
  }
}
