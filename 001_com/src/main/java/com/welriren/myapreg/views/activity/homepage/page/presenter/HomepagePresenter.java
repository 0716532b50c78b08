/*
 * Drives the profile homepage of the one user whose id and type are given at construction. Each
 * public action shows the view's loading dialog, sends a request bound to the view's lifecycle,
 * and hides the dialog on both success and failure. Profile info is turned into a TopViewParam,
 * with defaults for missing values, before the view refreshes its list. Production and praise
 * pages are both turned into one PagerBean of homepage items. Follow, block and unblock results go
 * back through HomepageView.
 */
package com.welriren.myapreg.views.activity.homepage.page.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.homepage.HomepageRequestPresenter;
import com.welriren.myapreg.views.activity.homepage.TopViewParam;
import com.welriren.myapreg.views.activity.homepage.page.model.PullBackRequest;
import com.welriren.myapreg.views.activity.homepage.page.view.HomepageView;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.homepage.FollowFriendBean;
import com.welriren.myapreg.views.bean.homepage.FollowFriendParam;
import com.welriren.myapreg.views.bean.homepage.GetCusHomePageInfoBean;
import com.welriren.myapreg.views.bean.homepage.GetPraiseListBean;
import com.welriren.myapreg.views.bean.homepage.GetProductionListBean;
import com.welriren.mylib.cache.CacheManager;

import java.util.List;

public class HomepagePresenter extends BasePresenter<HomepageView> {

    private String pageUserID;
    /**
     * Kept as a string: disposeInfo compares it with "3", and followFriend parses it with
     * Integer.valueOf, so a non-numeric value throws NumberFormatException there.
     */
    private String pageUserType;

    public HomepagePresenter(HomepageView mView, String pageUserID, String pageUserType) {
        // Sets the mView field inherited from BasePresenter directly.
        this.mView = mView;
        this.pageUserID = pageUserID;
        this.pageUserType = pageUserType;
    }

    public void checkDetail() {
        // Opens a web page for the page user's id, with a fixed title and URL.
        WebViewActivity.actionShowDoctorDetail(mView.getActContext(), "医生详情", "https://app.example/doc/user", pageUserID);
    }

    public void getCusHomePageInfo() {
        mView.showDialog();
        // Each call builds a new HomepageRequestPresenter and gives it the view's bindToLife, so
        // the request is tied to the view's lifecycle.
        new HomepageRequestPresenter(mView.bindToLife()).getInfo(pageUserID, pageUserType, new HomepageRequestPresenter.ResponseCallback<GetCusHomePageInfoBean>() {
            @Override
            public void onSuccess(GetCusHomePageInfoBean bean) {
                mView.hintDialog();
                disposeInfo(bean);
            }

            @Override
            public void onFailure() {
                mView.hintDialog();
            }
        });
    }

    private void disposeInfo(GetCusHomePageInfoBean bean) {
        TopViewParam param = new TopViewParam();
        // Null strings become "", so the top view gets no nulls for head, name, title or
        // department.
        param.setHead(bean.getHead() == null ? "" : bean.getHead());//用户头像
        param.setName(bean.getName() == null ? "" : bean.getName());//用户名称
        param.setAcademic(bean.getTitle() == null ? "" : bean.getTitle());//医生职称
        // A missing follow type counts as followed: null or 1 gives true, and for example 0 gives
        // false.
        param.setFocus(bean.getFollowType() == null || bean.getFollowType() == 1);//是否关注
        // Null counts default to 0.
        param.setLikeNum(bean.getPraiseNum() == null ? 0 : bean.getPraiseNum());//点赞数量
        param.setFocusNum(bean.getFollowNum() == null ? 0 : bean.getFollowNum());//关注数量
        param.setFansNum(bean.getFansNum() == null ? 0 : bean.getFansNum());//粉丝数量
        param.setDepartment(bean.getDepartment() == null ? "" : bean.getDepartment());//科室
        param.setUserType(Integer.valueOf(bean.getCusType()));//用户类型
        // The hospital is set only for user type "3"; for any other type it keeps TopViewParam's
        // default.
        if (pageUserType.equals("3")) {
            param.setHospital(bean.getHospital());//医院
        }
        // Order matters here: header data first, then the block state, and refreshData is called
        // only after the info loaded successfully.
        mView.setHtvViewData(param);
        mView.onPullblackType(bean.getPullblackType());
        mView.refreshData();
    }

