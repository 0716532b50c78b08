/*
 * Loads one page of health stories and hands it to HealthStoryView's pager callbacks. The view's
 * dialog is shown while the request runs and hidden when it ends.
 */
package com.welriren.myapreg.views.activity.find.circle.healthstory.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.find.circle.healthstory.parameter.HealthStoryBean;
import com.welriren.myapreg.views.activity.find.circle.healthstory.view.HealthStoryView;
import com.welriren.myapreg.views.bean.PagerBean;

public class HealthStoryPresenter extends BasePresenter<HealthStoryView> {
    public HealthStoryPresenter(HealthStoryView mView) {
        this.mView = mView;
    }

    public void getHealthStory(final int page) {
        mView.showDialog();
        // The page number is stringified and the page size is fixed at "10"; no community id is
        // sent.
        new RetrofitHelper().getMntApi().getHealthStory(String.valueOf(page), "10")
                .compose(RxUtil.<PagerBean<HealthStoryBean>>rxSchedulerHelper())
                .compose(mView.<PagerBean<HealthStoryBean>>bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<HealthStoryBean>>() {
                    @Override
                    public void onNextT(PagerBean<HealthStoryBean> data) {
                        mView.hintDialog();
                        // A null response is replaced with an empty pager instance, so
                        // onPagerLoadResult always receives an object.
                        if (null == data) {
                            data = PagerBean.emptyPagerBeanInstance();
                        }
                        mView.onPagerLoadResult(data);
                    }

                    @Override
                    public void onErrorT(String Message) {
                        mView.hintDialog();
                        // The error is reported to the pager callback as well as to a toast, so
                        // the view learns that the load ended.
                        mView.onPagerLoadError(Message);
                        ToastUtil.showMessage(Message);
                    }
                });
    }
}
