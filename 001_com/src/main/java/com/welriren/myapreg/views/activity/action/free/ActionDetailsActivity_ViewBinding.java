/*
 * Binds the fields of ActionDetailsActivity to the views found by resource id under a root view,
 * and sends clicks on the back view, the follow layout and the clock button to the activity's
 * onViewClicked. The one-argument constructor uses the window's decor view as that root. The
 * two-argument constructor does the lookups and casts each view to the type its field declares.
 * unbind then nulls those fields and removes the listeners, and calling it a second time throws
 * IllegalStateException.
 */
package com.welriren.myapreg.views.activity.action.free;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActionDetailsActivity_ViewBinding implements Unbinder {
	/**
	 * Kept until unbind; a null value here means the bindings were already cleared.
	 */
	private ActionDetailsActivity target;

	/**
	 * The three views that got click listeners, kept so unbind can detach those listeners.
	 */
	private View view7f0902e0;
	private View view7f090466;
	private View view7f0900b8;

	public ActionDetailsActivity_ViewBinding(ActionDetailsActivity target) {
		// The lookups search the decor view, so the activity's content view must already be set
		// when this runs, or the required-view lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	public ActionDetailsActivity_ViewBinding(final ActionDetailsActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is absent under source; the description string names
		// the field and method in that error message.
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
		target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
		view7f0902e0 = view;
		// DebouncingOnClickListener ignores clicks that arrive right after one it has just
		// handled, so fast repeated taps call onViewClicked only once; the clicked view v is
		// passed through.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// findRequiredViewAsType combines the lookup with the cast to the given class, for views
		// that have no click listener.
		target.ivTopIcon = Utils.findRequiredViewAsType(source, R.id.iv_top_icon, "field 'ivTopIcon'", TextView.class);
		target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
		target.tvTopFocus = Utils.findRequiredViewAsType(source, R.id.tv_top_focus, "field 'tvTopFocus'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_top_focus, "field 'llTopFocus' and method 'onViewClicked'");
		target.llTopFocus = Utils.castView(view, R.id.ll_top_focus, "field 'llTopFocus'", LinearLayout.class);
		view7f090466 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvSaid = Utils.findRequiredViewAsType(source, R.id.tv_said, "field 'tvSaid'", TextView.class);
		target.tvTopNumClock = Utils.findRequiredViewAsType(source, R.id.tv_top_num_clock, "field 'tvTopNumClock'", TextView.class);
		target.tvTopNumFocus = Utils.findRequiredViewAsType(source, R.id.tv_top_num_focus, "field 'tvTopNumFocus'", TextView.class);
		target.tvTopNumBrowse = Utils.findRequiredViewAsType(source, R.id.tv_top_num_browse, "field 'tvTopNumBrowse'", TextView.class);
		target.lvAction = Utils.findRequiredViewAsType(source, R.id.lv_action, "field 'lvAction'", ListView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_clock_action, "field 'btnClockAction' and method 'onViewClicked'");
		target.btnClockAction = Utils.castView(view, R.id.btn_clock_action, "field 'btnClockAction'", ImageView.class);
		view7f0900b8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		ActionDetailsActivity target = this.target;
		// Guards against a second unbind, which would otherwise fail later on the nulled listener
		// views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared first, so a later unbind call hits the check above.
		this.target = null;

		target.ivBack = null;
		target.ivTopIcon = null;
		target.tvTopName = null;
		target.tvTopFocus = null;
		target.llTopFocus = null;
		target.tvSaid = null;
		target.tvTopNumClock = null;
		target.tvTopNumFocus = null;
		target.tvTopNumBrowse = null;
		target.lvAction = null;
		target.refreshLayout = null;
		target.btnClockAction = null;
		target.llNone = null;

		// Removing the listeners drops the anonymous classes' references to the activity from
		// these views.
		view7f0902e0.setOnClickListener(null);
		view7f0902e0 = null;
		view7f090466.setOnClickListener(null);
		view7f090466 = null;
		view7f0900b8.setOnClickListener(null);
		view7f0900b8 = null;
	}
}
