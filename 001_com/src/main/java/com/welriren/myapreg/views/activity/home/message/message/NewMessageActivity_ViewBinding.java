/*
 * Assigns NewMessageActivity's annotated fields from views in its layout and sends taps on the
 * back icon to onViewClicked. unbind undoes both. The one-argument constructor searches the
 * activity's decor view, so it must run after the content layout is set. Each lookup fails with a
 * message naming the field when the id is missing or has the wrong type.
 */
package com.welriren.myapreg.views.activity.home.message.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMessageActivity_ViewBinding implements Unbinder {
    private NewMessageActivity target;

    private View ivBackView;

    public NewMessageActivity_ViewBinding(NewMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewMessageActivity_ViewBinding(final NewMessageActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        // The view is kept so unbind can still detach its click listener after the activity's
        // ivBack field has been nulled.
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NewMessageActivity target = this.target;
        // target is nulled first, so a second call to unbind throws instead of quietly repeating
        // the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.rv = null;
        target.smartRefresh = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
