/*
 * Fetches one page of a customer's reports and passes it to the screen through ReportView.
 * getReportData wraps the customer id in a paged request and sends it through the shared API. The
 * request goes through the common scheduler transform and the view's bindToLife transform. The
 * loading dialog is shown once the request is subscribed, and it is hidden on both the success and
 * the error callback.
 */
package com.welriren.myapreg.views.activity.mine.report.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.report.view.ReportView;
import com.welriren.myapreg.views.bean.BasePageRequest;
import com.welriren.myapreg.views.bean.BaseRequest;
import com.welriren.myapreg.views.bean.mine.report.ReportResultsBean;

public class ReportPresenter extends BasePresenter<ReportView> {
    public ReportPresenter(ReportView mView) {
        this.mView = mView;
    }
    /**
     * 获取报告
     * @param custId
     * @param pageNum
     */
    public void getReportData(String custId,int pageNum){
        BasePageRequest<BaseRequest> basePageRequest=new BasePageRequest<BaseRequest>();
        basePageRequest.setPageNum(pageNum);
        // The page size is fixed at 10, so callers choose a page only through pageNum.
        basePageRequest.setPageSize(10);
        BaseRequest baseRequest=new BaseRequest();
        baseRequest.setCustId(custId);
        basePageRequest.setValue(baseRequest);
        getApi().getReportData(basePageRequest)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<ReportResultsBean>() {
                    @Override
                    public void onErrorT(String t) {
                        // On failure the dialog is closed before the server or error text is shown
                        // as a toast.
                        mView.hintDialog();
                        ToastUtil.showMessage(t);
                    }

                    @Override
                    public void onNextT(ReportResultsBean data) {
                        // The view receives the data before the dialog is hidden.
                        mView.onSuccess(data);
                        mView.hintDialog();
                    }
                });
        // This runs after subscribeWith, so the dialog opens while the request is already in
        // flight.
        mView.showDialog();
    }
}
