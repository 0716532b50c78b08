/*
 * Drives a paged, pull-to-refresh list of recommended posts and the like button on each row.
 * initialize builds the adapter, wires the refresh and load-more callbacks and fetches page one.
 * getRecommendList feeds each page to disposeResponse, which appends it to the list held in
 * mParam. Like taps call postsLike or postsUnLike, and the returned count flows through
 * disposeSuccess to a payload-only rebind in convertPayloads.
 */
package com.welriren.myapreg.views.fragment.find.recommend.presenter;

import android.content.Context;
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
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.SPUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.PostsLikeBean;
import com.welriren.myapreg.views.bean.find.recommend.GetRecommendListBean;
import com.welriren.myapreg.views.fragment.find.recommend.parameter.FragmentParam;
import com.welriren.myapreg.views.fragment.find.recommend.view.RecommendView;

import java.util.ArrayList;
import java.util.List;

public class RecommendPresenter extends BasePresenter<RecommendView> {

    /**
     * Passed to notifyItemChanged so that convertPayloads refreshes only the like count and icon
     * instead of rebinding the whole row.
     */
    public static final int PRAISE_PAYLOAD = 111;
    private FragmentParam mParam;
    private Context mContext;

    public RecommendPresenter(RecommendView view, Context context) {
        mView = view;
        mContext = context;
        mParam = new FragmentParam();
    }

    public FragmentParam getParam() {
        return mParam;
    }

    /**
     * During initialize the view is bound to the adapter held by the earlier mParam, so a
     * replacement set after that point reaches the RecyclerView only if it carries that same
     * adapter.
     */
    public void setParam(FragmentParam param) {
        this.mParam = param;
    }

    /**
     * Call this once after construction: it reads the user id, builds and binds the adapter,
     * registers the refresh callbacks and starts the first page load.
     */
    public void initialize() {
        mParam.setUserID(SPUtil.getUserId());
        mParam.setAdapter(new BaseQuickAdapter<GetRecommendListBean, BaseViewHolder>(R.layout.item_find_recommend) {
            @Override
            protected void convert(BaseViewHolder helper, GetRecommendListBean item) {
                ImageView imageView = helper.itemView.findViewById(R.id.iv_res);
                Glide.with(mContext).load(item.getRealUrl())
                        .apply(GlideUtil.getCircleOptions(5))
                        .into(imageView);
                // setGone shows the duration block only when isHaveVideo equals 1. The null check
                // keeps a missing flag from unboxing into an exception and hides the block
                // instead.
                helper.setGone(R.id.cl_res_date, item.getIsHaveVideo() != null && item.getIsHaveVideo() == 1);
                if (item.getIsHaveVideo() != null && item.getIsHaveVideo() == 1) {
                    helper.setText(R.id.tv_res_date, item.getDisplayDuration() == null ? "" : item.getDisplayDuration());
                }
                helper.setText(R.id.tv_title, item.getCarTitle() == null ? "" : item.getCarTitle());
                ImageView headImageView = helper.itemView.findViewById(R.id.civ_head);
                Glide.with(mContext)
                        .load(item.getHeadImg())
                        .apply(GlideUtil.getHeadOptions())
                        .into(headImageView);
                helper.setText(R.id.tv_name, item.getNickName() == null ? "" : item.getNickName());
                // A missing praise count is shown as 0; convertPayloads repeats this rule when
                // only the like state changes.
                helper.setText(R.id.tv_like, item.getPraises() == null ? "0" : String.valueOf(item.getPraises()));
                //跳转详情
                helper.itemView.setOnClickListener(v -> {
                    // A true result from PreventClicksUtil.check drops the tap.
                    if (PreventClicksUtil.check(v.getId())) {
                        return;
                    }
                    WebViewController.actionPostDetail(mContext, "详情", item.getCarId(), "");
                });
                ImageView likeImageView = helper.itemView.findViewById(R.id.iv_like);
                // Boolean.TRUE.equals treats a null like state as not liked, so such a row gets
                // the dislike icon.
                if (Boolean.TRUE.equals(item.isIsPraise())) {
                    likeImageView.setImageResource(R.mipmap.ic_posts_like);
                } else {
                    likeImageView.setImageResource(R.mipmap.ic_posts_dislike);
                }
                likeImageView.setOnClickListener(v -> {
                    // A null like state ignores the tap, which also keeps the unboxing in the
                    // branch below from failing.
                    if (item.isIsPraise() == null) {
                        return;
                    }
                    if (PreventClicksUtil.check(v.getId())) {
                        return;
                    }
                    // The layout position at tap time is passed on, so the server's reply updates
                    // that index in mParam's list.
                    if (item.isIsPraise()) {
                        postsUnLike(item.getCarId(), helper.getLayoutPosition());
                    } else {
                        postsLike(item.getCarId(), helper.getLayoutPosition());
                    }
                });
            }

            @Override
            protected void convertPayloads(BaseViewHolder helper, GetRecommendListBean item, List<Object> payloads) {
                // Each payload is cast to int, and only PRAISE_PAYLOAD is acted on. The count and
                // icon are updated without reloading images or resetting click listeners.
                for (Object payload : payloads) {
                    if ((int) payload == PRAISE_PAYLOAD) {
                        helper.setText(R.id.tv_like, item.getPraises() == null ? "0" : String.valueOf(item.getPraises()));
                        if (item.isIsPraise()) {
                            helper.setImageResource(R.id.iv_like, R.mipmap.ic_posts_like);
                        } else {
                            helper.setImageResource(R.id.iv_like, R.mipmap.ic_posts_dislike);
                        }
                    }
                }
            }
        });
        // Pull-to-refresh restarts from page one. Load-more asks for the next page, or stops once
        // the last page has been reached.
        mView.setRefreshView(refreshLayout -> refreshData(), refreshLayout -> loadData());
        mView.setRecyclerView(mParam.getAdapter());
        refreshData();
    }

