/*
 * Requests the current customer's doctor friend list through the Retrofit API and reports back to
 * the ConversationActivity it was built with. The activity's loading dialog is shown before the
 * request and dismissed in both the error and success callbacks. A non-empty result is saved
 * through GreenDaoManager and then triggers the activity's list refresh. An empty or null result
 * is only logged.
 */
package com.welriren.myapreg.quote.hx.presenter;

import android.util.Log;

import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.Doctor;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.quote.hx.Constants;
import com.welriren.myapreg.quote.hx.ConversationActivity;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.mylib.user.CustManager;

import java.util.List;

public class ConversationNetPresenter {
    private ConversationActivity activity;

    public ConversationNetPresenter(ConversationActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取医生好友列表
     */
    public void getDoctorListHx() {
        // Shown before subscribing; both onErrorT and onNextT dismiss it, so each outcome closes
        // the dialog.
        activity.showLoading();
        // The customer id is read from CustManager when the request is made. The stream is
        // composed with RxUtil's scheduler helper and then the activity's bindToLife.
        new RetrofitHelper().getMntApi().getDoctorListHx(CustManager.getInstance(activity).getCustomer().getCustId()).compose(RxUtil.rxSchedulerHelper()).compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<List<Doctor>>() {
            @Override
            public void onErrorT(String e) {
                activity.dismissLoading();
                ToastUtil.showMessage(e);
            }

            @Override
            public void onNextT(List<Doctor> doctorList) {
                activity.dismissLoading();
                // On a null or empty list nothing is saved and no refresh happens. Otherwise the
                // save runs first and the refresh follows.
                if (doctorList != null && doctorList.size() != 0) {
                    Log.e(Constants.HXTAG, "医生好友数量==" + doctorList.size());
                    //对象存入数据库
                    GreenDaoManager.getInstance().addFriendList(doctorList);
                    activity.refreshUiWithMessage();
                } else {
                    Log.e(Constants.HXTAG, "医生好友数量==0");
                }
            }
        });
    }
}
