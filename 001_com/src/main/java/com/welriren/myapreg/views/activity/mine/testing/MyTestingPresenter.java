/*
 * Loads one page of the customer's assessments for MyTestingView. It shows a loading dialog and
 * calls getMyAssessPageList with the caller's query map. The shared scheduler transform and the
 * view's lifecycle binding are applied to the call. On success the page goes to onPagerLoadResult;
 * on failure onPagerLoadError receives the message, which is also shown as a toast.
 */
package com.welriren.myapreg.views.activity.mine.testing;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.testing.model.MyTestingResponse;
import com.welriren.myapreg.views.bean.PagerBean;

import java.util.Map;

public class MyTestingPresenter extends BasePresenter<MyTestingView> {

    public MyTestingPresenter(MyTestingView mView) {
        this.mView = mView;
    }

    /**
     * The map is passed through unchanged; MyTestingActivity fills it with page, size and custId.
     */
    public void getMyAssessPageList(Map<String, Object> request) {
        mView.showDialog();
        new RetrofitHelper()
                .getMntApi()
                .getMyAssessPageList(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<MyTestingResponse>>() {
                    @Override
                    public void onNextT(PagerBean<MyTestingResponse> data) {
                        // hintDialog runs first in both callbacks, so the loading dialog closes
                        // whether the request succeeds or fails.
                        mView.hintDialog();
                        mView.onPagerLoadResult(data);
                    }

                    @Override
                    public void onErrorT(String message) {
                        mView.hintDialog();
                        mView.onPagerLoadError(message);
                        ToastUtil.showMessage(message);
                    }
                });
    }
}
