/*
 * Shows the user's joined circles as tabs, and for the selected one its detail header, ad banner,
 * pinned posts and a paged list of newest or elite posts. If the user has joined none, or that
 * request fails, it shows a two-column paged grid of all circles with join and paid-join actions.
 * Presenter callbacks such as onMyCircleSuccess, onDetailSuccess and onAllCircleSuccess fill the
 * views, and myJoinRefresh is the single step that switches circle by setting circleId and
 * currentBeanNew before reloading. Local broadcasts either patch like counts in place or set flags
 * that onResume turns into reloads. The publish button opens and closes a popup menu through
 * setIvPostsAddView.
 */
package com.welriren.myapreg.views.fragment.circle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.hyphenate.easeui.utils.MntExtendedAttribute;
import com.hyphenate.easeui.widget.chatrow.util.HxMessageCountHelper;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerFragment;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.quote.hx.GroupChatActivity;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.circle.CircleDetailsActivity;
import com.welriren.myapreg.views.activity.circle.CirclePayDialog;
import com.welriren.myapreg.views.activity.circle.CircleSquareActivity;
import com.welriren.myapreg.views.activity.circle.more.top.TopPostActivity;
import com.welriren.myapreg.views.activity.circle.publish.PublishActivity;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.activity.circle.recommend.live.RecommendLiveChairActivity;
import com.welriren.myapreg.views.activity.find.circle.gambit.MoreGambitActivity;
import com.welriren.myapreg.views.activity.find.circle.health.QuestionActivity;
import com.welriren.myapreg.views.activity.find.circle.patientstory.PatientStoryActivity;
import com.welriren.myapreg.views.activity.homepage.page.HomepageActivity;
import com.welriren.myapreg.views.activity.main.QuizActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.adapter.circle.AllCircleNotAddAdpater;
import com.welriren.myapreg.views.adapter.circle.posts.PostsAdpater;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.CircleMemberBean;
import com.welriren.myapreg.views.bean.circle.ServiceBean;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;
import com.welriren.myapreg.views.bean.home.deit.TabEntity;
import com.welriren.myapreg.views.custom.CommentTabLayout;
import com.welriren.myapreg.views.custom.dialog.ChooseGroupDialog;
import com.welriren.myapreg.views.fragment.circle.model.CircleDetail;
import com.welriren.myapreg.views.fragment.circle.model.ClusterListEntity;
import com.welriren.myapreg.views.fragment.circle.presenter.CircleMainPresenterNew;
import com.welriren.myapreg.views.fragment.circle.view.CircleMainViewNew;
import com.welriren.myapreg.views.fragment.circle.widget.CircleInfoView;
import com.welriren.myapreg.views.fragment.circle.widget.PostsHeadView;
import com.welriren.myapreg.views.fragment.circle.widget.PostsView;
import com.welriren.myapreg.views.fragment.find.FindView;
import com.welriren.myapreg.views.fragment.find.IShowPublishBtn;
import com.welriren.myapreg.views.fragment.home.main.GlideImageLoader;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.user.Customer;
import com.qiniu.pili.droid.shortvideo.demo.qiniu.custom.MyVideosActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页圈子相关
 */

public class CircleFragmentNew extends MvpPagerFragment<CircleMainPresenterNew, PostBeanNew> implements CircleMainViewNew, CircleInfoView.onCircleInfoClickListener, CircleInfoView.onUserInfoClickListener, AllCircleNotAddAdpater.onCircleClickListener, OnCircleClickListener, PostsView.onPostsClickListener {


    private static final String TAG = CircleFragmentNew.class.getSimpleName();

    @BindView(R.id.tvTitle)
    TextView tvTitle;//我的圈子标题

    @BindView(R.id.view_banner)
    Banner viewBanner;//广告
    @BindView(R.id.circleInfoView)
    CircleInfoView circleInfoView;//圈子信息
    @BindView(R.id.postsHeadView)
    PostsHeadView postsHeadView;//帖子头部

    @BindView(R.id.postsView)
    PostsView postsView;//帖子列表
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;//帖子列表

    @BindView(R.id.allRecyclerView)
    RecyclerView allRecyclerView;//所有圈子列表
    @BindView(R.id.circleSmartRefresh)
    SmartRefreshLayout circleSmartRefresh;//所有圈子列表

