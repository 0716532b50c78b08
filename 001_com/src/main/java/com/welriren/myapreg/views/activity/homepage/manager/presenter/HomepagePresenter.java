/*
 * Drives a user's homepage screen: it reads the viewed user's id and type from the launching
 * intent, loads the profile header, then pages through one of two item lists chosen by
 * ActivityParam.isLeft. Control runs initialize, getCusHomePageInfo, disposeInfo, refreshData, the
 * list request, the matching dispose method and finally setNewData. setNewData rebuilds the whole
 * adapter from the accumulated list. Pull-to-refresh restarts at page 1, and load-more advances
 * the page, which a failed request rolls back. The presenter also toggles following, applies
 * like-status updates to shown rows, and adds or cancels a block record through the view.
 */
package com.welriren.myapreg.views.activity.homepage.manager.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.http.WebViewController;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.SPUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.activity.homepage.HomepageAdapterParam;
import com.welriren.myapreg.views.activity.homepage.HomepageRequestPresenter;
import com.welriren.myapreg.views.activity.homepage.TopViewParam;
import com.welriren.myapreg.views.activity.homepage.manager.HomepageActivity;
import com.welriren.myapreg.views.activity.homepage.manager.parameter.ActivityParam;
import com.welriren.myapreg.views.activity.homepage.manager.view.HomepageView;
import com.welriren.myapreg.views.activity.homepage.page.model.PullBackRequest;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.homepage.FollowFriendBean;
import com.welriren.myapreg.views.bean.homepage.FollowFriendParam;
import com.welriren.myapreg.views.bean.homepage.GetCusHomePageInfoBean;
import com.welriren.myapreg.views.bean.homepage.GetPraiseListBean;
import com.welriren.myapreg.views.bean.homepage.GetProductionListBean;

import java.util.ArrayList;
import java.util.List;

public class HomepagePresenter extends BasePresenter<HomepageView> {

    private HomepageActivity activity;
    /**
     * Created once in the constructor. Every lambda and callback below shares it, so a tab switch
     * and an in-flight page response both act on the same state.
     */
    private ActivityParam param;

    public HomepagePresenter(HomepageView view, HomepageActivity activity) {
        mView = view;
        this.activity = activity;

        param = new ActivityParam();
    }

