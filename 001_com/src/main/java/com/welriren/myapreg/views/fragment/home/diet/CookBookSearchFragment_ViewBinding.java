/*
 * Binds each view field of CookBookSearchFragment to its view in the inflated layout and sends
 * clicks on the clear icon, the search button and the delete-all button to onViewClicked through
 * debounced listeners. All lookups happen once, in the constructor, and a missing or wrongly typed
 * view makes the lookup throw there. unbind nulls every field and detaches the three click
 * listeners, and a second call throws IllegalStateException, so it may run at most once.
 */
package com.welriren.myapreg.views.fragment.home.diet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CookBookSearchFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private CookBookSearchFragment target;

  /**
   * The three clickable views are kept here so unbind can still remove their listeners after the
   * fragment's own fields are nulled.
   */
  private View tvTalkIconView;
  private View tvSearchView;
  private View tvDelAllView;

  public CookBookSearchFragment_ViewBinding(final CookBookSearchFragment target, View source) {
    this.target = target;

    target.anthorView = Utils.findRequiredView(source, R.id.anthor_view, "field 'anthorView'");
    target.tvSearchIcon = Utils.findRequiredViewAsType(source, R.id.tv_search_icon, "field 'tvSearchIcon'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_talk_icon, "field 'tvTalkIcon' and method 'onViewClicked'");
    target.tvTalkIcon = Utils.castView(view, R.id.tv_talk_icon, "field 'tvTalkIcon'", TextView.class);
    tvTalkIconView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, which keeps a
    // double tap from starting two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.rvCookBook = Utils.findRequiredViewAsType(source, R.id.rvCookBook, "field 'rvCookBook'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    target.tvDelImg = Utils.findRequiredViewAsType(source, R.id.tvDelImg, "field 'tvDelImg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDelAll, "field 'tvDelAll' and method 'onViewClicked'");
    target.tvDelAll = Utils.castView(view, R.id.tvDelAll, "field 'tvDelAll'", TextView.class);
    tvDelAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llhistory = Utils.findRequiredViewAsType(source, R.id.llhistory, "field 'llhistory'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CookBookSearchFragment target = this.target;
    // A second unbind fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anthorView = null;
    target.tvSearchIcon = null;
    target.etSearch = null;
    target.tvTalkIcon = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.llEmpty = null;
    target.rvCookBook = null;
    target.smartRefresh = null;
    target.rvHistory = null;
    target.tvDelImg = null;
    target.tvDelAll = null;
    target.llhistory = null;

    // Removing the listeners drops the references they hold to the fragment.
    tvTalkIconView.setOnClickListener(null);
    tvTalkIconView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvDelAllView.setOnClickListener(null);
    tvDelAllView = null;
  }
}
