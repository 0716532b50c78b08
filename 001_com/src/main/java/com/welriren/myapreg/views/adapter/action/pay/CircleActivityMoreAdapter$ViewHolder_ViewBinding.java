/*
 * Wires the four view fields of CircleActivityMoreAdapter.ViewHolder from one inflated row and
 * clears them again. The constructor looks up each id in the source view. unbind nulls the fields
 * and drops the target, so it can run only once per binding.
 */
package com.welriren.myapreg.views.adapter.action.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class CircleActivityMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CircleActivityMoreAdapter.ViewHolder target;

  public CircleActivityMoreAdapter$ViewHolder_ViewBinding(CircleActivityMoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's required lookup throws, naming the field, if the id is missing or the view is
    // not a TextView.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvPublishTopTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_top_time, "field 'tvPublishTopTime'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CircleActivityMoreAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvPublishTopTime = null;
    target.line = null;
    target.llItem = null;
  }
}
