/*
 * Binds the user-state screen to its views. The constructor fills five activity fields and puts
 * debouncing listeners on next-step and back, both routed to onViewClicked. unbind reverses this
 * once, nulling the fields and detaching both listeners.
 */
package com.welriren.myapreg.views.activity.login.state;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class UserStateActivity_ViewBinding implements Unbinder {
  private UserStateActivity target;

  /**
   * Raw clickable views, kept so unbind can remove their listeners after the typed fields are
   * cleared.
   */
  private View tvNextStepClickable;
  private View ivBackClickable;

  /**
   * Uses the decor view as root, so it must run after setContentView, or the required lookups
   * throw.
   */
  public UserStateActivity_ViewBinding(UserStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserStateActivity_ViewBinding(final UserStateActivity target, View source) {
    this.target = target;

    View view;
    target.tvUserState = Utils.findRequiredViewAsType(source, R.id.tv_user_state, "field 'tvUserState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    tvNextStepClickable = view;
    // Both listeners capture target and call the same onViewClicked, which tells next-step from
    // back by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
  }

  @Override
  public void unbind() {
    UserStateActivity target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserState = null;
    target.tvNextStep = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;

    // Removing the listeners drops their reference to the activity. Both views are non-null
    // because a finished constructor set them.
    tvNextStepClickable.setOnClickListener(null);
    tvNextStepClickable = null;
    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
  }
}
