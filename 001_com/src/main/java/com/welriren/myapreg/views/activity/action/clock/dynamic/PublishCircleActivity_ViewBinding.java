/*
 * Looks up each view of PublishCircleActivity's layout by resource id, casts it to the type its
 * field needs and stores it in that field of the activity, and routes clicks on four of those
 * views to the activity's onViewClicked. The constructor does every lookup at once, so each id
 * must exist in the bound hierarchy or binding stops with an exception. The four clickable views
 * are also kept here so unbind can detach their listeners. unbind may run only once; afterwards
 * both the activity's view fields and these references are null.
 */
package com.welriren.myapreg.views.activity.action.clock.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class PublishCircleActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set by the constructor and cleared by unbind, which uses its null state
   * to detect a second call.
   */
  private PublishCircleActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * three view fields below.
   */
  private View ivBackView;

  private View tvOtherView;

  private View ivPhotoView;

  private View tvAddRecordView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public PublishCircleActivity_ViewBinding(PublishCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; target is final so the anonymous listeners below can
   * call back into it.
   */
  public PublishCircleActivity_ViewBinding(final PublishCircleActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message when the id is missing; the view is
    // fetched untyped first because the raw view is also needed for the listener and for
    // ivBackView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws with the description if the
    // layout holds another type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that follow too quickly, so a double tap reaches
    // onViewClicked once; all four handlers call the same method, which must tell the views apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler go through findRequiredViewAsType, which finds and casts in
    // one step and keeps no extra reference here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
    target.tvActiveName = Utils.findRequiredViewAsType(source, R.id.tv_active_name, "field 'tvActiveName'", TextView.class);
    target.etPublish = Utils.findRequiredViewAsType(source, R.id.et_publish, "field 'etPublish'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvPublishPic = Utils.findRequiredViewAsType(source, R.id.rv_publish_pic, "field 'rvPublishPic'", RecyclerView.class);
    // The element at tv_function_pic must be an ImageView or a subclass, otherwise this cast
    // throws.
    target.tvFunctionPic = Utils.findRequiredViewAsType(source, R.id.tv_function_pic, "field 'tvFunctionPic'", ImageView.class);
    target.tvFunctionName = Utils.findRequiredViewAsType(source, R.id.tv_function_name, "field 'tvFunctionName'", TextView.class);
    target.tvFunctionTitle = Utils.findRequiredViewAsType(source, R.id.tv_function_title, "field 'tvFunctionTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_record, "field 'tvAddRecord' and method 'onViewClicked'");
    target.tvAddRecord = Utils.castView(view, R.id.tv_add_record, "field 'tvAddRecord'", TextView.class);
    tvAddRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.ivFunction = Utils.findRequiredViewAsType(source, R.id.iv_function, "field 'ivFunction'", ImageView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.tvFunctionNum = Utils.findRequiredViewAsType(source, R.id.tv_function_num, "field 'tvFunctionNum'", TextView.class);
    target.tvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanwei'", TextView.class);
    target.llBackInfo = Utils.findRequiredViewAsType(source, R.id.ll_back_info, "field 'llBackInfo'", LinearLayout.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    // The element at iv_clock_content_1 must be a TextView or a subclass; the same applies to the
    // other two iv_clock_content ids below.
    target.ivClockContent1 = Utils.findRequiredViewAsType(source, R.id.iv_clock_content_1, "field 'ivClockContent1'", TextView.class);
    target.tvClockContent1 = Utils.findRequiredViewAsType(source, R.id.tv_clock_content_1, "field 'tvClockContent1'", TextView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.llAddRecord = Utils.findRequiredViewAsType(source, R.id.ll_add_record, "field 'llAddRecord'", LinearLayout.class);
    target.ivClockContent2 = Utils.findRequiredViewAsType(source, R.id.iv_clock_content_2, "field 'ivClockContent2'", TextView.class);
    target.tvClockContent2 = Utils.findRequiredViewAsType(source, R.id.tv_clock_content_2, "field 'tvClockContent2'", TextView.class);
    target.ivClockContent3 = Utils.findRequiredViewAsType(source, R.id.iv_clock_content_3, "field 'ivClockContent3'", TextView.class);
    target.tvClockContent3 = Utils.findRequiredViewAsType(source, R.id.tv_clock_content_3, "field 'tvClockContent3'", TextView.class);
    // llRecordView takes the plain View with no cast, so any view type is accepted at this id.
    target.llRecordView = Utils.findRequiredView(source, R.id.ll_record_view, "field 'llRecordView'");
    target.tvPercent1 = Utils.findRequiredViewAsType(source, R.id.tv_percent1, "field 'tvPercent1'", TextView.class);
    target.tvWeight1 = Utils.findRequiredViewAsType(source, R.id.tv_weight1, "field 'tvWeight1'", TextView.class);
    target.tvPercent2 = Utils.findRequiredViewAsType(source, R.id.tv_percent2, "field 'tvPercent2'", TextView.class);
    target.tvWeight2 = Utils.findRequiredViewAsType(source, R.id.tv_weight2, "field 'tvWeight2'", TextView.class);
    target.tvPercent3 = Utils.findRequiredViewAsType(source, R.id.tv_percent3, "field 'tvPercent3'", TextView.class);
    target.tvWeight3 = Utils.findRequiredViewAsType(source, R.id.tv_weight3, "field 'tvWeight3'", TextView.class);
    target.recordCompleteTv = Utils.findRequiredViewAsType(source, R.id.record_complete_tv, "field 'recordCompleteTv'", TextView.class);
    target.recordTagTv = Utils.findRequiredViewAsType(source, R.id.record_tag_tv, "field 'recordTagTv'", TextView.class);
    target.llClockContent = Utils.findRequiredViewAsType(source, R.id.ll_clock_content, "field 'llClockContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so a second call finds null and throws
    // instead of touching an already released activity.
    PublishCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, and any later use of these
    // fields throws NullPointerException instead of acting on stale views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.tvActive = null;
    target.tvActiveName = null;
    target.etPublish = null;
    target.ivPhoto = null;
    target.rvPublishPic = null;
    target.tvFunctionPic = null;
    target.tvFunctionName = null;
    target.tvFunctionTitle = null;
    target.tvAddRecord = null;
    target.llFunction = null;
    target.tvChoose = null;
    target.ivFunction = null;
    target.tvFunction = null;
    target.tvFunctionNum = null;
    target.tvDanwei = null;
    target.llBackInfo = null;
    target.llChoose = null;
    target.clTitle = null;
    target.ivClockContent1 = null;
    target.tvClockContent1 = null;
    target.rvRecord = null;
    target.llAddRecord = null;
    target.ivClockContent2 = null;
    target.tvClockContent2 = null;
    target.ivClockContent3 = null;
    target.tvClockContent3 = null;
    target.llRecordView = null;
    target.tvPercent1 = null;
    target.tvWeight1 = null;
    target.tvPercent2 = null;
    target.tvWeight2 = null;
    target.tvPercent3 = null;
    target.tvWeight3 = null;
    target.recordCompleteTv = null;
    target.recordTagTv = null;
    target.llClockContent = null;

    // The anonymous listeners capture target, so they are removed here; otherwise these views
    // would still reach the activity through them after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    tvAddRecordView.setOnClickListener(null);
    tvAddRecordView = null;
  }
}
