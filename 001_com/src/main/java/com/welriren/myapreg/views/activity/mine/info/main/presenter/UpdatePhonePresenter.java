/*
 * Changes the user's phone number in two steps: sendMsg asks the server to send a verification
 * code to the phone, and updatePhone then sends the new number with that code and the session's
 * customer id. Each request shows the loading dialog after subscribing and hides it in both
 * outcomes.
 */
package com.welriren.myapreg.views.activity.mine.info.main.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.info.main.view.UpdatePhoneView;

import java.util.HashMap;

/**
 * 手机
 */
public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneView> {
    public UpdatePhonePresenter(UpdatePhoneView baseView) {
        this.mView = baseView;
    }


    public void updatePhone(String phone,String yam) {
        // The double-brace initialiser builds an anonymous HashMap subclass that captures phone
        // and yam; yam is sent as checkNum alongside the customer id from the GreenDao session.
        HashMap<String, Object> params = new HashMap<String, Object>() {
            {
                put("custId", GreenDaoManager.getInstance().getSession().getCustId());
                put("checkNum", yam);
                put("custPhone", phone);
            }
        };

        // The response is passed to onSuccess untyped; a failure also calls onError and shows a
        // toast.
        getApi().updatePhone(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Object>() {
                    @Override
                    public void onNextT(Object data) {
                        mView.onSuccess(data);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        mView.onError(msg);
                        ToastUtil.showMessage(msg);
                    }
                });
        mView.showDialog();
    }

    public void sendMsg(String phone) {
        // Sends the phone number with checkType "12"; a success hands the Boolean to onYzmSuccess.
        HashMap<String, Object> params = new HashMap<String, Object>() {
            {
                put("custPhone", phone);
                put("checkType", "12");
            }
        };

        getApi().sendMsg(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean data) {
                        mView.onYzmSuccess(data);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        // On failure only a toast is shown, and no view error callback is made.
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }
                });
        mView.showDialog();
    }

}
