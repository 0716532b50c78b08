/*
 * Wires a SecretActivity's RecyclerView field and its two clickable containers to the activity.
 * The constructor looks each one up under the given root view and sets the click listeners. unbind
 * undoes all of it so the views can be released, and it may run only once per instance.
 */
package com.welriren.myapreg.views.activity.circle.publish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class SecretActivity_ViewBinding implements Unbinder {
  private SecretActivity target;

  private View view2131297509;

  private View view2131297555;

  @UiThread
  public SecretActivity_ViewBinding(SecretActivity target) {
    // The decor view is used as the lookup root, so this form only works after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecretActivity_ViewBinding(final SecretActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rv_secret is missing or is not a RecyclerView, and puts the field name in the
    // message.
    target.rvSecret = Utils.findRequiredViewAsType(source, R.id.rv_secret, "field 'rvSecret'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297509 = view;
    // ll_back and ll_right both go to onViewClicked, which tells them apart by the view it
    // receives. The debouncing listener drops clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
    view2131297555 = view;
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
    SecretActivity target = this.target;
    // A second call fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSecret = null;

    view2131297509.setOnClickListener(null);
    view2131297509 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
  }
}
