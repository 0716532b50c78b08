/*
 * Marker view contract combining the base view and the paged-list view interfaces.
 */
package com.welriren.myapreg.views.activity.home.message.answer.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;

public interface AnswerView extends BaseView, IPagerView {}
