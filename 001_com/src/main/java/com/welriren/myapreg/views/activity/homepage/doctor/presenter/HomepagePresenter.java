/*
 * Drives a doctor homepage screen. It reads the viewed user's id and type from the launching
 * intent, fetches the profile header, then loads one of two paged lists (production or praise)
 * into a single shared adapter. All paging state lives in one ActivityParam: refreshData resets it
 * to page 1 with empty lists, and loadData advances the page. Each response appends to the active
 * tab's list, and setNewData then rebuilds the whole adapter from that list. initialize must run
 * first because it creates the adapter that every later list update and updatePostsStatus write
 * into; follow and block actions send requests and report results back to the view.
 */
package com.welriren.myapreg.views.activity.homepage.doctor.presenter;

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
import com.welriren.myapreg.views.activity.homepage.doctor.HomepageActivity;
import com.welriren.myapreg.views.activity.homepage.doctor.parameter.ActivityParam;
import com.welriren.myapreg.views.activity.homepage.doctor.view.HomepageView;
import com.welriren.myapreg.views.activity.homepage.page.model.PullBackRequest;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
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
    private ActivityParam param;


    /**
     * Only the ActivityParam is created here; its adapter stays null until initialize sets it.
     */
    public HomepagePresenter(HomepageView view, HomepageActivity activity) {
        mView = view;
        this.activity = activity;
        param = new ActivityParam();
    }


    public void initialize() {
        // pageUserID为被请求查看的用户id
        String pageUserID = activity.getIntent().getStringExtra("pageUserID");
        // When the viewed id equals the logged-in user's id, the follow control is hidden and the
        // view is marked as self; a null extra skips this branch.
        if (pageUserID != null && pageUserID.equals(SPUtil.getUserId())) {
            mView.hideFocus();
            mView.setSelf(true);
        }

        param.setPageUserID(pageUserID);
        param.setPageUserType(activity.getIntent().getStringExtra("pageUserType"));
        // The adapter is built once here and reused across refreshes and tab switches; later code
        // only replaces its data.
        param.setAdapter(getAdapter());
        // The production tab is the initial selection.
        param.setLeft(true);

        mView.setIvBackView();
        mView.setTvTitleView("医生主页");
        mView.setVLineView();
        // The first lambda handles pull-to-refresh and restarts from page 1; the second pages
        // forward.
        mView.setRefreshView(refreshLayout -> {

            refreshData();
        }, refreshLayout -> {//加载更多事件
            loadData();
        });
        // Wires the follow and detail handlers; the last two slots are passed as null.
        mView.setHtvView(() -> followFriend()
                , () -> checkDetail()
                , null, null);

        BaseQuickAdapter<HomepageAdapterParam, BaseViewHolder> adapter = param.getAdapter();
        //adapter添加点击事件(打开帖子详情)
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Both tabs map into HomepageAdapterParam, so the car id opens the post detail
            // whichever list is showing.
            HomepageAdapterParam p = (HomepageAdapterParam) adapter1.getItem(position);
            WebViewController.actionPostDetail(activity, "帖子详情", p.getCarId(), null);
        });

        mView.setRecyclerView(adapter);

        // The first list load happens inside this request's success path, so if the header request
        // fails no list is loaded.
        getCusHomePageInfo();
    }

    /**
     * Switching tabs discards both gathered lists and restarts the chosen tab at page 1.
     */
    public void setProducted(boolean isPro) {
        param.setLeft(isPro);
        refreshData();
    }

    private void refreshData() {
        // Resetting before the request makes the next response start a fresh list instead of
        // appending to the old one.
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

    private void loadData() {
        // Once the server reported no next page, load-more stops here without a request and closes
        // both indicators.
        if (param.isLastPage()) {
            ToastUtil.showMessage("已加载全部内容");
            mView.finishRefreshView(true);
            mView.finishLoadView(true);
            return;
        }
        // The page is advanced before the request; the failure handlers step it back. For example,
        // if page 3 fails the page returns to 2, so the next load-more asks for page 3 again.
        param.setPage(param.getPage() + 1);

        if (param.isLeft()) {
            getProductionList();
        } else {
            getPraiseList();
        }
    }

    private void checkDetail() {
        WebViewActivity.actionShowDoctorDetail(activity, "医生详情", "https://app.example/doc/user", param.getPageUserID());
    }

    /**
     * 进入页面获取主页信息
     */
    private void getCusHomePageInfo() {
        mView.showDialog();
        // Each request uses a new HomepageRequestPresenter bound to the view's lifecycle.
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

    private void disposeInfo(GetCusHomePageInfoBean bean) {
        TopViewParam p = new TopViewParam();
        // Null strings and counts become empty strings and zero, so the header never receives
        // null; hospital is passed through as is.
        p.setHead(bean.getHead() == null ? "" : bean.getHead());
        p.setName(bean.getName() == null ? "" : bean.getName());
        p.setAcademic(bean.getTitle() == null ? "" : bean.getTitle());
        // A missing followType counts as followed, as does 1; any other value means not followed.
        p.setFocus(bean.getFollowType() == null || bean.getFollowType() == 1);
        p.setLikeNum(bean.getPraiseNum() == null ? 0 : bean.getPraiseNum());
        p.setFocusNum(bean.getFollowNum() == null ? 0 : bean.getFollowNum());
        p.setFansNum(bean.getFansNum() == null ? 0 : bean.getFansNum());
        p.setDepartment(bean.getDepartment() == null ? "" : bean.getDepartment());
        // cusType is parsed as a decimal integer; a null or non-numeric value makes
        // Integer.valueOf throw here.
        p.setUserType(Integer.valueOf(bean.getCusType()));
        p.setHospital(bean.getHospital());
        mView.setHtvViewData(p);
        mView.onPullblackType(bean.getPullblackType());
        // The list load starts only after the header data has been applied.
        refreshData();
    }

    /**
     * 获取生产列表
     */
    private void getProductionList() {
        mView.showDialog();
        HomepageRequestPresenter requestPresenter = new HomepageRequestPresenter(mView.bindToLife());
        requestPresenter.getProduction(String.valueOf(param.getPage()), param.getPageUserID(), new HomepageRequestPresenter.ResponseCallback<PagerBean<GetProductionListBean>>() {
            @Override
            public void onSuccess(PagerBean<GetProductionListBean> bean) {
                mView.hintDialog();
                // Both indicators are closed as successful, whichever gesture started the request.
                mView.finishRefreshView(true);
                mView.finishLoadView(true);
                disposeProduction(bean);
                // setupEmptyView runs on success and on failure, so the empty state matches the
                // list after either outcome.
                activity.setupEmptyView();
            }

            @Override
            public void onFailure() {
                mView.hintDialog();
                // Undoes the increment made by loadData; page 1 is left unchanged.
                if (param.getPage() > 1) param.setPage(param.getPage() - 1);
                mView.finishRefreshView(false);
                mView.finishLoadView(false);
                activity.setupEmptyView();
            }
        });
    }

    private void disposeProduction(PagerBean<GetProductionListBean> bean) {
        if (bean == null) return;
        // The last-page flag is taken from the response even when its list is null; hasNextPage
        // false makes loadData stop.
        param.setLastPage(!bean.isHasNextPage());
        if (bean.getList() == null) return;

        List<GetProductionListBean> list = param.getListLeft();
        // Appends to the items gathered so far; for example, pages 1 and 2 with 10 items each give
        // 20 rows, all of which setNewData rebuilds.
        list.addAll(bean.getList());
        param.setListLeft(list);
        setNewData();
    }

    /**
     * 获取点赞列表
     */
    private void getPraiseList() {
        // Mirrors getProductionList for the praise tab, with the same page rollback on failure.
        mView.showDialog();
        HomepageRequestPresenter requestPresenter = new HomepageRequestPresenter(mView.bindToLife());
        requestPresenter.getPraise(String.valueOf(param.getPage()), param.getPageUserID(), new HomepageRequestPresenter.ResponseCallback<PagerBean<GetPraiseListBean>>() {
            @Override
            public void onSuccess(PagerBean<GetPraiseListBean> bean) {
                mView.hintDialog();
                mView.finishRefreshView(true);
                mView.finishLoadView(true);
                disposePraise(bean);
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

    private void disposePraise(PagerBean<GetPraiseListBean> bean) {
        if (bean == null) return;
        // Same rules as disposeProduction, applied to listRight.
        param.setLastPage(!bean.isHasNextPage());
        if (bean.getList() == null) return;
        List<GetPraiseListBean> list = param.getListRight();
        list.addAll(bean.getList());
        param.setListRight(list);
        setNewData();
    }


    /**
     * 关注
     */
    private void followFriend() {
        mView.showDialog();
        // This local shadows the field, so the lines below reach the ActivityParam through
        // this.param.
        FollowFriendParam param = new FollowFriendParam();
        param.setCustId(SPUtil.getUserId());
        param.setRelationId(this.param.getPageUserID());
        // pageUserType is parsed as an integer; a null or non-numeric intent extra makes
        // Integer.valueOf throw before any request is sent.
        param.setUserType(Integer.valueOf(this.param.getPageUserType()));
        HomepageRequestPresenter requestPresenter = new HomepageRequestPresenter(mView.bindToLife());
        requestPresenter.follow(param, new HomepageRequestPresenter.ResponseCallback<FollowFriendBean>() {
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
        // A null isFollow counts as followed, the same rule the header uses for followType.
        mView.changeHtvFocusView(bean.getIsFollow() == null || bean.getIsFollow() == 1);
    }


    /**
     * 创建默认adapter
     */
    private BaseQuickAdapter<HomepageAdapterParam, BaseViewHolder> getAdapter() {
        // Both tabs share this item_find_recommend row layout.
        return new BaseQuickAdapter<HomepageAdapterParam, BaseViewHolder>(R.layout.item_find_recommend) {
            @Override
            protected void convert(BaseViewHolder helper, HomepageAdapterParam item) {
                ImageView ivRes = helper.itemView.findViewById(R.id.iv_res);
                ImageView ivLike = helper.itemView.findViewById(R.id.iv_like);
                // Rows are recycled, so both branches set the like icon rather than relying on the
                // previous state.
                if (item.isIsPraise()) {
                    ivLike.setImageResource(R.mipmap.ic_posts_like);
                } else {
                    ivLike.setImageResource(R.mipmap.ic_posts_dislike);
                }
                // A null or empty background hides the image, and any row with a URL sets it
                // visible again, because recycled rows keep their last visibility.
                if (TextUtils.isEmpty(item.getBackground())) {
                    ivRes.setVisibility(View.GONE);
                } else {
                    ivRes.setVisibility(View.VISIBLE);
                    Glide.with(activity)
                            .load(item.getBackground())
                            .apply(GlideUtil.getCircleOptions(5))
                            .into(ivRes);
                }
                // The duration block's visibility follows isVideo, and its text is set only for
                // video items.
                helper.setGone(R.id.cl_res_date, item.isVideo());
                if (item.isVideo()) {
                    helper.setText(R.id.tv_res_date, item.getVideoTime() == null ? "" : item.getVideoTime());
                }
                helper.setText(R.id.tv_title, item.getTitle());
                ImageView civHead = helper.itemView.findViewById(R.id.civ_head);
                Glide.with(activity)
                        .load(item.getHead())
                        .apply(GlideUtil.getHeadOptions())
                        .into(civHead);
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_like, String.valueOf(item.getLike()));
            }
        };
    }

    /**
     * Rebuilds the full adapter contents from the active tab's gathered list on every response
     * instead of adding only the new page.
     */
    private void setNewData() {
        List<HomepageAdapterParam> list = new ArrayList<>();
        if (param.isLeft()) {
            for (GetProductionListBean bean : param.getListLeft()) {
                HomepageAdapterParam p = new HomepageAdapterParam();
                p.setBackground(bean.getRealUrl() == null ? "" : bean.getRealUrl());
                p.setHead(bean.getHeadImg() == null ? "" : bean.getHeadImg());
                p.setName(bean.getNickName() == null ? "" : bean.getNickName());
                // Only an isHaveVideo of exactly 1 marks a video; null or any other value does
                // not.
                p.setVideo(bean.getIsHaveVideo() != null && bean.getIsHaveVideo() == 1);
                p.setVideoTime(bean.getDisplayDuration() == null ? "" : bean.getDisplayDuration());
                p.setTitle(bean.getCarTitle() == null ? "" : bean.getCarTitle());
                p.setLike(bean.getPraises() == null ? 0 : bean.getPraises());
                p.setCarId(bean.getCarId());
                p.setIsPraise(bean.isIsPraise());
                p.setWidth(bean.getWidth());
                p.setHeight(bean.getHeight());
                list.add(p);
            }
            param.getAdapter().setNewData(list);
        } else {
            // Applies the same field mapping as the production branch, to praise items.
            for (GetPraiseListBean bean : param.getListRight()) {
                HomepageAdapterParam p = new HomepageAdapterParam();
                p.setBackground(bean.getRealUrl() == null ? "" : bean.getRealUrl());
                p.setHead(bean.getHeadImg() == null ? "" : bean.getHeadImg());
                p.setName(bean.getNickName() == null ? "" : bean.getNickName());
                p.setVideo(bean.getIsHaveVideo() != null && bean.getIsHaveVideo() == 1);
                p.setVideoTime(bean.getDisplayDuration() == null ? "" : bean.getDisplayDuration());
                p.setTitle(bean.getCarTitle() == null ? "" : bean.getCarTitle());
                p.setLike(bean.getPraises() == null ? 0 : bean.getPraises());
                p.setCarId(bean.getCarId());
                p.setIsPraise(bean.isIsPraise());
                p.setWidth(bean.getWidth());
                p.setHeight(bean.getHeight());
                list.add(p);
            }
            param.getAdapter().setNewData(list);
        }
    }

    /**
     * Called with a post's new praise state and count. It updates the first row whose car id
     * equals id, then redraws the whole list; if no row matches, only the redraw happens.
     */
    public void updatePostsStatus(String id, boolean isPraise, int num) {
        // Inside the loop body param is the row, which shadows the field; the header expression
        // and the line after the loop still read the ActivityParam field.
        for (HomepageAdapterParam param : param.getAdapter().getData()) {
            if (param.getCarId().equals(id)) {
                param.setIsPraise(isPraise);
                param.setLike(num);
                break;
            }
        }
        param.getAdapter().notifyDataSetChanged();
    }

    //拉入黑名单
    public void cusPullblackRecordAdd(PullBackRequest request) {
        // Sends the block request with the shared scheduler and lifecycle composition. The Boolean
        // result goes to onPullblackResult, and an error message is shown as a toast.
        mView.showDialog();
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        retrofitHelper.getMntApi()
                .cusPullblackRecordAdd(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean aBoolean) {
                        mView.hintDialog();
                        mView.onPullblackResult(aBoolean);
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }
                });
    }

    //取消拉入黑名单
    public void cusPullblackRecordCancel(PullBackRequest request) {
        // Uses the same pattern as the block call, reporting to onPullblackCancelResult instead.
        mView.showDialog();
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        retrofitHelper.getMntApi()
                .cusPullblackRecordCancel(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean aBoolean) {
                        mView.hintDialog();
                        mView.onPullblackCancelResult(aBoolean);
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }
                });

    }

}
