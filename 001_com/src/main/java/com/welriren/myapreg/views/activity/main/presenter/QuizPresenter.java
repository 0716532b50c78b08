/*
 * Runs the two quiz network calls for a QuizView. Each method shows a dialog and starts the
 * request from getApi(). It applies RxUtil's scheduler transformer and then the view's bindToLife
 * transformer, and subscribes with a BaseSubscriber. Errors go to onError, and a non-null result
 * goes to the matching success callback. Either callback then hides the dialog.
 */
package com.welriren.myapreg.views.activity.main.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.views.activity.main.model.QuestionInfoBean;
import com.welriren.myapreg.views.activity.main.model.QuizRequest;
import com.welriren.myapreg.views.activity.main.view.QuizView;

public class QuizPresenter extends BasePresenter<QuizView> {

    public QuizPresenter(QuizView mView) {
        // Stores the view in the mView field inherited from BasePresenter. Every later call in
        // this class goes through it.
        this.mView = mView;
    }

    public void getUserQuestionInfo(String userId) {
        // The dialog opens before the request starts. onErrorT and onNextT both close it with
        // hintDialog.
        mView.showDialog();
        getApi().getUserQuestionInfo(userId).compose(RxUtil.rxSchedulerHelper()).compose(mView.bindToLife()).subscribeWith(new BaseSubscriber<QuestionInfoBean>() {
            @Override
            public void onErrorT(String msg) {
                mView.onError(msg);
                mView.hintDialog();
            }

            @Override
            public void onNextT(QuestionInfoBean questionInfoBean) {
                // A null bean skips onQuestionSuccess, but the dialog is still hidden below.
                if (questionInfoBean != null) {
                    mView.onQuestionSuccess(questionInfoBean);
                }
                mView.hintDialog();
            }
        });
    }

    public void publish(QuizRequest quizRequest) {
        mView.showDialog();
        getApi().publishQuestion(quizRequest).compose(RxUtil.rxSchedulerHelper()).compose(mView.bindToLife()).subscribeWith(new BaseSubscriber<String>() {
            @Override
            public void onErrorT(String msg) {
                mView.onError(msg);
                mView.hintDialog();
            }

            @Override
            public void onNextT(String s) {
                // As with question info, a null response string only closes the dialog without
                // reporting success.
                if (s != null) {
                    mView.onPublishSuccess(s);
                }
                mView.hintDialog();
            }
        });
    }

}
