/*
 * Links ConversationActivity's annotated fields to the views under a root view, and sends clicks
 * on the back, my-doctors and find-doctor views to onViewClicked. The views that got listeners are
 * kept so unbind can detach them. unbind also nulls the activity's view fields and may only be
 * called once.
 */
package com.welriren.myapreg.quote.hx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class ConversationActivity_ViewBinding implements Unbinder {
    private ConversationActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View ivBackView;
    private View llDoctorView;
    private View llDoctorSearchView;

    public ConversationActivity_ViewBinding(ConversationActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set with
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        ivBackView = view;
        // The debouncing listener filters rapid repeated clicks before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
        // titleLine is a plain View, so no cast to a widget type is needed.
        target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
        target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.llDoctor, "field 'llDoctor' and method 'onViewClicked'");
        target.llDoctor = Utils.castView(view, R.id.llDoctor, "field 'llDoctor'", LinearLayout.class);
        llDoctorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDoctorSearch, "field 'llDoctorSearch' and method 'onViewClicked'");
        target.llDoctorSearch = Utils.castView(view, R.id.llDoctorSearch, "field 'llDoctorSearch'", LinearLayout.class);
        llDoctorSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llChatList = Utils.findRequiredViewAsType(source, R.id.llChatList, "field 'llChatList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ConversationActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvOther = null;
        target.titleLine = null;
        target.clTitle = null;
        target.llDoctor = null;
        target.llDoctorSearch = null;
        target.llChatList = null;

        // Detaching the listeners stops these views from keeping a reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llDoctorView.setOnClickListener(null);
        llDoctorView = null;
        llDoctorSearchView.setOnClickListener(null);
        llDoctorSearchView = null;
    }
}
