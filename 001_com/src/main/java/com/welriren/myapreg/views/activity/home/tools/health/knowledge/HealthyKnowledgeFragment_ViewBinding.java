/*
 * Binds the fragment's views by id, routes its two click targets to onViewClicked, and undoes both
 * on unbind. The constructor looks up each required view in source and assigns it to the matching
 * field of target; ll_back and delete_icon also get a debouncing click listener. unbind may run
 * only once: it clears target, nulls every bound field and detaches both listeners.
 */
package com.welriren.myapreg.views.activity.home.tools.health.knowledge;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.CommentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HealthyKnowledgeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the bindings as already released.
   */
  private HealthyKnowledgeFragment target;

  /**
   * Kept so unbind can remove the ll_back click listener.
   */
  private View view7f0904e5;

  /**
   * Kept so unbind can remove the delete_icon click listener.
   */
  private View view7f0901ec;

  public HealthyKnowledgeFragment_ViewBinding(final HealthyKnowledgeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from source, and
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f0904e5 = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap on
    // back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and type-checked in one call.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_icon, "field 'deleteIcon' and method 'onViewClicked'");
    target.deleteIcon = Utils.castView(view, R.id.delete_icon, "field 'deleteIcon'", TextView.class);
    view7f0901ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tlKnowledge = Utils.findRequiredViewAsType(source, R.id.tl_knowledge, "field 'tlKnowledge'", CommentTabLayout.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", TagFlowLayout.class);
    target.rvKnowledge = Utils.findRequiredViewAsType(source, R.id.rv_knowledge, "field 'rvKnowledge'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.clSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'clSearch'", ConstraintLayout.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.srlNaomal = Utils.findRequiredViewAsType(source, R.id.srl_naomal, "field 'srlNaomal'", SmartRefreshLayout.class);
    target.srlSearchresult = Utils.findRequiredViewAsType(source, R.id.srl_searchresult, "field 'srlSearchresult'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HealthyKnowledgeFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.etContent = null;
    target.deleteIcon = null;
    target.tlKnowledge = null;
    target.tagLayout = null;
    target.rvKnowledge = null;
    target.tvCancel = null;
    target.clSearch = null;
    target.rvResult = null;
    target.llHistory = null;
    target.llNormal = null;
    target.srlNaomal = null;
    target.srlSearchresult = null;

    // Both listeners are removed so the views no longer call back into the fragment.
    view7f0904e5.setOnClickListener(null);
    view7f0904e5 = null;
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
  }
}
