/*
 * Wraps the circle screen's server requests and menu actions, passing each result to the
 * CircleMainViewNew view. Every request method follows one pattern: it calls the API from
 * getApi(), composes it with RxUtil.rxSchedulerHelper() and the view's bindToLife() transformer,
 * subscribes a BaseSubscriber, and shows the loading dialog. onNextT forwards the payload to a
 * view callback, and onErrorT shows the message as a toast; both hide the dialog. The new-post,
 * elite-post, like and unlike requests read the customer id from the GreenDaoManager session,
 * while getMyCircle, getAllCircle and getDetail take it as an argument.
 */
package com.welriren.myapreg.views.fragment.circle.presenter;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.CircleMemberBean;
import com.welriren.myapreg.views.bean.circle.PostsLikeBean;
import com.welriren.myapreg.views.bean.circle.ServiceBean;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;
import com.welriren.myapreg.views.fragment.circle.model.CircleDetail;
import com.welriren.myapreg.views.fragment.circle.view.CircleMainViewNew;
import com.welriren.myapreg.views.fragment.find.window.WindowController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleMainPresenterNew extends BasePresenter<CircleMainViewNew> {

    /**
     * Used only by showMenu to build the popup menu controller.
     */
    private Context context;

    /**
     * Stores the view in the inherited mView field; it must not be null, because every method here
     * dereferences it.
     */
    public CircleMainPresenterNew(CircleMainViewNew mView,Context context) {
        super();
        this.mView = mView;
        this.context = context;
    }

    /**
     * Opens the popup menu anchored at view, reusing the given PopupWindow. Each of the three menu
     * choices first calls setIvPostsAddView(true) on the view and then routes to onCard, onVideo
     * or onQuiz in turn.
     */
    public void showMenu(View view, PopupWindow popupWindow){
        new WindowController(context, new WindowController.ClickListener() {
            @Override
            public void clickClockIn() {
                mView.setIvPostsAddView(true);
                mView.onCard();
            }

            @Override
            public void clickSendVideo() {
                mView.setIvPostsAddView(true);
                mView.onVideo();
            }

            @Override
            public void clickAsk() {
                mView.setIvPostsAddView(true);
                mView.onQuiz();
            }
        }).showMenu(view,true,popupWindow);
    }

    /**
     * Loads the circles the customer has joined; on failure the view gets onMyCircleError and a
     * toast is also shown.
     */
    public void getMyCircle(String custId) {
        getApi().getMyCircleNew(custId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<List<PostListResponse>>() {
                    @Override
                    public void onNextT(List<PostListResponse> list) {
                        mView.hintDialog();
                        mView.onMyCircleSuccess(list);
                    }

                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        mView.onMyCircleError(error);
                        ToastUtil.showMessage(error);

                    }
                });
        // The dialog is shown after the request is subscribed, and both callbacks hide it again.
        mView.showDialog();
    }

    /**
     * Requests one page of all circles with a fixed page size of "10", sent as a string. Unlike
     * the other methods, it shows the dialog before subscribing, and on error it passes the
     * message to the view's generic onError.
     */
    public void getAllCircle(String custId,int pageNum) {
        mView.showDialog();
        getApi().getAllCircle(custId,pageNum,"10")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<PostListResponse>>() {
                    @Override
                    public void onNextT(PagerBean<PostListResponse> bean) {
                        mView.onAllCircleSuccess(bean);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String error) {
                        mView.onError(error);
                        ToastUtil.showMessage(error);
                        mView.hintDialog();
                    }
                });
    }

    /**
     * Submits the member bean to join a circle, and the member bean the server returns goes to
     * onJoinCircleSuccess. On error the view gets no callback, only the toast.
     */
    public void joinCircle(CircleMemberBean bean) {
        getApi().joinCircle(bean).compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<CircleMemberBean>() {
                    @Override
                    public void onNextT(CircleMemberBean circleMemberBean) {
                        mView.onJoinCircleSuccess(circleMemberBean);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        ToastUtil.showMessage(error);
                    }
                });

        mView.showDialog();
    }

    /**
     * Fetches a community's service list for the view's onCircleServiceSuccess; the list is
     * forwarded as received, whether or not it is empty.
     */
    public void getCircleService(String communityId) {
        getApi().getCircleService(communityId).compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<List<ServiceBean>>() {
                    @Override
                    public void onNextT(List<ServiceBean> list) {
                        mView.onCircleServiceSuccess(list);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        ToastUtil.showMessage(error);
                    }
                });
        mView.showDialog();
    }

    /**
     * Loads page pageNum of a community's newest posts with pageSize 10. For pageNum 2 the request
     * map is {pageNum=2, pageSize=10, custId=session id, communityId=communityId}.
     */
    public void getNewPosts(String communityId,int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        // The customer id comes from the current GreenDaoManager session, so a session must exist
        // when this runs.
        map.put("custId", GreenDaoManager.getInstance().getSession().getCustId());
        map.put("communityId", communityId);
        getApi().getNewPosts(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<PostBeanNew>>() {
                    @Override
                    public void onNextT(PagerBean<PostBeanNew> bean) {
                        // New and elite posts share onPagerLoadResult and onPagerLoadError, so the
                        // view has to track which list it asked for.
                        mView.onPagerLoadResult(bean);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        mView.onPagerLoadError(error);
                        ToastUtil.showMessage(error);
                    }
                });
        mView.showDialog();
    }

    /**
     * Builds the same four-key map as getNewPosts but calls the elite-post endpoint.
     */
    public void getElitePosts(String communityId,int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("custId", GreenDaoManager.getInstance().getSession().getCustId());
        map.put("communityId", communityId);
        getApi().getElitePosts(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<PostBeanNew>>() {
                    @Override
                    public void onNextT(PagerBean<PostBeanNew> bean) {
                        mView.onPagerLoadResult(bean);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        mView.onPagerLoadError(error);
                        ToastUtil.showMessage(error);
                    }
                });
        mView.showDialog();
    }

    /**
     * Likes the post with id carId. Position is passed through unchanged so the view can update
     * that row with the Integer the server returns.
     */
    public void postsLike(String carId,int position) {
        PostsLikeBean bean = new PostsLikeBean();
        bean.setCarId(carId);
        bean.setCustId(GreenDaoManager.getInstance().getSession().getCustId());
        // Marks the liker with person type 1; postsUnLike leaves this field unset.
        bean.setPraisePersonType(1);

        getApi().postsLike(bean).compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Integer>() {
                    @Override
                    public void onNextT(Integer integer) {
                        mView.onLikeSuccess(integer,position);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        ToastUtil.showMessage(error);
                    }
                });

        mView.showDialog();
    }

    /**
     * Works like postsLike but calls the unlike endpoint; the server's Integer and the same
     * position go to onUnLikeSuccess.
     */
    public void postsUnLike(String carId,int position) {
        PostsLikeBean bean = new PostsLikeBean();
        bean.setCarId(carId);
        bean.setCustId(GreenDaoManager.getInstance().getSession().getCustId());

        getApi().postsUnLike(bean).compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Integer>() {
                    @Override
                    public void onNextT(Integer integer) {
                        mView.onUnLikeSuccess(integer,position);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        ToastUtil.showMessage(error);
                    }
                });

        mView.showDialog();
    }
    /**
     * Loads a community's details for the given customer and hands the CircleDetail to
     * onDetailSuccess; errors produce only a toast.
     */
    public void getDetail(String communityId, String custId) {
        getApi().getDetail(communityId,custId).compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<CircleDetail>() {
                    @Override
                    public void onNextT(CircleDetail circleDetail) {
                        mView.onDetailSuccess(circleDetail);
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        ToastUtil.showMessage(error);
                    }
                });

        mView.showDialog();
    }
}
