/*
 * A view type that adds nothing beyond BaseView, so presenters can target this screen.
 */
package com.welriren.myapreg.views.activity.mine.info.main.view;

import com.welriren.myapreg.app.base.view.BaseView;

public interface FetationSelectView extends BaseView {

}
