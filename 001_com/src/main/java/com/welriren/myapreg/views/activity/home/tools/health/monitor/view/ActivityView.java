/*
 * Contract a health-monitor screen implements on top of BaseView: callers push a back-icon string,
 * a title, and one UnitBean each to four panels.
 */
package com.welriren.myapreg.views.activity.home.tools.health.monitor.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.activity.home.tools.health.monitor.param.UnitBean;

public interface ActivityView extends BaseView {
    void setIvBackView(String icon);
    void setTvTitleView(String title);
    void setUvgBpView(UnitBean unitBean);
    void setUvgBgView(UnitBean unitBean);
    void setUvgWeight(UnitBean unitBean);
    void setUvgDrink(UnitBean unitBean);
}
