/*
 * Callbacks through which HealthyPresenter returns either a full knowledge response or, for
 * keyword searches, only its resources part.
 */
package com.welriren.myapreg.views.activity.home.tools.health.knowledge.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.bean.home.health.knowledge.KnowledgeResponse;

public interface HealthyView extends BaseView {

    void onKnowledgeSuccess(KnowledgeResponse data);

    void onSearchKnowledgeSuccess(KnowledgeResponse.ResourcesBean data);

}
