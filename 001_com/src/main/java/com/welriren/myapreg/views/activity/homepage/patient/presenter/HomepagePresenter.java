/*
 * Drives a user homepage screen: reads the target user from the launching intent, loads that
 * user's profile header, then pages through one of two post lists shown in one shared adapter.
 * initialize must run first; it builds the adapter, wires the refresh, load-more and follow
 * callbacks, and requests the profile, and only a successful profile reply starts the first list
 * load. All paging state lives in one ActivityParam that refreshData resets and loadData advances,
 * with isLeft choosing the production or praise list. Each page is appended to its source list and
 * the adapter is rebuilt from that whole list.
 */
package com.welriren.myapreg.views.activity.homepage.patient.presenter;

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
import com.welriren.myapreg.views.activity.homepage.patient.HomepageActivity;
import com.welriren.myapreg.views.activity.homepage.page.model.PullBackRequest;
import com.welriren.myapreg.views.activity.homepage.patient.parameter.ActivityParam;
import com.welriren.myapreg.views.activity.homepage.patient.view.HomepageView;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.homepage.FollowFriendBean;
import com.welriren.myapreg.views.bean.homepage.FollowFriendParam;
import com.welriren.myapreg.views.bean.homepage.GetCusHomePageInfoBean;
import com.welriren.myapreg.views.bean.homepage.GetPraiseListBean;
import com.welriren.myapreg.views.bean.homepage.GetProductionListBean;

import java.util.ArrayList;
import java.util.List;

public class HomepagePresenter extends BasePresenter<HomepageView> {

    /**
     * Provides the launching intent, the Glide context for row images, and setupEmptyView after
     * each list reply.
     */
    private HomepageActivity activity;
    /**
     * The one state object for this screen; the adapter is stored here, so getAdapter is called
     * only once.
     */
    private ActivityParam param;

    public HomepagePresenter(HomepageView mView, HomepageActivity activity) {
        this.mView = mView;
        this.activity = activity;
        this.param = new ActivityParam();
    }

    /**
     * Switches tabs and reloads from page 1; both source lists are cleared, so returning to a tab
     * fetches it again.
     */
    public void setProducted(boolean isLeft){
        param.setLeft(isLeft);
        refreshData();
    }

