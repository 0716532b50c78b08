/*
 * Binds ConsultDoctorActivity's annotated fields and its click method to views in the layout, and
 * undoes this in unbind. The one-argument constructor searches the window's decor view. Every
 * required lookup throws if the id is missing or the view has the wrong type. iv_back and tv_other
 * each get a DebouncingOnClickListener that forwards to onViewClicked. The two view fields keep
 * those views so that unbind can detach the listeners.
 */
package com.welriren.myapreg.views.fragment.find.consult.search.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class ConsultDoctorActivity_ViewBinding implements Unbinder {
  private ConsultDoctorActivity target;

  private View view7f0903ca;

  private View view7f090a09;

  /**
   * Binding against the decor view means the content layout must already be set when this runs.
   */
  @UiThread
  public ConsultDoctorActivity_ViewBinding(ConsultDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultDoctorActivity_ViewBinding(final ConsultDoctorActivity target, View source) {
    this.target = target;

    View view;
    // The message string names the field and method, and it appears in the exception thrown when
    // the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f0903ca = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a fast double
    // tap reaches onViewClicked once.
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
    target.vLine = Utils.findRequiredView(source, R.id.title_line, "field 'vLine'");
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultDoctorActivity target = this.target;
    // unbind may run only once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.vLine = null;
    target.flContainer = null;

    // Removing the listeners drops their references to the activity, which the anonymous classes
    // capture as target.
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f090a09.setOnClickListener(null);
    view7f090a09 = null;
  }
}
