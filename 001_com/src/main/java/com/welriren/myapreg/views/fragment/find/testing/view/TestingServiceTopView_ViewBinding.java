/*
 * Connects TestingServiceTopView's annotated fields and click handler to views found by id. The
 * constructor looks up the banner, the tab layout and the search row, throwing if any is missing
 * or of the wrong type. It routes debounced search-row clicks to onViewClicked. unbind clears
 * those references and works once; a second call throws.
 */
package com.welriren.myapreg.views.fragment.find.testing.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.welriren.myapreg.R;
import com.youth.banner.Banner;

public class TestingServiceTopView_ViewBinding implements Unbinder {
    private TestingServiceTopView target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View viewLlSearch;

    @UiThread
    public TestingServiceTopView_ViewBinding(TestingServiceTopView target) {
        // The target view itself is the root searched for the ids.
        this(target, target);
    }

    @UiThread
    public TestingServiceTopView_ViewBinding(final TestingServiceTopView target, View source) {
        this.target = target;

        View view;
        target.viewBanner = Utils.findRequiredViewAsType(source, R.id.view_banner, "field 'viewBanner'", Banner.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
        view = Utils.findRequiredView(source, R.id.llSearch, "method 'onViewClicked'");
        viewLlSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TestingServiceTopView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes any later unbind hit the check above.
        this.target = null;

        target.viewBanner = null;
        target.tab = null;

        viewLlSearch.setOnClickListener(null);
        viewLlSearch = null;
    }
}
