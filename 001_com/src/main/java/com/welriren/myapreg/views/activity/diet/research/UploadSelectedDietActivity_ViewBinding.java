/*
 * Looks up the selected-diet screen's title-bar views, calendar and list by id in a source view
 * and stores them in the activity's fields. The back and other buttons each get a debounced click
 * listener that calls the activity's onViewClicked. Every lookup is required, so a missing id or a
 * wrong view type makes the binding fail at once. unbind clears the fields and both listeners, and
 * works only once.
 */
package com.welriren.myapreg.views.activity.diet.research;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.diet.research.view.MntCalendarPopup;

public class UploadSelectedDietActivity_ViewBinding implements Unbinder {
  private UploadSelectedDietActivity target;

  /**
   * Holds the clicked view so unbind can remove its listener after the activity's field has been
   * cleared.
   */
  private View ivBackClickTarget;

  private View tvOtherClickTarget;

  public UploadSelectedDietActivity_ViewBinding(UploadSelectedDietActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public UploadSelectedDietActivity_ViewBinding(final UploadSelectedDietActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackClickTarget = view;
    // Repeat clicks that come in quick succession are ignored, so one tap opens a single action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The calendar and list are bound as fields only; only the back and other buttons send clicks
    // to onViewClicked.
    target.mntCalendar = Utils.findRequiredViewAsType(source, R.id.mntCalendar, "field 'mntCalendar'", MntCalendarPopup.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is set to null first, so a second unbind sees
    // null and throws.
    UploadSelectedDietActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.mntCalendar = null;
    target.rv = null;

    ivBackClickTarget.setOnClickListener(null);
    ivBackClickTarget = null;
    tvOtherClickTarget.setOnClickListener(null);
    tvOtherClickTarget = null;
  }
}
