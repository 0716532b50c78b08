/*
 * Butter Knife binder that finds the tab strip and the RecyclerView in the fragment's inflated
 * layout, assigns them to its fields and nulls them again on unbind.
 */
package com.welriren.myapreg.views.fragment.home.health.course.recoment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.CommentTabLayout;

public class RecomentFragment_ViewBinding implements Unbinder {
  private RecomentFragment target;

  @UiThread
  public RecomentFragment_ViewBinding(RecomentFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so both views must
    // exist in the layout.
    target.tlRecoment = Utils.findRequiredViewAsType(source, R.id.tl_recoment, "field 'tlRecoment'", CommentTabLayout.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecomentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlRecoment = null;
    target.rvRecommend = null;
  }
}
