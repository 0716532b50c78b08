/*
 * Presenter that loads one page of health services for the cached customer and hands it to a
 * HealthServiceView. The request uses CacheManager's customer id, the given page number and a page
 * size of 10 sent as a string. Results pass through RxUtil's schedulers and the view's bindToLife.
 * No dialog is shown here, though both outcomes call hintDialog.
 */
package com.welriren.myapreg.views.activity.circle.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.circle.view.HealthServiceView;
import com.welriren.myapreg.views.bean.circle.HealthServiceResultBean;
import com.welriren.mylib.cache.CacheManager;

public class HealthServicePresenter extends BasePresenter<HealthServiceView> {
    public HealthServicePresenter(HealthServiceView mView) {
        this.mView = mView;
    }

    public void getServiceData(String serviceType, int pageNum) {
        getApi().getService(CacheManager.getCustId(), pageNum, "10")
                .compose(RxUtil.<HealthServiceResultBean>rxSchedulerHelper())
                .compose(mView.<HealthServiceResultBean>bindToLife())
                .subscribeWith(new BaseSubscriber<HealthServiceResultBean>() {
                    @Override
                    public void onNextT(HealthServiceResultBean bean) {
                        mView.onSuccess(bean);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        // Failure hides the dialog, reports through the pager error callback, then
                        // toasts.
                        mView.hintDialog();
                        mView.onPagerLoadError(msg);
                        ToastUtil.showMessage(msg);
                    }
                });
    }
}
