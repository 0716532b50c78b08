/*
 * Shows one community's header, its paged list of action records and a follow toggle, and
 * delegates each network call and each reply to ActionDetailsPresenter. initData reads the user
 * and community IDs and requests the header information. Pull-to-refresh reloads page "1", and
 * load-more requests the next page unless isLastPage is set. The page field is a decimal string
 * that load-more advances first and steps back by one if that request fails. initListView then
 * either replaces the list or appends to it, based on that page.
 */
package com.welriren.myapreg.views.activity.action.free;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.action.clock.main.TodayTaskActivity;
import com.welriren.myapreg.views.activity.action.free.presenter.ActionDetailsPresenter;
import com.welriren.myapreg.views.adapter.action.ActionHomeListAdapter;
import com.welriren.myapreg.views.bean.action.ActionHomeListBean;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.net.OKCallback;
import com.welriren.mylib.user.CustManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ActionDetailsActivity extends BaseActivity implements OKCallback {

    /**
     * isLoad records whether the latest record request was a load-more. isLastPage blocks further
     * load-more calls until a page-1 request resets it.
     */
    private boolean isLoad = false, isLastPage = false,isFirst=false;

    /**
     * True while a load-more request that advanced page has not yet delivered its records.
     */
    private boolean loadMorePending = false;

    /**
     * page is always a decimal string such as "1", because it is parsed with Integer.parseInt on
     * load-more and on failure.
     */
    private String userID, page, communityId;

    /**
     * Accumulates records across pages. initListView hands the adapter this whole list each time.
     */
    private List<ActionHomeListBean.ListBean> list;
    private ActionHomeListAdapter adapter;


    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.iv_top_icon)
    TextView ivTopIcon;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.tv_said)
    TextView tvSaid;
    @BindView(R.id.tv_top_num_clock)
    TextView tvTopNumClock;
    @BindView(R.id.tv_top_num_focus)
    TextView tvTopNumFocus;
    @BindView(R.id.tv_top_num_browse)
    TextView tvTopNumBrowse;
    @BindView(R.id.ll_top_focus)
    LinearLayout llTopFocus;
    @BindView(R.id.tv_top_focus)
    TextView tvTopFocus;
    @BindView(R.id.lv_action)
    ListView lvAction;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_clock_action)
    ImageView btnClockAction;

    /**
     * Set to this activity in initView and used for the adapter, the presenters and the clock-in
     * intent.
     */
    private Context context;


    //页面开始入口方法
    public static void actionStart(Context context, String communityId) {
        // Only communityId is passed. initData shows an error toast and sends no request when that
        // extra is missing.
        Intent intent = new Intent(context, ActionDetailsActivity.class);
        intent.putExtra("communityId", communityId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_home);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initView() {
        context = this;
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(iconfont);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivTopIcon.setTypeface(iconfont);

        // The adapter shares the icon font, so its rows can draw glyphs the same way the header
        // does.
        adapter = new ActionHomeListAdapter(context, iconfont);
        lvAction.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new ClassicsHeader(BaseApplication.getInstance().getApplicationContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(BaseApplication.getInstance().getApplicationContext()));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at the first page, and getActionRecordList then clears
                // isLastPage.
                page = "1";
                getActionRecordList(page, false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // On the last page no request is sent, and the footer is closed as successful.
                if (isLastPage) {
                    showToastMsg("已加载全部数据");
                    finishLoadMore(true);
                } else {
                    // Advances before requesting, so "3" becomes "4". restorePageAfterFailedLoad
                    // brings it back to "3" if the request fails or returns no data.
                    page = String.valueOf(Integer.parseInt(page) + 1);
                    getActionRecordList(page, true);
                }
            }
        });
    }

    private void initData() {
        CacheManager.getInstance().initSharePreferences(BaseApplication.getInstance().getApplicationContext(), "userinfo");
        userID = CustManager.getInstance(ActionDetailsActivity.this).getCustomer().getCustId();
        page = "1";
        // Created here, before any record reply can reach initListView.
        list = new ArrayList<>();

        communityId = getIntent().getStringExtra("communityId");
        if (communityId != null) {
            getActionInformation(communityId);
        } else {
            showToastMsg("发生错误");
        }
    }

    public void setNoneDataView(boolean tag) {
        if (tag) {
            llNone.setVisibility(View.VISIBLE);
        } else {
            llNone.setVisibility(View.GONE);
        }
    }

    public void setIvTopIconView(int iconType) {
        // Type 1 shows the free-community glyph and type 2 the toll-community glyph. Any other
        // value leaves the icon text unchanged.
        switch (iconType) {
            case 1:
                ivTopIcon.setText(getResources().getString(R.string.icon_free_community));
                break;
            case 2:
                ivTopIcon.setText(getResources().getString(R.string.icon_toll_community));
                break;
        }
    }

    /**
     * Both states keep the button visible with the same colours. Only the label differs, and
     * changeFocus reads that label as the current state.
     */
    public void setIsFocus(boolean isCcusCommunity) {
        if (isCcusCommunity) {
            llTopFocus.setVisibility(View.VISIBLE);
            tvTopFocus.setText("取消关注");
            tvTopFocus.setTextColor(getResources().getColor(R.color.white));
            llTopFocus.setBackground(getResources().getDrawable(R.drawable.button_circle_shape_9dee78_15));
        } else {
            llTopFocus.setVisibility(View.VISIBLE);
            tvTopFocus.setText("+ 关注");
            tvTopFocus.setTextColor(getResources().getColor(R.color.white));
            llTopFocus.setBackground(getResources().getDrawable(R.drawable.button_circle_shape_9dee78_15));
        }
    }

    public boolean isLoad() {
        return isLoad;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public void setTvTopName(String content) {
        tvTopName.setText(content);
    }

    public void setTvSaid(String content) {
        tvSaid.setText(content);
    }

    public void setTvTopNumClock(String content) {
        tvTopNumClock.setText(content);
    }

    public void setTvTopFocus(String content) {
        tvTopNumFocus.setText(content);
    }

    public void setTvTopNumBrowse(String content) {
        tvTopNumBrowse.setText(content);
    }

    public String getCommunityId() {
        return communityId;
    }

    /**
     * Passing false closes the header with SmartRefreshLayout's failure state.
     */
    public void finishRefresh(boolean tag) {
        if (tag) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    public void finishLoadMore(boolean tag) {
        if (tag) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    public void showToastMsg(String content) {
        ToastUtil.showMessage(content);
    }


    @OnClick({R.id.iv_back, R.id.ll_top_focus, R.id.btn_clock_action})
    public void onViewClicked(View view) {
        // Returns without acting when PreventClicksUtil.check returns true for this view's ID.
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_top_focus:
                changeFocus();
                break;
            case R.id.btn_clock_action:
                Intent intent = new Intent(context, TodayTaskActivity.class);
                    intent.putExtra("communityId", communityId);
                    // The "free" tag sent here makes TodayTaskActivity flag publishing with
                    // FROM_TAG "1" and return to this screen after success.
                    intent.putExtra("circleTag", "free");
                context.startActivity(intent);
                finish();
                break;
        }
    }


    public void initListView(List<ActionHomeListBean.ListBean> list) {

        setNoneDataView(false);
        // Records have arrived, so the pending page advance no longer needs undoing.
        loadMorePending = false;
        // Page "1" replaces the earlier records; later pages append. Either way the adapter gets
        // the full list and the current isLastPage.
        if (page.equals("1")) { // 加载第一页
            this.list.clear();
            this.list.addAll(list);
            adapter.updateLastList(this.list, isLastPage);
        } else {
            this.list.addAll(list);
            adapter.updateLastList(this.list, isLastPage);
        }
    }

    public void getActionInformation(String communityId) {
        new ActionDetailsPresenter(this, context, this).getActionInformation(userID, communityId);
    }

    public void getActionRecordList(String page, boolean isLoad) {
        this.isLoad = isLoad;
        // Only load-more requests arm the rollback, so a failed refresh never changes page.
        loadMorePending = isLoad;
        if (page.equals("1")) {
            isLastPage = false;
        }
        // Asks for 10 records per page with an empty fourth argument. A new presenter is built for
        // every request.
        new ActionDetailsPresenter(this, context, this).getActionRecordList(userID, page, "10", "", communityId);
    }

    public void changeFocus() {
        ActionDetailsPresenter actionDetailsPresenter = new ActionDetailsPresenter(this, context, this);
        // Any label other than the unfollow text set by setIsFocus(true) sends an add request;
        // that label sends a remove request.
        if (!"取消关注".equals(tvTopFocus.getText().toString())) {
            actionDetailsPresenter.addCusCommunity(userID, communityId);
        } else {
            actionDetailsPresenter.removeCusCommunity(userID, communityId);
        }
    }

    @Override
    public void onDataChanged(String requestName, Object data) {
        // Each reply goes to a new presenter's processingData together with its request name.
        new ActionDetailsPresenter(this, context, this).processingData(requestName, data);
    }

    @Override
    public void onError(String requestName, String errStr) {
        // The page is restored before the indicators close, so the next load-more asks for the
        // same page again.
        restorePageAfterFailedLoad();
        progress.dismiss();
        finishRefresh(false);
        finishLoadMore(false);
    }

    @Override
    public void onNoData(String requestName, String message) {
        restorePageAfterFailedLoad();
        progress.dismiss();
        finishRefresh(false);
        finishLoadMore(false);
    }

    private void restorePageAfterFailedLoad() {
        // Clears the flag as well, so a second failure callback cannot step the page back twice.
        if (loadMorePending) {
            loadMorePending = false;
            page = String.valueOf(Integer.parseInt(page) - 1);
        }
    }


}
