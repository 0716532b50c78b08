/*
 * ButterKnife view binding for DoctorDetailActivity. The constructor finds each annotated view in
 * the given root, assigns it to the activity's field, and wires the back and focus views to
 * onViewClicked; unbind reverses all of it. The one-argument constructor uses the window's decor
 * view as the root, so the content view has to be set first. The two clickable views are kept in
 * fields only so that unbind can remove their listeners.
 */
package com.welriren.myapreg.views.activity.mine.doctor.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.FlowLayout;
import com.welriren.myapreg.views.custom.HorizontalListView;

public class DoctorDetailActivity_ViewBinding implements Unbinder {
  private DoctorDetailActivity target;

  /**
   * Back view, held so unbind can detach its click listener.
   */
  private View view2131296992;

  /**
   * Focus area view, held for the same reason.
   */
  private View view2131297320;

  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorDetailActivity_ViewBinding(final DoctorDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the root; the message names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view2131296992 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, then forwards the view
    // to the activity's switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_focus, "field 'llFocus' and method 'onViewClicked'");
    target.llFocus = Utils.castView(view, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    view2131297320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.hlvHealthService = Utils.findRequiredViewAsType(source, R.id.hlv_health_service, "field 'hlvHealthService'", HorizontalListView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.hlvAdept = Utils.findRequiredViewAsType(source, R.id.hlv_adept, "field 'hlvAdept'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    DoctorDetailActivity target = this.target;
    // A second unbind fails at once instead of running on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.ivHead = null;
    target.ivFocus = null;
    target.tvFocus = null;
    target.llFocus = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvAddress = null;
    target.hlvHealthService = null;
    target.tvIntroduce = null;
    target.hlvAdept = null;

    // Clearing the listeners drops the anonymous classes' captured reference to the activity, so
    // the views no longer keep it reachable.
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
    view2131297320.setOnClickListener(null);
    view2131297320 = null;
  }
}
