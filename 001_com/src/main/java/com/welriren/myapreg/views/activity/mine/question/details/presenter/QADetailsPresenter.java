/*
 * Loads one question-and-answer record by its ask id and writes its fields into QADetailsActivity.
 * getQuestionsDetails sends a one-entry parameter map through the network API, with the scheduler
 * transformer and the activity's lifecycle binding, then shows a loading indicator that either
 * callback dismisses. On success setViewData fills the question side (flag true) and the answer
 * side (flag false), and tells the activity whether an answer exists.
 */
package com.welriren.myapreg.views.activity.mine.question.details.presenter;

import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.views.activity.mine.question.details.QADetailsActivity;
import com.welriren.myapreg.views.bean.mine.question.details.QADetailsBean;

import java.util.HashMap;
import java.util.Map;

public class QADetailsPresenter {
    private QADetailsActivity activity;

    public QADetailsPresenter(QADetailsActivity activity) {
        this.activity = activity;
    }

    //获取问答详情
    public void getQuestionsDetails(String askId) {
        // The double-brace initializer builds an anonymous HashMap subclass holding the single key
        // "askId", which is the only parameter the request carries.
        Map<String, Object> params = new HashMap<String, Object>() {{
            put("askId", askId);
        }};
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        retrofitHelper.getMntApi().getMsgBoard(params).compose(RxUtil.rxSchedulerHelper()).compose(activity.bindToLife())
                .subscribe(new BaseSubscriber<QADetailsBean>() { // T:返回数据类型
                    @Override
                    public void onErrorT(String errMsg) {
                        activity.dismissLoading();
                    }

                    @Override
                    public void onNextT(QADetailsBean msgBoardData) {
                        activity.dismissLoading();
                        setViewData(msgBoardData);
                    }
                });
        // Loading is shown after the subscription is set up; both onErrorT and onNextT dismiss it,
        // so every outcome clears the indicator.
        activity.showLoading();
    }

    private void setViewData(QADetailsBean msgBoardData) {
        // Expects getAsk() to be non-null. Each field is pushed only when present, so a null field
        // leaves whatever that view already shows.
        if (msgBoardData.getAsk().getHeadSculpture() != null) {
            activity.setQAHead(msgBoardData.getAsk().getHeadSculpture(), true);
        }
        if (msgBoardData.getAsk().getMbUserName() != null) {
            activity.setQAName(msgBoardData.getAsk().getMbUserName(), true);
        }
        if (msgBoardData.getAsk().getCreateTime() != null) {
            activity.setQATime(msgBoardData.getAsk().getCreateTime(), true);
        }
        if (msgBoardData.getAsk().getMbContent() != null) {
            activity.setQAContent(msgBoardData.getAsk().getMbContent(), true);
        }

        // A null answer sends setQANOAnswer(false). Otherwise setQANOAnswer(true) is sent and the
        // answer's fields go to the same setters with the flag false.
        if (msgBoardData.getAnswer() == null) {
            activity.setQANOAnswer(false);
        } else {
            activity.setQANOAnswer(true);
            if (msgBoardData.getAnswer().getHeadSculpture() != null) {
                activity.setQAHead(msgBoardData.getAnswer().getHeadSculpture(), false);
            }
            if (msgBoardData.getAnswer().getMbUserName() != null) {
                activity.setQAName(msgBoardData.getAnswer().getMbUserName(), false);
            }
            if (msgBoardData.getAnswer().getCreateTime() != null) {
                activity.setQATime(msgBoardData.getAnswer().getCreateTime(), false);
            }
            if (msgBoardData.getAnswer().getMbContent() != null) {
                activity.setQAContent(msgBoardData.getAnswer().getMbContent(), false);
            }
        }
    }
}
