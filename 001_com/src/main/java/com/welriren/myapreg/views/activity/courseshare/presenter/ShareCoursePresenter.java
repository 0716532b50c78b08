/*
 * Fetches the data for a course share card from the API returned by getMntApi and passes it to
 * ShareCourseView. A dialog is shown while the request runs.
 */
package com.welriren.myapreg.views.activity.courseshare.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.courseshare.bean.CourseShareResponse;
import com.welriren.myapreg.views.activity.courseshare.view.ShareCourseView;

/**
 * 课程分享卡片：取课程的封面、名称与二维码
 */
public class ShareCoursePresenter extends BasePresenter<ShareCourseView> {

    /** 分享人的用户类型：用户 */
    private static final int USER_TYPE_CUSTOMER = 1;

    public ShareCoursePresenter(ShareCourseView mView) {
        this.mView = mView;
    }

    /**
     * The sharer is always sent as user type 1. On success the response goes to the view
     * unchanged; on failure only a toast is shown, and the view gets no callback besides
     * hintDialog.
     */
    public void getSharePageInfo(String courseId, String userId) {
        mView.showDialog();
        new RetrofitHelper().getMntApi()
                .getSharePageInfo(courseId, userId, USER_TYPE_CUSTOMER)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<CourseShareResponse>() {
                    @Override
                    public void onNextT(CourseShareResponse response) {
                        mView.hintDialog();
                        mView.onGetPageInfoSuccess(response);
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }
                });
    }
}
