/*
 * Wires a CourseDetailActivity's fields to views found in its layout and routes clicks on five
 * views to the activity's single onViewClicked method. The constructor looks up each view by id
 * and fails if one is absent or of the wrong type. It keeps the clickable views so that unbind can
 * detach their listeners later. unbind clears every bound field and listener, and it may run only
 * once per binding.
 */
package com.welriren.myapreg.views.activity.mine.course.detail;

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
import com.welriren.myapreg.views.activity.mine.course.detail.views.WebViewHeightChangeable;
import com.welriren.myapreg.views.custom.video.CourseCoverVideo;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * Each stored click view exists only so unbind can remove its listener.
   */
  private View ivDotView;

  private View clDoctorView;

  private View llPayView;

  private View llBackView;

  private View clBackView;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * binding is created.
   */
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // requested type. The quoted description names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // A view that is both a field and a click target is looked up once. It is cast for the field,
    // and the raw View is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ivDot, "field 'ivDot' and method 'onViewClicked'");
    target.ivDot = Utils.castView(view, R.id.ivDot, "field 'ivDot'", ImageView.class);
    ivDotView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap triggers onViewClicked once. All five click targets call the
    // same method, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivArticle = Utils.findRequiredViewAsType(source, R.id.ivArticle, "field 'ivArticle'", ImageView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.coursePlayer, "field 'videoPlayer'", CourseCoverVideo.class);
    target.ivChapterImg = Utils.findRequiredViewAsType(source, R.id.ivChapterImg, "field 'ivChapterImg'", ImageView.class);
    target.tvChapterNum = Utils.findRequiredViewAsType(source, R.id.tvChapterNum, "field 'tvChapterNum'", TextView.class);
    target.tvChapterTitle = Utils.findRequiredViewAsType(source, R.id.tvChapterTitle, "field 'tvChapterTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvSpeakerTitle = Utils.findRequiredViewAsType(source, R.id.tvSpeakerTitle, "field 'tvSpeakerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clDoctor, "field 'clDoctor' and method 'onViewClicked'");
    target.clDoctor = Utils.castView(view, R.id.clDoctor, "field 'clDoctor'", ConstraintLayout.class);
    clDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDoctorImg = Utils.findRequiredViewAsType(source, R.id.ivDoctorImg, "field 'ivDoctorImg'", ImageView.class);
    target.tvNamePosition = Utils.findRequiredViewAsType(source, R.id.tvNamePosition, "field 'tvNamePosition'", TextView.class);
    target.tvHospitalDepartment = Utils.findRequiredViewAsType(source, R.id.tvHospitalDepartment, "field 'tvHospitalDepartment'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tvCourseTitle, "field 'tvCourseTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebViewHeightChangeable.class);
    view = Utils.findRequiredView(source, R.id.llPay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.llPay, "field 'llPay'", LinearLayout.class);
    llPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    // ll_back and clBack are bound only for clicks and have no activity field. The references
    // stored here are the only handle on them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clBack, "method 'onViewClicked'");
    clBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and then nulling the field makes a second unbind throw "Bindings
    // already cleared." instead of clearing again.
    CourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these view fields sees null.
    target.tvTitle = null;
    target.ivDot = null;
    target.ivArticle = null;
    target.videoPlayer = null;
    target.ivChapterImg = null;
    target.tvChapterNum = null;
    target.tvChapterTitle = null;
    target.rv = null;
    target.tvSpeakerTitle = null;
    target.clDoctor = null;
    target.ivDoctorImg = null;
    target.tvNamePosition = null;
    target.tvHospitalDepartment = null;
    target.tvCourseTitle = null;
    target.webView = null;
    target.llPay = null;
    target.tvPay = null;

    // Removing each listener drops the reference from the view back to the activity that the
    // anonymous listener held.
    ivDotView.setOnClickListener(null);
    ivDotView = null;
    clDoctorView.setOnClickListener(null);
    clDoctorView = null;
    llPayView.setOnClickListener(null);
    llPayView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    clBackView.setOnClickListener(null);
    clBackView = null;
  }
}