    /**
     * Resets to page 1 with a fresh accumulated list. The adapter keeps showing the old rows until
     * disposeResponse hands it the new list.
     */
    private void refreshData() {
        mParam.setPage(1);
        mParam.setLastPage(false);
        mParam.setList(new ArrayList<>());
        getRecommendList();
    }

    /**
     * When the previous response reported no next page, no request is made: a notice is toasted
     * and both indicators are finished.
     */
    private void loadData() {
        if (mParam.isLastPage()) {
            ToastUtil.showMessage("已加载全部内容");
            mView.finishRefreshView(true);
            mView.finishLoadView(true);
        } else {
            // The page number is advanced before the request, and onErrorT steps it back. Example:
            // at page 2, load-more sets 3; if that fails it returns to 2, and the next load-more
            // asks for 3 again.
            mParam.setPage(mParam.getPage() + 1);
            getRecommendList();
        }
    }

    /**
     * Requests the page stored in mParam, sending the page number as a string with a page size of
     * 10. The dialog is hidden in both callbacks.
     */
    private void getRecommendList() {
        mView.showDialog();
        new RetrofitHelper().getMntApi().getRecommendList(mParam.getUserID(), String.valueOf(mParam.getPage()), "10")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribe(new BaseSubscriber<PagerBean<GetRecommendListBean>>() {
                    @Override
                    public void onNextT(PagerBean<GetRecommendListBean> getRecommendListBean) {
                        mView.hintDialog();
                        // Indicators are finished before the null check, so a null response still
                        // stops the spinners.
                        mView.finishRefreshView(true);
                        mView.finishLoadView(true);
                        if (getRecommendListBean == null) {
                            return;
                        }
                        disposeResponse(getRecommendListBean);//处理响应结果
                    }

                    @Override
                    public void onErrorT(String errorMsg) {
                        mView.hintDialog();
                        mView.finishRefreshView(false);
                        mView.finishLoadView(false);
                        // Undoes the increment made by loadData; the guard keeps a failed refresh
                        // at page 1.
                        if (mParam.getPage() > 1) {
                            mParam.setPage(mParam.getPage() - 1);
                        }
                        ToastUtil.showMessage(errorMsg);
                    }
                });
    }

    /**
     * The last-page flag is set before the list check, so a page with a null list can still end
     * paging. Rows are appended and the whole list goes to the adapter: two pages of ten give 20
     * rows.
     */
    private void disposeResponse(PagerBean<GetRecommendListBean> getRecommendListBean) {
        if (getRecommendListBean == null) {
            return;
        }
        mParam.setLastPage(!getRecommendListBean.isHasNextPage());//设置是否已加载全部数据
        if (getRecommendListBean.getList() == null) {//没有返回数据
            return;
        }
        List<GetRecommendListBean> list = mParam.getList();
        list.addAll(getRecommendListBean.getList());
        mParam.setList(list);
        mParam.getAdapter().setNewData(mParam.getList());
    }

    /**
     * Sends a like with the session's customer id. The reply is the new praise count, which is
     * applied to the row with the liked flag true. On failure the row is left unchanged.
     */
    private void postsLike(String carId, int layoutPosition) {
        mView.showDialog();
        PostsLikeBean postsLikeBean = new PostsLikeBean();
        postsLikeBean.setCarId(carId);
        postsLikeBean.setCustId(GreenDaoManager.getInstance().getSession().getCustId());
        new RetrofitHelper().getMntApi().postsLike(postsLikeBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Integer>() {
                    @Override
                    public void onNextT(Integer praiseCount) {
                        mView.hintDialog();
                        disposeSuccess(true, praiseCount, layoutPosition);
                    }

                    @Override
                    public void onErrorT(String errorMsg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(errorMsg);
                    }
                });
    }

    /**
     * Same flow as postsLike, but it removes the like and marks the row as not liked.
     */
    private void postsUnLike(String carId, int layoutPosition) {
        mView.showDialog();
        PostsLikeBean postsLikeBean = new PostsLikeBean();
        postsLikeBean.setCarId(carId);
        postsLikeBean.setCustId(GreenDaoManager.getInstance().getSession().getCustId());
        new RetrofitHelper().getMntApi().postsUnLike(postsLikeBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Integer>() {
                    @Override
                    public void onNextT(Integer praiseCount) {
                        mView.hintDialog();
                        disposeSuccess(false, praiseCount, layoutPosition);
                    }

                    @Override
                    public void onErrorT(String errorMsg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(errorMsg);
                    }
                });
    }

    /**
     * Stores the count returned by the server and the new like state, then rebinds only that row.
     * A null list, a position past the end of the list or a null entry is reported and ignored.
     */
    public void disposeSuccess(boolean isLike, Integer praiseCount, int position) {
        List<GetRecommendListBean> list = mParam.getList();
        // Rows are indexed directly by adapter position, so positions in the adapter and in
        // mParam's list must line up.
        if (mParam.getList() == null || position >= list.size() || mParam.getList().get(position) == null) {
            ToastUtil.showMessage("数据异常");
            return;
        }
        GetRecommendListBean mListBean = list.get(position);
        mListBean.setPraises(praiseCount == null ? 0 : praiseCount);
        mListBean.setIsPraise(isLike);
        list.set(position, mListBean);
        // The payload sends the rebind through convertPayloads, so only the count and the icon
        // change.
        mParam.getAdapter().notifyItemChanged(position, PRAISE_PAYLOAD);
    }

}
