/*
 * Links the activity's view fields to views found by id in a source view and routes back-button
 * clicks to onViewClicked. unbind clears those references and the click listener.
 */
package com.welriren.myapreg.views.activity.home.school.gestate.more;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreCurriculumGestateActivity_ViewBinding implements Unbinder {
  private MoreCurriculumGestateActivity target;

  private View ivBackView;

  public MoreCurriculumGestateActivity_ViewBinding(MoreCurriculumGestateActivity target) {
    // With no explicit source, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MoreCurriculumGestateActivity_ViewBinding(final MoreCurriculumGestateActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, using the text to name the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvMyCollection = Utils.findRequiredViewAsType(source, R.id.lv_my_collection, "field 'lvMyCollection'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreCurriculumGestateActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.lvMyCollection = null;
    target.refreshLayout = null;
    target.rvTag = null;

    // Removing the listener drops the view's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
