/*
 * Binds MyQuestionsActivity's layout views to its fields and routes clicks on the back view to
 * onViewClicked. The one-argument constructor uses the window's decor view as the lookup root. The
 * two-argument constructor finds each required id and fails with the quoted field description when
 * one is missing. unbind nulls the fields and removes the listener; only the first call succeeds.
 */
package com.welriren.myapreg.views.activity.mine.question.main;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyQuestionsActivity_ViewBinding implements Unbinder {
    private MyQuestionsActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View ivBackView;

    public MyQuestionsActivity_ViewBinding(MyQuestionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyQuestionsActivity_ViewBinding(final MyQuestionsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        ivBackView = view;
        // Clicks pass through ButterKnife's debouncing listener, and onViewClicked then applies
        // its own PreventClicksUtil check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lvMyQuestions = Utils.findRequiredViewAsType(source, R.id.lv_my_questions, "field 'lvMyQuestions'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        MyQuestionsActivity target = this.target;
        // target is cleared before the fields, so a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.lvMyQuestions = null;
        target.refreshLayout = null;
        target.clNoData = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
