/*
 * Requests the consultation home page for a customer id and shows a dialog while it runs. The
 * dialog is hidden on both success and error, and the response goes to the view or the error
 * message is shown as a toast.
 */
package com.welriren.myapreg.views.fragment.find.consult;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;

public class ConsultationServicePresenter extends BasePresenter<ConsultationServiceView> {

    public ConsultationServicePresenter(ConsultationServiceView mView) {
        this.mView = mView;
    }

    public void getAdvisoryHomePage(String custId) {
        mView.showDialog();
        // Each call builds a new RetrofitHelper to get the API.
        new RetrofitHelper().getMntApi().getAdvisoryHomePage(custId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<AdvisoryHomePageResponse>() {
                    @Override
                    public void onNextT(AdvisoryHomePageResponse response) {
                        // The dialog is hidden before the data is delivered, so a failure inside
                        // onData still leaves it closed.
                        mView.hintDialog();
                        mView.onData(response);
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }
                });

    }
}
