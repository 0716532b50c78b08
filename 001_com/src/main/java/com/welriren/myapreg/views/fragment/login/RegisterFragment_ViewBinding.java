/*
 * Binds the views of RegisterFragment for ButterKnife. The constructor finds each required view in
 * the source layout, stores the typed ones into the fragment's fields and attaches debouncing
 * click listeners that forward to the fragment's handlers. unbind reverses this, and calling it a
 * second time throws.
 */
package com.welriren.myapreg.views.fragment.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View tvAgreement2View;
  private View llClearView;
  private View llPolicyView;

  /**
   * Utils.findRequiredView fails if an id is missing from the layout, and the description string
   * names the field or method it is bound for.
   */
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
      view = Utils.findRequiredView(source, R.id.tv_agreement2, "field 'tvAgreement2' and method 'onViewClicked'");
      target.tvAgreement2 = Utils.castView(view, R.id.tv_agreement2, "field 'tvAgreement2'", TextView.class);
      tvAgreement2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked();
          }
      });
      view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onUserNameClear'");
      target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
      llClearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onUserNameClear();
          }
      });
    // ll_policy only has a click handler, so no fragment field is set for it; only the listener is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_policy, "method 'onXieyiClicked'");
    llPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXieyiClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // Clearing target first makes the state check fail on any later call to unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreement2 = null;
    target.llClear = null;
    // Listeners are removed so the views stop holding the fragment.
    tvAgreement2View.setOnClickListener(null);
    tvAgreement2View = null;
    llClearView.setOnClickListener(null);
    llClearView = null;
    llPolicyView.setOnClickListener(null);
    llPolicyView = null;
  }
}
