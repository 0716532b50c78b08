/*
 * Contract for the health question screen: base view, pager callbacks, and a like or unlike
 * result.
 */
package com.welriren.myapreg.views.activity.find.circle.health.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;

public interface QuestionView extends BaseView, IPagerView {
    void disposeSuccess(boolean type, Integer data, int position);
}
