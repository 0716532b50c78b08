/*
 * Contract a screen fulfils so that other code can reach its six step view groups, set the title
 * and back-button text, and open the main screen.
 */
package com.welriren.myapreg.views.activity.login.perfection.view;

import com.welriren.myapreg.app.base.view.BaseView;

public interface ActivityView extends BaseView {
    NameUnitViewGroup getUvgNameView();

    InfoUnitViewGroup getUvgInfoView();

    PregnancyUnitViewGroup getUvgPregnancyView();

    StateUnitViewGroup getUvgStateView();

    PrepareUnitViewGroup getUvgPrepareView();

    BabyUnitViewGroup getUvgBabyView();

    void setTvTitleView(String title);

    void setIvBackView(String title);

    void launchMain();
}
