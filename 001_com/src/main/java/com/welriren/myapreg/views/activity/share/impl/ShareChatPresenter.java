/*
 * Fetches a doctor's information for the current customer and hands it back to the view, together
 * with the chat message passed in. A loading dialog is shown before the request and hidden on both
 * the success and the error path. Errors are also shown as a toast.
 */
package com.welriren.myapreg.views.activity.share.impl;

import com.hyphenate.chat.EMMessage;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.quote.hx.bean.DoctorInfoResultsBean;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.mylib.cache.CacheManager;

import java.util.HashMap;

public class ShareChatPresenter extends BasePresenter<ShareChatView> {
    public ShareChatPresenter(ShareChatView mView) {
        super.mView = mView;
    }


    /**
     * 查医生信息
     */
    public void getDoctorInfo(String userHxCode, EMMessage emMessage) {
        mView.showDialog();

        // The request carries the cached customer id and the doctor's chat code taken from
        // userHxCode.
        HashMap<String, Object> params = new HashMap<String, Object>() {{
            put("custId", CacheManager.getCustId());
            put("doctorHxCode", userHxCode);
        }};

        new RetrofitHelper()
                .getMntApi()
                .getCusDocOrderSum(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribe(new BaseSubscriber<DoctorInfoResultsBean>() {
                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onNextT(DoctorInfoResultsBean bean) {
                        mView.hintDialog();
                        // emMessage is never part of the request. The closure carries it unchanged
                        // to onDoctorInfo.
                        mView.onDoctorInfo(bean, emMessage);
                    }
                });
    }


}
