/*
 * Runs the square screen's three requests: a page of all circles, joining a circle, and fetching a
 * circle's services. All three follow one pattern: show the view's dialog, apply RxUtil's
 * schedulers and the view's lifecycle binding, then hide the dialog on every outcome before
 * calling back.
 */
package com.welriren.myapreg.views.fragment.circle.square.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.CircleMemberBean;
import com.welriren.myapreg.views.bean.circle.ServiceBean;
import com.welriren.myapreg.views.fragment.circle.square.view.SquareView;

import java.util.List;

/**
 * 圈子广场：全部圈子分页、加入圈子、圈子服务
 */
public class SquarePresenter extends BasePresenter<SquareView> {

    public SquarePresenter(SquareView mView) {
        this.mView = mView;
    }

    public void getAllCircle(String custId, int pageNum) {
        mView.showDialog();
        // Page size is fixed at 10 and sent as a string, while the page number is passed through
        // as given.
        getApi().getAllCircle(custId, pageNum, "10")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<PostListResponse>>() {
                    @Override
                    public void onNextT(PagerBean<PostListResponse> bean) {
                        mView.hintDialog();
                        // A null body becomes PagerBean's empty instance, so the view's paging
                        // callback always receives an object.
                        mView.onPagerLoadResult(bean == null ? PagerBean.emptyPagerBeanInstance() : bean);
                    }

                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        // Errors are reported twice: once to the view's paging error callback and
                        // once as a toast.
                        mView.onPagerLoadError(error);
                        ToastUtil.showMessage(error);
                    }
                });
    }

    //加入圈子
    public void joinCircle(CircleMemberBean bean) {
        mView.showDialog();
        getApi().joinCircle(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<CircleMemberBean>() {
                    @Override
                    public void onNextT(CircleMemberBean circleMemberBean) {
                        mView.hintDialog();
                        // The view receives the member bean from the server's reply, not the one
                        // that was sent.
                        mView.onJoinSuccess(circleMemberBean);
                    }

                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        // Join and service failures only show a toast; the view gets no error
                        // callback.
                        ToastUtil.showMessage(error);
                    }
                });
    }

    //圈子服务
    public void getCircleService(String communityId) {
        mView.showDialog();
        getApi().getCircleService(communityId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<List<ServiceBean>>() {
                    @Override
                    public void onNextT(List<ServiceBean> list) {
                        mView.hintDialog();
                        // Unlike the page request, this list is passed on without a null check.
                        mView.onCircleServiceSuccess(list);
                    }

                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        ToastUtil.showMessage(error);
                    }
                });
    }
}
