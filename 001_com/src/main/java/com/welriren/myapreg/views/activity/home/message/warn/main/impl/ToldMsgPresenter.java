/*
 * Loads one page of the doctors who have sent exhorts to the current customer. getCastSysList
 * wraps a BaseRequest holding only the cached customer id in a BasePageRequest with the given page
 * number and a page size of 10. It shows a dialog and posts the request. On error the dialog is
 * hidden, the pager error callback gets the message and a toast shows it. On success a null body
 * is swapped for an empty pager bean before onPagerLoadResult is called.
 */
package com.welriren.myapreg.views.activity.home.message.warn.main.impl;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.bean.BasePageRequest;
import com.welriren.myapreg.views.bean.BaseRequest;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.home.message.warn.main.ToldSysBean;
import com.welriren.mylib.cache.CacheManager;

public class ToldMsgPresenter extends BasePresenter<ToldMsgView> {
    public ToldMsgPresenter(ToldMsgView mView) {
        this.mView = mView;
    }

    /**
     * 获取发过叮嘱的医生列表
     * @param pageNum
     */
    public void getCastSysList(int pageNum) {
        BasePageRequest<BaseRequest> basePageRequest = new BasePageRequest<>();
        BaseRequest baseRequest = new BaseRequest();

        basePageRequest.setPageNum(pageNum);
        // Fixed at 10 here, while the per-doctor record presenter asks for 5.
        basePageRequest.setPageSize(10);

        baseRequest.setCustId(CacheManager.getCustId());
        // The inner request is attached only after its customer id is set, so the posted body
        // carries the id inside value.
        basePageRequest.setValue(baseRequest);

        mView.showDialog();
        new RetrofitHelper().getMntApi().getDoctorListByExhort(
                basePageRequest)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribe(new BaseSubscriber<PagerBean<ToldSysBean>>() {

                    @Override
                    public void onErrorT(String errorMsg) {
                        mView.hintDialog();
                        mView.onPagerLoadError(errorMsg);
                        ToastUtil.showMessage(errorMsg);
                    }

                    @Override
                    public void onNextT(PagerBean<ToldSysBean> basePageBean) {
                        // Hiding the dialog first means it closes whether or not the body is null.
                        mView.hintDialog();
                        if (null == basePageBean) {
                            basePageBean = PagerBean.emptyPagerBeanInstance();
                        }
                        mView.onPagerLoadResult(basePageBean);
                    }
                });
    }
}
