/*
 * ButterKnife view binding for MyDoctorActivity. It assigns the title, list, refresh layout and
 * empty view to the activity's fields, and wires only the back view to onViewClicked through a
 * debouncing listener. unbind clears those fields and the listener, and throws if called twice.
 */
package com.welriren.myapreg.views.activity.mine.doctor.main;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDoctorActivity_ViewBinding implements Unbinder {
  private MyDoctorActivity target;

  /**
   * Back view, held so unbind can remove its listener.
   */
  private View view2131296992;

  public MyDoctorActivity_ViewBinding(MyDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDoctorActivity_ViewBinding(final MyDoctorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view2131296992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvMyDoctor = Utils.findRequiredViewAsType(source, R.id.lv_my_doctor, "field 'lvMyDoctor'", ListView.class);
    // Required lookups throw when the id is missing, so every bound view has to exist in the given
    // root.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MyDoctorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.lvMyDoctor = null;
    target.refreshLayout = null;
    target.clNoData = null;

    // Removing the listener drops its captured reference to the activity.
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
  }
}