    @BindView(R.id.myJoinView)
    LinearLayout myJoinView;//我的圈子
    @BindView(R.id.llNotJoin)
    LinearLayout llNotJoin;//我没有加入圈子

    @BindView(R.id.ctlTab)
    CommonTabLayout ctlTab;//我的圈子Tab
    @BindView(R.id.mainTab)
    CommentTabLayout mainTab;//主要Tab

    @BindView(R.id.ivPostsAdd)
    ImageView ivPostsAdd;//发帖子


    @BindView(R.id.ll_pop_write)
    LinearLayout llPopWrite;//完善信息遮罩

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;


    /**
     * Index of the last tab the user picked; the new-post broadcast reloads this same circle.
     */
    private int mainTabTextsPosition = 0;

    private String[] mainTabTexts;//主要标签
    private FragmentManager manager;

    private List<PostListResponse> circleData = new ArrayList<>();//我加入的圈子数据
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Empty until myJoinRefresh picks a circle; detail, post, topic, story and live requests all
     * read it.
     */
    private String circleId = "";
    /**
     * Read by doNetWork to choose between the newest and the elite post request.
     */
    private int carType = 1;//1最新，2精华
    private PopupWindow popMenu;//操作弹框
    private CircleDetail circleDetail;//圈子详情

    /**
     * Null until the first myJoinRefresh, so the question, publish, video and quiz actions each
     * check it before use.
     */
    private PostListResponse currentBeanNew;//当前选中的圈子数据


    @Override
    public void initialize() {

        // The receiver is registered once here, not on resume, so broadcasts sent while another
        // screen is on top still set the flags that onResume acts on.
        registReceiver();

        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();
        // The secondary tab bar holds this one entry only.
        mTabEntities.add(new TabEntity("帖子"));
        ctlTab.setTabData(mTabEntities);

        circleInfoView.setCircleInfoClickListener(this);//圈子简介点击
        circleInfoView.setUserInfoClickListener(this);//圈内用户点击
        circleInfoView.setOnMoreTopicClickListener(() -> MoreGambitActivity.actionStart(getActContext(), circleId));//更多话题
        // Function index 0 to 3 picks questions, patient stories, live lectures or group chat; any
        // other index does nothing.
        circleInfoView.setOnFunctionClickListener(i -> {

            switch (i) {

                case 0:
                    //问答
                    ArrayList<PostListResponse> list = new ArrayList<>();
                    // Before the first circle has loaded there is nothing to pass on, so a toast
                    // is shown and nothing opens.
                    if (currentBeanNew != null) {
                        list.add(currentBeanNew);
                        QuestionActivity.actionStart(getActContext(), currentBeanNew.getCommunityId(), list);
                    } else {
                        ToastUtil.showMessage("数据未加载完毕");
                    }
                    break;

                case 1:
                    //病友故事
                    PatientStoryActivity.actionStart(getActContext(), circleId);
                    break;

                case 2:
                    //推荐直播讲座
                    RecommendLiveChairActivity.actionStart(getActContext(), circleId);
                    break;

                case 3:
                    //群组
                    if (circleDetail != null && circleDetail.getClusterList() != null) {
                        if (circleDetail.getClusterList().size() > 1) {
                            ChooseGroupDialog dialog = new ChooseGroupDialog(getActContext());
                            dialog.setOnItemClickListener(new ChooseGroupDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(ClusterListEntity dataBean) {
                                    Customer customer = CacheManager.getCustomer();
                                    GroupChatActivity.launch(getActContext(), dataBean.getClusterHxCode(), dataBean.getClusterHeadPortrait(),
                                            dataBean.getClusterName(), "" + dataBean.getClusterType(), MntExtendedAttribute.getUserID(customer));
                                }
                            });
                            dialog.show();
                            dialog.initData(circleDetail.getClusterList());
                        } else if (circleDetail.getClusterList().size() == 1) {
                            ClusterListEntity dataBean = circleDetail.getClusterList().get(0);
                            // Marking the group read and then sending the newMessage broadcast
                            // reaches this fragment's own receiver, which refreshes the circle
                            // info badge before the chat opens.
                            HxMessageCountHelper.markAllMessagesAsRead(dataBean.getClusterHxCode());
                            LocalBroadcastManager.getInstance(getActContext()).sendBroadcast(new Intent("com.welriren.myapreg.newMessage"));
                            Customer customer = CacheManager.getCustomer();
                            GroupChatActivity.launch(getActContext(), dataBean.getClusterHxCode(), dataBean.getClusterHeadPortrait(),
                                    dataBean.getClusterName(), "" + dataBean.getClusterType(), MntExtendedAttribute.getUserID(customer));
                        }
                    }
                    break;
            }
        });
        postsHeadView.setCircleClickListener(this);//头部帖子点击

