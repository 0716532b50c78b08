/*
 * Callbacks for a name-editing screen: supply a Context and report a successful change.
 */
package com.welriren.myapreg.views.activity.mine.info.main.view;

import android.content.Context;

import com.welriren.myapreg.app.base.view.BaseView;

public interface FixNameView extends BaseView {
    Context getAppContext();

    void onFixNameSuccess();
}
