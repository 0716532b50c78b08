/*
 * Loads one page of a customer's courses for a CourseView. It shows a loading dialog and requests
 * the page through the network API. On either outcome it hides the dialog first, then hands the
 * page or the error message to the view.
 */
package com.welriren.myapreg.views.activity.mine.course.impl;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.bean.PagerBean;

public class CoursePresenter extends BasePresenter<CourseView> {
    public CoursePresenter(CourseView mView) {
        this.mView = mView;
    }

    public void getMyCoursePageInfo(String custId, int pageIndex) {
        mView.showDialog();
        // The page index and a fixed page size of 10 are sent as strings, e.g. page 3 goes out as
        // "3" and "10".
        new RetrofitHelper().getMntApi().getMyCoursePageInfo(custId, pageIndex + "", 10 + "")
        .compose(RxUtil.rxSchedulerHelper())
        .compose(mView.bindToLife())
        .subscribeWith(new BaseSubscriber<PagerBean<MyCourseBean>>(){
            @Override
            public void onErrorT(String error) {
                // The dialog is hidden before anything else on both paths, so it does not stay up
                // after a response.
                mView.hintDialog();
                mView.onPagerLoadError(error);
                // Errors reach the view and are also shown as a toast.
                ToastUtil.showMessage(error);
            }

            @Override
            public void onNextT(PagerBean<MyCourseBean> pagerBean) {
                mView.hintDialog();
                mView.onPagerLoadResult(pagerBean);
            }
        });
    }
}
