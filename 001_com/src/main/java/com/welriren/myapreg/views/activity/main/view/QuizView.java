/*
 * Result callbacks that QuizPresenter calls, on top of the dialog and error methods it uses from
 * BaseView.
 */
package com.welriren.myapreg.views.activity.main.view;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.views.activity.main.model.QuestionInfoBean;

public interface QuizView extends BaseView {

    void onQuestionSuccess(QuestionInfoBean questionInfoBean);

    void onPublishSuccess(String s);
}
