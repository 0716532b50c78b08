/*
 * Binds CookBookCollectFragment's list, empty-state and refresh-layout fields to views found by id
 * in the given root, throwing if any is missing or of the wrong type. unbind sets the three fields
 * to null and can run only once; a second call throws an IllegalStateException.
 */
package com.welriren.myapreg.views.fragment.home.diet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CookBookCollectFragment_ViewBinding implements Unbinder {
    private CookBookCollectFragment target;

    @UiThread
    public CookBookCollectFragment_ViewBinding(CookBookCollectFragment target, View source) {
        this.target = target;

        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.rvCookBookCollect = Utils.findRequiredViewAsType(source, R.id.rvCookBookCollect, "field 'rvCookBookCollect'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CookBookCollectFragment target = this.target;
        // The target was set to null on the first call, so any repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llEmpty = null;
        target.rvCookBookCollect = null;
        target.smartRefresh = null;
    }
}
