/*
 * Binds CurriculumGestateActivity's views and click handling by resource id for ButterKnife. The
 * constructor looks up each view as required, casts it to the field's type and stores it on the
 * activity. The four clickable views also get a debouncing listener that forwards to
 * onViewClicked, and they are kept so unbind can detach them. unbind clears every field and
 * listener it set, and it may run only once.
 */
package com.welriren.myapreg.views.activity.home.school.gestate.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.ScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CurriculumGestateActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null also marks the binding as already
     * cleared.
     */
    private CurriculumGestateActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners.
     */
    private View ivBackView;
    private View llMoreView;
    private View llWeekView;
    private View clSearchView;

    public CurriculumGestateActivity_ViewBinding(CurriculumGestateActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public CurriculumGestateActivity_ViewBinding(final CurriculumGestateActivity target, View source) {
        this.target = target;

        // The required lookup fails with a message naming the field and method when the id is
        // missing from the layout.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        ivBackView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before passing the view to the
        // activity's shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lvCurriculum = Utils.findRequiredViewAsType(source, R.id.lv_curriculum, "field 'lvCurriculum'", ScrollListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", TextView.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        target.imgResource = Utils.findRequiredViewAsType(source, R.id.img_resource, "field 'imgResource'", ImageView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
        target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        llMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_week, "field 'llWeek' and method 'onViewClicked'");
        target.llWeek = Utils.castView(view, R.id.ll_week, "field 'llWeek'", LinearLayout.class);
        llWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivAvShade = Utils.findRequiredViewAsType(source, R.id.iv_av_shade, "field 'ivAvShade'", ImageView.class);
        target.clAvShade = Utils.findRequiredViewAsType(source, R.id.cl_av_shade, "field 'clAvShade'", ConstraintLayout.class);
        // cl_search has no field in the activity, so it only gets a listener, and the view is kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.cl_search, "method 'onViewClicked'");
        clSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CurriculumGestateActivity target = this.target;
        // A second unbind throws instead of running quietly on a cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first so the check above fails on any later call.
        this.target = null;

        target.ivBack = null;
        target.lvCurriculum = null;
        target.refreshLayout = null;
        target.ivSearch = null;
        target.tvWeek = null;
        target.imgResource = null;
        target.tvTag = null;
        target.tvContent = null;
        target.ivMore = null;
        target.llMore = null;
        target.llWeek = null;
        target.tvTitle = null;
        target.ivAvShade = null;
        target.clAvShade = null;

        // Listeners are detached and the views released, so these views no longer reference the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llMoreView.setOnClickListener(null);
        llMoreView = null;
        llWeekView.setOnClickListener(null);
        llWeekView = null;
        clSearchView.setOnClickListener(null);
        clSearchView = null;
    }
}
