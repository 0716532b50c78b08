/*
 * Loads the report conclusions for a view. It shows a loading dialog, calls the API with the
 * customer, assessment and result ids, applies the scheduler and lifecycle transformers, and then
 * closes the dialog. Success hands the response to onData, and failure shows the message as a
 * toast.
 */
package com.welriren.myapreg.views.fragment.find.testing.report;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.fragment.find.testing.report.model.TestingReportResponse;

public class TestingReportPresenter extends BasePresenter<TestingReportView> {

    public TestingReportPresenter(TestingReportView mView) {
        // mView is inherited from BasePresenter and is used by every callback below.
        this.mView = mView;
    }


    public void viewAssessSubmitConclusions(String custId, String commodityAssessId, String resultId) {
        mView.showDialog();
        new RetrofitHelper().getMntApi().viewAssessSubmitConclusions(custId, commodityAssessId, resultId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<TestingReportResponse>() {
                    @Override
                    public void onNextT(TestingReportResponse response) {
                        // Both paths hide the dialog opened at the start of the request before
                        // doing anything else.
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