        postsView.setOnClick(true);
        postsView.setCircleClickListener(this);
        postsView.setPostsClickListener(this);

        manager = getChildFragmentManager();

        // The all-circles grid lays items out two per row.
        allRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        allCircleNotAddAdpater = new AllCircleNotAddAdpater(allCircleData);
        // The empty view is attached to the RecyclerView's parent, so it shows whenever
        // allCircleData is empty.
        allCircleNotAddAdpater.setEmptyView(R.layout.view_recyclerview_empty, (ViewGroup) allRecyclerView.getParent());
        allCircleNotAddAdpater.setCircleClickListener(this);
        allCircleNotAddAdpater.setManager(manager);
        allRecyclerView.setAdapter(allCircleNotAddAdpater);

        circleSmartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        circleSmartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull-to-refresh resets to page 1 and clears the last-page flag, so onAllCircleSuccess
        // replaces the list instead of appending.
        circleSmartRefresh.setOnRefreshListener(refreshLayout -> {
            allPage = 1;
            isAllLastPage = false;
            getData();
        });
        // Once the last page is reached load-more only shows a toast and stops the footer;
        // otherwise it asks for the next page, which onAllCircleSuccess appends.
        circleSmartRefresh.setOnLoadMoreListener(refreshLayout -> {
            if (isAllLastPage) {
                ToastUtil.showMessage("已加载全部数据");
                circleSmartRefresh.finishLoadMore();
            } else {
                allPage++;
                getData();
            }
        });

