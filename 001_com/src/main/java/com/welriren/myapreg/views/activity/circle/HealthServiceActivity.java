/*
 * Shows a pull-to-refresh, paged list of health services in a CountDownTimerAdpater. The adapter's
 * countdown is started in initialize and stopped in onDestroy. doNetWork asks
 * HealthServicePresenter for the current page, and the presenter answers through onSuccess, which
 * hands the service list to the inherited paging logic. The adapter field is set only in
 * initAdapter, so initialize and initRv both depend on initAdapter having run before them.
 */
package com.welriren.myapreg.views.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.views.activity.circle.presenter.HealthServicePresenter;
import com.welriren.myapreg.views.activity.circle.view.HealthServiceView;
import com.welriren.myapreg.views.adapter.circle.CountDownTimerAdpater;
import com.welriren.myapreg.views.bean.circle.HealthServiceBean;
import com.welriren.myapreg.views.bean.circle.HealthServiceResultBean;

/**
 * 健康服务列表，限时服务带倒计时
 */
public class HealthServiceActivity extends MvpPagerActivity<HealthServicePresenter, HealthServiceBean> implements HealthServiceView {

    /**
     * Starts the screen with no extras; a context is all it needs.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, HealthServiceActivity.class));
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_health_service;
    }

    @Override
    public HealthServicePresenter initPresenter() {
        return new HealthServicePresenter(this);
    }

    /**
     * Draws the back button as an icon glyph with the inherited font, sets the title and hides the
     * title divider. The last step calls into adapter, so initAdapter must already have run;
     * otherwise the field is null and the call fails.
     */
    @Override
    public void initialize() {
        TextView ivBack = findViewById(R.id.iv_back);
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("健康服务");
        findViewById(R.id.title_line).setVisibility(View.GONE);
        ((CountDownTimerAdpater) adapter).initCountDownTimer();
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        SmartRefreshLayout refresh = findViewById(R.id.refresh);
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        return refresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // Stores the adapter in the inherited field as well as returning it, because initRv and
        // initialize read the field directly.
        adapter = new CountDownTimerAdpater(list, this);
        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        RecyclerView rv = findViewById(R.id.recycler);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        return rv;
    }

    @Override
    public void doNetWork() {
        // The first argument is always null here; the page number comes from the inherited pager
        // state.
        mPresenter.getServiceData(null, getPage());
    }

    @Override
    public void onSuccess(HealthServiceResultBean healthServiceResultBean) {
        // A null response is passed on as a null list rather than dropped, so the paging logic
        // still gets a result for this request.
        onPagerLoadResult(healthServiceResultBean == null ? null : healthServiceResultBean.getServiceList());
    }

    @Override
    protected void onDestroy() {
        // The instanceof check also skips the call when adapter is null, and the adapter's
        // countdown is stopped before the base teardown runs.
        if (adapter instanceof CountDownTimerAdpater) {
            ((CountDownTimerAdpater) adapter).destroy();
        }
        super.onDestroy();
    }
}
