/*
 * Finds DocChatActivity's views in a source view, stores them in the activity's fields and
 * attaches click handlers that all forward to the activity's single onViewClicked method. The
 * one-argument constructor searches under the window's decor view, so it must run after the
 * activity has its content view. unbind reverses all of this and may run only once.
 */
package com.welriren.myapreg.quote.hx;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.quote.hx.view.OrderInfoView;
import com.welriren.myapreg.quote.hx.view.TreatmentTopView;

/**
 * Binds DocChatActivity's views (both of its layouts carry them) and wires back, the overlay and the consult
 * button to onViewClicked, as ButterKnife generates it for the class's @BindView and @OnClick.
 */
public class DocChatActivity_ViewBinding implements Unbinder {
  private DocChatActivity target;

  /**
   * The three ...View fields keep the clicked views so unbind can still detach their listeners
   * after the activity's fields are cleared.
   */
  private View ivBackView;

  private View viewMengcengView;

  private View tvConsultApplyView;

  public DocChatActivity_ViewBinding(DocChatActivity target) {
    // Every lookup is a required one, so an id missing from the current layout makes construction
    // throw instead of leaving a null field.
    this(target, target.getWindow().getDecorView());
  }

  public DocChatActivity_ViewBinding(final DocChatActivity target, View source) {
    this.target = target;

    View view;
    target.llConsultApply = Utils.findRequiredViewAsType(source, R.id.llConsultApply, "field 'llConsultApply'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    // Looked up once as a plain View, so the same object is cast to TextView for the field and
    // also gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_mengceng, "field 'viewMengceng' and method 'onViewClicked'");
    target.viewMengceng = view;
    viewMengcengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.treatmentTopView = Utils.findRequiredViewAsType(source, R.id.treatmentTopView, "field 'treatmentTopView'", TreatmentTopView.class);
    target.orderInfoView = Utils.findRequiredViewAsType(source, R.id.orderInfoView, "field 'orderInfoView'", OrderInfoView.class);
    target.clNoorder = Utils.findRequiredViewAsType(source, R.id.cl_noorder, "field 'clNoorder'", ConstraintLayout.class);
    // The consult button is bound only for its click. The activity holds no field for it, so only
    // this binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.tvConsultApply, "method 'onViewClicked'");
    tvConsultApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DocChatActivity target = this.target;
    // A second unbind fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llConsultApply = null;
    target.ivArrow = null;
    target.rvGoods = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.viewMengceng = null;
    target.treatmentTopView = null;
    target.orderInfoView = null;
    target.clNoorder = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // handlers that point back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    viewMengcengView.setOnClickListener(null);
    viewMengcengView = null;
    tvConsultApplyView.setOnClickListener(null);
    tvConsultApplyView = null;
  }
}