        //弹框操作
        popMenu = new PopupWindow(getActivity());
        // However the popup closes, the button returns to its closed icon; setIvPostsAddView(true)
        // dismisses only when the popup is showing, so this cannot loop.
        popMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setIvPostsAddView(true);
            }
        });

        // Starts the whole chain: the result decides between the joined-circles view and the
        // all-circles grid.
        getMyCircle();
    }

    @Override
    public CircleMainPresenterNew initPresenter() {
        return new CircleMainPresenterNew(this, getActivity());
    }

    /**
     * 获取我加入的圈子
     */
    public void getMyCircle() {
        // The current customer id comes from the database session.
        mPresenter.getMyCircle(GreenDaoManager.getInstance().getSession().getCustId());
    }

    /**
     * 获取当前圈子的最新帖子
     */
    public void getNewPosts() {
        // getPage comes from the paging base class, so the page follows its refresh and load-more
        // state.
        mPresenter.getNewPosts(circleId, getPage());
    }

    /**
     * 获取当前圈子的精华帖子
     */
    public void getElitePosts() {
        mPresenter.getElitePosts(circleId, getPage());
    }

    /**
     * 刷新选中的圈子数据
     */
    public void myJoinRefresh(int position) {
        // Guards stale indexes; for example if mainTabTextsPosition is 1 but the user now has one
        // circle, size 1 <= 1 and nothing reloads.
        if (circleData.size() <= position) {
            return;
        }
        currentBeanNew = circleData.get(position);
        circleId = currentBeanNew.getCommunityId();//获取圈子id
        // A refreshing load, so doNetWork also fetches the circle detail besides the first page of
        // posts.
        load(true);
        // Switching circles closes any open publish menu.
        setIvPostsAddView(true);
    }

    /**
     * 获取圈子详情
     */
    private void getDetail() {
        mPresenter.getDetail(circleId, CacheManager.getCustId());
    }

    /**
     * Told true when the user has joined circles and false when the all-circles grid is shown
     * instead.
     */
    public OnImmersionBarListener listener;

    /**
     * 除我加入之外的数据
     */
    public void showAllCircleView(boolean visible) {
        // The find view's button is hidden while the all-circles grid is showing and shown
        // otherwise.
        if (findView != null) {
            findView.showHideButton(!visible);
        }
        // Showing the grid always restarts its paging from page 1 with a loading dialog.
        if (visible) {
            initAllCircleData();
            myJoinView.setVisibility(View.GONE);
            llNotJoin.setVisibility(View.VISIBLE);
        } else {
            myJoinView.setVisibility(View.VISIBLE);
            llNotJoin.setVisibility(View.GONE);
            // The parent is only told to show its publish button when it implements
            // IShowPublishBtn.
            if (getParentFragment() instanceof IShowPublishBtn) {
                ((IShowPublishBtn) getParentFragment()).showPublishBtn();
            }
        }
    }


    /**
     * 控制弹出层
     */
    @Override
    public void controlMaskLayer(boolean show) {
        // The mask and the publish button are never visible at once.
        llPopWrite.setVisibility(show ? View.VISIBLE : View.GONE);
        ivPostsAdd.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setIvPostsAddView(boolean off) {
        // Skipped when the fragment is detached, since drawables need a context; this call can
        // arrive from the popup dismiss listener or onPageInvisible.
        if (getActivity() == null) {
            return;
        }
        Drawable drawableAdd = ContextCompat.getDrawable(getActivity(), R.mipmap.ic_circle_posts_add);
        Drawable drawableOff = ContextCompat.getDrawable(getActivity(), R.mipmap.ic_circle_posts_add_off);
        // off true means closed: the add icon shows and the popup is dismissed; false shows the
        // off icon and lets the presenter show the menu anchored to the button.
        ivPostsAdd.setImageDrawable(off ? drawableAdd : drawableOff);
        if (off) {
            if (popMenu.isShowing()) {
                popMenu.dismiss();
            }
        } else {
            mPresenter.showMenu(ivPostsAdd, popMenu);
        }


    }

    /**
     * 获取圈子详情
     */
    @Override
    public void onDetailSuccess(CircleDetail circleDetail) {
        // Kept for the group chooser, the mask click and user clicks, which all read it later.
        this.circleDetail = circleDetail;

        //控制输入层
        controlMaskLayer(circleDetail.getJoinState() == 1 && !circleDetail.isApply());


        //圈子信息
        circleInfoView.refresh(circleDetail);

        //圈子广告图
        if (circleDetail.getAdvertList() != null && circleDetail.getAdvertList().size() > 0) {
            List<String> imgList = new ArrayList<>();
            // Banner setup runs once per ad with the list grown so far, so with three ads it is
            // started three times and the last pass holds all three images.
            for (CircleDetail.AdvertListBean advertListBean : circleDetail.getAdvertList()) {
                imgList.add(advertListBean.getAdvertThumb());
                viewBanner.setVisibility(View.VISIBLE);
                viewBanner.setImageLoader(new GlideImageLoader());
                viewBanner.setImages(imgList);
                viewBanner.setOnBannerListener(position -> {
                    // Banner positions match the ad list order, because imgList is built from it
                    // in the same order.
                    CircleDetail.AdvertListBean advertListBean1 = circleDetail.getAdvertList().get(position);
                    WebViewActivity.actionStart(getActContext(), advertListBean1.getAdvertName(), advertListBean1.getAdvertUrl(), null, null, null, null);

                });
                viewBanner.start();
            }
        } else {
            viewBanner.setVisibility(View.GONE);
        }

        //置顶帖子
        if (circleDetail.getTopList() != null && circleDetail.getTopList().size() > 0) {
            // The more link on the pinned-post header follows isTopCarMore.
            postsHeadView.setVisibility(View.VISIBLE);
            postsHeadView.refresh(circleDetail.getTopList());
            postsHeadView.setTopMoreVisibility(circleDetail.isTopCarMore() ? View.VISIBLE : View.GONE);
        } else {
            postsHeadView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCard() {
        //发帖
        ArrayList<PostListResponse> list = new ArrayList<>();
        // Publish opens with a one-item list holding the current circle, or an empty list before
        // any circle has loaded.
        if (currentBeanNew != null) {
            list.add(currentBeanNew);
        }
        PublishActivity.launch(getActivity(), list, null, null, null);
    }

    @Override
    public void onVideo() {
        //录制
        if (currentBeanNew != null) {
            // With no current circle the video screen opens without a preset circle.
            MyVideosActivity.launchForPath(getActivity(), currentBeanNew);
        } else {
            MyVideosActivity.launchForPath(getActivity());
        }
    }

    @Override
    public void onQuiz() {
        //问卷
        ArrayList<PostListResponse> list = new ArrayList<>();
        if (currentBeanNew != null) {
            list.add(currentBeanNew);
        }
        QuizActivity.launch(getActivity(), list);
    }

    /**
     * 我所在的圈子
     */
    @Override
    public void onMyCircleSuccess(List<PostListResponse> list) {
        // A null or empty list falls through to the all-circles grid exactly as an error would.
        if (list != null && list.size() > 0) {
            if (listener != null) {
                listener.changeImmersionBar(true);
            }
            circleData.clear();
            circleData.addAll(list);
            // Labels are built in circleData order, so a tab position indexes straight into
            // circleData in myJoinRefresh.
            mainTabTexts = new String[circleData.size()];
            for (int i = 0; i < circleData.size(); i++) {
                mainTabTexts[i] = circleData.get(i).getCommunityName();
            }
            mainTab.setLables(mainTabTexts);
            mainTab.setTabSelectedListener(new CommentTabLayout.TabSelectedListener() {
                @Override
                public void onTabSelectedPosition(int position, String tabText) {
                    mainTabTextsPosition = position;
                    myJoinRefresh(position);
                    //回到顶部
                    nestedScrollView.scrollTo(0, 0);
                }
            });
            // After each successful load the first circle is loaded directly; mainTabTextsPosition
            // changes only through tab selection.
            myJoinRefresh(0);

            //显示加入的圈子
            showAllCircleView(false);
        } else {
            if (listener != null) {
                listener.changeImmersionBar(false);
            }
            //显示除加入之外的所有圈子
            showAllCircleView(true);
        }

    }

    @Override
    public void onMyCircleError(String s) {
        if (listener != null) {
            listener.changeImmersionBar(false);
        }
        //显示除加入之外的所有圈子
        showAllCircleView(true);
        Log.e("Hyd", "获取我加入的圈子数据失败");
    }


    /**
     * 点赞状态修改
     *
     * @param isPraise  是否点赞
     */
    private void changePraiseStatus(Integer praiseNum, int position, boolean isPraise) {
        // The position comes either from a presenter callback or from getPositionById; an
        // out-of-range index throws here and ends in the data error toast.
        try {
            // A null count is shown as "0"; for example 12 becomes the string "12".
            list.get(position).setPraises(praiseNum != null ? praiseNum + "" : "0");
            list.get(position).setIsPraise(isPraise);

            // The payload lets the adapter redraw only the like part of that row.
            postsView.notifyItemChanged(position, PostsAdpater.PRAISE_PAYLOAD);
        } catch (Exception e) {
            ToastUtil.showMessage("数据异常");
        }
    }

    @Override
    public void onTopPostsError(String errorMsg) {
        // A failed pinned-post request hides the pinned header.
        postsHeadView.setVisibility(View.GONE);
    }

    @Override
    public void onLikeSuccess(Integer praiseNum, Integer position) {
        changePraiseStatus(praiseNum, position, true);
    }

    @Override
    public void onUnLikeSuccess(Integer praiseNum, Integer position) {
        changePraiseStatus(praiseNum, position, false);
    }

    /**
     * Paging state for the all-circles grid, separate from the base class paging that serves the
     * post list.
     */
    private int allPage = 1;
    private boolean isAllLastPage = false;
    private List<PostListResponse> allCircleData = new ArrayList<>();//全部圈子数据
    private AllCircleNotAddAdpater allCircleNotAddAdpater;

    /**
     * Entry point used when the grid becomes visible: it resets paging and shows the loading
     * dialog before the first request.
     */
    public void initAllCircleData() {
        allPage = 1;
        isAllLastPage = false;
        showDialog();
        getData();
    }


    private void getData() {
        mPresenter.getAllCircle(GreenDaoManager.getInstance().getSession().getCustId(), allPage);
    }


    /**
     * 圈子点击
     */
    @Override
    public void onItemClick(PostListResponse bean) {
        CircleDetailsActivity.launch(getContext(), bean.getCommunityId(), bean);
    }

    /**
     * 申请圈子加入
     */
    @Override
    public void onJoinClick(PostListResponse bean) {
        // Builds the membership request for the current customer with member type "1"; success
        // arrives in onJoinCircleSuccess.
        CircleMemberBean memberBean = new CircleMemberBean();
        memberBean.setCommunityId(bean.getCommunityId());
        memberBean.setMemberId(GreenDaoManager.getInstance().getSession().getCustId());
        memberBean.setMemberType("1");
        mPresenter.joinCircle(memberBean);
    }

    @Override
    public void onAllCircleSuccess(PagerBean<PostListResponse> pageBean) {
        // Both refresh and load-more are finished on every response, since either one may have
        // started it.
        circleSmartRefresh.finishRefresh();
        circleSmartRefresh.finishLoadMore();
        if (pageBean != null) {
            // A next page of 0 marks the last page, which blocks further load-more until a
            // refresh.
            isAllLastPage = pageBean.getNextPage() == 0;
            List<PostListResponse> list = pageBean.getList();
            if (list != null && list.size() > 0) {
                // Page 1 replaces the data and later pages append; for example allPage 2 adds to
                // what page 1 loaded. An empty page changes nothing, not even on page 1.
                if (1 == allPage) {
                    allCircleData.clear();
                    allCircleData.addAll(list);
                } else {
                    allCircleData.addAll(list);
                }
                allCircleNotAddAdpater.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onJoinCircleSuccess(CircleMemberBean circleMemberBean) {
        ToastUtil.showMessage("圈子加入成功");
        // Reloading the joined circles means a first join switches the screen from the grid to the
        // joined-circles view.
        getMyCircle();
    }

    @Override
    public void onCircleServiceSuccess(List<ServiceBean> result) {
        //服务套餐
        CirclePayDialog payDialog = new CirclePayDialog();
        // The dialog opens even when no services come back; it is only filled when the list has
        // entries.
        payDialog.show(manager, "PayDialogAdpater");
        if (result != null && result.size() > 0) {
            payDialog.refresh(result);
        }
    }


    /**
     * 付费加入圈子
     */
    @Override
    public void onJoinPayClick(PostListResponse bean) {
        //获取圈子服务
        mPresenter.getCircleService(bean.getCommunityId());
    }

    /**
     * 头部帖子更多点击
     */

    @Override
    public void onTopMoreClick() {
        TopPostActivity.launch(getActivity(), circleId);
    }

    @Override
    public void onNewClick() {
        // Switching to newest posts also switches the empty view, and the refreshing load reloads
        // the detail too.
        carType = 1;
        postsView.setEmptyView(1);
        load(true);
    }

    @Override
    public void onEliteClick() {
        // Same flow as onNewClick, with type 2 for elite posts.
        carType = 2;
        postsView.setEmptyView(2);
        load(true);
    }

    @OnClick({R.id.iv_pop_write, R.id.ivPostsAdd, R.id.tvTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pop_write:
                //遮罩
                if (circleDetail != null) {
                    // The info form needs the detail's serve id and order number, so nothing opens
                    // before the detail has loaded.
                    WebViewActivity.actionStart(getActContext(), "完善信息", "https://portal.example/service/modify", CacheManager.getCustId(), circleDetail.getServeId(), circleDetail.getOrderNumber(), "1", null);
                }
                break;
            case R.id.ivPostsAdd:
                //发帖
                setIvPostsAddView(popMenu.isShowing());
                break;
        }
    }


    @Override
    public void onLikeClick(int position) {
        //点赞
        PostBeanNew pbn = list.get(position);
        if (pbn != null) {
            // The current like state decides the request: a liked post is unliked and the reverse.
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

    @Override
    public void onCircleInfoClick() {
        //圈子简介
        WebViewActivity.actionStart(getContext(), "圈子简介", "https://portal.example/article/circledesc", circleId, null, null, null, null);
    }

    /**
     * 广播接收者
     */
    private BroadcastReceiver receiver;
    private boolean mReceiverTag = false;

    /**
     * 根据id获取下标
     */
    private int getPositionById(String id) {
        // Linear scan of the loaded posts; returns -1 when the post is not on a loaded page, so
        // broadcasts for other posts are ignored.
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.get(i).getCarId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 重新加载圈子
     */
    private boolean circleChange = false;
    private boolean infoComplete = false;

    private void registReceiver() {
        //新建Receiver(实现onReceive()方法)
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The filter below admits only these six actions.
                switch (action) {
                    case "com.welriren.myapreg.newMessage":
                        //红点变化
                        circleInfoView.reciveNewMessage();
                        break;
                    case "com.welriren.myapreg.circleChange":
                        //圈子变化
                        circleChange = true;
                        Log.d("Hyd", "onReceive: 圈子变化");
                        break;
                    case "com.welriren.myapreg.postsChange":
                    case "com.welriren.myapreg.postsGlobalChange":
                        //帖子点赞变化
                        try {
                            // A missing id makes getPositionById throw, which the surrounding
                            // catch absorbs.
                            String id = intent.getStringExtra("id");
                            // A missing count becomes 0 and a missing like flag becomes false.
                            int praiseNum = intent.getIntExtra("praiseNum", 0);
                            boolean praise = intent.getBooleanExtra("praise", false);

                            int position = getPositionById(id);
                            if (position >= 0) {
                                changePraiseStatus(praiseNum, position, praise);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case "com.welriren.myapreg.circleHaveNewPost":
                        //圈子有新帖子
                        myJoinRefresh(mainTabTextsPosition);
                        nestedScrollView.smoothScrollTo(0, 0);
                        break;
                    case "com.welriren.myapreg.webCommunityPerfectComplete":
                        //完善信息完成
                        infoComplete = true;
                        break;
                }
            }
        };
        // The tag keeps the receiver from being registered twice and tells onDestroy whether it
        // must unregister.
        if (!mReceiverTag) {
            mReceiverTag = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.welriren.myapreg.circleChange");//圈子变化
            filter.addAction("com.welriren.myapreg.postsChange");//帖子变化
            filter.addAction("com.welriren.myapreg.postsGlobalChange");//帖子全局变化
            filter.addAction("com.welriren.myapreg.newMessage");//消息到来
            filter.addAction("com.welriren.myapreg.circleHaveNewPost");//圈子有新的帖子
            filter.addAction("com.welriren.myapreg.webCommunityPerfectComplete");//完善信息完成
            //注册广播
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Circle membership changed elsewhere, so the tabs are rebuilt from a fresh joined-circles
        // request.
        if (circleChange) {
            circleChange = false;
            Log.d("Hyd", "onReceive: 圈子变化-刷新数据");
            getMyCircle();
        }
        // After the info form completes, the current circle is reloaded, which also refreshes the
        // detail that controls the mask.
        if (infoComplete) {
            infoComplete = false;
            load(true);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters only what registReceiver registered.
        if (mReceiverTag) {
            mReceiverTag = false;
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * 全部圈子
     */
    @OnClick(R.id.tvAllCircle)
    public void onViewClicked() {
        // Opens the full circle square screen.
        CircleSquareActivity.lunchActivity(getActContext());
    }

    /**
     * Fragment 不可见，关闭弹框
     */

    @Override
    protected void onPageInvisible() {
        super.onPageInvisible();
        // Leaving the page closes the publish popup and resets the button icon.
        setIvPostsAddView(true);
    }

    private FindView findView;

    /**
     * Set by the owner so showAllCircleView can hide or show its button.
     */
    public void setFindView(FindView findView) {
        this.findView = findView;
    }

    /**
     * Null before the first circle has loaded.
     */
    public PostListResponse getCurrentBeanNew() {
        return currentBeanNew;
    }

    @Override
    public void onUserInfoClick(String userName, String userId) {
        //圈内用户简介
        try {
            // The id is parsed to an int and back to text, so "007" is passed as "7"; a
            // non-numeric id or a missing detail throws and the click is ignored.
            int id = Integer.valueOf(userId);
            HomepageActivity.actionStart(getActContext(), "" + id, circleDetail.getCommunityLeader().getUserType());
        } catch (Exception e) {
        }
    }

    @Override
    public void doNetWork() {
        // Only refreshing loads fetch the circle detail; load-more fetches posts alone, of the
        // kind carType selects.
        if (isRefresh()) {
            getDetail();//圈子详情
        }
        if (carType == 1) {
            getNewPosts();
        } else {
            getElitePosts();
        }
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        // Only a footer is set here for the post list.
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        return smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter gets the base class's list, so changePraiseStatus can edit list entries and
        // notify the same adapter.
        PostsAdpater adapter = postsView.getAdapter();
        adapter.setNewData(list);
        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        return postsView.getRecyclerView();
    }

    @Override
    public int contentLayout() {
        // Layout inflated for this fragment, holding every bound view above.
        return R.layout.fragment_circle_new;
    }

}
