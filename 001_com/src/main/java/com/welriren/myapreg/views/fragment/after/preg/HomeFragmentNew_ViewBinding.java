/*
 * Connects HomeFragmentNew's layout to its fields and its top bar click: the constructor looks up
 * every bound view in the inflated layout by id and assigns it to the fragment, and unbind
 * reverses that. The top bar view is kept so its listener can be removed later, and a second
 * unbind throws, so bindings are cleared only once.
 */
package com.welriren.myapreg.views.fragment.after.preg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.fragment.after.preg.view.FunctionViewNew;
import com.welriren.myapreg.views.fragment.after.preg.view.HomeDoctorNewView;
import com.welriren.myapreg.views.fragment.after.preg.view.HomeFamilyView;
import com.welriren.myapreg.views.fragment.after.preg.view.HomeHealthClass;
import com.welriren.myapreg.views.fragment.after.preg.view.HomeHealthGood;
import com.welriren.myapreg.views.fragment.after.preg.view.HomeHealthService;
import com.welriren.myapreg.views.fragment.after.preg.view.HomeServiceNewView;
import com.welriren.myapreg.views.fragment.after.preg.view.HomeTaskUnionView;
import com.welriren.myapreg.views.fragment.after.preg.view.MntNestedScrollView;
import com.welriren.myapreg.views.fragment.after.preg.view.TreasureView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment only between construction and unbind; target becomes null after unbind, which
 * is how a repeated unbind is detected.
 */
public class HomeFragmentNew_ViewBinding implements Unbinder {
  private HomeFragmentNew target;

  /**
   * Kept separately because the fragment's llTopBar field is nulled in unbind, yet the click
   * listener still has to be detached from the same view.
   */
  private View llTopBarView;

  public HomeFragmentNew_ViewBinding(final HomeFragmentNew target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing from the layout
    // or the view has a different type, so the fragment's fields are non-null after construction.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", MntNestedScrollView.class);
    target.homeFamilyView = Utils.findRequiredViewAsType(source, R.id.homeFamilyView, "field 'homeFamilyView'", HomeFamilyView.class);
    target.ivFamilyBg = Utils.findRequiredViewAsType(source, R.id.ivFamilyBg, "field 'ivFamilyBg'", ImageView.class);
    // Found as a plain View first because the same view serves both as the llTopBar field and as
    // the click source for onViewClicked, then cast for the field.
    view = Utils.findRequiredView(source, R.id.llTopBar, "field 'llTopBar' and method 'onViewClicked'");
    target.llTopBar = Utils.castView(view, R.id.llTopBar, "field 'llTopBar'", LinearLayout.class);
    llTopBarView = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked, which
    // also runs its own PreventClicksUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTopTitleName = Utils.findRequiredViewAsType(source, R.id.tvTopTitleName, "field 'tvTopTitleName'", TextView.class);
    target.functionViewNew = Utils.findRequiredViewAsType(source, R.id.functionViewNew, "field 'functionViewNew'", FunctionViewNew.class);
    target.treasureView = Utils.findRequiredViewAsType(source, R.id.treasureView, "field 'treasureView'", TreasureView.class);
    target.homeDoctorNewView = Utils.findRequiredViewAsType(source, R.id.homeDoctorNewView, "field 'homeDoctorNewView'", HomeDoctorNewView.class);
    target.homeServiceNewView = Utils.findRequiredViewAsType(source, R.id.homeServiceNewView, "field 'homeServiceNewView'", HomeServiceNewView.class);
    target.homeTaskUnionView = Utils.findRequiredViewAsType(source, R.id.homeTaskUnionView, "field 'homeTaskUnionView'", HomeTaskUnionView.class);
    target.homeHealthService = Utils.findRequiredViewAsType(source, R.id.homeHealthService, "field 'homeHealthService'", HomeHealthService.class);
    target.homeHealthClass = Utils.findRequiredViewAsType(source, R.id.homeHealthClass, "field 'homeHealthClass'", HomeHealthClass.class);
    target.homeHealthGood = Utils.findRequiredViewAsType(source, R.id.homeHealthGood, "field 'homeHealthGood'", HomeHealthGood.class);
  }

  @Override
  public void unbind() {
    HomeFragmentNew target = this.target;
    // Clearing twice is treated as a lifecycle error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.nsv = null;
    target.homeFamilyView = null;
    target.ivFamilyBg = null;
    target.llTopBar = null;
    target.tvTopTitleName = null;
    target.functionViewNew = null;
    target.treasureView = null;
    target.homeDoctorNewView = null;
    target.homeServiceNewView = null;
    target.homeTaskUnionView = null;
    target.homeHealthService = null;
    target.homeHealthClass = null;
    target.homeHealthGood = null;

    // The listener is removed because it holds the fragment reference; without this the view would
    // keep the fragment reachable after unbind.
    llTopBarView.setOnClickListener(null);
    llTopBarView = null;
  }
}
