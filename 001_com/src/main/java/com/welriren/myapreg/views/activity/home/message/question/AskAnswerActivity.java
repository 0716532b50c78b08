/*
 * Shows the signed-in customer's question-and-answer messages in pages of ten, with
 * pull-to-refresh and load-more. onCreate binds the views, builds the adapter over the list field,
 * requests page 1 and only then installs the refresh listeners. The page field is the only paging
 * state: pull-down resets it to 1, pull-up increments it, and a failed request steps it back. Each
 * response replaces or extends the shared list in place and toggles llNoun as the empty state.
 */
package com.welriren.myapreg.views.activity.home.message.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.views.adapter.home.message.question.AskAnswerAdapter;
import com.welriren.myapreg.views.bean.BasePageRequest;
import com.welriren.myapreg.views.bean.BaseRequest;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.mine.question.main.MyQuestionsBean;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.user.CustManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AskAnswerActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_ask_answer)
    RecyclerView rvAskAnswer;
    @BindView(R.id.ll_noun)
    LinearLayout llNoun;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Shared with the adapter; it is only cleared and appended, never reassigned, so
     * notifyDataSetChanged sees the changes.
     */
    private List<MyQuestionsBean> list = new ArrayList<>();
    private AskAnswerAdapter adapter;
    /**
     * The first request and a pull-down send page 1, and each pull-up adds one.
     */
    private int page = 1;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, AskAnswerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.answer_ask_activity);
        // Must run before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
        // page is still 1 here, so this first response fills the list from scratch.
        getSysMsgList(page);
        refreshAndLoadMore();
    }

    private void initView() {
        tvTitle.setText("问答消息");
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));

        // 初始化RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAskAnswer.setLayoutManager(linearLayoutManager);
        adapter = new AskAnswerAdapter(this, list);
        rvAskAnswer.setAdapter(adapter);
    }

    /*
     * 刷新数据和加载更多数据
     * */
    private void refreshAndLoadMore() {
        smartRefresh.setEnableLoadMore(true);//启用加载
        smartRefresh.setEnableRefresh(true);//启用刷新
        smartRefresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));//设置 Header 样式
        smartRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Translate));//设置 Footer 样式
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset first so the response takes the page-1 branch and clears the old rows.
                page = 1;
                getSysMsgList(page);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the call, and onErrorT undoes it if the request fails; there
                // is no last-page check, so each pull-up sends a request.
                page++;
                getSysMsgList(page);
            }
        });
    }

    /**
     * The parameter shadows the field: inside the callbacks, page is the number this request sent,
     * so a newer request changing the field does not alter which branch this response takes.
     */
    private void getSysMsgList(int page) {
        BasePageRequest<BaseRequest> basePageRequest = new BasePageRequest<>();
        // Request body: pageSize 10, pageNum, and a BaseRequest holding the current customer's
        // custId.
        basePageRequest.setPageSize(10);
        basePageRequest.setPageNum(page);
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setCustId(CustManager.getInstance(this).getCustomer().getCustId());
        basePageRequest.setValue(baseRequest);

        new RetrofitHelper().getMntApi().querypage(basePageRequest)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<MyQuestionsBean>>() {
                    @Override
                    public void onNextT(PagerBean<MyQuestionsBean> pagerBean) {
                        dismissLoading();
                        // Both indicators are finished whichever gesture started the request.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        if (pagerBean != null) {
                            if (pagerBean.getList() != null && pagerBean.getList().size() > 0) {
                                // Page 1 replaces the rows; later pages are appended. The adapter
                                // holds the same list object.
                                if (page == 1) {
                                    list.clear();
                                }
                                list.addAll(pagerBean.getList());
                                adapter.notifyDataSetChanged();
                                llNoun.setVisibility(View.GONE);
                            }else {
                                // An empty page shows llNoun only for page 1 or when no earlier
                                // rows are in the list.
                                llNoun.setVisibility(page == 1 || list.isEmpty() ? View.VISIBLE : View.GONE);
                            }
                        }else {
                            // A null body shows the empty state but leaves any rows in the list.
                            llNoun.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onErrorT(String msg) {
                        // Failure ends both indicators with their default result and steps page
                        // back so the failed page is requested again.
                        if (page > 1) {
                            // Here page names the parameter, so the field must be written through
                            // AskAnswerActivity.this; example: a failed pull-up for page 3 sets
                            // the field to 2, and the next pull-up asks for 3 again.
                            AskAnswerActivity.this.page = page - 1;
                        }
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // llNoun is shown on any failure, even when rows are already listed.
                        llNoun.setVisibility(View.VISIBLE);
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
