/*
 * Callback contract for a settings screen, through which cache clearing, personalization flags and
 * fetched profile data are reported back.
 */
package com.welriren.myapreg.views.activity.mine.set.main.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.db.Session;

public interface SettingView extends BaseView {
    void onClearCacheSuccess(String size);

    void onUploadPersonalizationStatus(boolean personalization, boolean personalizationAd);

    void getMyInfoSuccess(Session session);
}