    /**
     * Must run once before any other call, because it creates the adapter that the other methods
     * use. When the intent's user id equals the stored logged-in id, the follow control is hidden
     * and self mode is set; a null id skips that check.
     */
    public void initialize() {
        String pageUserID = activity.getIntent().getStringExtra("pageUserID");
        if (pageUserID != null && pageUserID.equals(SPUtil.getUserId())) {
            mView.hideFocus();
            mView.setSelf(true);
        }
        param.setPageUserID(pageUserID);
        param.setPageUserType(activity.getIntent().getStringExtra("pageUserType"));

        // The adapter has to exist before the click listener and setRecyclerView below read it
        // back through param.
        param.setAdapter(getAdapter());
        param.setLeft(true);

        mView.setIvBackView();
        mView.setTvTitleView("健康管理师主页");
        mView.setVLineView();
        // The first handler runs on pull-to-refresh (page 1 again) and the second on load-more
        // (the next page).
        mView.setRefreshView((refreshLayout) -> refreshData(), (refreshLayout) -> loadData());
        mView.setHtvView(() -> followFriend(), null, null);
        BaseQuickAdapter<HomepageAdapterParam, BaseViewHolder> adapter = param.getAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomepageAdapterParam item = (HomepageAdapterParam) adapter.getItem(position);
                // The row's carId comes from the bean mapped in setNewData and identifies the post
                // to open.
                WebViewController.actionPostDetail(activity, "帖子详情", item.getCarId(), null);
            }
        });
        mView.setRecyclerView(adapter);

        // No list is requested here. disposeInfo starts the first list load only after the header
        // arrives, so a failed info request leaves the list empty.
        getCusHomePageInfo();
    }

    /**
     * Switching tabs discards both lists and fetches page 1 of the newly chosen one.
     */
    public void setProducted(boolean isProducted) {
        param.setLeft(isProducted);
        refreshData();
    }

    /**
     * Both lists get fresh instances, so items from either tab never carry over into a new first
     * page.
     */
    private void refreshData() {
        param.setPage(1);
        param.setLastPage(false);
        param.setListLeft(new ArrayList<>());
        param.setListRight(new ArrayList<>());

        if (param.isLeft()) {
            getProductionList();
        } else {
            getPraiseList();
        }
    }

    /**
     * On the last page it only shows the "all loaded" toast and stops both indicators. Otherwise
     * the page is advanced before the request. For example, page 2 becomes 3, and a failed request
     * drops it back to 2 so the next load-more asks for 3 again.
     */
    private void loadData() {
        if (param.isLastPage()) {
            ToastUtil.showMessage("已加载全部内容");
            mView.finishRefreshView(true);
            mView.finishLoadView(true);

            return;
        }
        param.setPage(param.getPage() + 1);

        if (param.isLeft()) {
            getProductionList();
        } else {
            getPraiseList();
        }
    }

    private void getCusHomePageInfo() {
        mView.showDialog();

        HomepageRequestPresenter requestPresenter = new HomepageRequestPresenter(mView.bindToLife());
        requestPresenter.getInfo(param.getPageUserID(), param.getPageUserType(), new HomepageRequestPresenter.ResponseCallback<GetCusHomePageInfoBean>() {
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

    /**
     * Null strings become "" and null counts become 0. A null follow type counts as followed, the
     * same as 1. The list load starts only after the header and block state are handed to the
     * view.
     */
    private void disposeInfo(GetCusHomePageInfoBean bean) {
        TopViewParam topViewParam = new TopViewParam();
        topViewParam.setHead(bean.getHead() == null ? "" : bean.getHead());
        topViewParam.setName(bean.getName() == null ? "" : bean.getName());
        topViewParam.setAcademic(bean.getTitle() == null ? "" : bean.getTitle());
        topViewParam.setFocus(bean.getFollowType() == null || bean.getFollowType() == 1);
        topViewParam.setLikeNum(bean.getPraiseNum() == null ? 0 : bean.getPraiseNum());
        topViewParam.setFocusNum(bean.getFollowNum() == null ? 0 : bean.getFollowNum());
        topViewParam.setFansNum(bean.getFansNum() == null ? 0 : bean.getFansNum());
        topViewParam.setDepartment(bean.getDepartment() == null ? "" : bean.getDepartment());
        topViewParam.setUserType(Integer.valueOf(bean.getCusType()));
        mView.setHtvViewData(topViewParam);
        mView.onPullblackType(bean.getPullblackType());

        refreshData();
    }

    /**
     * Requests the current page as a string. On success, both indicators finish as successful, the
     * page is merged and the empty view is re-evaluated.
     */
    private void getProductionList() {
        mView.showDialog();

        HomepageRequestPresenter requestPresenter = new HomepageRequestPresenter(mView.bindToLife());
        requestPresenter.getProduction(String.valueOf(param.getPage()), param.getPageUserID(), new HomepageRequestPresenter.ResponseCallback<PagerBean<GetProductionListBean>>() {
            @Override
            public void onSuccess(PagerBean<GetProductionListBean> pagerBean) {
                mView.hintDialog();
                mView.finishRefreshView(true);
                mView.finishLoadView(true);

                disposeProduction(pagerBean);
                activity.setupEmptyView();
            }

            @Override
            public void onFailure() {
                mView.hintDialog();
                // Rollback keeps the page at the last one that loaded: a failed page 1 stays 1,
                // and a failed page 3 returns to 2.
                if (param.getPage() > 1) param.setPage(param.getPage() - 1);
                mView.finishRefreshView(false);
                mView.finishLoadView(false);
                activity.setupEmptyView();
            }
        });
    }

    /**
     * A null pager leaves all state untouched. The last-page flag is set before the list check, so
     * a page with a null list can still mark the end.
     */
    private void disposeProduction(PagerBean<GetProductionListBean> pagerBean) {
        if (pagerBean == null) {
            return;
        }

        param.setLastPage(!pagerBean.isHasNextPage());

        if (pagerBean.getList() == null) {
            return;
        }

        List<GetProductionListBean> listLeft = param.getListLeft();
        // Appends to the stored list in place; setting it back assigns the same reference.
        listLeft.addAll(pagerBean.getList());
        param.setListLeft(listLeft);

        // Rebuilds the adapter from every page accumulated so far, not just the new one.
        setNewData();
    }

    /**
     * Mirrors getProductionList for the praise tab, including the page rollback on failure.
     */
    private void getPraiseList() {
        mView.showDialog();

        HomepageRequestPresenter requestPresenter = new HomepageRequestPresenter(mView.bindToLife());
        requestPresenter.getPraise(String.valueOf(param.getPage()), param.getPageUserID(), new HomepageRequestPresenter.ResponseCallback<PagerBean<GetPraiseListBean>>() {
            @Override
            public void onSuccess(PagerBean<GetPraiseListBean> pagerBean) {
                mView.hintDialog();
                mView.finishRefreshView(true);
                mView.finishLoadView(true);

                disposePraise(pagerBean);
                activity.setupEmptyView();
            }

            @Override
            public void onFailure() {
                mView.hintDialog();
                if (param.getPage() > 1) param.setPage(param.getPage() - 1);
                mView.finishRefreshView(false);
                mView.finishLoadView(false);
                activity.setupEmptyView();
            }
        });
    }

    /**
     * Same merge rules as disposeProduction, applied to listRight.
     */
    private void disposePraise(PagerBean<GetPraiseListBean> pagerBean) {
        if (pagerBean == null) {
            return;
        }

        param.setLastPage(!pagerBean.isHasNextPage());

        if (pagerBean.getList() == null) {
            return;
        }

        List<GetPraiseListBean> listRight = param.getListRight();
        listRight.addAll(pagerBean.getList());
        param.setListRight(listRight);

        setNewData();
    }

    /**
     * The follower is the stored logged-in user and the target is the viewed user. pageUserType
     * must be a decimal integer string, because Integer.valueOf throws NumberFormatException
     * otherwise, including for null.
     */
    private void followFriend() {
        mView.showDialog();

        FollowFriendParam followFriendParam = new FollowFriendParam();
        followFriendParam.setCustId(SPUtil.getUserId());
        followFriendParam.setRelationId(param.getPageUserID());
        followFriendParam.setUserType(Integer.valueOf(param.getPageUserType()));

        HomepageRequestPresenter requestPresenter = new HomepageRequestPresenter(mView.bindToLife());
        requestPresenter.follow(followFriendParam, new HomepageRequestPresenter.ResponseCallback<FollowFriendBean>() {
            @Override
            public void onSuccess(FollowFriendBean followFriendBean) {
                mView.hintDialog();

                changeFollow(followFriendBean);
            }

            @Override
            public void onFailure() {
                mView.hintDialog();
            }
        });
    }

    /**
     * A null follow flag is shown as followed, the same as 1.
     */
    private void changeFollow(FollowFriendBean bean) {
        mView.changeHtvFocusView(bean.getIsFollow() == null || bean.getIsFollow() == 1);
    }

    /**
     * Binds each row from a HomepageAdapterParam. The like icon follows isPraise, the cover is
     * hidden when the background URL is empty, and the duration row's visibility follows isVideo.
     * The duration text is set only for video rows.
     */
    private BaseQuickAdapter<HomepageAdapterParam, BaseViewHolder> getAdapter() {
        BaseQuickAdapter<HomepageAdapterParam, BaseViewHolder> adapter = new BaseQuickAdapter<HomepageAdapterParam, BaseViewHolder>(R.layout.item_find_recommend) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, HomepageAdapterParam item) {
                ImageView ivRes = baseViewHolder.itemView.findViewById(R.id.iv_res);
                ImageView ivLike = baseViewHolder.itemView.findViewById(R.id.iv_like);
                if (item.isIsPraise()) {
                    ivLike.setImageResource(R.mipmap.ic_posts_like);
                } else {
                    ivLike.setImageResource(R.mipmap.ic_posts_dislike);
                }

                // TextUtils.isEmpty is true for null as well as "", so rows without a cover URL
                // collapse the image instead of loading nothing.
                if (TextUtils.isEmpty(item.getBackground())) {
                    ivRes.setVisibility(View.GONE);
                } else {
                    ivRes.setVisibility(View.VISIBLE);

                    Glide.with(activity)
                            .load(item.getBackground())
                            .apply(GlideUtil.getCircleOptions(5))
                            .into(ivRes);
                }

                baseViewHolder.setGone(R.id.cl_res_date, item.isVideo());
                if (item.isVideo()) {
                    baseViewHolder.setText(R.id.tv_res_date, item.getVideoTime() == null ? "" : item.getVideoTime());
                }
                baseViewHolder.setText(R.id.tv_title, item.getTitle());

                ImageView civHead = baseViewHolder.itemView.findViewById(R.id.civ_head);
                Glide.with(activity)
                        .load(item.getHead())
                        .apply(GlideUtil.getHeadOptions())
                        .into(civHead);

                baseViewHolder.setText(R.id.tv_name, item.getName());
                baseViewHolder.setText(R.id.tv_like, String.valueOf(item.getLike()));
            }
        };

        return adapter;
    }

    /**
     * Maps the list that isLeft selects into new row objects and replaces the adapter data
     * wholesale. Null text becomes "" and a null like count becomes 0. A row is a video only when
     * isHaveVideo equals 1, so null or 0 both mean no video. The two branches copy the same fields
     * from their two bean types.
     */
    private void setNewData() {
        List<HomepageAdapterParam> list = new ArrayList<>();
        if (param.isLeft()) {
            List<GetProductionListBean> listLeft = param.getListLeft();
            for (GetProductionListBean bean : listLeft) {
                HomepageAdapterParam temp = new HomepageAdapterParam();
                temp.setBackground(bean.getRealUrl() == null ? "" : bean.getRealUrl());
                temp.setHead(bean.getHeadImg() == null ? "" : bean.getHeadImg());
                temp.setName(bean.getNickName() == null ? "" : bean.getNickName());
                temp.setVideo((bean.getIsHaveVideo() != null && bean.getIsHaveVideo() == 1));
                temp.setVideoTime(bean.getDisplayDuration() == null ? "" : bean.getDisplayDuration());
                temp.setTitle(bean.getCarTitle() == null ? "" : bean.getCarTitle());
                temp.setLike(bean.getPraises() == null ? 0 : bean.getPraises());
                temp.setCarId(bean.getCarId());
                temp.setIsPraise(bean.isIsPraise());
                temp.setWidth(bean.getWidth());
                temp.setHeight(bean.getHeight());

                list.add(temp);
            }

            param.getAdapter().setNewData(list);
        } else {
            List<GetPraiseListBean> listRight = param.getListRight();
            for (GetPraiseListBean bean : listRight) {
                HomepageAdapterParam temp = new HomepageAdapterParam();
                temp.setBackground(bean.getRealUrl() == null ? "" : bean.getRealUrl());
                temp.setHead(bean.getHeadImg() == null ? "" : bean.getHeadImg());
                temp.setName(bean.getNickName() == null ? "" : bean.getNickName());
                temp.setVideo((bean.getIsHaveVideo() != null && bean.getIsHaveVideo() == 1));
                temp.setVideoTime(bean.getDisplayDuration() == null ? "" : bean.getDisplayDuration());
                temp.setTitle(bean.getCarTitle() == null ? "" : bean.getCarTitle());
                temp.setLike(bean.getPraises() == null ? 0 : bean.getPraises());
                temp.setCarId(bean.getCarId());
                temp.setIsPraise(bean.isIsPraise());
                temp.setWidth(bean.getWidth());
                temp.setHeight(bean.getHeight());

                list.add(temp);
            }

            param.getAdapter().setNewData(list);
        }
    }

    /**
     * Updates only the first shown row whose carId matches, then redraws the whole list even when
     * nothing matched. The stored bean lists are not changed, so the next setNewData rebuilds rows
     * from the beans as they were loaded.
     */
    public void updatePostsStatus(String carId, boolean isPraises, int praises) {
        for (HomepageAdapterParam bean : param.getAdapter().getData()) {
            if (bean.getCarId().equals(carId)) {
                bean.setIsPraise(isPraises);
                bean.setLike(praises);
                break;
            }
        }
        param.getAdapter().notifyDataSetChanged();
    }

    /**
     * Adds a block record. bindToLife ties the subscription to the view's lifetime. The Boolean
     * result goes to onPullblackResult, and an error only hides the dialog and toasts the message.
     */
    public void cusPullblackRecordAdd(PullBackRequest pullBackRequest) {
        mView.showDialog();

        new RetrofitHelper().getMntApi().cusPullblackRecordAdd(pullBackRequest).compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean b) {
                        mView.hintDialog();
                        mView.onPullblackResult(b);
                    }

                    @Override
                    public void onErrorT(String errorMsg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(errorMsg);
                    }
                });
    }

    /**
     * Cancels a block record with the same flow as cusPullblackRecordAdd, reporting through
     * onPullblackCancelResult.
     */
    public void cusPullblackRecordCancel(PullBackRequest pullBackRequest) {
        mView.showDialog();

        new RetrofitHelper().getMntApi().cusPullblackRecordCancel(pullBackRequest).compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean b) {
                        mView.hintDialog();
                        mView.onPullblackCancelResult(b);
                    }

                    @Override
                    public void onErrorT(String errorMsg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(errorMsg);
                    }
                });
    }
}
