/*
 * Looks up the frame container by id and stores it in HealthyKnowledgeActivity, searching the
 * decor view when only the activity is given. unbind clears that field and throws if called a
 * second time.
 */
package com.welriren.myapreg.views.activity.home.tools.health.knowledge;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class HealthyKnowledgeActivity_ViewBinding implements Unbinder {
    private HealthyKnowledgeActivity target;

    @UiThread
    public HealthyKnowledgeActivity_ViewBinding(HealthyKnowledgeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthyKnowledgeActivity_ViewBinding(HealthyKnowledgeActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if knowledgeFrame is missing or is not a
        // FrameLayout.
        target.knowledgeFrame = Utils.findRequiredViewAsType(source, R.id.knowledgeFrame, "field 'knowledgeFrame'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthyKnowledgeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.knowledgeFrame = null;
    }
}