    public void initialize(){
        String pageUserID = activity.getIntent().getStringExtra("pageUserID");
        String thisID = SPUtil.getUserId();
        // Viewing your own page hides the follow control; a null pageUserID skips this check.
        if(pageUserID != null && pageUserID.equals(SPUtil.getUserId())){
            mView.hideFocus();
            mView.setSelf(true);
        }
        param.setPageUserID(pageUserID);
        param.setPageUserType(activity.getIntent().getStringExtra("pageUserType"));
        // The adapter must be stored before the click listener and setRecyclerView below read it
        // back.
        param.setAdapter(getAdapter());
        param.setLeft(true);

        mView.setIvBackView();
        mView.setTvTitleView("用户主页");
        mView.setVLineView();

        // Pull-to-refresh restarts paging at page 1; load-more requests the next page.
        mView.setRefreshView(refreshLayout -> refreshData(),
                refreshLayout -> loadData());
        // Only the first callback is set; it sends the follow request.
        mView.setHtvView(() -> followFriend()
                ,null,null);
        BaseQuickAdapter<HomepageAdapterParam,BaseViewHolder> adapter = param.getAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomepageAdapterParam itemData = (HomepageAdapterParam)adapter.getItem(position);
                // Opens the post detail page for the tapped row's carId.
                WebViewController.actionPostDetail(activity,"帖子详情",itemData.getCarId(),null);
            }
        });
        mView.setRecyclerView(adapter);
        // The list is not fetched here; disposeInfo calls refreshData only after the profile
        // loads, so a failed profile request leaves the list empty.
        getCusHomePageInfo();
    }

    /**
     * The adapter still shows old rows until the reply arrives, because setNewData is what
     * replaces them.
     */
    private void refreshData(){
        param.setPage(1);
        param.setLastPage(false);
        param.setListLeft(new ArrayList<>());
        param.setListRight(new ArrayList<>());
        if(param.isLeft()){
            getProductionList();
        }else {
            getPraiseList();
        }
    }

    /**
     * Load-more entry. Once a reply has reported no next page, it only shows a toast and ends both
     * indicators.
     */
    private void loadData(){
        if(param.isLastPage()){
            ToastUtil.showMessage("已加载全部内容");
            mView.finishRefreshView(true);
            mView.finishLoadView(true);
            return;
        }
        // Advances the cursor before the request; the failure handlers step it back.
        param.setPage(param.getPage() + 1);
        if(param.isLeft()){
            getProductionList();
        }else {
            getPraiseList();
        }
    }


    /**
     * 获取用户主页信息
     */
    private void getCusHomePageInfo(){
        // The dialog is closed on both success and failure, so no path leaves it showing.
        mView.showDialog();
        new HomepageRequestPresenter(mView.bindToLife()).getInfo(
                param.getPageUserID(), param.getPageUserType(), new HomepageRequestPresenter.ResponseCallback<GetCusHomePageInfoBean>() {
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
     * Fills the header from the profile, using "" or 0 for missing fields, and then starts the
     * first list load. The local param here hides the field of the same name.
     */
    private void disposeInfo(GetCusHomePageInfoBean bean){
        TopViewParam param = new TopViewParam();
        param.setHead(bean.getHead() == null? "":bean.getHead());
        param.setName(bean.getName() == null? "":bean.getName());
        param.setAcademic(bean.getTitle() == null? "":bean.getTitle());
        // A missing followType counts as following, the same as 1; any other value means not
        // following.
        param.setFocus(bean.getFollowType() == null || bean.getFollowType() == 1);
        param.setLikeNum(bean.getPraiseNum() == null? 0 : bean.getPraiseNum());
        param.setFocusNum(bean.getFollowNum() == null? 0 : bean.getFollowNum());
        param.setFansNum(bean.getFansNum() == null? 0 : bean.getFansNum());
        param.setDepartment(bean.getDepartment() != null ? bean.getDepartment() : "");
        // cusType is converted with Integer.valueOf.
        param.setUserType(Integer.valueOf(bean.getCusType()));
        mView.setHtvViewData(param);
        // Passes the current block state to the view so it can show the matching action.
        mView.onPullblackType(bean.getPullblackType());

        // The first list load is chained here, after the header is set.
        refreshData();
    }
    
    /**
     * Requests the current page of the production list. Both the success and failure callbacks end
     * the refresh and load indicators and let the activity update its empty view.
     */
    private void getProductionList(){
        mView.showDialog();
        new HomepageRequestPresenter(mView.bindToLife()).getProduction(String.valueOf(param.getPage()),
                param.getPageUserID(), new HomepageRequestPresenter.ResponseCallback<PagerBean<GetProductionListBean>>() {
                    @Override
                    public void onSuccess(PagerBean<GetProductionListBean> bean) {
                        mView.hintDialog();
                        mView.finishRefreshView(true);
                        mView.finishLoadView(true);
                        disposeProduction(bean);
                        activity.setupEmptyView();
                    }

                    @Override
                    public void onFailure() {
                        mView.hintDialog();
                        // Rolls back a failed load-more so the next try asks for the same page: if
                        // page 3 fails, the cursor returns to 2 and the next load-more asks for 3
                        // again. Page 1 is never lowered.
                        if(param.getPage() > 1){
                            param.setPage(param.getPage() - 1);
                        }
                        mView.finishRefreshView(false);
                        mView.finishLoadView(false);
                        activity.setupEmptyView();
                    }
                });
    }

    /**
     * A null reply changes nothing, not even the last-page flag.
     */
    private void disposeProduction(PagerBean<GetProductionListBean> bean){
        if(bean == null){
            return;
        }
        // The last-page flag is set before the list null check, so a reply with hasNextPage false
        // and no list still stops further load-more.
        param.setLastPage(!bean.isHasNextPage());
        if(bean.getList() == null)
            return;

        // Appends to the accumulated list: after pages 1 and 2 of 10 rows each, setNewData
        // rebuilds all 20 rows.
        List<GetProductionListBean> list = param.getListLeft();
        list.addAll(bean.getList());
        param.setListLeft(list);

        setNewData();
    }


    /**
     * Praise-list version of getProductionList, with the same indicator handling and the same page
     * rollback on failure.
     */
    private void getPraiseList(){
        mView.showDialog();
        new HomepageRequestPresenter(mView.bindToLife()).getPraise(String.valueOf(param.getPage()), param.getPageUserID(), new HomepageRequestPresenter.ResponseCallback<PagerBean<GetPraiseListBean>>() {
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
                if(param.getPage() > 1){
                    param.setPage(param.getPage() - 1);
                }
                mView.finishRefreshView(false);
                mView.finishLoadView(false);
                activity.setupEmptyView();
            }
        });
    }
    /**
     * Same steps as disposeProduction but for listRight: a null reply is ignored, the last-page
     * flag is set first, then the rows are appended and rebuilt.
     */
    private void disposePraise(PagerBean<GetPraiseListBean> bean){
        if(bean == null){
            return;
        }
        param.setLastPage(!bean.isHasNextPage());
        if(bean.getList() == null)
            return;

        List<GetPraiseListBean> list = param.getListRight();
        list.addAll(bean.getList());
        param.setListRight(list);

        setNewData();
    }

    /**
     * Sends a follow request from the signed-in user to the page owner, and the reply sets the
     * follow button state.
     */
    private void followFriend() {
        mView.showDialog();
        // This local param hides the field, so the page data is read through this.param.
        FollowFriendParam param = new FollowFriendParam();
        param.setCustId(SPUtil.getUserId());
        param.setRelationId(this.param.getPageUserID());
        // pageUserType comes from the intent as a String, and Integer.valueOf throws on null or
        // non-numeric text.
        param.setUserType(Integer.valueOf(this.param.getPageUserType()));
        new HomepageRequestPresenter(mView.bindToLife()).follow(param, new HomepageRequestPresenter.ResponseCallback<FollowFriendBean>() {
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

    private void changeFollow(FollowFriendBean bean){
        // Same rule as the header: a null isFollow or 1 means followed.
        boolean isFollow = bean.getIsFollow() == null || bean.getIsFollow() == 1;
        mView.changeHtvFocusView(isFollow);
    }



    /**
     * Builds the row adapter; convert runs for each visible row and binds praise state, optional
     * cover image, video duration, title, author and like count.
     */
    private BaseQuickAdapter<HomepageAdapterParam,BaseViewHolder> getAdapter(){
        BaseQuickAdapter<HomepageAdapterParam,BaseViewHolder> adapter =
                new BaseQuickAdapter<HomepageAdapterParam,BaseViewHolder>(R.layout.item_find_recommend) {
                    @Override
                    protected void convert(BaseViewHolder helper, HomepageAdapterParam item) {

                        ImageView ivBackground = helper.itemView.findViewById(R.id.iv_res);
                        ImageView ivPraise = helper.itemView.findViewById(R.id.iv_like);
                        if(item.isIsPraise()){
                            ivPraise.setImageResource(R.mipmap.ic_posts_like);
                        }else {
                            ivPraise.setImageResource(R.mipmap.ic_posts_dislike);
                        }
                        // Rows with no cover image hide the view, so no empty image space is left.
                        if(TextUtils.isEmpty(item.getBackground())){
                            ivBackground.setVisibility(View.GONE);
                        }else {
                            ivBackground.setVisibility(View.VISIBLE);
                            Glide.with(activity).load(item.getBackground())
                                    .apply(GlideUtil.getCircleOptions(5)).into(ivBackground);
                        }
                        // The duration block follows isVideo, and its text is set only for video
                        // rows.
                        helper.setGone(R.id.cl_res_date,item.isVideo());
                        if(item.isVideo()){
                            helper.setText(R.id.tv_res_date,item.getVideoTime() == null? "" : item.getVideoTime());
                        }
                        helper.setText(R.id.tv_title,item.getTitle());
                        ImageView ivHead = helper.itemView.findViewById(R.id.civ_head);
                        Glide.with(activity).load(item.getHead()).apply(GlideUtil.getHeadOptions()).into(ivHead);
                        helper.setText(R.id.tv_name,item.getName());
                        helper.setText(R.id.tv_like,String.valueOf(item.getLike()));
                    }
                };
        return adapter;
    }

    /**
     * Rebuilds every row from the active tab's source list and replaces the adapter data with it.
     * Missing strings become "", a missing like count becomes 0, and only isHaveVideo == 1 marks a
     * video.
     */
    private void setNewData(){
        List<HomepageAdapterParam> list = new ArrayList<>();
        if(this.param.isLeft()){
            for(GetProductionListBean lBean : this.param.getListLeft()){
                HomepageAdapterParam bean = new HomepageAdapterParam();
                bean.setBackground(lBean.getRealUrl() == null ? "" : lBean.getRealUrl());
                bean.setHead(lBean.getHeadImg() == null ? "" : lBean.getHeadImg());
                bean.setName(lBean.getNickName() == null ? "" : lBean.getNickName());
                bean.setVideo(lBean.getIsHaveVideo() != null && lBean.getIsHaveVideo() == 1);
                bean.setVideoTime(lBean.getDisplayDuration() == null ? "" : lBean.getDisplayDuration());
                bean.setTitle(lBean.getCarTitle() == null? "" : lBean.getCarTitle());
                bean.setLike(lBean.getPraises() == null ? 0 : lBean.getPraises());
                bean.setCarId(lBean.getCarId());
                bean.setIsPraise(lBean.isIsPraise());
                bean.setWidth(lBean.getWidth());
                bean.setHeight(lBean.getHeight());
                list.add(bean);
            }
            this.param.getAdapter().setNewData(list);
        }else {
            for(GetPraiseListBean rBean : this.param.getListRight()){
                HomepageAdapterParam bean = new HomepageAdapterParam();
                bean.setBackground(rBean.getRealUrl() == null ? "" : rBean.getRealUrl());
                bean.setHead(rBean.getHeadImg() == null ? "" : rBean.getHeadImg());
                bean.setName(rBean.getNickName() == null ? "" : rBean.getNickName());
                bean.setVideo(rBean.getIsHaveVideo() != null && rBean.getIsHaveVideo() == 1);
                bean.setVideoTime(rBean.getDisplayDuration() == null ? "" : rBean.getDisplayDuration());
                bean.setTitle(rBean.getCarTitle() == null? "" : rBean.getCarTitle());
                bean.setLike(rBean.getPraises() == null ? 0 : rBean.getPraises());
                bean.setCarId(rBean.getCarId());
                bean.setIsPraise(rBean.isIsPraise());
                bean.setWidth(rBean.getWidth());
                bean.setHeight(rBean.getHeight());
                list.add(bean);
            }

            this.param.getAdapter().setNewData(list);
        }
    }

    /**
     * Updates the first row whose carId matches, then redraws the whole list. Only the adapter
     * rows change; listLeft and listRight keep the old values, and setNewData uses those on its
     * next rebuild.
     */
    public void updatePostsStatus(String carId, boolean isPraise, int praiseNum){
        for(HomepageAdapterParam adapterParam : param.getAdapter().getData()){
            if(adapterParam.getCarId().equals(carId)){
                adapterParam.setIsPraise(isPraise);
                adapterParam.setLike(praiseNum);
                break;
            }
        }
        param.getAdapter().notifyDataSetChanged();
    }
    /**
     * Sends the block request for the given PullBackRequest. It runs on the RxUtil schedulers and
     * is bound to the view's lifecycle; the Boolean result goes to the view, and an error shows
     * its message as a toast.
     */
    public void cusPullblackRecordAdd(PullBackRequest request) {
        mView.showDialog();
        new RetrofitHelper().getMntApi()
                .cusPullblackRecordAdd(request)
                .compose(RxUtil.<Boolean>rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean bean) {
                        mView.hintDialog();
                        // 拉黑状态
                        mView.onPullblackResult(bean);
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }
                });
    }

    /**
     * Reverses cusPullblackRecordAdd through the cancel endpoint, with the same dialog, lifecycle
     * binding and error toast; its result goes to onPullblackCancelResult.
     */
    public void cusPullblackRecordCancel(PullBackRequest request) {
        mView.showDialog();
        new RetrofitHelper().getMntApi()
                .cusPullblackRecordCancel(request)
                .compose(RxUtil.<Boolean>rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean bean) {
                        mView.hintDialog();
                        // 取消拉黑状态
                        mView.onPullblackCancelResult(bean);
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }
                });
    }
}
