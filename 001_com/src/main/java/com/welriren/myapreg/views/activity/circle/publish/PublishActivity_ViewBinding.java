/*
 * Binds PublishActivity's views to its fields with ButterKnife and sends clicks on three of them
 * to target.onViewClicked. The constructor looks up each view under source and casts it to the
 * field's declared type. Where a method is bound, it also attaches a debouncing click listener and
 * keeps the view here so unbind can detach that listener later. unbind must run at most once: it
 * clears the activity's fields and those listeners, then leaves this binding unusable.
 */
package com.welriren.myapreg.views.activity.circle.publish;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.TopicEditText;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  private View llBackView;
  private View llRightView;
  private View postNameView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below throw.
   */
  public PublishActivity_ViewBinding(PublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not a LinearLayout, so a layout mismatch fails here at bind time rather than later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener lets one tap through and ignores further taps until its posted
    // re-enable runs on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", RelativeLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottomMenu, "field 'bottomMenu'", PublishBottomView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", TopicEditText.class);
    target.clEdit = Utils.findRequiredViewAsType(source, R.id.clEdit, "field 'clEdit'", ConstraintLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rvPic, "field 'rvPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.postName, "field 'postName' and method 'onViewClicked'");
    target.postName = Utils.castView(view, R.id.postName, "field 'postName'", TextView.class);
    postNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recordView = Utils.findRequiredViewAsType(source, R.id.recordView, "field 'recordView'", RecordView.class);
  }

  @Override
  public void unbind() {
    PublishActivity target = this.target;
    // Clearing this.target before anything else is what makes a second unbind call hit this
    // exception instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.llRight = null;
    target.llTitle = null;
    target.nestedScrollView = null;
    target.mRootView = null;
    target.bottomMenu = null;
    target.etContent = null;
    target.clEdit = null;
    target.tvCount = null;
    target.rvPic = null;
    target.postName = null;
    target.recordView = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    postNameView.setOnClickListener(null);
    postNameView = null;
  }
}
