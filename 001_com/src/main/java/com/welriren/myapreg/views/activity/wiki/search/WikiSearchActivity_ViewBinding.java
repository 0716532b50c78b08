/*
 * Binds the views of a WikiSearchActivity layout to that activity's fields, and later releases
 * them. The two-argument constructor looks up each view by id under a root view using
 * ButterKnife's required lookups, which fail when a view is missing. It also routes clicks on the
 * llMoreResource row to the activity's onViewClicked. unbind nulls every bound field and detaches
 * that click listener, and it may run only once per binding.
 */
package com.welriren.myapreg.views.activity.wiki.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.wiki.view.HistoryView;
import com.welriren.myapreg.views.activity.wiki.view.WikiSearchBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WikiSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which marks the binding as
   * spent.
   */
  private WikiSearchActivity target;

  /**
   * Kept apart from target.llMoreResource so unbind can still reach the view to remove its
   * listener after the target's fields are nulled.
   */
  private View llMoreResourceView;

  @UiThread
  public WikiSearchActivity_ViewBinding(WikiSearchActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window. The content view must therefore already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WikiSearchActivity_ViewBinding(final WikiSearchActivity target, View source) {
    this.target = target;

    View view;
    target.wikiSearchBar = Utils.findRequiredViewAsType(source, R.id.wikiSearchBar, "field 'wikiSearchBar'", WikiSearchBar.class);
    target.historyView = Utils.findRequiredViewAsType(source, R.id.historyView, "field 'historyView'", HistoryView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rvSearchResult, "field 'rvSearchResult'", RecyclerView.class);
    target.tvGrayLine = Utils.findRequiredViewAsType(source, R.id.tvGrayLine, "field 'tvGrayLine'", TextView.class);
    target.tvResourceTitle = Utils.findRequiredViewAsType(source, R.id.tvResourceTitle, "field 'tvResourceTitle'", TextView.class);
    target.rvResource = Utils.findRequiredViewAsType(source, R.id.rvResource, "field 'rvResource'", RecyclerView.class);
    // One view serves as both a field and a click source, and the description string names both so
    // a lookup failure reports each role.
    view = Utils.findRequiredView(source, R.id.llMoreResource, "field 'llMoreResource' and method 'onViewClicked'");
    target.llMoreResource = Utils.castView(view, R.id.llMoreResource, "field 'llMoreResource'", LinearLayout.class);
    llMoreResourceView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoreResourceNumber = Utils.findRequiredViewAsType(source, R.id.tvMoreResourceNumber, "field 'tvMoreResourceNumber'", TextView.class);
    target.tvClassTitle = Utils.findRequiredViewAsType(source, R.id.tvClassTitle, "field 'tvClassTitle'", TextView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WikiSearchActivity target = this.target;
    // Reading and nulling target first makes a second unbind throw here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wikiSearchBar = null;
    target.historyView = null;
    target.smartRefresh = null;
    target.rvSearchResult = null;
    target.tvGrayLine = null;
    target.tvResourceTitle = null;
    target.rvResource = null;
    target.llMoreResource = null;
    target.tvMoreResourceNumber = null;
    target.tvClassTitle = null;
    target.rvCourse = null;

    // Removing the listener drops the anonymous class's captured reference to the activity from
    // the view.
    llMoreResourceView.setOnClickListener(null);
    llMoreResourceView = null;
  }
}
