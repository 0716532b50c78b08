/*
 * Connects all fourteen of WikiFragment's view fields to views found under the root view it is
 * given. Seven of them are clickable: the title, the five category tiles and the search bar. Each
 * gets a debounced listener that forwards to onViewClicked. There is no single-argument
 * constructor, so the caller must pass the fragment's inflated root. unbind clears the fields and
 * then removes the seven listeners, using the private View copies.
 */
package com.welriren.myapreg.views.activity.wiki;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class WikiFragment_ViewBinding implements Unbinder {
  private WikiFragment target;

  /**
   * These copies exist only so unbind can remove each listener after the fragment's own fields
   * have been set to null.
   */
  private View tvTitleView;
  private View ivWikiDiseaseView;
  private View ivWikiSymptomView;
  private View ivWikiIndexView;
  private View ivWikiSurgicalOperationView;
  private View ivWikiDrugView;
  private View llSearchView;

  /**
   * Each required lookup throws if its id is missing or the view has the wrong type, so the layout
   * must contain every bound id.
   */
  public WikiFragment_ViewBinding(final WikiFragment target, View source) {
    this.target = target;

    View view;
    // The back view gets no listener, because iv_back is not among the fragment's click ids.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
    // A view that needs both a field and a listener is found once, then cast into the field and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.title_line, "field 'vLine'");
    target.tvThemeTitle = Utils.findRequiredViewAsType(source, R.id.tvThemeTitle, "field 'tvThemeTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivWikiDisease, "field 'ivWikiDisease' and method 'onViewClicked'");
    // The tiles are declared as plain View, so the found view is assigned directly without a cast.
    target.ivWikiDisease = view;
    ivWikiDiseaseView = view;
    // Debouncing drops rapid repeat taps, so one tap opens only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWikiSymptom, "field 'ivWikiSymptom' and method 'onViewClicked'");
    target.ivWikiSymptom = view;
    ivWikiSymptomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWikiIndex, "field 'ivWikiIndex' and method 'onViewClicked'");
    target.ivWikiIndex = view;
    ivWikiIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWikiSurgicalOperation, "field 'ivWikiSurgicalOperation' and method 'onViewClicked'");
    target.ivWikiSurgicalOperation = view;
    ivWikiSurgicalOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWikiDrug, "field 'ivWikiDrug' and method 'onViewClicked'");
    target.ivWikiDrug = view;
    ivWikiDrugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll2 and ll3 are bound for layout access only; they get no listener.
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WikiFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.vLine = null;
    target.tvThemeTitle = null;
    target.rv = null;
    target.ivWikiDisease = null;
    target.ivWikiSymptom = null;
    target.ivWikiIndex = null;
    target.ivWikiSurgicalOperation = null;
    target.ivWikiDrug = null;
    target.llSearch = null;
    target.ll2 = null;
    target.ll3 = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer hold it.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivWikiDiseaseView.setOnClickListener(null);
    ivWikiDiseaseView = null;
    ivWikiSymptomView.setOnClickListener(null);
    ivWikiSymptomView = null;
    ivWikiIndexView.setOnClickListener(null);
    ivWikiIndexView = null;
    ivWikiSurgicalOperationView.setOnClickListener(null);
    ivWikiSurgicalOperationView = null;
    ivWikiDrugView.setOnClickListener(null);
    ivWikiDrugView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
