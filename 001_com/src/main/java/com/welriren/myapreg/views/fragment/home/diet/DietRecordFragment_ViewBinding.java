/*
 * Connects DietRecordFragment to its inflated layout. The constructor finds four views, assigns
 * them to the fragment's fields and sends taps on the analysis button to onAnalysisClicked through
 * a debouncing listener. unbind reverses all of this and can run only once.
 */
package com.welriren.myapreg.views.fragment.home.diet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.diet.research.view.MntCalendarPopup;

public class DietRecordFragment_ViewBinding implements Unbinder {
  private DietRecordFragment target;

  private View dietAnalysisBtn;

  public DietRecordFragment_ViewBinding(DietRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type; the quoted text names the
    // field in that error.
    target.mntCalendar = Utils.findRequiredViewAsType(source, R.id.mntCalendar, "field 'mntCalendar'", MntCalendarPopup.class);
    target.dietRv = Utils.findRequiredViewAsType(source, R.id.diet_rv, "field 'dietRv'", RecyclerView.class);
    target.dietKcalTv = Utils.findRequiredViewAsType(source, R.id.diet_kcal_tv, "field 'dietKcalTv'", TextView.class);
    target.dietActualTv = Utils.findRequiredViewAsType(source, R.id.diet_actual_tv, "field 'dietActualTv'", TextView.class);
    // The button is kept in a field so unbind can remove its listener later.
    dietAnalysisBtn = Utils.findRequiredView(source, R.id.diet_analysis_btn, "method 'onAnalysisClicked'");
    dietAnalysisBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnalysisClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DietRecordFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mntCalendar = null;
    target.dietRv = null;
    target.dietKcalTv = null;
    target.dietActualTv = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    dietAnalysisBtn.setOnClickListener(null);
    dietAnalysisBtn = null;
  }
}
