/*
 * Looks up FixNameActivity's seven views in a source view and casts each to its declared type. It
 * gives the back and save views debounced listeners that call onViewClicked. Those two views are
 * also kept in fields so unbind can remove the listeners, and unbind nulls every bound field and
 * throws if called twice.
 */
package com.welriren.myapreg.views.activity.mine.info.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class FixNameActivity_ViewBinding implements Unbinder {
  private FixNameActivity target;

  private View view2131297226;

  private View view2131298825;

  public FixNameActivity_ViewBinding(FixNameActivity target) {
    // Searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public FixNameActivity_ViewBinding(final FixNameActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a bound field and a click target, so it is looked up once and then
    // cast. castView fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view2131297226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The save view is handled the same way: one lookup, then a cast to TextView and a debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    view2131298825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNamePic = Utils.findRequiredViewAsType(source, R.id.tv_name_pic, "field 'tvNamePic'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.fixNameGo = Utils.findRequiredViewAsType(source, R.id.fix_name_go, "field 'fixNameGo'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", EditText.class);
  }

  @Override
  public void unbind() {
    FixNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.tvNamePic = null;
    target.tvName = null;
    target.fixNameGo = null;
    target.tvUserName = null;

    view2131297226.setOnClickListener(null);
    view2131297226 = null;
    view2131298825.setOnClickListener(null);
    view2131298825 = null;
  }
}
