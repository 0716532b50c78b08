/*
 * Connects the annotated fields and the back-click handler of AllCircleActivityNew to views found
 * by id, and undoes that in unbind. Binding stops with an error if a view is missing or has the
 * wrong type, and unbind may run only once.
 */
package com.welriren.myapreg.views.activity.circle;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllCircleActivityNew_ViewBinding implements Unbinder {
  private AllCircleActivityNew target;

  private View view7f090412;

  public AllCircleActivityNew_ViewBinding(AllCircleActivityNew target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AllCircleActivityNew_ViewBinding(final AllCircleActivityNew target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    // Kept so that unbind can remove the listener from the same view.
    view7f090412 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched,
    // then calls the no-argument onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AllCircleActivityNew target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.smartRefresh = null;

    view7f090412.setOnClickListener(null);
    view7f090412 = null;
  }
}
