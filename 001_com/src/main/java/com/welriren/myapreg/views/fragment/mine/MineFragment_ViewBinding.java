/*
 * Connects MineFragment's annotated fields to views in its inflated layout and wires its click
 * handling. The constructor looks up seventeen views by id and stores them in the fragment. It
 * then attaches a debouncing click listener to eleven clickable views that all forward to
 * onViewClicked, keeping each of those views in a field. unbind reverses this by clearing the
 * fragment's fields, detaching every listener and dropping the stored views, and it may be called
 * only once.
 */
package com.welriren.myapreg.views.fragment.mine;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value marks the bindings as already released.
   */
  private MineFragment target;

  /**
   * Each of these views holds a listener and is kept so unbind can remove it.
   */
  private View clReportView;
  private View infoEditView;
  private View serviceView;
  private View homepageView;
  private View doctorView;
  private View questionsAnswersView;
  private View equipmentView;
  private View collectView;
  private View setView;
  private View infoFansView;
  private View infoFocusView;

  /**
   * source is the root returned by the inflater. Any id missing from it makes the lookup throw
   * with the quoted description, so the layout and the fields must stay in step.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    // The fragment is kept so unbind can clear its fields later.
    this.target = target;

    // Reused for each clickable view in turn before that view is stored in its own field.
    View view;
    // Display-only fields are found and type-checked in one step; a view of the wrong class also
    // throws.
    target.ivFragmentMineHead = Utils.findRequiredViewAsType(source, R.id.iv_fragment_mine_head, "field 'ivFragmentMineHead'", CircleImageView.class);
    target.tvFragmentMineName = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_name, "field 'tvFragmentMineName'", TextView.class);
    target.tvFragmentMineSex = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_sex, "field 'tvFragmentMineSex'", TextView.class);
    target.tvFragmentMineState = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_state, "field 'tvFragmentMineState'", TextView.class);
    target.tvFragmentMineMaiDou = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_mai_dou, "field 'tvFragmentMineMaiDou'", TextView.class);
    target.tvFragmentMineInfoFans = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_info_fans, "field 'tvFragmentMineInfoFans'", TextView.class);
    target.tvFragmentMineInfoFocus = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_info_focus, "field 'tvFragmentMineInfoFocus'", TextView.class);
    target.arrowKey1 = Utils.findRequiredViewAsType(source, R.id.arrow_key_1, "field 'arrowKey1'", TextView.class);
    target.arrowKey2 = Utils.findRequiredViewAsType(source, R.id.arrow_key_2, "field 'arrowKey2'", TextView.class);
    target.arrowKey3 = Utils.findRequiredViewAsType(source, R.id.arrow_key_3, "field 'arrowKey3'", TextView.class);
    target.arrowKey4 = Utils.findRequiredViewAsType(source, R.id.arrow_key_4, "field 'arrowKey4'", TextView.class);
    target.arrowKey5 = Utils.findRequiredViewAsType(source, R.id.arrow_key_5, "field 'arrowKey5'", TextView.class);
    target.arrowKey6 = Utils.findRequiredViewAsType(source, R.id.arrow_key_6, "field 'arrowKey6'", TextView.class);
    target.arrowKey7 = Utils.findRequiredViewAsType(source, R.id.arrow_key_7, "field 'arrowKey7'", TextView.class);
    target.arrowKey8 = Utils.findRequiredViewAsType(source, R.id.arrow_key_8, "field 'arrowKey8'", TextView.class);
    target.arrowKey9 = Utils.findRequiredViewAsType(source, R.id.arrow_key_9, "field 'arrowKey9'", TextView.class);
    // clReport is both a bound field and a click target, so it is found once, cast for the field,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.clReport, "field 'clReport' and method 'onViewClicked'");
    target.clReport = Utils.castView(view, R.id.clReport, "field 'clReport'", ConstraintLayout.class);
    clReportView = view;
    // The library's debouncing listener filters rapid repeat clicks before handing the view to
    // onViewClicked, whose switch picks the screen by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the fragment stays reachable from this view
        // until unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    // The remaining ten views carry only click handling, so no fragment field is set for them.
    view = Utils.findRequiredView(source, R.id.cl_fragment_mine_info_edit, "method 'onViewClicked'");
    infoEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_fragment_mine_service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_fragment_mine_homepage, "method 'onViewClicked'");
    homepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_fragment_mine_doctor, "method 'onViewClicked'");
    doctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_fragment_mine_questions_answers, "method 'onViewClicked'");
    questionsAnswersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_fragment_mine_equipment, "method 'onViewClicked'");
    equipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_fragment_mine_collect, "method 'onViewClicked'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_fragment_mine_set, "method 'onViewClicked'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_mine_info_fans, "method 'onViewClicked'");
    infoFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_mine_info_focus, "method 'onViewClicked'");
    infoFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a later call fails the check above even if a step below throws.
    this.target = null;

    // Once these fields are null, fragment code that touches them must have run before
    // onDestroyView.
    target.ivFragmentMineHead = null;
    target.tvFragmentMineName = null;
    target.tvFragmentMineSex = null;
    target.tvFragmentMineState = null;
    target.tvFragmentMineMaiDou = null;
    target.tvFragmentMineInfoFans = null;
    target.tvFragmentMineInfoFocus = null;
    target.arrowKey1 = null;
    target.arrowKey2 = null;
    target.arrowKey3 = null;
    target.arrowKey4 = null;
    target.arrowKey5 = null;
    target.arrowKey6 = null;
    target.arrowKey7 = null;
    target.arrowKey8 = null;
    target.arrowKey9 = null;
    target.clReport = null;

    // Removing the listeners drops their hold on the fragment. The views are then released, so
    // this binding keeps no reference to the layout.
    clReportView.setOnClickListener(null);
    clReportView = null;
    infoEditView.setOnClickListener(null);
    infoEditView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    homepageView.setOnClickListener(null);
    homepageView = null;
    doctorView.setOnClickListener(null);
    doctorView = null;
    questionsAnswersView.setOnClickListener(null);
    questionsAnswersView = null;
    equipmentView.setOnClickListener(null);
    equipmentView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    setView.setOnClickListener(null);
    setView = null;
    infoFansView.setOnClickListener(null);
    infoFansView = null;
    infoFocusView.setOnClickListener(null);
    infoFocusView = null;
  }
}
