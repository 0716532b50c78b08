/*
 * Shows the course list for one pregnancy week, with a horizontal strip of week tags and a paged
 * list that supports pull-to-refresh and load-more. The activity is its own OKCallback, and each
 * request and each response goes through a new MoreCurriculumGestatePresenter. Paging state is
 * shared across the listeners and callbacks. Refresh and a week change reset page to "1".
 * Load-more increments it and a failed load-more steps it back. initListView replaces or appends
 * depending on the current page. onCreate binds views first, then initView builds the adapters,
 * then initData reads the week from the intent and requests page 1.
 */
package com.welriren.myapreg.views.activity.home.school.gestate.more;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.home.school.gestate.more.presenter.MoreCurriculumGestatePresenter;
import com.welriren.myapreg.views.adapter.home.school.more.MoreCurriculumGestateAdapter;
import com.welriren.myapreg.views.adapter.home.school.more.MoreCurriculumGestateTopTagRvAdapter;
import com.welriren.myapreg.views.bean.home.school.gestate.main.MoreCurriculumGestateBean;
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
 * 更多孕周知识
 */
public class MoreCurriculumGestateActivity extends BaseActivity implements OKCallback {

    /**
     * Set in initView. It stays null until then, so initData and the presenters must run after
     * initView.
     */
    private Context context;

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_my_collection)
    ListView lvMyCollection;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;

    private MoreCurriculumGestateAdapter adapter;
    /**
     * Holds every page loaded so far. It is cleared only when page 1 arrives.
     */
    private List<MoreCurriculumGestateBean.PageCourseBean.ListBean> list;
    private MoreCurriculumGestateTopTagRvAdapter rvAdapter;

    /**
     * page holds a decimal page number as a string and is parsed for each load-more and rollback.
     */
    private String userID, page, pregnancyWeek;
    /**
     * True while the current request comes from load-more. finishLoadMore reads it to decide
     * whether to roll the page back.
     */
    private boolean isLoad = false;
    private boolean isLastPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_curriculum_gestate);

        // Must run before initView, which touches the bound views.
        ButterKnife.bind(this);

        initView();

        // Runs after initView because initTag needs rvAdapter and the context.
        initData();
    }

    private void initView()
    {
        context = this;

        Typeface font = Typeface.createFromAsset( getAssets(), "iconfont.ttf" );
        ivBack.setTypeface( font );
        ivBack.setText(getResources().getString(R.string.icon_back));

        tvTitle.setText("更多孕周知识");

        //水平方向
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTag.setLayoutManager(linearLayoutManager);

        rvAdapter = new MoreCurriculumGestateTopTagRvAdapter(context, this);
        rvTag.setAdapter(rvAdapter);

        adapter = new MoreCurriculumGestateAdapter(context);
        lvMyCollection.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // Refresh keeps the current week and restarts at page 1.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = "1";
            getPregnancyCourse(page, pregnancyWeek, false);
        });

        // On the last page no request is sent, and the gesture finishes as successful with a
        // toast. Otherwise, for example, page "2" becomes "3" before the request.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if(isLastPage){
                showToastMsg("已加载全部数据");
                finishLoadMore(true);
            }else{
                page = (Integer.parseInt(page) + 1) + "";
                getPregnancyCourse(page, pregnancyWeek, true);
            }
        });

    }

    private void initData()
    {
        // Prepares the "userinfo" preference cache before the customer id is read.
        CacheManager.getInstance().initSharePreferences(BaseApplication.getInstance().getApplicationContext(), "userinfo");
        userID = CustManager.getInstance(context).getCustomer().getCustId();
        page = "1";
        list = new ArrayList<>();
        // May be null when the extra is absent. setSelectionView then skips the tag selection.
        pregnancyWeek = getIntent().getStringExtra("pregnancyWeek");
        initTag();
        getPregnancyCourse(page, pregnancyWeek, false);
    }

    public void setPregnancyWeek(String pregnancyWeek)
    {
        this.pregnancyWeek = pregnancyWeek;
    }

    /**
     * Week numbers are 1-based and tag positions 0-based. For example, "12" selects index 11 and
     * scrolls it to the left edge. Null, empty, zero or negative input is ignored, and non-numeric
     * text throws NumberFormatException.
     */
    public void setSelectionView(String str)
    {
        if (str != null && !str.equals(""))
        {
            if (Integer.parseInt(str)>0)
            {
                rvAdapter.updateTag(Integer.parseInt(str)-1);
                if (rvTag.getLayoutManager() == null)
                {
                    return;
                }
                ((LinearLayoutManager)rvTag.getLayoutManager()).scrollToPositionWithOffset(Integer.parseInt(str)-1, 0);
            }
        }
    }

    public boolean isLoad() {
        return isLoad;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public void finishRefresh(boolean boo)
    {
        if (boo)
        {
            refreshLayout.finishRefresh();
        }
        else
        {
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * A failed load-more past page 1 undoes the earlier increment, so the next attempt asks for
     * the same page again. For example, a failure on "3" sets page back to "2", and the next
     * load-more requests "3".
     */
    public void finishLoadMore(boolean boo)
    {
        if (boo)
        {
            refreshLayout.finishLoadMore();
        }
        else
        {
            if (isLoad && !page.equals("1"))
            {
                page = (Integer.parseInt(page) - 1) + "";
                isLoad = false;
            }
            refreshLayout.finishLoadMore(false);
        }
    }

    public void showToastMsg(String messages)
    {
        ToastUtil.showMessage(messages);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Fills the tag strip from the presenter and then selects the week from the intent.
     */
    public void initTag()
    {
        MoreCurriculumGestatePresenter moreCurriculumGestatePresenter = new MoreCurriculumGestatePresenter(this, context, this);
        rvAdapter.updateList(moreCurriculumGestatePresenter.parseTag());
        setSelectionView(pregnancyWeek);
    }

    /**
     * Page "1" replaces the rows and later pages append. The adapter always receives the whole
     * list with the current last-page flag.
     */
    public void initListView(List<MoreCurriculumGestateBean.PageCourseBean.ListBean> value)
    {
        if (page.equals("1"))
        {
            list.clear();
            list.addAll(value);

            adapter.updateLastList(list, isLastPage);
        }
        else
        {
            list.addAll(value);

            adapter.updateLastList(list, isLastPage);
        }
    }

    /**
     * Page 1 (a refresh or another week's tag) also sets the page field, so initListView replaces
     * the list. Requests ask for pages of 10.
     */
    public void getPregnancyCourse(String page, String pregnancyWeek, boolean boo)
    {
        // Recorded before the request so the response and failure paths can tell load-more from
        // refresh.
        isLoad = boo;
        if (page.equals("1"))
        {
            // A new first page re-enables load-more until a response reports the last page.
            isLastPage = false;
            this.page = page;
        }
        MoreCurriculumGestatePresenter moreCurriculumGestatePresenter = new MoreCurriculumGestatePresenter(this, context, this);
        moreCurriculumGestatePresenter.getPregnancyCourse(userID, page, pregnancyWeek, "10");
    }

    @Override
    public void onDataChanged(String name, Object value) {
        // A fresh presenter bound to this activity handles each response.
        MoreCurriculumGestatePresenter moreCurriculumGestatePresenter = new MoreCurriculumGestatePresenter(this, context, this);
        moreCurriculumGestatePresenter.processingData(name, value);
    }

    /**
     * Both failure callbacks finish refresh and load-more as failed whatever the request name; a
     * failed load-more steps the page back.
     */
    @Override
    public void onError(String name, String value) {
        progress.dismiss();
        finishRefresh(false);
        finishLoadMore(false);
    }

    @Override
    public void onNoData(String name, String value) {
        progress.dismiss();
        finishRefresh(false);
        finishLoadMore(false);
    }
}
