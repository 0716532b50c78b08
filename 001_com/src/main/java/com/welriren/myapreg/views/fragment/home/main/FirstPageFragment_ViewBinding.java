/*
 * Binds a FirstPageFragment's view fields to widgets found under a source view, wires their click
 * handling, and later releases both. The constructor looks up each id with Utils.findRequiredView
 * or findRequiredViewAsType, which throw when an id is absent or the widget has the wrong type,
 * and stores each result in the fragment's field. Eleven clickable widgets also get a
 * DebouncingOnClickListener that forwards to the fragment's onViewClicked(), onViewClicked(View)
 * or onView1Clicked(View), and each is kept in this object's own field. unbind nulls every
 * fragment field and detaches those listeners, and it can run only once per binding.
 */
package com.welriren.myapreg.views.fragment.home.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.ScrollListView;

public class FirstPageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private FirstPageFragment target;

  /**
   * Each of these eleven fields keeps a widget whose listener the constructor set, so unbind can
   * still clear that listener after nulling the fragment's own field for the widget.
   */
  private View msgClickView;
  private View adviceClickView;
  private View searchDoctorClickView;
  private View toldInfoClickView;
  private View healthMethodClickView;
  private View moreHealthClickView;
  private View hasCompleteClickView;
  private View loadMoreClickView;
  private View tellClickView;
  private View askClickView;
  private View gdmDayClickView;

  /**
   * source must contain every id looked up here; a missing or mistyped one throws partway through,
   * leaving the fragment fields bound before it already set.
   */
  public FirstPageFragment_ViewBinding(final FirstPageFragment target, View source) {
    this.target = target;

    // Plain lookups like these three find and cast in one call and get no listener.
    target.tv_xiugai = Utils.findRequiredViewAsType(source, R.id.tv_xiugai, "field 'tv_xiugai'", TextView.class);
    target.recyclerView_doctor = Utils.findRequiredViewAsType(source, R.id.recyclerView_doctor, "field 'recyclerView_doctor'", RecyclerView.class);
    target.recyclerView_Pregnant_status = Utils.findRequiredViewAsType(source, R.id.recyclerView_Pregnant_status, "field 'recyclerView_Pregnant_status'", LinearLayout.class);
    // view is reused for each clickable widget: findRequiredView fetches it, castView checks its
    // type for the fragment field, and the same reference is kept in a ClickView field and given
    // the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onViewClicked'");
    target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    msgClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after a
    // handled one, so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the tv_msg binding calls the no-argument onViewClicked, so the fragment learns
        // nothing from this call about which widget was tapped.
        target.onViewClicked();
      }
    });
    target.tvNumday = Utils.findRequiredViewAsType(source, R.id.tv_numday, "field 'tvNumday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_advice, "field 'ivAdvice' and method 'onViewClicked'");
    target.ivAdvice = Utils.castView(view, R.id.iv_advice, "field 'ivAdvice'", ImageView.class);
    adviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked widget; eight bindings (advice, search doctor, told info, health
        // method, more health, has complete, load more, gdm day) share onViewClicked(View), which
        // must tell them apart from p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_doctor, "field 'ivSearchDoctor' and method 'onViewClicked'");
    target.ivSearchDoctor = Utils.castView(view, R.id.iv_search_doctor, "field 'ivSearchDoctor'", ImageView.class);
    searchDoctorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDoctorPic = Utils.findRequiredViewAsType(source, R.id.iv_doctor_pic, "field 'ivDoctorPic'", ImageView.class);
    target.tvMyDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_my_doctor_name, "field 'tvMyDoctorName'", TextView.class);
    target.tvDoctorHospital = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hospital, "field 'tvDoctorHospital'", TextView.class);
    target.tvToldGo = Utils.findRequiredViewAsType(source, R.id.tv_told_go, "field 'tvToldGo'", TextView.class);
    target.ivAdminPic = Utils.findRequiredViewAsType(source, R.id.iv_admin_pic, "field 'ivAdminPic'", ImageView.class);
    target.tvMyAdminName = Utils.findRequiredViewAsType(source, R.id.tv_my_admin_name, "field 'tvMyAdminName'", TextView.class);
    target.tvAdminHospital = Utils.findRequiredViewAsType(source, R.id.tv_admin_hospital, "field 'tvAdminHospital'", TextView.class);
    target.tvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tvAsk'", TextView.class);
    target.tvAskGo = Utils.findRequiredViewAsType(source, R.id.tv_ask_go, "field 'tvAskGo'", TextView.class);
    target.tvEnterCircle = Utils.findRequiredViewAsType(source, R.id.tv_enter_circle, "field 'tvEnterCircle'", TextView.class);
    target.tvCircleGo = Utils.findRequiredViewAsType(source, R.id.tv_circle_go, "field 'tvCircleGo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_told_info, "field 'ivToldInfo' and method 'onViewClicked'");
    target.ivToldInfo = Utils.castView(view, R.id.iv_told_info, "field 'ivToldInfo'", ImageView.class);
    toldInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_health_method, "field 'ivHealthMethod' and method 'onViewClicked'");
    target.ivHealthMethod = Utils.castView(view, R.id.iv_health_method, "field 'ivHealthMethod'", ImageView.class);
    healthMethodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGdmName = Utils.findRequiredViewAsType(source, R.id.tv_gdm_name, "field 'tvGdmName'", TextView.class);
    target.tvMaidouNum = Utils.findRequiredViewAsType(source, R.id.tv_maidou_num, "field 'tvMaidouNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_health, "field 'tvMoreHealth' and method 'onViewClicked'");
    target.tvMoreHealth = Utils.castView(view, R.id.tv_more_health, "field 'tvMoreHealth'", TextView.class);
    moreHealthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeachGo = Utils.findRequiredViewAsType(source, R.id.tv_teach_go, "field 'tvTeachGo'", TextView.class);
    target.rvFirstTeach = Utils.findRequiredViewAsType(source, R.id.rv_first_teach, "field 'rvFirstTeach'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_has_complete, "field 'tvHasComplete' and method 'onViewClicked'");
    target.tvHasComplete = Utils.castView(view, R.id.tv_has_complete, "field 'tvHasComplete'", TextView.class);
    hasCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    // Only the rl_load_more container gets a listener; tv_load_more and tv_more, bound just above,
    // are plain fields, so taps on them reach the fragment only if they pass through to this
    // layout.
    view = Utils.findRequiredView(source, R.id.rl_load_more, "field 'rlLoadMore' and method 'onViewClicked'");
    target.rlLoadMore = Utils.castView(view, R.id.rl_load_more, "field 'rlLoadMore'", RelativeLayout.class);
    loadMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLoadMoreAll = Utils.findRequiredViewAsType(source, R.id.rl_load_more_all, "field 'rlLoadMoreAll'", RelativeLayout.class);
    target.tvHasCompleteActive = Utils.findRequiredViewAsType(source, R.id.tv_has_complete_active, "field 'tvHasCompleteActive'", TextView.class);
    target.rvHealthActive = Utils.findRequiredViewAsType(source, R.id.rv_health_active, "field 'rvHealthActive'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvMyDoctorPosition = Utils.findRequiredViewAsType(source, R.id.tv_my_doctor_position, "field 'tvMyDoctorPosition'", TextView.class);
    target.tvAdminPosition = Utils.findRequiredViewAsType(source, R.id.tv_admin_position, "field 'tvAdminPosition'", TextView.class);
    target.myList = Utils.findRequiredViewAsType(source, R.id.my_list, "field 'myList'", ScrollListView.class);
    target.ivZhanwei = Utils.findRequiredViewAsType(source, R.id.iv_zhanwei, "field 'ivZhanwei'", ImageView.class);
    target.layoutFunction = Utils.findRequiredViewAsType(source, R.id.layout_function, "field 'layoutFunction'", LinearLayout.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.ivFunctions = Utils.findRequiredViewAsType(source, R.id.iv_functions, "field 'ivFunctions'", ImageView.class);
    target.llNoTask = Utils.findRequiredViewAsType(source, R.id.ll_no_task, "field 'llNoTask'", LinearLayout.class);
    target.ivServiceBg = Utils.findRequiredViewAsType(source, R.id.iv_service_bg, "field 'ivServiceBg'", ImageView.class);
    // rl_tell and rl_ask route to the separate onView1Clicked(View) handler rather than the
    // onViewClicked group.
    view = Utils.findRequiredView(source, R.id.rl_tell, "field 'rlTell' and method 'onView1Clicked'");
    target.rlTell = Utils.castView(view, R.id.rl_tell, "field 'rlTell'", RelativeLayout.class);
    tellClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView1Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ask, "field 'rlAsk' and method 'onView1Clicked'");
    target.rlAsk = Utils.castView(view, R.id.rl_ask, "field 'rlAsk'", RelativeLayout.class);
    askClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView1Clicked(p0);
      }
    });
    target.tvGdmTheme = Utils.findRequiredViewAsType(source, R.id.tv_gdm_theme, "field 'tvGdmTheme'", TextView.class);
    target.llTeach = Utils.findRequiredViewAsType(source, R.id.ll_teach, "field 'llTeach'", LinearLayout.class);
    target.llMeasure = Utils.findRequiredViewAsType(source, R.id.ll_measure, "field 'llMeasure'", LinearLayout.class);
    target.llActions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'llActions'", LinearLayout.class);
    target.rlDoctor = Utils.findRequiredViewAsType(source, R.id.rl_doctor, "field 'rlDoctor'", RelativeLayout.class);
    // viewLine is typed as plain View, so findRequiredView is used without a cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.backTime = Utils.findRequiredViewAsType(source, R.id.back_time, "field 'backTime'", TextView.class);
    target.tvGdmDay = Utils.findRequiredViewAsType(source, R.id.tv_gdm_day, "field 'tvGdmDay'", TextView.class);
    // The clickable widget here is the ll_gdm_day LinearLayout; tv_gdm_day, bound on the line
    // before, has no listener of its own.
    view = Utils.findRequiredView(source, R.id.ll_gdm_day, "field 'llGdmDay' and method 'onViewClicked'");
    target.llGdmDay = Utils.castView(view, R.id.ll_gdm_day, "field 'llGdmDay'", LinearLayout.class);
    gdmDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last two lookups bind a ViewPager and the le_point LinearLayout; like every plain
    // field they are nulled in unbind but have no listener to remove.
    target.viewpager_physiological = Utils.findRequiredViewAsType(source, R.id.viewpager_physiological, "field 'viewpager_physiological'", ViewPager.class);
    target.le_point = Utils.findRequiredViewAsType(source, R.id.le_point, "field 'le_point'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before the field is cleared, so the nulling below can still reach
    // the fragment while this binding already counts as cleared.
    FirstPageFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old widgets; fragment code
    // that reads these fields after unbind gets null.
    target.tv_xiugai = null;
    target.recyclerView_doctor = null;
    target.recyclerView_Pregnant_status = null;
    target.tvMsg = null;
    target.tvNumday = null;
    target.ivAdvice = null;
    target.ivSearchDoctor = null;
    target.ivDoctorPic = null;
    target.tvMyDoctorName = null;
    target.tvDoctorHospital = null;
    target.tvToldGo = null;
    target.ivAdminPic = null;
    target.tvMyAdminName = null;
    target.tvAdminHospital = null;
    target.tvAsk = null;
    target.tvAskGo = null;
    target.tvEnterCircle = null;
    target.tvCircleGo = null;
    target.ivToldInfo = null;
    target.ivHealthMethod = null;
    target.tvGdmName = null;
    target.tvMaidouNum = null;
    target.tvMoreHealth = null;
    target.tvTeachGo = null;
    target.rvFirstTeach = null;
    target.tvHasComplete = null;
    target.tvLoadMore = null;
    target.tvMore = null;
    target.rlLoadMore = null;
    target.rlLoadMoreAll = null;
    target.tvHasCompleteActive = null;
    target.rvHealthActive = null;
    target.img = null;
    target.tvMyDoctorPosition = null;
    target.tvAdminPosition = null;
    target.myList = null;
    target.ivZhanwei = null;
    target.layoutFunction = null;
    target.tvServiceName = null;
    target.ivFunctions = null;
    target.llNoTask = null;
    target.ivServiceBg = null;
    target.rlTell = null;
    target.rlAsk = null;
    target.tvGdmTheme = null;
    target.llTeach = null;
    target.llMeasure = null;
    target.llActions = null;
    target.rlDoctor = null;
    target.viewLine = null;
    target.backTime = null;
    target.tvGdmDay = null;
    target.llGdmDay = null;
    target.viewpager_physiological = null;
    target.le_point = null;

    // Listeners are removed through the stored ClickView references, so these widgets stop calling
    // the fragment; none of these fields is null here, since a constructor that returned assigned
    // all eleven and the target check above stops a repeat run.
    msgClickView.setOnClickListener(null);
    msgClickView = null;
    adviceClickView.setOnClickListener(null);
    adviceClickView = null;
    searchDoctorClickView.setOnClickListener(null);
    searchDoctorClickView = null;
    toldInfoClickView.setOnClickListener(null);
    toldInfoClickView = null;
    healthMethodClickView.setOnClickListener(null);
    healthMethodClickView = null;
    moreHealthClickView.setOnClickListener(null);
    moreHealthClickView = null;
    hasCompleteClickView.setOnClickListener(null);
    hasCompleteClickView = null;
    loadMoreClickView.setOnClickListener(null);
    loadMoreClickView = null;
    tellClickView.setOnClickListener(null);
    tellClickView = null;
    askClickView.setOnClickListener(null);
    askClickView = null;
    gdmDayClickView.setOnClickListener(null);
    gdmDayClickView = null;
  }
}
