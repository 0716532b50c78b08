/*
 * Butter Knife binder for the four-entry record menu. For each entry it finds the view, stores it
 * in the fragment's field and in a private field here, and installs a click listener that calls
 * the fragment's handler. unbind reverses this: it clears the fragment's fields and removes each
 * listener so the views stop calling into the fragment.
 */
package com.welriren.myapreg.views.fragment.home.menu;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class FirstFunctionRecordFragment_ViewBinding implements Unbinder {
  private FirstFunctionRecordFragment target;

  /**
   * These copies let unbind detach the listeners after the fragment's own fields are nulled.
   */
  private View leYinshiView;
  private View xueTangView;
  private View tiZhongView;
  private View xueYaView;

  @UiThread
  public FirstFunctionRecordFragment_ViewBinding(final FirstFunctionRecordFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then throws if the view is not a
    // LinearLayout. The message string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.le_yinshi, "field 'le_yinshi' and method 'leYinshi'");
    target.le_yinshi = Utils.castView(view, R.id.le_yinshi, "field 'le_yinshi'", LinearLayout.class);
    leYinshiView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicking. That state is shared by all such listeners, so two entries tapped in quick
    // succession open only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leYinshi();
      }
    });
    view = Utils.findRequiredView(source, R.id.le_xuetang, "field 'le_xuetang' and method 'xueTang'");
    target.le_xuetang = Utils.castView(view, R.id.le_xuetang, "field 'le_xuetang'", LinearLayout.class);
    xueTangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xueTang();
      }
    });
    view = Utils.findRequiredView(source, R.id.le_tizhong, "field 'le_tizhong' and method 'tiZhong'");
    target.le_tizhong = Utils.castView(view, R.id.le_tizhong, "field 'le_tizhong'", LinearLayout.class);
    tiZhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tiZhong();
      }
    });
    view = Utils.findRequiredView(source, R.id.le_xueya, "field 'le_xueya' and method 'xueYa'");
    target.le_xueya = Utils.castView(view, R.id.le_xueya, "field 'le_xueya'", LinearLayout.class);
    xueYaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xueYa();
      }
    });
  }

  @Override
  public void unbind() {
    FirstFunctionRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind throws at the check above and does not clear
    // twice.
    this.target = null;

    target.le_yinshi = null;
    target.le_xuetang = null;
    target.le_tizhong = null;
    target.le_xueya = null;

    leYinshiView.setOnClickListener(null);
    leYinshiView = null;
    xueTangView.setOnClickListener(null);
    xueTangView = null;
    tiZhongView.setOnClickListener(null);
    tiZhongView = null;
    xueYaView.setOnClickListener(null);
    xueYaView = null;
  }
}
