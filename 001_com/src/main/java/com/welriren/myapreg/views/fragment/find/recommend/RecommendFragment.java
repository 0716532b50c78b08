/*
 * Shows a recommendation feed as a two-column staggered list below a header that holds a tool
 * strip, an image carousel and a category tab bar. A pull to refresh first fetches the carousel
 * and categories. Once showHomeBannerCategory fills the header, initTab loads page 1 of the list
 * for the selected tab, and a pull-up asks for the following page. Results come back through the
 * view callbacks: showRecommendList replaces or appends to recommendListItems, the same list the
 * adapter draws, and onSmartRefreshResult ends the spinner. Like and unlike results and local
 * broadcasts update one item's praise state in place, while a personalisation broadcast starts a
 * full refresh.
 */
package com.welriren.myapreg.views.fragment.find.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpFragment;
import com.welriren.myapreg.utils.MntUrlJumper;
import com.welriren.myapreg.views.activity.circle.HealthServiceActivity;
import com.welriren.myapreg.views.activity.find.circle.healthstory.HealthStoryActivity;
import com.welriren.myapreg.views.activity.home.tools.live.chair.LiveChairActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.custom.CommentTabLayout;
import com.welriren.myapreg.views.custom.WelfareDialog;
import com.welriren.myapreg.views.fragment.find.recommend.parameter.HomeBannerCategoryBean;
import com.welriren.myapreg.views.fragment.find.recommend.parameter.RecommendListItem;
import com.welriren.myapreg.views.fragment.find.recommend.presenter.RecommendPresenter1110;
import com.welriren.myapreg.views.fragment.find.recommend.view.RecommendListAdapter;
import com.welriren.myapreg.views.fragment.find.recommend.view.RecommendView1110;
import com.welriren.myapreg.views.fragment.find.testing.TestingServiceActivity;
import com.welriren.myapreg.views.fragment.home.main.GlideImageLoader;
import com.welriren.myapreg.views.fragment.home.main.OnRecommendClickListener;
import com.welriren.myapreg.views.fragment.home.main.model.BannersBean;
import com.welriren.myapreg.views.fragment.home.main.model.CategorysBean;
import com.welriren.myapreg.views.fragment.home.main.widget.RecommendToolView;
import com.welriren.mylib.cache.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐页面
 */
public class RecommendFragment extends MvpFragment<RecommendPresenter1110> implements RecommendView1110 {

    /**
     * Passed to setTAG in onCreate so the base fragment is tagged with this class's simple name.
     */
    private final static String TAG = RecommendFragment.class.getSimpleName();

    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * The adapter is built on this same list object, so the list must be changed in place (clear,
     * addAll) and then notified, never replaced.
     */
    private List<RecommendListItem> recommendListItems = new ArrayList<>();
    private RecommendListAdapter adapter;

    private static final int DEFAULT_PAGE_SIZE = 10;
    private static final int DEFAULT_PAGE_INDEX = 1;
    /**
     * Page number of the last page shown, starting at 1; initTab and a tab change set it back to
     * 1, and showRecommendList advances it only for load-more results.
     */
    private int page = DEFAULT_PAGE_INDEX;

    /**
     * Set only by showHomeBannerCategory; while it is null, findCategoryId yields an empty id.
     */
    private HomeBannerCategoryBean homeBannerCategoryBean;

    /**
     * Index into the current category list; initTab resets it to 0 when a new category list is
     * shorter than it.
     */
    private int currentTabPosition = 0;

    //私有布局
    private View headerView;   //头布局
    private RecommendToolView recommendToolView;
    private Banner recommendBanner;  //轮播
    private CommentTabLayout tlKnowledge; //tap 标签栏目
    /**
     * Last page result received, or null before any; onLoadMore reads its next-page flag to decide
     * whether to ask for more.
     */
    private PagerBean<RecommendListItem> pagerBean;
    private WelfareDialog welfareDialog;
    /**
     * Static, so it is shared by every instance of this fragment and the welfare dialog appears at
     * most once while the process lives, not once per fragment.
     */
    private static boolean isWelfareBannersShown = false;
    @Override
    public int contentLayout() {
        return R.layout.fragment_find_recommend;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTAG(TAG);
    }

