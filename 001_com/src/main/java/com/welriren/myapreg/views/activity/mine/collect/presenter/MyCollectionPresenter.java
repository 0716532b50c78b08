/*
 * Loads one page of the user's collected items of three kinds (services, courses and science
 * entries) and pushes each page or error to a MyCollectionView. Each loader builds the same
 * FindStoreRequest from customer id, page number and page size and calls a different endpoint on a
 * fresh RetrofitHelper API. It runs the call through RxUtil's scheduler transformer and then the
 * view's bindToLife transformer before subscribing. The view's loading dialog is shown before the
 * request and hidden in both the success and the error callback, so a started load closes its own
 * dialog once either callback fires.
 */
package com.welriren.myapreg.views.activity.mine.collect.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.collect.bean.MyCourseResponse;
import com.welriren.myapreg.views.activity.mine.collect.bean.MyScienceResponse;
import com.welriren.myapreg.views.activity.mine.collect.bean.MyServiceResponse;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.comment.FindStoreRequest;

public class MyCollectionPresenter extends BasePresenter<MyCollectionView> {
 
    /**
     * The view is kept in the inherited mView field, which all three loaders dereference without a
     * null check, so it must be non-null.
     */
    public MyCollectionPresenter(MyCollectionView mView) {
        this.mView = mView;
    }

    public void getMyServicePage(String custId, int pageNum, int pageSize) {

        // Shown first so the dialog covers the whole request; hintDialog in onNextT or onErrorT is
        // its only counterpart here.
        mView.showDialog();

        FindStoreRequest data = new FindStoreRequest();
        data.setCustId(custId);
        data.setPageNum(pageNum);
        data.setPageSize(pageSize);

        // bindToLife ties the subscription to the view's lifecycle, so a response arriving after
        // that lifecycle ends may never reach these callbacks and the dialog stays as the view
        // left it.
        new RetrofitHelper().getMntApi().findStoreService(data)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<MyServiceResponse>>() {
                    @Override
                    public void onNextT(PagerBean<MyServiceResponse> bean) {

                        // The dialog is hidden before the page is delivered; all three kinds land
                        // in the same onPagerLoadResult, so the call alone does not tell the view
                        // which kind of page it got.
                        mView.hintDialog();
                        mView.onPagerLoadResult(bean);

                    }

                    @Override
                    public void onErrorT(String msg) {

                        // On failure the message is toasted here and also passed to
                        // onPagerLoadError, so the view's error handler need not toast it again.
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                        mView.onPagerLoadError(msg);
                    }
                });

    }

    /**
     * Same flow as getMyServicePage, only against findStoreCourse and typed to pages of
     * MyCourseResponse.
     */
    public void getMyCoursePage(String custId, int pageNum, int pageSize) {

        mView.showDialog();

        FindStoreRequest data = new FindStoreRequest();
        data.setCustId(custId);
        data.setPageNum(pageNum);
        data.setPageSize(pageSize);

        new RetrofitHelper().getMntApi().findStoreCourse(data)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<MyCourseResponse>>() {
                    @Override
                    public void onNextT(PagerBean<MyCourseResponse> bean) {

                        mView.hintDialog();
                        mView.onPagerLoadResult(bean);

                    }

                    @Override
                    public void onErrorT(String msg) {

                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                        mView.onPagerLoadError(msg);
                    }
                });

    }

    /**
     * Same flow as getMyServicePage, only against findStoreScience and typed to pages of
     * MyScienceResponse.
     */
    public void getMySciencePage(String custId, int pageNum, int pageSize) {

        mView.showDialog();

        FindStoreRequest data = new FindStoreRequest();
        data.setCustId(custId);
        data.setPageNum(pageNum);
        data.setPageSize(pageSize);

        new RetrofitHelper().getMntApi().findStoreScience(data)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<MyScienceResponse>>() {
                    @Override
                    public void onNextT(PagerBean<MyScienceResponse> bean) {

                        mView.hintDialog();
                        mView.onPagerLoadResult(bean);

                    }

                    @Override
                    public void onErrorT(String msg) {

                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                        mView.onPagerLoadError(msg);
                    }
                });

    }

  
}
