/*
 * Shows the signed-in customer's health service reports in a paged list with pull-to-refresh and
 * load-more. Paging state lives in page and isLastPage: refresh and onResume reset page to 1,
 * load-more increments it, and getData asks ReportPresenter for that page. The presenter answers
 * through onSuccess, which replaces the list on page 1, appends on later pages and toggles the
 * empty view.
 */
package com.welriren.myapreg.views.activity.mine.report;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.report.presenter.ReportPresenter;
import com.welriren.myapreg.views.activity.mine.report.view.ReportView;
import com.welriren.myapreg.views.bean.mine.report.ReportBean;
import com.welriren.myapreg.views.bean.mine.report.ReportResultsBean;
import com.welriren.mylib.user.CustManager;
import com.welriren.mylib.view.LoadingHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 健康服务报告
 */
public class ReportActivity extends MvpActivity<ReportPresenter> implements ReportView {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private Dialog progress;
    /**
     * The same list instance is handed to ReportAdapter, so onSuccess edits it in place and then
     * notifies the adapter instead of replacing it.
     */
    private List<ReportBean> data = new ArrayList<>();
    private ReportAdapter adapter;
    /**
     * Set from the server's next-page value in onSuccess; while true, load-more sends no request.
     */
    private boolean isLastPage = false;
    private int page = 1;

    public static void actionStart(Context context){
        Intent intent = new Intent(context, ReportActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        EventBus.getDefault().register(this);
        // The back arrow is drawn as a glyph from the bundled iconfont.ttf, which is why a
        // TextView holds icon_back text rather than an image.
        Typeface iconfont = Typeface.createFromAsset(ReportActivity.this.getAssets(), "iconfont.ttf");
        ivBack.setTypeface(iconfont);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvTitle.setText("健康服务报告");

        progress = LoadingHelper.create(context);
        adapter = new ReportAdapter(data);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setRefreshHeader(new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate));
        smartRefresh.setRefreshFooter(new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate));
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // At the last page the footer spinner has to be stopped here, since no request will
            // reach onSuccess to stop it.
            if (isLastPage) {
                ToastUtil.showMessage("已加载全部数据");
                smartRefresh.finishLoadMore();
            } else {
                // The page advances before the request so onSuccess sees page > 1 and appends;
                // e.g. with page 1 shown, load-more sets page 2 and the new rows go after the
                // existing ones.
                page++;
                getData();
            }
        });
    }


    @Override
    public ReportPresenter initPresenter() {
        return new ReportPresenter(this);
    }

    /**
     * getCustomer() is used directly, so a customer must be logged in when this runs.
     */
    private void getData(){
        mPresenter.getReportData(CustManager.getInstance(context).getCustomer().getCustId(),page);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_report;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This fetches on every resume, restarting from page 1 so the list is replaced.
        page = 1;
        getData();
    }

    @Override
    public void onSuccess(ReportResultsBean data) {
        // Both spinners are stopped whichever gesture started the request, since either could be
        // active.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // A nextPage of 0 marks the end; any other value allows another load-more.
        isLastPage = data.getNextPage() == 0;
        List<ReportBean> dataList = data.getList();
        // A null or empty list leaves this.data untouched, even on page 1, so previously shown
        // rows remain.
        if (null != dataList && dataList.size() > 0) {
            if (page == 1) {
                this.data.clear();
                this.data.addAll(dataList);
            } else {
                this.data.addAll(dataList);
            }
        }
        adapter.notifyDataSetChanged();
        // The empty view depends on the accumulated list, not only on this response.
        if (this.data.size() == 0){
            llEmpty.setVisibility(View.VISIBLE);
        }else {
            llEmpty.setVisibility(View.GONE);
        }
    }
}
