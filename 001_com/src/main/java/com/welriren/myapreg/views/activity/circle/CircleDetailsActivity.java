/*
 * Shows one circle: it reads a circle id and an optional summary from the launch intent, shows the
 * summary at once, then asks the presenter for the full detail and a paged post list. Presenter
 * callbacks write into shared fields (circleDetail, circleBean, data, page, isLastPage), which the
 * click handlers and the refresh and load-more listeners read to decide what to show or fetch
 * next. Join state switches the header, join button and add button through isJoin, which also
 * reloads the newest posts. A local broadcast receiver, registered in initialize and unregistered
 * in onDestroy, syncs like counts and flags a completed info form so onResume reloads.
 */
package com.welriren.myapreg.views.activity.circle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.easeui.utils.MntExtendedAttribute;
import com.hyphenate.easeui.widget.chatrow.util.HxMessageCountHelper;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.quote.hx.GroupChatActivity;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.circle.more.top.TopPostActivity;
import com.welriren.myapreg.views.activity.circle.presenter.CircleDetailsPresenter;
import com.welriren.myapreg.views.activity.circle.publish.PublishActivity;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.activity.circle.recommend.live.RecommendLiveChairActivity;
import com.welriren.myapreg.views.activity.circle.view.CircleDetailsView;
import com.welriren.myapreg.views.activity.find.circle.health.QuestionActivity;
import com.welriren.myapreg.views.activity.find.circle.patientstory.PatientStoryActivity;
import com.welriren.myapreg.views.activity.homepage.page.HomepageActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.CircleMemberBean;
import com.welriren.myapreg.views.bean.circle.ServiceBean;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;
import com.welriren.myapreg.views.bean.home.deit.TabEntity;
import com.welriren.myapreg.views.custom.dialog.ChooseGroupDialog;
import com.welriren.myapreg.views.fragment.circle.OnCircleClickListener;
import com.welriren.myapreg.views.fragment.circle.model.CircleDetail;
import com.welriren.myapreg.views.fragment.circle.model.ClusterListEntity;
import com.welriren.myapreg.views.fragment.circle.widget.CircleInfoView;
import com.welriren.myapreg.views.fragment.circle.widget.PostsHeadView;
import com.welriren.myapreg.views.fragment.circle.widget.PostsView;
import com.welriren.myapreg.views.fragment.home.main.GlideImageLoader;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.user.Customer;
import com.welriren.mylib.utils.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailsActivity extends MvpActivity<CircleDetailsPresenter> implements CircleDetailsView, OnCircleClickListener, CircleInfoView.onCircleInfoClickListener, CircleInfoView.onUserInfoClickListener, PostsView.onPostsClickListener {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ivBack)
    TextView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ctlTab)
    CommonTabLayout ctlTab;
    @BindView(R.id.postsHeadView)
    PostsHeadView postsHeadView;
    @BindView(R.id.postsView)
    PostsView postsView;
    @BindView(R.id.ivPostsAdd)
    ImageView ivPostsAdd;
    @BindView(R.id.view_banner)
    Banner viewBanner;
    @BindView(R.id.circleInfoView)
    CircleInfoView circleInfoView;
    @BindView(R.id.tvJoin)
    TextView tvJoin;
    @BindView(R.id.myJoinView)
    LinearLayout myJoinView;
    @BindView(R.id.ll_pop_write)
    LinearLayout llPopWrite;


    /**
     * Tab data for ctlTab; initialize adds a single "帖子" entry before setTabData.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    //帖子数据
    private List<PostBeanNew> data = new ArrayList<>();

    /**
     * 1-based page of the post list, shared by every fetch. Refresh, tab switches and the
     * post-info-form resume set it to 1, load-more increments it, and a failed load-more
     * decrements it.
     */
    private int page = 1;

    /**
     * Set from each successful response; while true, load-more only shows a toast and fetches
     * nothing.
     */
    private boolean isLastPage = false;

    /**
     * Circle summary from the intent, possibly null at start; onDetailSuccess creates one if
     * missing and fills it from the detail, so after a successful detail it is non-null.
     */
    private PostListResponse circleBean;

    private String circleId;

    /**
     * 1 selects the newest-post list, any other value the elite list; onNewClick sets 1,
     * onEliteClick sets 2, and fetchPostData branches on it.
     */
    private int carType = 1;

    private FragmentManager manager;

    /**
     * The extra keys "circleBean" and "circleId" must match the ones initialize reads back;
     * circleBean may be null.
     */
    public static void launch(Context mContext, String circleId, PostListResponse circleBean) {
        Intent intent = new Intent(mContext, CircleDetailsActivity.class);
        intent.putExtra("circleBean", circleBean);
        intent.putExtra("circleId", circleId);
        mContext.startActivity(intent);
    }

    @Override
    public CircleDetailsPresenter initPresenter() {
        return new CircleDetailsPresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_circle_details;
    }

    @Override
    public void setStatusBarColor() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)     // 使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(false)     //状态栏字体是否为深色
                .statusBarColor(R.color.app_green)
                .init();
    }

    @Override
    public void initialize() {
        // Registered first; onDestroy removes it only when mReceiverTag shows it was added.
        registReceiver();
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(getResources().getColor(R.color.white));
        manager = getSupportFragmentManager();

        mTabEntities.add(new TabEntity("帖子"));

        // When no summary was passed, the title and info view stay empty until onDetailSuccess
        // fills them.
        circleBean = (PostListResponse) getIntent().getSerializableExtra("circleBean");
        circleId = getIntent().getStringExtra("circleId");
        if (circleBean != null)
            tvTitle.setText(circleBean.getCommunityName());
        ctlTab.setTabData(mTabEntities);

        circleInfoView.setCircleInfoClickListener(this);
        circleInfoView.setUserInfoClickListener(this);
        // Index 0 opens Q&A and needs circleBean; 1 and 2 need only circleId; 3 opens group chat
        // and needs the loaded circleDetail.
        circleInfoView.setOnFunctionClickListener((int index) -> {
            switch (index) {
                case 0://疾病QA
                    ArrayList<PostListResponse> listCircle = new ArrayList<>();
                    if (null != circleBean)
                        listCircle.add(circleBean);
                    else {
                        ToastUtil.showMessage("数据未加载完毕");
                        return;
                    }
                    QuestionActivity.actionStart(getActContext(), circleBean.getCommunityId(), listCircle);
                    break;
                case 1://病友故事
                    PatientStoryActivity.actionStart(getActContext(), circleId);
                    break;
                case 2://我们的推荐
                    RecommendLiveChairActivity.actionStart(getActContext(), circleId);
                    break;
                case 3://小组
                    // Before the detail has loaded, or when it has no cluster list, tapping the
                    // group entry does nothing.
                    if (circleDetail == null || circleDetail.getClusterList() == null) {
                        return;
                    }
                    // With several groups a chooser dialog picks one; with exactly one the chat
                    // opens directly; with an empty list nothing happens.
                    if (circleDetail.getClusterList().size() > 1) {
                        ChooseGroupDialog dialog = new ChooseGroupDialog(getActContext());
                        dialog.setOnItemClickListener(new ChooseGroupDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(ClusterListEntity item) {
                                Customer customer = CacheManager.getCustomer();
                                GroupChatActivity.launch(getActContext(), item.getClusterHxCode(),
                                        item.getClusterHeadPortrait(),
                                        item.getClusterName(),
                                        item.getClusterType() + "",
                                        MntExtendedAttribute.getUserID(customer));

                            }
                        });
                        dialog.show();
                        dialog.initData(circleDetail.getClusterList());
                    } else if (circleDetail.getClusterList().size() == 1) {
                        ClusterListEntity item = circleDetail.getClusterList().get(0);
                        // Marks the group's messages read, then sends the newMessage local
                        // broadcast to receivers of that action before the chat opens.
                        HxMessageCountHelper.markAllMessagesAsRead(item.getClusterHxCode());
                        LocalBroadcastManager.getInstance(getActContext()).sendBroadcast(new Intent("com.welriren.myapreg.newMessage"));
                        Customer customer = CacheManager.getCustomer();
                        GroupChatActivity.launch(getActContext(), item.getClusterHxCode(),
                                item.getClusterHeadPortrait(),
                                item.getClusterName(),
                                item.getClusterType() + "",
                                MntExtendedAttribute.getUserID(customer));
                    }

                    break;

                default:
                    break;
            }
        });
        postsHeadView.setCircleClickListener(this);
        postsView.setCircleClickListener(this);
        postsView.setPostsClickListener(this);
        smartRefresh.setRefreshHeader(new ClassicsHeader(context));
        smartRefresh.setRefreshFooter(new ClassicsFooter(context));
        // Refresh goes back to page 1, so onPostsSuccess replaces the list instead of appending.
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            fetchPostData();
        });
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The footer must be finished here because no request is made and no callback would
            // stop it.
            if (isLastPage) {
                ToastUtil.showMessage("已加载全部数据");
                smartRefresh.finishLoadMore();
            } else {
                page++;
                fetchPostData();
            }
        });
        // Shows the passed summary and join state right away; the network detail overwrites them
        // later.
        if (circleBean != null) {
            circleInfoView.refresh(circleBean);
            isJoin(circleBean.isJoinState());
        }

        // The result arrives in onDetailSuccess, or onDetailError, which closes the screen.
        getDetail();
    }

    /**
     * 设置页面状态。进入未加入圈子状态或者已加入圈子的状态
     *
     * @param isJoinState
     */
    public void isJoin(boolean isJoinState) {
        // Joined: shows the top-post header and add button, hides the join button, and enables
        // post clicks; not joined does the reverse.
        if (isJoinState) {
            postsHeadView.setVisibility(View.VISIBLE);
            tvJoin.setVisibility(View.GONE);
            ivPostsAdd.setVisibility(View.VISIBLE);
            postsView.setOnClick(true);

            // Runs after ivPostsAdd was made visible, so the mask decision wins: with joinState 1
            // and isApply false the form prompt shows and the add button hides.
            if (circleDetail != null) {
                //控制完善信息蒙层的显示和隐藏
                controlMaskLayer(circleDetail.getJoinState() == 1 && !circleDetail.isApply());
            }
        } else {
            postsHeadView.setVisibility(View.GONE);
            tvJoin.setVisibility(View.VISIBLE);
            ivPostsAdd.setVisibility(View.GONE);
            postsView.setOnClick(false);

        }
        // Reloads with the current page through getNewPosts whatever carType is; each detail load
        // and each join reaches here.
        getNewPosts();
    }

    /**
     * 控制完善信息按钮显示和内容显示
     *
     * @param show
     */
    public void controlMaskLayer(boolean show) {
        // The form prompt and the add button are kept mutually exclusive.
        llPopWrite.setVisibility(show ? View.VISIBLE : View.GONE);
        ivPostsAdd.setVisibility(show ? View.GONE : View.VISIBLE);


    }

    /**
     * Set by the receiver's webCommunityPerfectComplete case and used once by onResume.
     */
    private boolean infoComplete = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before reloading so later resumes do not refetch; reloads page 1 of the current
        // list type and the detail.
        if (infoComplete) {
            infoComplete = false;
            page = 1;
            fetchPostData();
            getDetail();
        }
    }

    /**
     * Single entry point used by refresh, load-more and resume, routing by carType.
     */
    private void fetchPostData() {
        if (carType == 1) {
            getNewPosts();
        } else {
            getElitePosts();
        }
    }

    private void getDetail() {
        mPresenter.getDetail(circleId, CacheManager.getCustId());
    }

    @Override
    public void onTopPostsError(String msg) {
        postsHeadView.setVisibility(View.GONE);
    }

    @Override
    public void onPostsSuccess(PagerBean<PostBeanNew> response) {
        // The same callback answers refresh and load-more, so both indicators are stopped on every
        // response.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        if (response != null) {
            // nextPage 0 marks the end; for example a response with nextPage 0 makes the next
            // load-more only toast.
            isLastPage = response.getNextPage() == 0;
            List<PostBeanNew> value = response.getList();

            if (value != null && value.size() > 0) {
                // Page 1 replaces the list, later pages append; e.g. 10 posts plus a page-2 result
                // of 10 gives 20.
                if (1 == page) {
                    data.clear();
                    data.addAll(value);
                    postsView.refresh(data);
                } else {
                    data.addAll(value);
                    postsView.refresh(data);
                }
            } else {
                // An empty or null result clears the whole list only on page 1.
                if (1 == page) {
                    data.clear();
                    postsView.refresh(data);
                }
                Log.e("Hyd", "value为空");
            }
        } else if (1 == page) {
            data.clear();
            postsView.refresh(data);
        }
    }

    @Override
    public void onPostsError(String msg) {
        // On error the list is cleared on page 1. A failed load-more keeps it and steps the page
        // back, so a retry asks for the same page.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        if (1 == page) {
            data.clear();
            postsView.refresh(data);
        } else {
            page--;
        }
    }

    @Override
    public void onLikeSuccess(Integer integer, Integer position) {
        // position comes from onLikeClick and indexes the same data list; the count is the
        // server's number, or "0" when null, and the broadcast carries id, position, praise and
        // praiseNum. Its action differs from the postsChange action this screen listens to, so the
        // screen does not receive its own broadcast.
        if (data != null && data.get(position) != null) {
            data.get(position).setPraises(integer != null ? "" + integer : "0");
            data.get(position).setIsPraise(true);
            postsView.notifyItemChanged(position);
            //全局广播点赞改变
            Intent intent = new Intent("com.welriren.myapreg.postsGlobalChange");
            intent.putExtra("id", data.get(position).getCarId());
            intent.putExtra("position", position);
            intent.putExtra("praise", true);
            intent.putExtra("praiseNum", integer);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } else {
            ToastUtil.showMessage("数据异常");
            Log.e("Hyd", "点赞数据异常");
        }
    }

    @Override
    public void onUnLikeSuccess(Integer integer, Integer position) {
        // Same steps as onLikeSuccess with praise set to false.
        if (data != null && data.get(position) != null) {
            data.get(position).setPraises(integer != null ? "" + integer : "0");
            data.get(position).setIsPraise(false);
            postsView.notifyItemChanged(position);
            //全局广播点赞改变
            Intent intent = new Intent("com.welriren.myapreg.postsGlobalChange");
            intent.putExtra("id", data.get(position).getCarId());
            intent.putExtra("position", position);
            intent.putExtra("praise", false);
            intent.putExtra("praiseNum", integer);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } else {
            ToastUtil.showMessage("数据异常");
            Log.e("Hyd", "点赞数据异常");
        }
    }

    @Override
    public void onCircleServiceSuccess(List<ServiceBean> serviceBeans) {
        // The dialog is shown even for a null or empty list; it is filled only when there are
        // items.
        CirclePayDialog dialogPay = new CirclePayDialog();
        dialogPay.show(manager, "PayDialogAdpater");
        if (serviceBeans != null && serviceBeans.size() > 0) {
            dialogPay.refresh(serviceBeans);
        }
    }

    private CircleDetail circleDetail;

    @Override
    public void onDetailSuccess(CircleDetail circleDetail) {
        // Kept for the group entry, the mask check in isJoin, the info form button and the user
        // click.
        this.circleDetail = circleDetail;
        // Creates a summary if none was passed, so the join dialog and publish code read a filled
        // object.
        if (circleBean == null) {
            circleBean = new PostListResponse();
        }

        circleBean.setValueForCircleDetail(circleDetail);

        // Called after circleDetail is stored, so the mask check in isJoin sees this detail.
        isJoin(circleBean.isJoinState());

        if (circleDetail != null && circleDetail.getCommunityName() != null) {
            tvTitle.setText(circleDetail.getCommunityName());
        }
        circleInfoView.refresh(circleDetail);
        //初始化广告
        if (circleDetail.getAdvertList() != null && circleDetail.getAdvertList().size() > 0) {
            List<String> images = new ArrayList<>();
            // Each pass adds a thumbnail and restarts the banner with the list built so far, so
            // after the loop it shows every advert in list order; a click position indexes the
            // advert list in that same order.
            for (CircleDetail.AdvertListBean advertBean : circleDetail.getAdvertList()) {
                images.add(advertBean.getAdvertThumb());

                viewBanner.setVisibility(View.VISIBLE);
                viewBanner.setImageLoader(new GlideImageLoader());
                viewBanner.setImages(images);
                viewBanner.setOnBannerListener((int position) -> {
                    CircleDetail.AdvertListBean detailBean = circleDetail.getAdvertList().get(position);
                    WebViewActivity.actionStart(getActContext(), detailBean.getAdvertName(), detailBean.getAdvertUrl(),
                            null, null, null, null);
                });
                viewBanner.start();
            }
        } else {
            viewBanner.setVisibility(View.GONE);
        }
        //置顶帖
        if (circleDetail.getTopList() != null && circleDetail.getTopList().size() > 0) {
            postsHeadView.setVisibility(View.VISIBLE);
            postsHeadView.refresh(circleDetail.getTopList());
            postsHeadView.setTopMoreVisibility(!circleDetail.isTopCarMore() ? View.GONE : View.VISIBLE);
        } else {
            postsHeadView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetailError() {
        // Without detail the screen cannot work, so it closes.
        finish();
    }

    public void getNewPosts() {
        // Uses the shared page field, so callers set page before calling.
        mPresenter.getNewPosts(circleId, page);
    }

    public void getElitePosts() {
        mPresenter.getElitePosts(circleId, page);
    }

    @Override
    public void onJoinSuccess(CircleMemberBean circleMemberBean) {
        // Notifies circleChange listeners, then updates the local summary: join state true and
        // member count plus one, e.g. "12" becomes "13". It refreshes the info view and requests
        // the detail again.
        ToastUtil.showMessage("圈子加入成功");
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.welriren.myapreg.circleChange"));
        circleBean.setJoinState(true);
        circleBean.setMemberCount(String.valueOf(Integer.parseInt(circleBean.getMemberCount()) + 1));
        circleInfoView.refresh(circleBean);
        isJoin(true);
        getDetail();
    }

    @Override
    public void onNewClick() {
        // Switching tabs starts at page 1 with the empty view for that type; showDialog is shown
        // before the request.
        carType = 1;
        page = 1;
        postsView.setEmptyView(carType);
        showDialog();
        getNewPosts();
    }

    @Override
    public void onEliteClick() {
        carType = 2;
        page = 1;
        postsView.setEmptyView(carType);
        showDialog();
        getElitePosts();
    }

    @Override
    public void onTopMoreClick() {
        TopPostActivity.launch(context, circleId);
    }

    @Override
    public void onLikeClick(int position) {
        // position is the adapter position in data; an already praised post is unliked, otherwise
        // liked, and the result arrives in onLikeSuccess or onUnLikeSuccess.
        PostBeanNew pbn = data.get(position);
        if (pbn != null) {
            if (pbn.isIsPraise()) {
                mPresenter.postsUnLike(pbn.getCarId(), position);
            } else {
                mPresenter.postsLike(pbn.getCarId(), position);
            }
        } else {
            ToastUtil.showMessage("数据异常");
            Log.e("Hyd", "点赞数据异常");
        }
    }

    @OnClick({R.id.ivBack, R.id.ivPostsAdd, R.id.iv_pop_write, R.id.tvJoin})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check returns true for this view id the click is dropped.
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvJoin:
                showJoinDialog();
                break;
            case R.id.iv_pop_write:
                // The form needs serveId and orderNumber from the loaded detail, so nothing opens
                // before it arrives; infoComplete, set by the receiver, triggers the reload in
                // onResume.
                if (circleDetail != null) {
                    WebViewActivity.actionStart(getActContext(), "完善信息", "https://app.example/service/modify",
                            CacheManager.getCustId(), circleDetail.getServeId(), circleDetail.getOrderNumber(),
                            "1", null);
                }
                break;
            case R.id.ivPostsAdd:
                // Preselects the current circle when its summary is known and passes today's date
                // as yyyy-MM-dd.
                ArrayList<PostListResponse> listCircle = new ArrayList<>();
                if (circleBean != null)
                    listCircle.add(circleBean);
                PublishActivity.launch(CircleDetailsActivity.this, listCircle, null, null, DateUtils.getUserDate("yyyy-MM-dd"));
                break;
            default:
                break;
        }
    }

    public void showJoinDialog() {

        // Reads logo, name and introduction from circleBean.
        final CircleFreeDialog circleFreeDialog = CircleFreeDialog.newInstance(circleBean.getCommunityLogo(), circleBean.getCommunityName(), circleBean.getCommunityIntroduce());
        circleFreeDialog.show(manager, "CircleFreeDialog");
        // On confirm, builds a member with this circle id, the session's custId and member type
        // "1"; the result arrives in onJoinSuccess.
        circleFreeDialog.setOnDialogclickListener(() -> {
            CircleMemberBean circleMemberBean = new CircleMemberBean();
            circleMemberBean.setCommunityId(circleId);
            circleMemberBean.setMemberId(GreenDaoManager.getInstance().getSession().getCustId());
            circleMemberBean.setMemberType("1");
            mPresenter.joinCircle(circleMemberBean);
            circleFreeDialog.dismiss();
        });
    }

    @Override
    public void onCircleInfoClick() {
        WebViewActivity.actionStart(context, "圈子简介", "https://app.example/article/circledesc", circleId, null, null, null, null);
    }

    /**
     * Guards against registering twice and unregistering a receiver that was never added.
     */
    private boolean mReceiverTag = false;   //广播接受者标识
    private BroadcastReceiver receiver;

    /**
     * 动态注册广播
     */
    private void registReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // postsChange updates a post only when the id at that position matches, so a
                // different post at the same index is left alone. A missing id or an index outside
                // data throws, and the catch only logs.
                switch (action) {
                    case "com.welriren.myapreg.postsChange":
                        try {
                            String id = intent.getStringExtra("id");
                            int position = intent.getIntExtra("position", 0);
                            int likelike = intent.getIntExtra("praiseNum", 0);
                            boolean praise = intent.getBooleanExtra("praise", false);
                            if (data != null && data.get(position) != null) {
                                if (id.equals(data.get(position).getCarId())) {
                                    data.get(position).setPraises("" + likelike);
                                    data.get(position).setIsPraise(praise);
                                    postsView.notifyItemChanged(position);
                                }
                            } else {
                                ToastUtil.showMessage("数据异常");
                                Log.e("Hyd", "点赞数据异常");

                            }
                            Log.e("Hyd", "onReceive: 我加入的-帖子点赞变化:id==" + id + ",position==" + position
                                    + ",praise==" + praise + ",likelike==" + likelike);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Hyd", "点赞数据异常" + e.getMessage());
                        }
                        break;
                    // Only sets the flag; the reload waits until onResume.
                    case "com.welriren.myapreg.webCommunityPerfectComplete"://完善信息成功
                        infoComplete = true;
                        break;
                }
            }
        };
        // Registers once, for both postsChange and webCommunityPerfectComplete.
        if (!mReceiverTag) {
            mReceiverTag = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.welriren.myapreg.postsChange");
            filter.addAction("com.welriren.myapreg.webCommunityPerfectComplete");
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        }
    }


    /**
     * 删除动态广播
     */
    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, and only when registered.
        if (mReceiverTag) {
            mReceiverTag = false;
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }


    @Override
    public void onUserInfoClick(String nickName, String userId) {
        try {
            // userId must parse as an integer; a non-numeric id or a missing detail or leader
            // throws, the catch swallows it, and nothing opens. The user type comes from
            // circleDetail's community leader.
            int uId = Integer.valueOf(userId);
            HomepageActivity.actionStart(getActContext(), uId + "", circleDetail.getCommunityLeader().getUserType());
        } catch (Exception e) {

        }
    }
}
