/*
 * Connects ConsultationMoreActivity's fields to the views in its layout and wires its clicks. The
 * constructor looks up each id in the source view, which by default is the window's decor view,
 * then casts the view to the field type and assigns it. The back button and the right slot get
 * click listeners that forward to onViewClicked. unbind reverses this once, clearing the fields
 * and detaching the listeners so the activity's views are no longer held.
 */
package com.welriren.myapreg.views.fragment.find.consult.more;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsultationMoreActivity_ViewBinding implements Unbinder {
    private ConsultationMoreActivity target;

    private View ivBackView;
    private View tvOtherView;

    public ConsultationMoreActivity_ViewBinding(ConsultationMoreActivity target) {
        // Using the decor view means the lookup covers the whole window, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ConsultationMoreActivity_ViewBinding(final ConsultationMoreActivity target, View source) {
        this.target = target;

        View view;
        // This lookup is required: a missing id fails at once, with an error message naming the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        ivBackView = view;
        // DebouncingOnClickListener filters rapid repeat taps before calling doClick, so a quick
        // double tap on back does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
        target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
        // Kept so that unbind can detach the listener later.
        tvOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vLine = Utils.findRequiredView(source, R.id.title_line, "field 'vLine'");
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ConsultationMoreActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvOther = null;
        target.vLine = null;
        target.refresh = null;
        target.rv = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvOtherView.setOnClickListener(null);
        tvOtherView = null;
    }
}
