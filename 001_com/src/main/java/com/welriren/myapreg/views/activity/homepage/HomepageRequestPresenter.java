/*
 * Wraps four homepage network calls behind one callback interface: profile info, a page of
 * productions, a page of praise entries and a follow request. Each method builds its request
 * through a new RetrofitHelper, moves it onto RxUtil's schedulers, binds it to the lifecycle
 * transformer given to the constructor, and passes the result to the caller's ResponseCallback. On
 * failure the error message is shown as a toast before onFailure is called, so callers do not need
 * to report errors themselves.
 */
package com.welriren.myapreg.views.activity.homepage;

import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.homepage.FollowFriendBean;
import com.welriren.myapreg.views.bean.homepage.FollowFriendParam;
import com.welriren.myapreg.views.bean.homepage.GetCusHomePageInfoBean;
import com.welriren.myapreg.views.bean.homepage.GetPraiseListBean;
import com.welriren.myapreg.views.bean.homepage.GetProductionListBean;
import com.welriren.mylib.cache.CacheManager;
import com.trello.rxlifecycle4.LifecycleTransformer;

public class HomepageRequestPresenter {

    /**
     * Composed into every request so each subscription follows the owner's lifecycle; it is the
     * only state and is set once in the constructor.
     */
    private LifecycleTransformer lifecycle;

    public HomepageRequestPresenter(LifecycleTransformer lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void getInfo(String id, String type, final ResponseCallback<GetCusHomePageInfoBean> infoCallback) {
        // A null callback stops the call before any request is built, so a request cannot be sent
        // without a callback.
        if (infoCallback == null) return;
        // The scheduler helper is composed before the lifecycle transformer, and a fresh
        // RetrofitHelper is created for every call.
        new RetrofitHelper().getMntApi().getCusHomePageInfo(CacheManager.getCustId(), id, type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(lifecycle)
                .subscribeWith(new BaseSubscriber<GetCusHomePageInfoBean>() {
                    @Override
                    public void onNextT(GetCusHomePageInfoBean obt) {
                        infoCallback.onSuccess(obt);
                    }

                    @Override
                    public void onErrorT(String errMsg) {
                        ToastUtil.showMessage(errMsg);
                        infoCallback.onFailure();
                    }
                });
    }

    public void getProduction(String pageNO, String id, final ResponseCallback<PagerBean<GetProductionListBean>> productionCallback) {
        if (productionCallback == null) return;
        // Page size is fixed at ten. The argument order here is customer id, page, size, then
        // target id, whereas getPraise puts the target id before the page.
        new RetrofitHelper().getMntApi().getProductionList(CacheManager.getCustId(), pageNO, "10"
                , id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(lifecycle)
                .subscribeWith(new BaseSubscriber<PagerBean<GetProductionListBean>>() {
                    @Override
                    public void onNextT(PagerBean<GetProductionListBean> obt) {
                        productionCallback.onSuccess(obt);
                    }

                    @Override
                    public void onErrorT(String errMsg) {
                        ToastUtil.showMessage(errMsg);
                        productionCallback.onFailure();
                    }
                });
    }

    public void getPraise(String pageNO, String custId, final ResponseCallback<PagerBean<GetPraiseListBean>> praiseCallback) {
        if (praiseCallback == null) return;
        new RetrofitHelper().getMntApi().getPraiseList(CacheManager.getCustId(), custId
                , pageNO, "10")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(lifecycle)
                .subscribeWith(new BaseSubscriber<PagerBean<GetPraiseListBean>>() {
                    @Override
                    public void onNextT(PagerBean<GetPraiseListBean> obt) {
                        praiseCallback.onSuccess(obt);
                    }

                    @Override
                    public void onErrorT(String errMsg) {
                        ToastUtil.showMessage(errMsg);
                        praiseCallback.onFailure();
                    }
                });

    }

    public void follow(FollowFriendParam param, final ResponseCallback<FollowFriendBean> followCallback) {
        if (followCallback == null) return;
        // The parameter object is sent as given; unlike the other three calls, the current
        // customer id is not added here.
        new RetrofitHelper().getMntApi().followFriend(param)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(lifecycle)
                .subscribeWith(new BaseSubscriber<FollowFriendBean>() {
                    @Override
                    public void onNextT(FollowFriendBean obt) {
                        followCallback.onSuccess(obt);
                    }

                    @Override
                    public void onErrorT(String errMsg) {
                        ToastUtil.showMessage(errMsg);
                        followCallback.onFailure();
                    }
                });
    }


    /**
     * On success callers receive the decoded body; onFailure carries no details because the
     * message has already been toasted.
     */
    public interface ResponseCallback<T> {
        void onSuccess(T obt);

        void onFailure();
    }
}
