/*
 * Presenter for a circle's detail screen. Each public method builds a request, sends it through
 * getApi(), applies RxUtil's scheduler transformer and the view's bindToLife transformer, and
 * reports the result to the CircleDetailsView. Every method except getDetail shows the view's
 * dialog and hides it on both outcomes, calling hintDialog after the success callback but before
 * the error callback. The three post-list loaders share onPostsSuccess and onPostsError, so the
 * callback alone does not tell the view which list answered. Where a customer id is needed it is
 * read from the GreenDao session at call time, except in getDetail, which takes it as an argument.
 */
package com.welriren.myapreg.views.activity.circle.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.circle.view.CircleDetailsView;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.CircleMemberBean;
import com.welriren.myapreg.views.bean.circle.PostsLikeBean;
import com.welriren.myapreg.views.bean.circle.ServiceBean;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;
import com.welriren.myapreg.views.fragment.circle.model.CircleDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleDetailsPresenter extends BasePresenter<CircleDetailsView> {

    /**
     * Stores the view in the inherited mView field; every request method dereferences it, so it
     * must not be null.
     */
    public CircleDetailsPresenter(CircleDetailsView mView) {
        this.mView = mView;
    }


    /**
     * 帖子列表数据
     */
    public void getPosts(String communityId, int pageNum, int carType) {
        // Here the dialog is raised before the request is built, while the other methods raise it
        // only after subscribing.
        mView.showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // pageSize is fixed at 10 for every post list in this presenter; carType is sent only by
        // this loader, not by getNewPosts or getElitePosts.
        map.put("pageSize", 10);
        map.put("carType", carType);
        // custId is read from the current GreenDao session when the request is made, so a session
        // must exist before this is called.
        map.put("custId", GreenDaoManager.getInstance().getSession().getCustId());
        map.put("communityId", communityId);
        getApi().getPosts(map)
                .compose(RxUtil.<PagerBean<PostBeanNew>>rxSchedulerHelper())
                .compose(mView.<PagerBean<PostBeanNew>>bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<PostBeanNew>>() {
                    @Override
                    public void onNextT(PagerBean<PostBeanNew> bean) {
                        // Success passes the whole PagerBean to the view first and hides the
                        // dialog afterwards.
                        mView.onPostsSuccess(bean);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        // On failure the dialog is hidden first, then the view gets the message
                        // through onPostsError, and the same message is also toasted.
                        mView.hintDialog();
                        mView.onPostsError(msg);
                        ToastUtil.showMessage(msg);
                    }
                });

    }

    /**
     * 点赞
     *
     * @param carId
     */
    public void postsLike(String carId, final int position) {
        // position is never sent to the server; it is captured and passed back with the server's
        // Integer result so the view can update the row at that index.
        PostsLikeBean postsLikeBean = new PostsLikeBean();
        postsLikeBean.setCarId(carId);
        postsLikeBean.setCustId(GreenDaoManager.getInstance().getSession().getCustId());
        getApi().postsLike(postsLikeBean)
                .compose(RxUtil.<Integer>rxSchedulerHelper())
                .compose(mView.<Integer>bindToLife())
                .subscribeWith(new BaseSubscriber<Integer>() {
                    @Override
                    public void onNextT(Integer i) {
                        mView.onLikeSuccess(i, position);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        // A failed like only hides the dialog and toasts; the view gets no
                        // callback, so the row keeps whatever state it already showed.
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }
                });
        // The dialog is raised only after the request has been subscribed.
        mView.showDialog();
    }

    /**
     * Mirror of postsLike against postsUnLike: the same body, with the result and captured
     * position routed to onUnLikeSuccess, and no view callback on failure.
     */
    public void postsUnLike(String carId, final int position) {
        PostsLikeBean postsLikeBean = new PostsLikeBean();
        postsLikeBean.setCarId(carId);
        postsLikeBean.setCustId(GreenDaoManager.getInstance().getSession().getCustId());
        getApi().postsUnLike(postsLikeBean)
                .compose(RxUtil.<Integer>rxSchedulerHelper())
                .compose(mView.<Integer>bindToLife())
                .subscribeWith(new BaseSubscriber<Integer>() {
                    @Override
                    public void onNextT(Integer i) {
                        mView.onUnLikeSuccess(i, position);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }
                });
        mView.showDialog();
    }

    /**
     * 加入圈子
     *
     * @param member
     */
    public void joinCircle(CircleMemberBean member) {
        // Unlike the like calls, no customer id is added here; the bean is sent exactly as the
        // caller built it, and the member the server returns goes to onJoinSuccess.
        getApi().joinCircle(member)
                .compose(RxUtil.<CircleMemberBean>rxSchedulerHelper())
                .compose(mView.<CircleMemberBean>bindToLife())
                .subscribeWith(new BaseSubscriber<CircleMemberBean>() {
                    @Override
                    public void onNextT(CircleMemberBean circleMemberBean) {
                        mView.onJoinSuccess(circleMemberBean);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }
                });
        mView.showDialog();
    }

    /**
     * 获取圈子服务
     */
    public void getCircleService(String communityId) {
        getApi().getCircleService(communityId)
                .compose(RxUtil.<List<ServiceBean>>rxSchedulerHelper())
                .compose(mView.<List<ServiceBean>>bindToLife())
                .subscribeWith(new BaseSubscriber<List<ServiceBean>>() {
                    @Override
                    public void onNextT(List<ServiceBean> serviceBeans) {
                        // The service list is handed over unchanged; a failure gives no view
                        // callback, only a toast.
                        mView.onCircleServiceSuccess(serviceBeans);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }
                });
        mView.showDialog();
    }

    /**
     * Takes custId as an argument instead of reading the session, and never shows or hides the
     * dialog.
     */
    public void getDetail(String circleId, String custId) {
        getApi().getDetail(circleId, custId)
                .compose(RxUtil.<CircleDetail>rxSchedulerHelper())
                .compose(mView.<CircleDetail>bindToLife())
                .subscribeWith(new BaseSubscriber<CircleDetail>() {
                    @Override
                    public void onNextT(CircleDetail circleDetail) {
                        mView.onDetailSuccess(circleDetail);
                    }

                    @Override
                    public void onErrorT(String msg) {
                        // Failure toasts first, then calls onDetailError so the view can react to
                        // the missing detail.
                        ToastUtil.showMessage(msg);
                        mView.onDetailError();
                    }
                });
    }

    /**
     * Same request shape as getPosts without carType, sent to getNewPosts; its results come back
     * through the same onPostsSuccess and onPostsError callbacks.
     */
    public void getNewPosts(String communityId, int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("custId", GreenDaoManager.getInstance().getSession().getCustId());
        map.put("communityId", communityId);
        getApi().getNewPosts(map)
                .compose(RxUtil.<PagerBean<PostBeanNew>>rxSchedulerHelper())
                .compose(mView.<PagerBean<PostBeanNew>>bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<PostBeanNew>>() {
                    @Override
                    public void onNextT(PagerBean<PostBeanNew> bean) {

                        mView.onPostsSuccess(bean);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        mView.onPostsError(msg);
                        ToastUtil.showMessage(msg);
                    }
                });
        mView.showDialog();
    }

    /**
     * Identical to getNewPosts except that it calls getElitePosts, so the view must track which
     * list it asked for, since the callbacks are shared.
     */
    public void getElitePosts(String communityId, int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("custId", GreenDaoManager.getInstance().getSession().getCustId());
        map.put("communityId", communityId);
        getApi().getElitePosts(map)
                .compose(RxUtil.<PagerBean<PostBeanNew>>rxSchedulerHelper())
                .compose(mView.<PagerBean<PostBeanNew>>bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<PostBeanNew>>() {
                    @Override
                    public void onNextT(PagerBean<PostBeanNew> bean) {

                        mView.onPostsSuccess(bean);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        mView.onPostsError(msg);
                        ToastUtil.showMessage(msg);
                    }
                });
        mView.showDialog();
    }

}
