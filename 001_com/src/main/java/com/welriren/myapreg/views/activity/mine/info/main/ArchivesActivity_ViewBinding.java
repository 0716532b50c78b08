/*
 * Wires ArchivesActivity's views from a source view. It looks up the required RecyclerView and
 * both clickable views, and routes their clicks to onViewClicked through debounced listeners. The
 * click views are kept in fields so unbind can detach their listeners and drop all references, and
 * unbind may run only once.
 */
package com.welriren.myapreg.views.activity.mine.info.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class ArchivesActivity_ViewBinding implements Unbinder {
  private ArchivesActivity target;

  private View view2131297509;

  private View view2131298868;

  public ArchivesActivity_ViewBinding(ArchivesActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ArchivesActivity_ViewBinding(final ArchivesActivity target, View source) {
    this.target = target;

    View view;
    target.rvArchives = Utils.findRequiredViewAsType(source, R.id.rv_archives, "field 'rvArchives'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view2131298868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArchivesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArchives = null;

    view2131297509.setOnClickListener(null);
    view2131297509 = null;
    view2131298868.setOnClickListener(null);
    view2131298868 = null;
  }
}
