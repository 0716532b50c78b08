/*
 * Callbacks the mine presenter drives: advisory visibility and the loaded Session.
 */
package com.welriren.myapreg.views.fragment.mine.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.db.Session;

public interface MyView extends BaseView {

    void advisoryVisibility(boolean isShow);

    void onSuccess(Session data);
}
