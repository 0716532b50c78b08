/*
 * Shows a user's home page with two tabs, a post list and an album list, each inside its own
 * SmartRefreshLayout with pull-to-refresh and load-more. Each tab keeps its page number as a
 * decimal string: it is set to "1" on refresh or tab click, raised before load-more and lowered
 * again when the request fails or returns no data. Requests go through a new MineHomePresenter
 * with this activity as the OKCallback; replies arrive in onDataChanged, onError or onNoData,
 * which hand them back to a presenter that calls the public setters here. For likes, onLikeClick
 * stores the row position that onLikeSuccess later updates and broadcasts. A local receiver
 * registered in onCreate and unregistered in onDestroy applies like changes sent from elsewhere.
 */
package com.welriren.myapreg.views.activity.mine.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.home.presenter.MineHomePresenter;
import com.welriren.myapreg.views.adapter.circle.posts.PostsAdpater;
import com.welriren.myapreg.views.adapter.mine.home.MineHomePhotoListAdapter;
import com.welriren.myapreg.views.bean.circle.post.PostBean;
import com.welriren.myapreg.views.bean.mine.home.MineHomePhotoTidyBean;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.net.OKCallback;
import com.welriren.mylib.user.CustManager;
import com.welriren.mylib.utils.DisplayUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Implements OKCallback so presenter requests report back here, and the posts click listener so
 * like taps on a row reach onLikeClick.
 */