    @Override
    public void initialize() {
        // The header must be inflated first, because the tool view listener and the adapter's
        // header both use views taken from it.
        initRecyclerHeader();
        initRecommendToolView();  //工具栏点击事件
        registerReceiver();   //注册广播,监听帖子点赞与个性化信息变化
        initRv();
        // Runs last because it calls autoRefresh, which starts network work that needs the adapter
        // and header already set up.
        initSmartRefresh();
    }


    /**
     * 初始化头布局
     */
    private void initRecyclerHeader() {
        // Inflated with a null parent, since the header is later handed to the adapter rather than
        // attached to a view group here.
        headerView = getActivity().getLayoutInflater().inflate(R.layout.fragment_find_recommend_header, null);
        recommendToolView = headerView.findViewById(R.id.recommendToolView);
        recommendBanner = headerView.findViewById(R.id.recommendBanner);
        tlKnowledge = headerView.findViewById(R.id.tl_knowledge);
    }

    @Override
    public RecommendPresenter1110 initPresenter() {
        return new RecommendPresenter1110(this, getActivity());
    }

    private void refreshToolView() {
        recommendToolView.refresh();
    }

    /**
     * True only from just before setLables until just after the new listener is set in initTab, so
     * selection callbacks fired while labels are rebuilt do not start a second list load.
     */
    boolean isInit = true;  //标签初始化中,忽略选中回调
    //初始化下来刷新加载
    private void initSmartRefresh() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActContext()));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (pagerBean != null) {
                    if (pagerBean.isHasNextPage()) {
                        // The next page is asked for; page advances only when it arrives, so a
                        // failed load-more asks for the same page again.
                        mPresenter.getHomeRec(CacheManager.getCustId(), "" + (page + 1), "" + DEFAULT_PAGE_SIZE, findCategoryId(), false);
                    } else {
                        smartRefresh.setNoMoreData(true);
                    }
                } else {
                    // With no page result yet, there is nothing to page from, so load-more is
                    // ended as failed; onSmartRefreshResult(false) also ends any running refresh.
                    onSmartRefreshResult(false);
                }
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smartRefresh.setNoMoreData(false);   //重置没有更多数据的状态
                // The list is not loaded here; it is reloaded for page 1 from initTab after
                // showHomeBannerCategory receives the new categories.
                mPresenter.getHomeBannerCategory(CacheManager.getCustId());  //获取首页标签，轮播
                refreshToolView();    //刷新工具栏
            }
        });
        smartRefresh.autoRefresh();   //自动刷新
    }

    @Override
    protected void onPageVisible() {
        refreshToolView(); //刷新工具栏
    }

    //列表
    private void initRv() {
        // Two columns laid out vertically; item heights may differ, so the columns are not
        // row-aligned.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        recycler.setLayoutManager(staggeredGridLayoutManager);

        adapter = new RecommendListAdapter(recommendListItems, new RecommendListAdapter.OnPostClickListener() {
            @Override
            public void postsLike(String resourceId, int position) {
                mPresenter.postsLike(resourceId, position);
            }

            @Override
            public void postsUnLike(String resourceId, int position) {
                mPresenter.postsUnLike(resourceId, position);
            }
        });
        adapter.setHeaderView(headerView);
        recycler.setAdapter(adapter);
    }

    /**
     * 推荐页面工具栏目点击事件
     */
    private void initRecommendToolView() {
        recommendToolView.setRecommendClickListener(new OnRecommendClickListener() {
            @Override
            public void onRecommendToolViewItemClick(int itemPosition) {
                // Positions 0 to 4 are handled; any other position is ignored. Position 3 opens
                // the consultation service when the tool view reports advisory is shown, and the
                // health story screen otherwise.
                switch (itemPosition) {
                    case 0:  //名医坐诊
                        LiveChairActivity.actionStart(getContext());
                        break;
                    case 1: // 无创检测
                        TestingServiceActivity.launch(getActContext());
                        break;
                    case 2:
                        HealthServiceActivity.launch(getActivity());
                        break;
                    case 3:
                        if(!recommendToolView.isShowAdvisory()){
                            HealthStoryActivity.actionStart(getActContext(), "circleId");
                        }
                        else {
                            //有图文问诊
                            MntUrlJumper.jumpToConsultationService(getActContext());
                        }

                        break;
                    case 4:
                        HealthStoryActivity.actionStart(getActContext(), "circleId");
                        break;
                }
            }
        });
    }


    private void initBanner(Banner mBanner, final List<BannersBean> bannerslist) {
        // A null or empty list hides the carousel and leaves its previous images and listener in
        // place.
        if (bannerslist == null || bannerslist.size() == 0) {
            mBanner.setVisibility(View.GONE);
            return;
        }
        mBanner.setVisibility(View.VISIBLE);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        List<String> bannerslistimgs = new ArrayList<>();
        // Image URLs are collected in the same order as bannerslist, so the click position below
        // indexes the matching banner.
        for (BannersBean bannersBean : bannerslist) {
            bannerslistimgs.add(bannersBean.getImg());
        }
        mBanner.setImages(bannerslistimgs);
        //设置点击事件
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //跳转
                BannersBean bannersBean = bannerslist.get(position);
                MntUrlJumper.jumpBySchemeUrl(getActContext(),bannersBean.getUrl(),bannersBean.getTitle());
            }
        });
        //开始轮播
        mBanner.start();
    }



    public void initTab(HomeBannerCategoryBean homeBannerCategoryBean) {
        // With no categories, nothing changes and no list load is made, so the list keeps its old
        // items.
        if (homeBannerCategoryBean == null || homeBannerCategoryBean.getCategorys() == null || homeBannerCategoryBean.getCategorys().size() == 0) {
            return;
        }
        List<String> categorysBeanlist = new ArrayList<>();
        for (CategorysBean categorysBean : homeBannerCategoryBean.getCategorys()) {
            categorysBeanlist.add(categorysBean.getCategoryName());
        }
        // For example, if tab 5 was selected and the new list has 3 categories, selection falls
        // back to tab 0.
        if (currentTabPosition >= categorysBeanlist.size()) {
            currentTabPosition = 0;
        }
        page = DEFAULT_PAGE_INDEX;
        isInit = true;   //标签初始化中
        tlKnowledge.setLables(categorysBeanlist, currentTabPosition);
        tlKnowledge.setTabSelectedListener(new CommentTabLayout.TabSelectedListener() {
            @Override
            public void onTabSelectedPosition(int position, String content) {  //当改变标签的时候会执行改变Categoryid，并且根据当前标签刷新列表数据
                if (isInit) {
                    //初始化标签时不处理选中回调
                    return;
                }
                // Re-selecting the current tab does nothing, so it does not reload the list.
                if (position == currentTabPosition) {
                    //相同位置点击不做处理
                    return;
                }
                currentTabPosition = position;
                page = DEFAULT_PAGE_INDEX;
                smartRefresh.setNoMoreData(false);  //初始化
                mPresenter.getHomeRec(CacheManager.getCustId(), "" + page, "" + DEFAULT_PAGE_SIZE, findCategoryId(), true);

            }
        });
        isInit = false;
        // Loads page 1 for the selected category with refreshTab true, so the result replaces the
        // whole list.
        mPresenter.getHomeRec(CacheManager.getCustId(), "" + page, "" + DEFAULT_PAGE_SIZE, findCategoryId(), true);
    }

    /**
     * Any failure, such as categories not loaded yet or an index out of range, gives an empty
     * category id instead of an exception.
     */
    private String findCategoryId() {
        try {
            return homeBannerCategoryBean.getCategorys().get(currentTabPosition).getCategoryId();
        } catch (Exception e) {
            return "";
        }

    }


    private BroadcastReceiver receiver;

    //动态注册广播监听
    private void registerReceiver() {
        //创建广播接收者对象
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
               //接受到广播做的事
                String action=intent.getAction();
                // Both post actions share one handler; a failure while matching an item is printed
                // and the broadcast is otherwise ignored.
                switch (action) {
                    case "com.welriren.myapreg.postsChange":
                    case "com.welriren.myapreg.postsGlobalChange":
                        try {
                            handlePostChange(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "com.welriren.myapreg.personalityChange":
                        //个性化信息变化,重新刷新
                        smartRefresh.autoRefresh();
                        break;
                }
            }
        };
        // Only these three actions reach the receiver; it is registered with
        // LocalBroadcastManager, so only broadcasts sent inside this app arrive.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welriren.myapreg.postsChange");
        intentFilter.addAction("com.welriren.myapreg.postsGlobalChange");
        intentFilter.addAction("com.welriren.myapreg.personalityChange");
        //通过LocalBroadcastManager进行广播注册
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, intentFilter);
    }
    //用于接受帖子点赞与取消后的结果更新ui
    private void handlePostChange(Intent intent) {
        // The praise count defaults to 0 and the praise flag to false when the extras are missing.
        String postsId = intent.getStringExtra("id");
        int praiseNum = intent.getIntExtra("praiseNum", 0);
        boolean isPraise = intent.getBooleanExtra("praise", false);
        for (int i = 0; i < recommendListItems.size(); i++) {
            if (recommendListItems.get(i).getResourceId().equals(postsId)) {
                // Adds the header count to turn a list index into an adapter position, because
                // onPraiseChange expects adapter positions; for example, with one header, item 3
                // becomes position 4. Only the first matching item is updated.
                onPraiseChange(isPraise, praiseNum, i + adapter.getHeaderLayoutCount());
                break;
            }
        }
    }
    //解注册
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initialize, so the receiver is not kept after the
        // fragment is destroyed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }

    @Override
    public void doNetWork() {  //空实现

    }

    @Override
    public void showHomeBannerCategory(HomeBannerCategoryBean homeBannerCategoryBean) {
        if (homeBannerCategoryBean == null) {
            return;
        }
        this.homeBannerCategoryBean = homeBannerCategoryBean;
        // Always true after the early return above; the banner, tabs and dialog are set up from
        // the stored bean.
        if (homeBannerCategoryBean != null) {
            List<BannersBean> bannersBeans = homeBannerCategoryBean.getBanners();
            initBanner(recommendBanner, bannersBeans);
            initTab(this.homeBannerCategoryBean);
            //显示福利弹窗,只显示一次
            if(!isWelfareBannersShown){
                if(this.homeBannerCategoryBean.getWelfareBanners() != null){
                    showWelfareBannersDialog(this.homeBannerCategoryBean.getWelfareBanners());
                }
            }
        }
    }

    /**
     * 福利弹窗
     * @param bannersBeans
     */
    private void showWelfareBannersDialog(List<BannersBean> bannersBeans) {
        isWelfareBannersShown = true;
        // The dialog is built once per fragment instance with the first banner list; a later call
        // shows that same dialog.
        if(welfareDialog == null){
            welfareDialog = new WelfareDialog(getActContext(),bannersBeans);
        }
        welfareDialog.show();
        // The click listener is set after show, each time this method runs, and opens a fixed
        // health plan page for the current customer id.
        welfareDialog.setOnDialogclickListener(() ->{
            WebViewActivity.actionStart(getActContext(),"健康方案","https://app.example/health/plan",CacheManager.getCustId(),null,null,null,null);
        });
    }

    @Override
    public void showRecommendList(PagerBean<RecommendListItem> pagerBean, boolean refreshTab) {
        if (!refreshTab) {
            // page is advanced for every load-more result, before the null check, so it counts
            // pages received rather than pages shown.
            page++;
        }
        this.pagerBean = pagerBean;
        if (pagerBean == null ||pagerBean.getList()==null)
            return;
        if (refreshTab) {
             recommendListItems.clear();   //刷新直接更新
            recommendListItems.addAll(pagerBean.getList());
            adapter.notifyDataSetChanged();
        } else {
            // Appends after the existing items: with 10 items, one header and 10 new items, the
            // adapter is told of 10 inserts starting at position 11.
            int currentDateSize = recommendListItems.size();
            recommendListItems.addAll(pagerBean.getList());
            adapter.notifyItemRangeInserted(currentDateSize + adapter.getHeaderLayoutCount(), pagerBean.getList().size());  //附加的
        }
    }




    @Override
    public void onPraiseChange(boolean isPraise, Integer statistics, int position) {
        // position is an adapter position, so the header count is taken off to find the list
        // index; for example, position 4 with one header is item 3.
        RecommendListItem recommendListItem = recommendListItems.get(position - adapter.getHeaderLayoutCount());
        recommendListItem.setCarPraises(statistics == null ? 0 : statistics);
        recommendListItem.setCarIsPraise(isPraise ? "1" : "0");
        // The payload lets the adapter rebind only the praise part of the item rather than the
        // whole cell.
        adapter.notifyItemChanged(position, RecommendListAdapter.PRAISE_PAYLOAD);
    }



    @Override
    public void onSmartRefreshResult(boolean success) {
        // Both finish calls are made whatever action was running, so one success flag closes both
        // a refresh and a load-more.
        smartRefresh.finishLoadMore(success);    //加载完成,只根据一个标志位来判断是否成功
        smartRefresh.finishRefresh(success);
    }



}
