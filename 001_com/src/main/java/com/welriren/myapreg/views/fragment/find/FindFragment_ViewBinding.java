/*
 * Looks up the views FindFragment needs by id in a given root and stores them in its fields. It
 * routes clicks from the publish area and both tab buttons into onViewClicked. The three clicked
 * views are kept in fields so unbind can remove their listeners, and unbind clears every field it
 * set.
 */
package com.welriren.myapreg.views.fragment.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Holds the publish area view so unbind can remove its listener.
   */
  private View view7f090719;

  private View view7f0908ce;

  private View view7f090913;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw when the id is missing from the root, so a layout without one of
    // these views fails at binding time.
    target.tvRecordment = Utils.findRequiredViewAsType(source, R.id.tvRecordment, "field 'tvRecordment'", TextView.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tvCircle, "field 'tvCircle'", TextView.class);
    target.leftDash = Utils.findRequiredView(source, R.id.leftDash, "field 'leftDash'");
    target.rightDash = Utils.findRequiredView(source, R.id.rightDash, "field 'rightDash'");
    target.ivPublish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
    // One lookup serves both the field and the click listener, and the view is cast to
    // RelativeLayout afterwards.
    view = Utils.findRequiredView(source, R.id.rl_publish, "field 'rlPublish' and method 'onViewClicked'");
    target.rlPublish = Utils.castView(view, R.id.rl_publish, "field 'rlPublish'", RelativeLayout.class);
    view7f090719 = view;
    // The debouncing listener drops repeated clicks that arrive before it is re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two tab buttons get listeners only; the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.tvLeftBtn, "method 'onViewClicked'");
    view7f0908ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRightBtn, "method 'onViewClicked'");
    view7f090913 = view;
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
    FindFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecordment = null;
    target.tvCircle = null;
    target.leftDash = null;
    target.rightDash = null;
    target.ivPublish = null;
    target.rlPublish = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners.
    view7f090719.setOnClickListener(null);
    view7f090719 = null;
    view7f0908ce.setOnClickListener(null);
    view7f0908ce = null;
    view7f090913.setOnClickListener(null);
    view7f090913 = null;
  }
}
