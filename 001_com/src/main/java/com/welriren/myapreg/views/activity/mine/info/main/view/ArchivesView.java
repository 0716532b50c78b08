/*
 * Callbacks for an archives screen: show a change dialog, report a finished switch, signal that
 * loading completed, and deliver the loaded entry list.
 */
package com.welriren.myapreg.views.activity.mine.info.main.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.activity.mine.info.main.model.ArchivesBean;

import java.util.List;

public interface ArchivesView extends BaseView {

    void showChangeDialog();
    void onSwitchSuccess();
    void getArchivesCompletion();
    void getAchivesSuccess(List<ArchivesBean.CpasBean> list);
}
