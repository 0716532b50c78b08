package com.welriren.myapreg.views.activity.accusation;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.activity.accusation.model.AccusationBean;

import java.util.List;

/**
 * Callbacks from AccusationPresenter to the report screen.
 */
public interface AccusationView extends BaseView {
    void onReportContentList(List<AccusationBean> list);

    /**
     * result may be null; only true means the report was accepted.
     */
    void onAccusationResult(Boolean result);
}
