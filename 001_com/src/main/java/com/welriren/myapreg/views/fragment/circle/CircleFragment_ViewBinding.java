/*
 * Assigns CircleFragment's view fields from views found by id in a source view. It also routes
 * clicks on tvAll and ivPostsAdd to the fragment's onViewClicked, and unbind undoes both. The
 * constructor must run before the fragment reads any bound field. unbind can succeed only once per
 * binding.
 */
package com.welriren.myapreg.views.fragment.circle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.CommentTabLayout;
import com.welriren.myapreg.views.fragment.circle.widget.CircleInfoView;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  /**
   * Kept so that unbind can detach the click listener, which reaches the fragment through its
   * captured target.
   */
  private View view7f0908de;

  private View view7f0903f4;

  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, so a layout missing tvAll fails
    // here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    view7f0908de = view;
    // The debouncing listener ignores a second click that arrives right after the first, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainTab = Utils.findRequiredViewAsType(source, R.id.mainTab, "field 'mainTab'", CommentTabLayout.class);
    target.circleInfoView = Utils.findRequiredViewAsType(source, R.id.circleInfoView, "field 'circleInfoView'", CircleInfoView.class);
    target.ctlTab = Utils.findRequiredViewAsType(source, R.id.ctlTab, "field 'ctlTab'", CommonTabLayout.class);
    target.flMain = Utils.findRequiredViewAsType(source, R.id.flMain, "field 'flMain'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivPostsAdd, "field 'ivPostsAdd' and method 'onViewClicked'");
    target.ivPostsAdd = Utils.castView(view, R.id.ivPostsAdd, "field 'ivPostsAdd'", ImageView.class);
    view7f0903f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CircleFragment target = this.target;
    // Nulling target before clearing fields makes a second unbind throw instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.mainTab = null;
    target.circleInfoView = null;
    target.ctlTab = null;
    target.flMain = null;
    target.ivPostsAdd = null;

    // Removing the listeners drops the anonymous listener objects that hold the fragment, so the
    // views no longer keep it reachable.
    view7f0908de.setOnClickListener(null);
    view7f0908de = null;
    view7f0903f4.setOnClickListener(null);
    view7f0903f4 = null;
  }
}
