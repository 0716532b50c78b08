/*
 * Sends the two network requests for the assessment screen and hands each result or error back to
 * the view. Each call shows a dialog, runs through the shared scheduler transformer and the view's
 * lifecycle binding, and hides the dialog on both success and error.
 */
package com.welriren.myapreg.views.fragment.find.testing;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.fragment.find.testing.model.AssessProduct;
import com.welriren.myapreg.views.fragment.find.testing.model.TestingServiceMainResponse;

import java.util.Map;

public class TestingServicePresenter extends BasePresenter<TestingServiceView> {
    public TestingServicePresenter(TestingServiceView mView) {
        // mView is inherited from BasePresenter, and every callback below calls it directly.
        this.mView = mView;
    }

    /**
     * 获取测评首页 顶部轮播图和标签
     */
    public void getAssessBannerCategory(String custId) {
        // The dialog is shown before subscribing and hidden in both callbacks, so it does not stay
        // up after a failure.
        mView.showDialog();
        new RetrofitHelper().getMntApi().getAssessBannerCategory(custId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<TestingServiceMainResponse>() {
                    @Override
                    public void onNextT(TestingServiceMainResponse dataBean) {
                        mView.hintDialog();
                        // The activity treats a null response like an empty one and makes no list
                        // request.
                        mView.onData(dataBean);
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }
                });
    }

    /**
     * 获取商品测评列表 ，分页
     */
    public void getCommodityAssessList(Map<String, Object> map) {
        mView.showDialog();
        new RetrofitHelper().getMntApi().getCommodityAssessList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<AssessProduct>>() {
                    @Override
                    public void onNextT(PagerBean<AssessProduct> dataBean) {
                        mView.hintDialog();
                        // The pager result goes to the base pager handling, which owns the list
                        // and page state.
                        mView.onPagerLoadResult(dataBean);
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        // The error goes to the pager first, so it can end the refresh or
                        // load-more state, and is then shown as a toast.
                        mView.onPagerLoadError(msg);
                        ToastUtil.showMessage(msg);
                    }
                });
    }
}