public class MineHomeActivity extends BaseActivity implements OKCallback, PostsAdpater.onPostsClickListener {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_focus_fans)
    TextView tvFocusFans;
    @BindView(R.id.rl_album)
    RelativeLayout rlAlbum;
    @BindView(R.id.rl_trends)
    RelativeLayout rlTrends;
    @BindView(R.id.postsRecyclerView)
    RecyclerView postsRecyclerView;
    @BindView(R.id.refreshLayout_trends)
    SmartRefreshLayout refreshLayoutTrends;
    @BindView(R.id.i_trends)
    LinearLayout iTrends;
    @BindView(R.id.list_album)
    ListView listAlbum;
    @BindView(R.id.refreshLayout_album)
    SmartRefreshLayout refreshLayoutAlbum;
    @BindView(R.id.i_album)
    LinearLayout iAlbum;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;
    @BindView(R.id.tv_album)
    TextView tvAlbum;
    @BindView(R.id.tv_trends)
    TextView tvTrends;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.iv_focus)
    TextView ivFocus;
    @BindView(R.id.v_trends)
    View vTrends;
    @BindView(R.id.v_album)
    View vAlbum;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;
    private String userID;//当前登录用户的ID
    private String userIDAim;//所查看主页的用户ID

    private Context context;
    private Typeface font;
    private boolean isShowFocus = false;//是否显示关注
    private PostsAdpater adapter;
    private MineHomePhotoListAdapter photoListAdapter;
    /**
     * Current post page as a decimal string; it is passed through Integer.parseInt, so it must
     * always hold a number.
     */
    private String pageTrends;
    private String pagePhoto;
    /**
     * Set by the presenter once the last page is reached; it blocks load-more until a page "1"
     * request clears it.
     */
    private boolean isLastPageTrends = false;
    private boolean isLastPagePhoto = false;
    /**
     * The posts adapter is built on this same list, so clearing or appending here changes what the
     * adapter shows.
     */
    private List<PostBean> data = new ArrayList<>();
    private List<MineHomePhotoTidyBean> listPhotoBeans = new ArrayList<>();
    private BroadcastReceiver receiver;//全局的广播接收器
    private boolean mReceiverTag = false;   //广播接受者标识
    /**
     * Written in onLikeClick and read when the like reply arrives, so it names the row the reply
     * belongs to.
     */
    private int position;//点击点赞的列表位置

    /**
     * A missing, empty or own user ID makes initData open the viewer's own page.
     */
    public static void actionStart(Context context, String userID) {
        Intent intent = new Intent(context, MineHomeActivity.class);
        intent.putExtra("userID", userID);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_home);
        ButterKnife.bind(this);

        registReceiver();

        initView();
        initData();
    }

    private void initView() {
        context = this;
        // The icon font is also handed to the album adapter and to the presenter's follow button
        // update.
        font = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));

        //关闭postsRecyclerView的item变化动画，避免刷新item时闪烁
        ((SimpleItemAnimator) postsRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        postsRecyclerView.setLayoutManager(new LinearLayoutManager(context));//设置布局管理器
        // The adapter gets the shared data list cast to a raw List.
        adapter = new PostsAdpater(context, (List) data);
        adapter.setOnHeadClick(false);//关闭头像点击
        adapter.setPostsClickListener(this);
        postsRecyclerView.setAdapter(adapter);

        //影集界面list相册适配器
        photoListAdapter = new MineHomePhotoListAdapter(context, font);
        listAlbum.setAdapter(photoListAdapter);

        //分享界面下拉刷新
        refreshLayoutTrends.setRefreshHeader(new ClassicsHeader(this));
        refreshLayoutTrends.setRefreshFooter(new ClassicsFooter(this));
        // Refresh always asks for page "1", which also clears the last-page flag in
        // getMineHomeTrendsList.
        refreshLayoutTrends.setOnRefreshListener(refreshLayout -> {
            pageTrends = "1";
            getMineHomeTrendsList(pageTrends);
        });
        //分享界面上拉加载
        refreshLayoutTrends.setOnLoadMoreListener(refreshLayout -> {
            if (isLastPageTrends) {
                showToastMsg("已加载全部数据");
                finishLoadMoreTrends(false);
            } else {
                // The page advances before the request, e.g. "2" becomes "3".
                int pageInt = Integer.parseInt(pageTrends) + 1;
                pageTrends = pageInt + "";
                getMineHomeTrendsList(pageTrends);
            }
        });

        //相册界面下拉刷新
        refreshLayoutAlbum.setRefreshHeader(new ClassicsHeader(this));
        refreshLayoutAlbum.setRefreshFooter(new ClassicsFooter(this));
        refreshLayoutAlbum.setOnRefreshListener(refreshLayout -> {
            pagePhoto = "1";
            getMineHomePhotoList(pagePhoto);
        });

        //相册界面上拉加载
        refreshLayoutAlbum.setOnLoadMoreListener(refreshLayout -> {
            if (isLastPagePhoto) {
                showToastMsg("已加载全部数据");
                finishLoadMoreAlbum(false);
            } else {
                // Same stepping as the post tab, e.g. "1" becomes "2" before the request.
                int pageInt = Integer.parseInt(pagePhoto) + 1;
                pagePhoto = pageInt + "";
                getMineHomePhotoList(pagePhoto);
            }
        });
    }

    private void initData() {
        // The "userinfo" preferences are set up before CustManager is read for the logged-in
        // customer.
        CacheManager.getInstance().initSharePreferences(BaseApplication.getInstance().getApplicationContext(), "userinfo");
        userID = CustManager.getInstance(context).getCustomer().getCustId();
        pageTrends = "1";

        userIDAim = getIntent().getStringExtra("userID");
        // Own page when no target ID is given or it equals the viewer's ID; userIDAim is then set
        // to the viewer's ID so list requests and follow use it.
        if (userIDAim == null || userIDAim.equals("") || userIDAim.equals(userID)) {
            //查看自己的主页
            getMyUserInfo(userID, null);
            userIDAim = userID;
        } else {//查看他人的主页
            getMyUserInfo(userID, userIDAim);
        }

        //默认点击分享页面
        clickTable(true);
    }

    //设置头像
    public void setImageHead(String url) {
        // The image is center-cropped, fitted and given 28dp rounded corners on all sides; the
        // default header is shown while loading and on error.
        Glide.with(context).load(url).error(R.drawable.app_default_header)
                .placeholder(R.drawable.app_default_header)
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new FitCenter(), new RoundedCornersTransformation(DisplayUtil.dp2px(context, 28.0F), 0, RoundedCornersTransformation.CornerType.ALL)))).into(head);
    }

    //设置名字
    public void setTextName(String nameText) {
        name.setText(nameText);
    }

    //设置关注粉丝个数
    public void setFocusFansNum(String focusFansNum) {
        tvFocusFans.setText(focusFansNum);
    }

    public void setLastPageTrends(boolean lastPageTrends) {
        isLastPageTrends = lastPageTrends;
    }

    public void setLastPagePhoto(boolean lastPagePhoto) {
        isLastPagePhoto = lastPagePhoto;
    }

    public boolean isShowFocus() {
        return isShowFocus;
    }

    public String getPageTrends() {
        return pageTrends;
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    //  结束分享列表下拉刷新
    public void finishRefreshTrends(boolean success) {
        //数据加载成功
        if (success) {
            // Passing false marks the refresh as failed in the layout; true ends it as a success.
            refreshLayoutTrends.finishRefresh();
        } else
            //数据加载失败
            refreshLayoutTrends.finishRefresh(false);
    }

    //  结束分享列表上拉加载
    public void finishLoadMoreTrends(boolean success) {
        //数据加载成功
        if (success) {
            refreshLayoutTrends.finishLoadMore();
        } else
            //数据加载失败
            refreshLayoutTrends.finishLoadMore(false);
    }

    //  结束影集列表下拉刷新
    public void finishRefreshAlbum(boolean success) {
        //数据加载成功
        if (success) {
            refreshLayoutAlbum.finishRefresh();
        } else
            //数据加载失败
            refreshLayoutAlbum.finishRefresh(false);
    }

    //  结束影集列表上拉加载
    public void finishLoadMoreAlbum(boolean success) {
        //数据加载成功
        if (success) {
            refreshLayoutAlbum.finishLoadMore();
        } else
            //数据加载失败
            refreshLayoutAlbum.finishLoadMore(false);
    }

    @OnClick({R.id.ll_back, R.id.rl_trends, R.id.rl_album, R.id.ll_focus})
    public void onViewClicked(View view) {
        // When the check returns true for this view ID the click is dropped.
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_trends:
                // Switching tabs always reloads that tab from page "1".
                clickTable(true);
                pageTrends = "1";
                getMineHomeTrendsList(pageTrends);
                break;
            case R.id.rl_album:
                clickTable(false);
                pagePhoto = "1";
                getMineHomePhotoList(pagePhoto);
                break;
            case R.id.ll_focus:
                // userIDAim equals userID on one's own page, so the follow request then targets
                // the viewer.
                setFollow(userIDAim);
                break;
        }
    }

    //  顶部关注显示隐藏，点击状态变化
    public void clickFocus(boolean showFocus) {
        // A new presenter is built for each call here, so no presenter state carries across calls.
        new MineHomePresenter(this, context, this)
                .updateFocusViewGroup(showFocus, font, llFocus, ivFocus, tvFocus);
    }

    //  点击切换不同布局
    private void clickTable(boolean showTrends) {
        new MineHomePresenter(this, context, this)
                .updateLayoutViewGroup(showTrends, iTrends, iAlbum, tvTrends, tvAlbum, vTrends, vAlbum);
    }

    //  加载分享列表数据
    public void initListTrendsView(List<PostBean> dataTmp) {
        // Page "1" replaces the list, or shows the no-data view and hides both tabs when empty;
        // later pages only append, so an empty later page changes nothing.
        if (pageTrends.equals("1")) {
            if (dataTmp.size() > 0) {
                clNoData.setVisibility(View.GONE);
                iTrends.setVisibility(View.VISIBLE);
                iAlbum.setVisibility(View.GONE);
                data.clear();
                data.addAll(dataTmp);
                adapter.setNewData((List) data);
            } else {
                clNoData.setVisibility(View.VISIBLE);
                iTrends.setVisibility(View.GONE);
                iAlbum.setVisibility(View.GONE);
            }
        } else {
            data.addAll(dataTmp);
            adapter.setNewData((List) data);
        }
    }

    //  加载影集列表数据
    public void initListPhotoView(List<MineHomePhotoTidyBean> dataTmp, boolean noData) {
        // Unlike the post tab, emptiness is decided by the presenter's noData flag, not by the
        // list size.
        if (pagePhoto.equals("1")) {
            if (!noData) {
                clNoData.setVisibility(View.GONE);
                iTrends.setVisibility(View.GONE);
                iAlbum.setVisibility(View.VISIBLE);
                listPhotoBeans.clear();
                listPhotoBeans.addAll(dataTmp);
                photoListAdapter.updateList(listPhotoBeans);
            } else {
                clNoData.setVisibility(View.VISIBLE);
                iTrends.setVisibility(View.GONE);
                iAlbum.setVisibility(View.GONE);
            }
        } else {
            listPhotoBeans.addAll(dataTmp);
            photoListAdapter.updateList(listPhotoBeans);
        }
    }

    //  获取用户信息
    public void getMyUserInfo(String custId, String custAimId) {
        MineHomePresenter presenter = new MineHomePresenter(this, context, this);
        // A null target means one's own page: the follow button is hidden and the viewer's ID is
        // sent as both IDs.
        if (custAimId != null) {//查看他人主页时显示关注按钮
            isShowFocus = true;
            presenter.getFriendInfo(custId, custAimId);
        } else {
            isShowFocus = false;
            presenter.getFriendInfo(custId, custId);
        }
    }


    //  点击关注
    public void setFollow(String custAimId) {
        MineHomePresenter presenter = new MineHomePresenter(this, context, this);
        presenter.setFollow(userID, custAimId);
    }

    //  获取分享列表
    public void getMineHomeTrendsList(String page) {
        // A page "1" request clears the last-page flag so load-more works again after a refresh.
        if (page.equals("1")) {
            isLastPageTrends = false;
        }
        MineHomePresenter presenter = new MineHomePresenter(this, context, this);
        // The post page size is fixed at "10".
        presenter.getMineHomeTrendsList(userIDAim, page, "10");
    }

    //  获取影集列表
    public void getMineHomePhotoList(String page) {
        if (page.equals("1")) {
            isLastPagePhoto = false;
        }
        MineHomePresenter presenter = new MineHomePresenter(this, context, this);
        presenter.getMineHomePhotoList(userIDAim, page);
    }

    @Override
    public void onDataChanged(String action, Object data) {
        MineHomePresenter presenter = new MineHomePresenter(this, context, this);
        presenter.processingData(action, data);
    }

    /**
     * A failed load-more asks for the same page next time.
     */
    private void rollBackPage(String tag) {
        // Only the tab named by the tag is rolled back and page "1" never is, e.g. a failed load
        // of "3" returns to "2" so the next load-more asks for "3" again; other tags leave both
        // pages unchanged.
        if ("我的主页动态tab".equals(tag) && !"1".equals(pageTrends)) {
            pageTrends = (Integer.parseInt(pageTrends) - 1) + "";
        } else if ("我的主页相册tab".equals(tag) && !"1".equals(pagePhoto)) {
            pagePhoto = (Integer.parseInt(pagePhoto) - 1) + "";
        }
    }

    @Override
    public void onError(String errorTag, String ErrorMessage) {
        rollBackPage(errorTag);
        MineHomePresenter presenter = new MineHomePresenter(this, context, this);
        presenter.processingTrendsDataError(errorTag, ErrorMessage);
    }

    @Override
    public void onNoData(String errorTag, String ErrorMessage) {
        rollBackPage(errorTag);
        MineHomePresenter presenter = new MineHomePresenter(this, context, this);
        presenter.processingTrendsNoData(errorTag, ErrorMessage);
    }

    @Override
    public void onLikeClick(int position) {
        // The tapped position is stored only when the row exists, so onLikeSuccess updates the
        // same row.
        PostBean bean = data.get(position);
        if (bean != null) {
            this.position = position;
            // The row's current praise flag chooses between the unlike and like requests.
            if (bean.isPraise()) {
                //已点赞时取消赞
                new MineHomePresenter(this, context, this).postsUnLike(bean.getCarId());
            } else {//没点赞时点赞
                new MineHomePresenter(this, context, this).postsLike(bean.getCarId());
            }
        } else {
            ToastUtil.showMessage("数据异常");
            Log.e("Hyd", "点赞数据异常");
        }
    }

    public void onLikeSuccess(boolean praise, Integer praiseNum) {
        // The row comes from the position stored at the click, not from the reply.
        if (data == null || data.get(position) == null) {
            ToastUtil.showMessage("数据异常");
            Log.e("Hyd", "点赞数据异常");
        } else {//更新点赞状态并通知其他页面
            // A null count is shown as "0", while the broadcast below carries praiseNum as it
            // came, null included.
            data.get(position).setPraises(praiseNum != null ? praiseNum + "" : "0");
            data.get(position).setPraise(praise);
            adapter.notifyItemChanged(position);
            // This action differs from the "postsChange" action the receiver below listens for, so
            // this activity does not receive its own broadcast.
            Intent intent = new Intent("com.welriren.myapreg.postsGlobalChange");
            intent.putExtra("id", data.get(position).getCarId());
            intent.putExtra("position", position);
            intent.putExtra("praise", praise);
            intent.putExtra("praiseNum", praiseNum);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

    }


    private void registReceiver() {
        //全局的广播接收器
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "com.welriren.myapreg.postsChange":
                        try {
                            String postId = intent.getStringExtra("id");
                            // Missing extras default to position 0, count 0 and not praised.
                            int position = intent.getIntExtra("position", 0);
                            int likeNum = intent.getIntExtra("praiseNum", 0);
                            boolean praise = intent.getBooleanExtra("praise", false);
                            // The row is changed only when the post ID at that position matches,
                            // so a position from a list with other contents is ignored.
                            if (data == null || data.get(position) == null) {
                                ToastUtil.showMessage("数据异常");
                                Log.e("Hyd", "点赞数据异常");
                            } else if (postId.equals(data.get(position).getCarId())) {
                                //同一帖子时同步点赞状态
                                data.get(position).setPraises(likeNum + "");
                                data.get(position).setPraise(praise);
                                adapter.notifyItemChanged(position);
                            }
                            Log.e("Hyd", "onReceive: 我加入的-帖子点赞变化:id==" + postId + ",position==" + position + ",praise==" + praise + ",likelike==" + likeNum);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Hyd", "点赞数据异常" + e.getMessage());
                        }
                        break;
                }

            }
        };
        // The flag keeps the receiver from being registered twice and lets onDestroy unregister
        // only what was registered.
        if (!mReceiverTag) {
            mReceiverTag = true; // 标记此广播接受者为已注册
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.welriren.myapreg.postsChange");//注册了个广播
            //动态注册广播
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        //注销广播
        if (mReceiverTag) {
            mReceiverTag = false;
            // The receiver is removed before super.onDestroy, and the flag is cleared so it is not
            // unregistered twice.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

}
