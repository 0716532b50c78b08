/*
 * Presenter for the all-circles screen: each public method sends one API request through getApi(),
 * applies the shared scheduler transformer and the view's bindToLife() transformer, and reports
 * the result back to the AllCircleView held in mView. Success callbacks hand the data to the view
 * first and then call hintDialog(). Failure callbacks always call hintDialog() and show the
 * message as a toast. joinCircle and getCircleService open the dialog with showDialog() after
 * subscribing, while getAllCircle never opens it itself.
 */
package com.welriren.myapreg.views.activity.circle.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.activity.circle.view.AllCircleView;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.CircleMemberBean;
import com.welriren.myapreg.views.bean.circle.ServiceBean;

import java.util.List;

public class AllCirclePresenter extends BasePresenter<AllCircleView> {

    /**
     * Stores the view that every callback below reports to, so it must not be null.
     */
    public AllCirclePresenter(AllCircleView mView) {
        this.mView = mView;
    }
    /**
     * Requests one page of circles filtered by name; the page size is fixed at "10", so pageIndex
     * selects which block of ten is returned.
     */
    public void getAllCircle(String name, int pageIndex) {
        getApi().getAllCircle(name, pageIndex, "10")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<PostListResponse>>() {
                    @Override
                    public void onNextT(PagerBean<PostListResponse> pagerBean) {
                        mView.onSuccess(pagerBean);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        // Unlike the other two requests, a failure here is also passed to onError
                        // so the view can reset its list or paging state.
                        mView.hintDialog();
                        mView.onError(msg);
                        ToastUtil.showMessage(msg);
                    }
                });
    }

    //加入圈子
    public void joinCircle(CircleMemberBean circleMemberBean) {
        getApi().joinCircle(circleMemberBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<CircleMemberBean>() {
                    @Override
                    public void onNextT(CircleMemberBean pagerBean) {
                        mView.onJoinSuccess(pagerBean);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }
                });
        // Shown only after the request has been subscribed; either callback above closes it again
        // through hintDialog().
        mView.showDialog();
    }

    //圈子服务
    public void getCircleService(String circleId) {
        getApi().getCircleService(circleId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<List<ServiceBean>>() {
                    @Override
                    public void onNextT(List<ServiceBean> pagerBean) {
                        mView.onCircleServiceSuccess(pagerBean);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }
                });
        // Same pairing as in joinCircle: the dialog opened here is closed by whichever callback
        // runs.
        mView.showDialog();
    }

}
