/*
 * Connects a SelectPostActivity's post RecyclerView and its back and confirm containers to the
 * activity. The constructor looks them up under a root view and routes both clicks to
 * onViewClicked. unbind nulls every reference and detaches the listeners, and it may be called
 * only once.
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

public class SelectPostActivity_ViewBinding implements Unbinder {
  private SelectPostActivity target;

  private View view2131297509;

  private View view2131297555;

  @UiThread
  public SelectPostActivity_ViewBinding(SelectPostActivity target) {
    // Uses the window's decor view as the root, so it only works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPostActivity_ViewBinding(final SelectPostActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time, naming 'rvChoose', if rv_choose is absent or has the wrong type.
    target.rvChoose = Utils.findRequiredViewAsType(source, R.id.rv_choose, "field 'rvChoose'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297509 = view;
    // The debouncing wrapper ignores rapid repeat taps, so a double tap on ll_right does not
    // deliver the result twice.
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
    SelectPostActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise call setOnClickListener on null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChoose = null;

    view2131297509.setOnClickListener(null);
    view2131297509 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
  }
}
