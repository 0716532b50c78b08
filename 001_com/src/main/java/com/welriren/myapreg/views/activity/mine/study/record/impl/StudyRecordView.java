/*
 * Combines base view behavior with the pager callbacks the presenter calls after loading.
 */
package com.welriren.myapreg.views.activity.mine.study.record.impl;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;

public interface StudyRecordView extends BaseView, IPagerView {

}
