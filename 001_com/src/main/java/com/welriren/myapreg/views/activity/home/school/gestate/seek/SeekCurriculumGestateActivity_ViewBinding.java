/*
 * Connects SeekCurriculumGestateActivity's annotated fields to the views in its layout and routes
 * the clicks of twelve views to its onViewClicked. The constructor looks up each view by id from a
 * source view and casts it to the field's type. For clickable views it also keeps a reference and
 * installs a debouncing listener. unbind reverses this once: it clears every bound field and
 * removes each listener, and a second call throws.
 */
package com.welriren.myapreg.views.activity.home.school.gestate.seek;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeekCurriculumGestateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private SeekCurriculumGestateActivity target;

  /**
   * Each of these twelve fields keeps one clickable view so unbind can detach its listener.
   * Nothing else reads them.
   */
  private View view2131296647;

  private View view2131296992;

  private View view2131298412;

  private View view2131298443;

  private View view2131298444;

  private View view2131298445;

  private View view2131298446;

  private View view2131298447;

  private View view2131298448;

  private View view2131298449;

  private View view2131298450;

  private View view2131298451;

  /**
   * Binds against the activity's window decor view, so the layout must already be set, as onCreate
   * does with setContentView before ButterKnife.bind.
   */
  public SeekCurriculumGestateActivity_ViewBinding(SeekCurriculumGestateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent from source, and the quoted text names the field or
   * method in the error. castView likewise fails if the view is not of the stated class.
   */
  public SeekCurriculumGestateActivity_ViewBinding(SeekCurriculumGestateActivity target,
      View source) {
    this.target = target;

    // One local is reused for each clickable view: the view is found, cast into its field, stored
    // for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view2131296992 = view;
    // The listener forwards to onViewClicked, which tells the views apart by id. Debouncing drops
    // rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step and keep no extra reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'tvSearchBtn' and method 'onViewClicked'");
    target.tvSearchBtn = Utils.castView(view, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
    view2131298412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_icon, "field 'deleteIcon' and method 'onViewClicked'");
    target.deleteIcon = Utils.castView(view, R.id.delete_icon, "field 'deleteIcon'", TextView.class);
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seekIcon = Utils.findRequiredViewAsType(source, R.id.seek_icon, "field 'seekIcon'", TextView.class);
    target.clSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'clSearch'", ConstraintLayout.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", TextView.class);
    // The nine tag views follow the same pattern, each with its own listener that forwards to the
    // one shared handler.
    view = Utils.findRequiredView(source, R.id.tv_tag_1, "field 'tvTag1' and method 'onViewClicked'");
    target.tvTag1 = Utils.castView(view, R.id.tv_tag_1, "field 'tvTag1'", TextView.class);
    view2131298443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_2, "field 'tvTag2' and method 'onViewClicked'");
    target.tvTag2 = Utils.castView(view, R.id.tv_tag_2, "field 'tvTag2'", TextView.class);
    view2131298444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_3, "field 'tvTag3' and method 'onViewClicked'");
    target.tvTag3 = Utils.castView(view, R.id.tv_tag_3, "field 'tvTag3'", TextView.class);
    view2131298445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_4, "field 'tvTag4' and method 'onViewClicked'");
    target.tvTag4 = Utils.castView(view, R.id.tv_tag_4, "field 'tvTag4'", TextView.class);
    view2131298446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_5, "field 'tvTag5' and method 'onViewClicked'");
    target.tvTag5 = Utils.castView(view, R.id.tv_tag_5, "field 'tvTag5'", TextView.class);
    view2131298447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_6, "field 'tvTag6' and method 'onViewClicked'");
    target.tvTag6 = Utils.castView(view, R.id.tv_tag_6, "field 'tvTag6'", TextView.class);
    view2131298448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_7, "field 'tvTag7' and method 'onViewClicked'");
    target.tvTag7 = Utils.castView(view, R.id.tv_tag_7, "field 'tvTag7'", TextView.class);
    view2131298449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_8, "field 'tvTag8' and method 'onViewClicked'");
    target.tvTag8 = Utils.castView(view, R.id.tv_tag_8, "field 'tvTag8'", TextView.class);
    view2131298450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_9, "field 'tvTag9' and method 'onViewClicked'");
    target.tvTag9 = Utils.castView(view, R.id.tv_tag_9, "field 'tvTag9'", TextView.class);
    view2131298451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no click handler. They are the result list, refresh layout, tag
    // panel and no-data view that the activity shows or hides.
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llSearchTag = Utils.findRequiredViewAsType(source, R.id.ll_search_tag, "field 'llSearchTag'", LinearLayout.class);
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
  }

  /**
   * Releases the activity's view references and listeners; it may run only once.
   */
  @Override
  public void unbind() {
    SeekCurriculumGestateActivity target = this.target;
    // Reading and clearing target first makes a second unbind fail at once instead of touching
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the saved local, since this.target is already null; listener
    // removal follows.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSearchBtn = null;
    target.etContent = null;
    target.deleteIcon = null;
    target.seekIcon = null;
    target.clSearch = null;
    target.ivHot = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.tvTag4 = null;
    target.tvTag5 = null;
    target.tvTag6 = null;
    target.tvTag7 = null;
    target.tvTag8 = null;
    target.tvTag9 = null;
    target.lvContent = null;
    target.refreshLayout = null;
    target.llSearchTag = null;
    target.clNoData = null;

    // Each listener is detached so the view no longer holds a handler that calls into the
    // activity, and then the stored view is dropped.
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
    view2131298412.setOnClickListener(null);
    view2131298412 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131298443.setOnClickListener(null);
    view2131298443 = null;
    view2131298444.setOnClickListener(null);
    view2131298444 = null;
    view2131298445.setOnClickListener(null);
    view2131298445 = null;
    view2131298446.setOnClickListener(null);
    view2131298446 = null;
    view2131298447.setOnClickListener(null);
    view2131298447 = null;
    view2131298448.setOnClickListener(null);
    view2131298448 = null;
    view2131298449.setOnClickListener(null);
    view2131298449 = null;
    view2131298450.setOnClickListener(null);
    view2131298450 = null;
    // Last of the twelve; after this the binding holds no view or activity reference.
    view2131298451.setOnClickListener(null);
    view2131298451 = null;
  }
}
