/*
 * Binds the activity's back, title, other, doctor-avatar and tip views by id, and wires the back
 * view to `onViewClicked` through ButterKnife's debouncing listener. `unbind` clears each field
 * and the listener and throws if it is called a second time.
 */
package com.welriren.myapreg.views.activity.mine.consultation.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class ConsultWaitAcceptActivity_ViewBinding implements Unbinder {
    private ConsultWaitAcceptActivity target;

    private View ivBackView;

    public ConsultWaitAcceptActivity_ViewBinding(ConsultWaitAcceptActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public ConsultWaitAcceptActivity_ViewBinding(final ConsultWaitAcceptActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this message if the layout has no `iv_back` view, naming both the field and
        // the click method that depend on it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        // Kept so that `unbind` can remove the click listener later.
        ivBackView = view;
        // The debounce applies on top of the activity's own `PreventClicksUtil` check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
        target.ivDoctor = Utils.findRequiredViewAsType(source, R.id.ivDoctor, "field 'ivDoctor'", ImageView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    }

    @Override
    public void unbind() {
        ConsultWaitAcceptActivity target = this.target;
        // Throws on a repeated call, because the first call nulls `target`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvOther = null;
        target.ivDoctor = null;
        target.tvTip = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
