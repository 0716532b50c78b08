/*
 * Drives the paged list of the current customer's consultation orders and the cancel and delete
 * actions on single orders. The list request combines the cached customer id, the page number, a
 * fixed page size and the state filter held in orderState, which only setOrderState changes.
 * Cancel and delete ask the view to refresh on a true result and leave the reload to it. Every
 * request shows the view's dialog first and hides it in both callbacks.
 */
package com.welriren.myapreg.views.activity.mine.consultation.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.consultation.MyConsultationActivity;
import com.welriren.myapreg.views.activity.mine.consultation.parameter.AdvisoryOrderListResponse;
import com.welriren.myapreg.views.activity.mine.consultation.view.MyConsultationView;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.mylib.cache.CacheManager;

public class MyConsultationPresenter extends BasePresenter<MyConsultationView> {

    /**
     * -100 marks the absence of a state filter; any other value, including OderState constants, is
     * sent as its decimal string.
     */
    private int orderState = -100;

    public MyConsultationPresenter(MyConsultationView mView, MyConsultationActivity activity) {
        this.mView = mView;
    }

    public void getMyConsultList(final int pageNo) {
        try {
            mView.showDialog();
            // For example, orderState 3 gives state "3", while the default -100 gives null.
            String state = orderState == -100 ? null : orderState + "";
            // The page size is fixed at "10"; pageNo 2 is sent as "2".
            new RetrofitHelper().getMntApi().getMyConsultList(CacheManager.getCustId(),
                    String.valueOf(pageNo),"10",state)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(mView.bindToLife())
                    .subscribeWith(new BaseSubscriber<PagerBean<AdvisoryOrderListResponse>>() {

                        @Override
                        public void onNextT(PagerBean<AdvisoryOrderListResponse> bean) {
                            // Any exception thrown by the view while it renders is printed and
                            // swallowed, after the dialog has already been hidden.
                            try {
                                mView.hintDialog();
                                // A null page is replaced with an empty pager, so
                                // onPagerLoadResult gets a non-null bean on this path.
                                if (bean == null) bean = PagerBean.emptyPagerBeanInstance();
                                mView.onPagerLoadResult(bean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onErrorT(String message) {
                            mView.hintDialog();
                            mView.onPagerLoadError(message);
                            ToastUtil.showMessage(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changing the filter does not reload anything; it takes effect on the next getMyConsultList
     * call.
     */
    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void cancelConsultOrder(String orderCode) {
        mView.showDialog();
        new RetrofitHelper().getMntApi().cancelConsultOrder(orderCode)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {

                    @Override
                    public void onNextT(Boolean bean) {
                        mView.hintDialog();
                        // A false result only hides the dialog and shows no message; the list is
                        // left as it was.
                        if(bean){
                            mView.refreshData();
                        }
                    }

                    @Override
                    public void onErrorT(String message) {
                        mView.hintDialog();
                        ToastUtil.showMessage(message);
                    }
                });
    }

    /**
     * Same flow as cancelConsultOrder but against the delete call: refresh on true, toast on
     * error.
     */
    public void delConsultOrder(String orderCode) {
        mView.showDialog();
        new RetrofitHelper().getMntApi().delConsultOrder(orderCode)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {

                    @Override
                    public void onNextT(Boolean bean) {
                        mView.hintDialog();
                        if(bean){
                            mView.refreshData();
                        }
                    }

                    @Override
                    public void onErrorT(String message) {
                        mView.hintDialog();
                        ToastUtil.showMessage(message);
                    }
                });
    }
}
