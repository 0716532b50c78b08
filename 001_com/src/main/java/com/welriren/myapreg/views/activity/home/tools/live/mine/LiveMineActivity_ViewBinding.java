/*
 * Binds LiveMineActivity's fields to views found by id and routes the back icon's clicks to
 * onViewClicked. unbind reverses this once by clearing the fields and the listener, and a second
 * call throws IllegalStateException.
 */
package com.welriren.myapreg.views.activity.home.tools.live.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveMineActivity_ViewBinding implements Unbinder {
	private LiveMineActivity target;
	private View ivBackView;
	
	public LiveMineActivity_ViewBinding(LiveMineActivity target) {
		// Without an explicit source, views are searched under the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}
	
	public LiveMineActivity_ViewBinding(final LiveMineActivity target, View source) {
		this.target = target;
		
		View view;
		// Each lookup requires the view to exist; the description string names the field and
		// method for the error raised when it does not.
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
		target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
		// The view is kept so that unbind can remove its click listener later.
		ivBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
		target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
	}
	
	@Override
	public void unbind() {
		LiveMineActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes any later unbind fail the check above.
		this.target = null;
		
		target.ivBack = null;
		target.tvTitle = null;
		target.refresh = null;
		target.recycler = null;
		
		ivBackView.setOnClickListener(null);
		ivBackView = null;
	}
}
