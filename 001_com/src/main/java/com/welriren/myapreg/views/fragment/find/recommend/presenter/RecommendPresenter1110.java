/*
 * Drives the recommendation screen's requests. Each public method shows the view's dialog, builds
 * a fresh RetrofitHelper API call, applies the shared scheduler transformer and then the view's
 * bindToLife transformer, and subscribes with a BaseSubscriber. Success and error both hide the
 * dialog first. The banner and list loads then report the refresh outcome and either pass the data
 * to the view or toast the message; like and unlike pass the returned count back with the row
 * position. The view and context are set once in the constructor.
 */
package com.welriren.myapreg.views.fragment.find.recommend.presenter;

import android.content.Context;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.PostsLikeBean;
import com.welriren.myapreg.views.fragment.find.recommend.parameter.HomeBannerCategoryBean;
import com.welriren.myapreg.views.fragment.find.recommend.parameter.RecommendListItem;
import com.welriren.myapreg.views.fragment.find.recommend.view.RecommendView1110;

public class RecommendPresenter1110 extends BasePresenter<RecommendView1110> {
    public static final int PRAISE_PAYLOAD = 111;

    private Context context;

    /**
     * Assigns the inherited mView that every request reports to.
     */
    public RecommendPresenter1110(RecommendView1110 mView, Context context) {
        this.mView = mView;
        this.context = context;
    }

    /**
     * This is the only method that returns early, with no dialog and no request, when the view is
     * null; the others require a non-null view.
     */
    public void getHomeBannerCategory(String channelId){
        if (mView == null)return;
        mView.showDialog();
        new RetrofitHelper().getMntApi().getHomeBannerCategory(channelId)
                .compose(RxUtil.<HomeBannerCategoryBean>rxSchedulerHelper())
                .compose(mView.<HomeBannerCategoryBean>bindToLife())
                .subscribe(new BaseSubscriber<HomeBannerCategoryBean>() {
                    @Override
                    public void onNextT(HomeBannerCategoryBean homeBannerCategoryBean) {
                        mView.hintDialog();
                        // Ends the pull-to-refresh state as a success before the banner data is
                        // shown; the error path below reports false instead.
                        mView.onSmartRefreshResult(true);
                        mView.showHomeBannerCategory(homeBannerCategoryBean);
                    }

                    @Override
                    public void onErrorT(String message) {
                        mView.hintDialog();
                        mView.onSmartRefreshResult(false);
                        ToastUtil.showMessage(message);
                    }
                });
    }
    /**
     * The string arguments go to the API unchanged. isRefresh is final because the anonymous
     * subscriber captures it; it is passed through so the view can tell a refresh from a next-page
     * load.
     */
    public void getHomeRec(String channelId, String custId, String pageNo, String pageSize, final boolean isRefresh){
        mView.showDialog();
        new RetrofitHelper().getMntApi().getHomeRec(channelId, custId, pageNo, pageSize)
                .compose(RxUtil.<PagerBean<RecommendListItem>>rxSchedulerHelper())
                .compose(mView.<PagerBean<RecommendListItem>>bindToLife())
                .subscribe(new BaseSubscriber<PagerBean<RecommendListItem>>() {
                    @Override
                    public void onNextT(PagerBean<RecommendListItem> booksBean) {
                        mView.hintDialog();
                        mView.onSmartRefreshResult(true);
                        mView.showRecommendList(booksBean, isRefresh);
                    }

                    @Override
                    public void onErrorT(String message) {
                        mView.hintDialog();
                        mView.onSmartRefreshResult(false);
                        ToastUtil.showMessage(message);
                    }
                });
    }

    /**
     * Builds the request body from carId and the customer id of the current GreenDaoManager
     * session. On success the server's count goes to onPraiseChange with true and the captured row
     * position; on error only a toast appears, so the view keeps its earlier praise state.
     */
    public void postsLike(String carId, final int position) {
        mView.showDialog();
        PostsLikeBean postsLikeBean = new PostsLikeBean();
        postsLikeBean.setCarId(carId);
        postsLikeBean.setCustId(GreenDaoManager.getInstance().getSession().getCustId());
        new RetrofitHelper().getMntApi().postsLike(postsLikeBean)
                .compose(RxUtil.<Integer>rxSchedulerHelper())
                .compose(mView.<Integer>bindToLife())
                .subscribeWith(new BaseSubscriber<Integer>() {
                    @Override
                    public void onNextT(Integer count) {
                        mView.hintDialog();
                        mView.onPraiseChange(true, count, position);
                    }

                    @Override
                    public void onErrorT(String message) {
                        mView.hintDialog();
                        ToastUtil.showMessage(message);
                    }
                });
    }

    /**
     * Mirrors postsLike against the unlike endpoint and reports false, so the view can tell the
     * two outcomes apart for the same position.
     */
    public void postsUnLike(String carId, final int position) {
        mView.showDialog();
        PostsLikeBean postsUnLikeBean = new PostsLikeBean();
        postsUnLikeBean.setCarId(carId);
        postsUnLikeBean.setCustId(GreenDaoManager.getInstance().getSession().getCustId());
        new RetrofitHelper().getMntApi().postsUnLike(postsUnLikeBean)
                .compose(RxUtil.<Integer>rxSchedulerHelper())
                .compose(mView.<Integer>bindToLife())
                .subscribeWith(new BaseSubscriber<Integer>() {
                    @Override
                    public void onNextT(Integer count) {
                        mView.hintDialog();
                        mView.onPraiseChange(false, count, position);
                    }

                    @Override
                    public void onErrorT(String message) {
                        mView.hintDialog();
                        ToastUtil.showMessage(message);
                    }
                });
    }


}
