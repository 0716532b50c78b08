/*
 * Shows the current user's questions with pull-to-refresh and paged load-more of ten items per
 * page, and opens the details screen for a chosen ask id. Each getQuestions call creates a new
 * MyQuestionsPresenter, which calls back into finishRefresh, finishLoadMore, setLastPage and
 * initListView. The listeners and those callbacks share the page and isLastPage fields. Refresh
 * resets page to 1, load-more increments it before the request, and a failed load-more steps it
 * back. initListView replaces the list on page 1 and appends on later pages.
 */
package com.welriren.myapreg.views.activity.mine.question.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.question.details.QADetailsActivity;
import com.welriren.myapreg.views.activity.mine.question.main.presenter.MyQuestionsPresenter;
import com.welriren.myapreg.views.adapter.mine.question.mine.MyQuestionsAdapter;
import com.welriren.myapreg.views.bean.mine.question.main.MyQuestionsBean;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_my_questions)
    ListView lvMyQuestions;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;

    private Context context;
    private String userID;
    private MyQuestionsAdapter adapter;
    private List<MyQuestionsBean> list;
    /**
     * One-based number of the most recently requested page; isLastPage is set by the presenter
     * from the response's next-page value.
     */
    private int page = 1;
    private boolean isLastPage = false;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyQuestionsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_questions);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        context = this;
        // The back button's text is an icon string drawn with the iconfont.ttf asset; the adapter
        // receives the same typeface and this activity.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(typeface);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvTitle.setText("我的问答");

        //listview子对象的点击事件
        adapter = new MyQuestionsAdapter(this, typeface, this);
        lvMyQuestions.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh restarts at page 1, and getQuestions(1) also clears isLastPage.
            page = 1;
            getQuestions(page);
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // When the last page is already flagged, no request is sent and the footer is closed
            // as successful. Otherwise the pre-increment moves page from 2 to 3 before requesting
            // page 3.
            if (isLastPage) {
                showToastMsg("已加载全部数据");
                finishLoadMore(true);
            } else {
                getQuestions(++page);
            }
        });
    }

    private void initData() {
        userID = CacheManager.getCustId();
        page = 1;
        // The list must exist before the first response arrives, because initListView clears and
        // appends to it.
        list = new ArrayList<>();
        getQuestions(page);
    }

    /**
     * 跳转问答详情
     *
     * @param askId
     */
    public void gotoDetails(String askId) {
        Intent intent = new Intent(context, QADetailsActivity.class);
        intent.putExtra("askId", askId);
        startActivity(intent);
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }


    //结束刷新
    public void finishRefresh(boolean bool) {
        // false closes the header in its failed state; the presenter passes false from its error
        // callback.
        if (bool) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    public void finishLoadMore(boolean bool) {
        if (bool) {
            refreshLayout.finishLoadMore();
        } else {
            // A failed load-more asks for the same page next time.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore(false);
        }
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // A click is dropped whenever PreventClicksUtil.check reports true for this view id.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }

        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 根据json获取的数据集合，赋值到list，去刷新页面
     *
     * @param dataList
     */
    public void initListView(List<MyQuestionsBean> dataList) {
        // On page 1 an empty result shows the no-data view and hides the refresh layout, leaving
        // the old list contents in place. On later pages the result is appended even when it is
        // empty.
        if (page == 1) {
            if (dataList.size() > 0) {
                clNoData.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // Clearing before addAll makes a refresh replace the rows instead of duplicating
                // them.
                list.clear();
                list.addAll(dataList);
                adapter.updateList(list);
            } else {
                clNoData.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        } else {
            list.addAll(dataList);
            adapter.updateList(list);
        }
    }


    /**
     * 获取问答列表
     *
     * @param page
     */
    public void getQuestions(int page) {
        // Resetting isLastPage on page 1 lets load-more request pages again until the next
        // response flags the end.
        if (page == 1) {
            isLastPage = false;
        }
        // The customer id is read from the cache at call time, and the page size is fixed at 10.
        new MyQuestionsPresenter(this, context).getQuestions(CacheManager.getCustId(), page, 10);
    }
}
