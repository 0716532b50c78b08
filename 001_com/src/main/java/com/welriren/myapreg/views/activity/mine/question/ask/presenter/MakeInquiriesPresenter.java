/*
 * Sends the two network requests for the question screen and writes their results back into
 * MakeInquiriesActivity. Each method builds a request, runs it through RetrofitHelper's API with
 * RxUtil's scheduler transformer and the activity's bindToLife transformer, then shows a loading
 * indicator. Success and error callbacks both dismiss that indicator before or after reporting to
 * the user. The presenter keeps only the activity and context it was built with.
 */
package com.welriren.myapreg.views.activity.mine.question.ask.presenter;

import android.content.Context;

import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.views.activity.mine.question.ask.MakeInquiriesActivity;
import com.welriren.myapreg.views.activity.mine.question.ask.RaiseBean;
import com.welriren.myapreg.views.activity.mine.question.ask.RaiseRequest;
import com.welriren.myapreg.views.bean.mine.question.ask.MakeInquiriesMaiDouBean;

import java.util.HashMap;

/**
 * Has no request state of its own; the activity creates a new instance for each call.
 */
public class MakeInquiriesPresenter {
    private MakeInquiriesActivity activity;
    private Context context;

    public MakeInquiriesPresenter(MakeInquiriesActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * 查询提问所需要的数量
     */
    public void getMaiDouInfo(String userID) {
        // Creates an anonymous HashMap subclass whose initializer adds a single "custId" entry.
        // Because the lambda-style capture reads userID, a null id is sent as a null value.
        HashMap<String, Object> map = new HashMap<String, Object>() {
            {
                put("custId", userID);
            }
        };
        // The chain is subscribed before showLoading is called below, so the callbacks dismiss an
        // indicator that this method then shows.
        new RetrofitHelper().getMntApi()
                .querybeannum(map)
                .compose(RxUtil.<MakeInquiriesMaiDouBean>rxSchedulerHelper())
                .compose(activity.<MakeInquiriesMaiDouBean>bindToLife())
                .subscribe(new BaseSubscriber<MakeInquiriesMaiDouBean>() {
                    @Override
                    public void onErrorT(String errorMsg) {
                        activity.showToastMsg(errorMsg);
                        activity.dismissLoading();
                    }

                    @Override
                    public void onNextT(MakeInquiriesMaiDouBean t) {
                        activity.dismissLoading();
                        // A null body gives no message and leaves the balance text as it was.
                        if (t != null) {
                            // For example, a total of 50 and a cost of 10 produce "共50麦豆，需要10麦豆".
                            activity.setMaiDouNum("共" + t.getTotalBeanNum() + "麦豆，需要" + t.getCostBeanNum() + "麦豆");
                        }
                    }
                });
        activity.showLoading();
    }
    /**
     * 提交提问
     */
    public void raiseQuestion(String userID, String questionContent, String aitDoctorId, String aitDoctorName, String targetUser) {
        // Copies the arguments into RaiseRequest, which is the body sent to addMsgBoard.
        RaiseRequest requstBean = new RaiseRequest();
        requstBean.setCustId(userID);
        requstBean.setContent(questionContent);
        requstBean.setDocId(aitDoctorId);
        requstBean.setDocName(aitDoctorName);
        // The targetUser argument is stored as the target app, not as a user.
        requstBean.setTargetApp(targetUser);
        new RetrofitHelper().getMntApi()
                .addMsgBoard(requstBean)
                .compose(RxUtil.<RaiseBean>rxSchedulerHelper())
                .compose(activity.<RaiseBean>bindToLife())
                .subscribe(new BaseSubscriber<RaiseBean>() {
                    @Override
                    public void onErrorT(String errorMsg) {
                        activity.dismissLoading();
                        activity.showToastMsg(errorMsg);
                    }

                    @Override
                    public void onNextT(RaiseBean t) {
                        activity.dismissLoading();
                        // A non-null reply counts as success: the user sees a toast and the
                        // question screen closes. A null reply shows a failure toast and keeps the
                        // screen open, so the text is kept and can be sent again.
                        if (t != null) {
                            activity.showToastMsg("发表成功");
                            activity.finish();
                        } else {
                            activity.showToastMsg("发表失败");
                        }
                    }
                });
        activity.showLoading();
    }

}
