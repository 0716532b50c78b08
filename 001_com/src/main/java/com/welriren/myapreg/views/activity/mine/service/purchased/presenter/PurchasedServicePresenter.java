/*
 * Sends the customer's paged purchased-service query to the server and passes the resulting page,
 * or the error message, back to the view. The view shows a dialog while the request runs, and each
 * callback hides it before reporting.
 */
package com.welriren.myapreg.views.activity.mine.service.purchased.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.service.purchased.PurchaseRequest;
import com.welriren.myapreg.views.bean.BasePageRequest;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.mine.service.purchased.PurchasedServiceBean;

public class PurchasedServicePresenter extends BasePresenter<PurchasedServiceView> {
    public PurchasedServicePresenter(PurchasedServiceView mView) {
        this.mView = mView;
    }


    /**
     * page and limit become the page number and page size, waitPayment is sent as the service
     * state and all as the service type, and everything is wrapped in one paged request for
     * findMyService.
     */
    public void getPurchasedService(String custId,int page,String waitPayment,String all,int limit){
        BasePageRequest<PurchaseRequest> basePageRequest = new BasePageRequest<>();
        basePageRequest.setPageNum(page);
        basePageRequest.setPageSize(limit);
        PurchaseRequest find = new PurchaseRequest();
        find.setCustId(custId);
        find.setServiceState(waitPayment);
        find.setServiceType(all);

        basePageRequest.setValue(find);
        new RetrofitHelper().getMntApi()
                .findMyService(basePageRequest)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<PurchasedServiceBean>>() {
                    @Override
                    public void onNextT(PagerBean<PurchasedServiceBean> bean) {
                        mView.hintDialog();
                        mView.onPagerLoadResult(bean);
                    }

                    @Override
                    public void onErrorT(String message) {
                        mView.hintDialog();
                        mView.onPagerLoadError(message);
                        ToastUtil.showMessage(message);
                    }
                });
        // The dialog is shown only after the subscription is set up. Both onNextT and onErrorT
        // call hintDialog first, so the dialog is closed whichever way the call ends.
        mView.showDialog();
    }
}
