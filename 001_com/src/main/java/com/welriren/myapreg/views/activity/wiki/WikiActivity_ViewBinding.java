/*
 * Connects WikiActivity's title-bar fields to views found under a root view. Clicks on the back
 * icon and the right-hand slot are forwarded to onViewClicked through debounced listeners. The
 * constructor does all lookups and wiring at once, and unbind undoes them. Each required lookup
 * throws if its id is missing or the view has the wrong type. The clickable views are also kept in
 * private fields, so their listeners can still be removed after the activity's fields are cleared.
 */
package com.welriren.myapreg.views.activity.wiki;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class WikiActivity_ViewBinding implements Unbinder {
  private WikiActivity target;

  private View ivBackView;
  private View tvOtherView;

  public WikiActivity_ViewBinding(WikiActivity target) {
    // Uses the window's decor view as the root. The activity's layout must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WikiActivity_ViewBinding(final WikiActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then used twice: it is cast into the field and it receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot run onViewClicked
    // twice.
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
    // vLine stays a plain View, so no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.title_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    WikiActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.vLine = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer hold it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
  }
}
