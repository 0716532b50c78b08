/*
 * View callbacks for the publish button and the three popup menu actions.
 */
package com.welriren.myapreg.views.fragment.find;

import com.welriren.myapreg.app.base.view.BaseView;

public interface FindView extends BaseView{

    void showHideButton(boolean isSHow);

    void onPublishClick();

    void onVideoClick();

    void onQuestion();
}
