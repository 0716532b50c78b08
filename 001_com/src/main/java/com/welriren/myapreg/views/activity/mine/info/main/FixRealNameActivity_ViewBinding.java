/*
 * Binds the FixRealNameActivity layout into the activity's view fields and routes debounced clicks
 * on tv_other to the activity's no-argument onViewClicked. Each required lookup fails when its id
 * is missing from the source view or has the wrong type. A binding is built once per target.
 * unbind may then be called once: it clears every field and detaches the listener, and a second
 * call throws IllegalStateException.
 */
package com.welriren.myapreg.views.activity.mine.info.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class FixRealNameActivity_ViewBinding implements Unbinder {
  private FixRealNameActivity target;

  /**
   * The view is held here as well as in target.tvOther because unbind nulls the activity field
   * before it detaches this view's click listener.
   */
  private View tvOtherView;

  public FixRealNameActivity_ViewBinding(FixRealNameActivity target) {
    // The lookups run against the window's decor view, so this constructor works only after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public FixRealNameActivity_ViewBinding(final FixRealNameActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The description string names both the field and the click method, so the lookup error says
    // which binding needs this id.
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the previous one
    // has been handled, so quick double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvNamePic = Utils.findRequiredViewAsType(source, R.id.tv_name_pic, "field 'tvNamePic'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.fixNameGo = Utils.findRequiredViewAsType(source, R.id.fix_name_go, "field 'fixNameGo'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", EditText.class);
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FixRealNameActivity target = this.target;
    // target is cleared first, which makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.tvNamePic = null;
    target.tvName = null;
    target.fixNameGo = null;
    target.tvUserName = null;
    target.layoutName = null;

    // Detaching the listener stops the view from holding the anonymous listener, which refers to
    // the activity.
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
  }
}