    /**
     * The page number is sent to the request as a string.
     */
    public void getProductionList(int page) {
        mView.showDialog();
        new HomepageRequestPresenter(mView.bindToLife())
                .getProduction(String.valueOf(page), pageUserID, new HomepageRequestPresenter.ResponseCallback<PagerBean<GetProductionListBean>>() {

                    @Override
                    public void onSuccess(PagerBean<GetProductionListBean> bean) {
                        mView.hintDialog();
                        // Starts from an empty PagerBean, so a null response or list still reaches
                        // the view as an empty page rather than as an error, with hasNextPage left
                        // at its default.
                        PagerBean result = PagerBean.emptyPagerBeanInstance();
                        List list = result.getList();
                        if (bean != null && bean.getList() != null) {
                            for (GetProductionListBean item : bean.getList()) {
                                // toHomepageData turns each production into the shared homepage
                                // item type, so one list can show both productions and praises.
                                list.add(item.toHomepageData());
                            }
                            result.setHasNextPage(bean.isHasNextPage());
                        }
                        mView.onPagerLoadResult(result);
                    }

                    @Override
                    public void onFailure() {
                        mView.hintDialog();
                        // A failure reports an empty message string to the paging view.
                        mView.onPagerLoadError("");
                    }
                });
    }

    /**
     * Works like getProductionList but loads the praise list, turning each item into the same
     * homepage item type.
     */
    public void getPraiseList(int page) {
        mView.showDialog();
        new HomepageRequestPresenter(mView.bindToLife())
                .getPraise(String.valueOf(page), pageUserID, new HomepageRequestPresenter.ResponseCallback<PagerBean<GetPraiseListBean>>() {
                    @Override
                    public void onSuccess(PagerBean<GetPraiseListBean> bean) {
                        mView.hintDialog();
                        PagerBean result = PagerBean.emptyPagerBeanInstance();
                        List list = result.getList();
                        if (bean != null && bean.getList() != null) {
                            for (GetPraiseListBean item : bean.getList()) {
                                list.add(item.toHomepageData());
                            }
                            result.setHasNextPage(bean.isHasNextPage());
                        }
                        mView.onPagerLoadResult(result);
                    }

                    @Override
                    public void onFailure() {
                        mView.hintDialog();
                        mView.onPagerLoadError("");
                    }
                });
    }

    public void followFriend() {
        mView.showDialog();
        FollowFriendParam param = new FollowFriendParam();
        // The follower is the cached current customer, and the relation is the user whose page
        // this is.
        param.setCustId(CacheManager.getCustId());
        param.setRelationId(pageUserID);
        param.setUserType(Integer.valueOf(pageUserType));
        new HomepageRequestPresenter(mView.bindToLife())
                .follow(param, new HomepageRequestPresenter.ResponseCallback<FollowFriendBean>() {
                    @Override
                    public void onSuccess(FollowFriendBean bean) {
                        mView.hintDialog();
                        changeFollow(bean);
                    }

                    @Override
                    public void onFailure() {
                        mView.hintDialog();
                    }
                });
    }

    private void changeFollow(FollowFriendBean bean) {
        // A null isFollow counts as followed: 1 or null shows followed, and any other value shows
        // not followed.
        mView.changeHtvFocusView(bean.getIsFollow() == null || bean.getIsFollow() == 1);//是否关注 1关注
    }


    //拉黑
    public void cusPullblackRecordAdd(PullBackRequest request) {
        mView.showDialog();
        // Block requests go straight through RetrofitHelper instead of HomepageRequestPresenter;
        // the scheduler transform comes before the lifecycle binding, and errors are shown as a
        // toast with the error text.
        new RetrofitHelper().getMntApi()
                .cusPullblackRecordAdd(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean data) {
                        mView.hintDialog();
                        mView.onPullblackResult(data);
                    }

                    @Override
                    public void onErrorT(String resultException) {
                        mView.hintDialog();
                        ToastUtil.showMessage(resultException);
                    }
                });
    }
    //取消拉黑
    public void cusPullblackRecordCancel(PullBackRequest request) {
        // Mirrors cusPullblackRecordAdd but calls the cancel endpoint and reports the Boolean
        // result to onPullblackCancelResult.
        mView.showDialog();
        new RetrofitHelper().getMntApi()
                .cusPullblackRecordCancel(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean data) {
                        mView.hintDialog();
                        mView.onPullblackCancelResult(data);
                    }

                    @Override
                    public void onErrorT(String resultException) {
                        mView.hintDialog();
                        ToastUtil.showMessage(resultException);
                    }
                });
    }
}
