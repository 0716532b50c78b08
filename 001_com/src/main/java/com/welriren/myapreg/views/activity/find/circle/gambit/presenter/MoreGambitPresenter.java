/*
 * Asks the shared API for one page of topics under a cause id and passes the result to the view. A
 * loading dialog is shown before the request and hidden on both success and error. The request
 * runs through the helper's schedulers and is bound to the view's lifecycle. Failures go both to
 * the view's pager error hook and to a toast.
 */
package com.welriren.myapreg.views.activity.find.circle.gambit.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.find.circle.gambit.view.GambitView;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.find.topic.GetMoreTopicBean;

public class MoreGambitPresenter extends BasePresenter<GambitView> {
    public MoreGambitPresenter(GambitView mView) {
        this.mView = mView;
    }

    public void getMoreTopic(String causeId, int page) {
        mView.showDialog();
        // The page size is fixed at ten and sent as text, as the page number is.
        String pageSize = "10";
        new RetrofitHelper().getMntApi().getMoreTopic(causeId, String.valueOf(page), pageSize)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<GetMoreTopicBean>>() {

                    @Override
                    public void onNextT(PagerBean<GetMoreTopicBean> data) {
                        mView.hintDialog();
                        // A null body is replaced with the empty pager instance before it reaches
                        // the view's load callback.
                        PagerBean responseData = data == null ? PagerBean.emptyPagerBeanInstance() : data;
                        mView.onPagerLoadResult(responseData);
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        mView.onPagerLoadError(msg);
                        ToastUtil.showMessage(msg);

                    }
                });
    }
}
