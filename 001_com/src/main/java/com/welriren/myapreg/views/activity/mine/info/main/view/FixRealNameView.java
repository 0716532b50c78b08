/*
 * Callbacks for a real-name editing screen: supply a Context and report a successful update.
 */
package com.welriren.myapreg.views.activity.mine.info.main.view;

import android.content.Context;

import com.welriren.myapreg.app.base.view.BaseView;

public interface FixRealNameView extends BaseView {
    Context getAppContext();

    void onFixRealnameSuccess();
}
