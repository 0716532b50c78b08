/*
 * Shows a paged list of health education courses for one service id: pull-to-refresh reloads page
 * 1 and pull-up loads the next page. Each request goes through a new AllHealthTeachPresenter.
 * Responses come back to onDataChanged, which hands them to another new presenter. Errors and
 * empty results roll the page counter back and stop the indicators as failed. initListView
 * replaces the list when the page is "1" and appends otherwise, and isLastPage decides whether
 * load-more sends a request at all.
 */
package com.welriren.myapreg.views.activity.home.health.education;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.home.health.education.presenter.AllHealthTeachPresenter;
import com.welriren.myapreg.views.adapter.home.health.education.AllDataHealthTeachAdapter;
import com.welriren.myapreg.views.bean.home.health.education.AllHeathTeachTidyBean;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.net.OKCallback;
import com.welriren.mylib.user.CustManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看全部健康教育
 */
public class AllHealthTeachActivity extends BaseActivity implements OKCallback {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Customer id read in initData and sent with every course request.
     */
    private String userID;
    /**
     * Items accumulated across pages; it is created in initData, so initListView must not run
     * before that.
     */
    private List<AllHeathTeachTidyBean> list;

    /**
     * true加载完成 false 未加载完全
     */
    private boolean isLastPage = false;
    /**
     * Current page number held as a decimal string such as "1" or "2"; all arithmetic on it goes
     * through Integer.parseInt.
     */
    private String page;
    private AllDataHealthTeachAdapter adapter;
    private Context context;
    private String serviceId;

    /**
     * Starts this screen. The service id passed here is read back in initView and sent with every
     * course request.
     */
    public static void actionStart(Context context, String serviceID) {
        Intent intent = new Intent(context, AllHealthTeachActivity.class);
        intent.putExtra("serviceId", serviceID);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_teach_all);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        context = this;
        // The back button shows a glyph from the iconfont asset, so its text is an icon string
        // resource rather than words.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(iconfont);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvTitle.setText("健康教育");

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //上拉加载控件
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Refresh always restarts at page "1". That clears isLastPage in getAllCoursesPage and
        // makes initListView replace the list instead of appending.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = "1";
            getAllCoursesPage(page);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Once the last page has loaded, no request is sent; the footer is closed as a success
            // so it does not keep spinning.
            if (isLastPage) {
                showToastMsg("已加载全部数据");
                finishLoadMore(true);
            } else {
                // Advances the counter before the request, e.g. "2" becomes "3"; if the request
                // fails, rollBackPage restores "2".
                page = (Integer.parseInt(page) + 1) + "";
                getAllCoursesPage(page);
            }
        });
        adapter = new AllDataHealthTeachAdapter(this);
        listView.setAdapter(adapter);
        serviceId = getIntent().getStringExtra("serviceId");
    }

    private void initData() {
        CacheManager.getInstance().initSharePreferences(BaseApplication.getInstance().getApplicationContext(), "userinfo");
        userID = CustManager.getInstance(context).getCustomer().getCustId();
        list = new ArrayList<>();
        page = "1";
        getAllCoursesPage(page);
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    /**
     * Undoes the increment made by load-more. Page "1" is never decremented, so a failed refresh
     * stays at "1" rather than going to "0".
     */
    private void rollBackPage() {
        if (!"1".equals(page)) {
            page = (Integer.parseInt(page) - 1) + "";
        }
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    /**
     * Passing false marks the refresh as failed in the refresh layout rather than finished
     * successfully.
     */
    public void finishRefresh(boolean b) {
        if (b) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    public void finishLoadMore(boolean b) {
        if (b) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View v) {
        if (PreventClicksUtil.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Page "1" discards the earlier items before adding, so a refresh shows only fresh data; later
     * pages append. Either way the adapter receives the whole list together with isLastPage, so
     * the flag must already be set for this response.
     */
    public void initListView(List<AllHeathTeachTidyBean> lists) {
        if (page.equals("1")) {
            list.clear();
            list.addAll(lists);
            adapter.updateLastList(list, isLastPage);
        } else {
            list.addAll(lists);
            adapter.updateLastList(list, isLastPage);
        }
    }

    /**
     * 获取健康课程
     */
    public void getAllCoursesPage(String page) {
        // Requesting page "1" clears the last-page flag, so load-more works again after a refresh.
        if (page.equals("1")) {
            isLastPage = false;
        }
        // A new presenter is built for each request, and this method keeps no reference to it.
        AllHealthTeachPresenter presenter = new AllHealthTeachPresenter(this, context, this);
        presenter.getAllCoursesPage(userID, page, serviceId);
    }

    @Override
    public void onDataChanged(String url, Object object) {
        // The result is handled by another new presenter, so processing cannot rely on any state
        // from the presenter that sent the request.
        AllHealthTeachPresenter presenter = new AllHealthTeachPresenter(this, context, this);
        presenter.processingData(url, object);
    }

    @Override
    public void onError(String s, String s1) {
        // On failure the counter returns to the last page that loaded. Both indicators are stopped
        // as failed because either a refresh or a load-more may have been in progress.
        rollBackPage();
        progress.dismiss();
        finishRefresh(false);
        finishLoadMore(false);
    }

    @Override
    public void onNoData(String url, String msg) {
        // An empty response is handled the same way as an error, so the page counter does not stay
        // past the end of the data.
        rollBackPage();
        progress.dismiss();
        finishRefresh(false);
        finishLoadMore(false);
    }
}
