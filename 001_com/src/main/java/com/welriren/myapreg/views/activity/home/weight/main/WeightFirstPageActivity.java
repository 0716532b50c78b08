package com.welriren.myapreg.views.activity.home.weight.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.MntClickUtils;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.home.weight.ByDayWeightBean;
import com.welriren.myapreg.views.activity.home.weight.add.WeightAddActivity;
import com.welriren.myapreg.views.activity.home.weight.main.presenter.WeightFirstPagePresenter;
import com.welriren.myapreg.views.custom.chart.BackgroundLineChart;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.utils.DateUtils;

import java.util.HashMap;

/**
 * 孕期体重：今天的体重与孕期增重评价，孕 0~40 周的体重曲线（上下为标准范围）
 */
public class WeightFirstPageActivity extends BaseActivity {

    private TextView tvDate;
    private TextView tvLargeNum;
    private TextView tvWeightState;
    private BackgroundLineChart lineChart;
    private WeightFirstPagePresenter presenter;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, WeightFirstPageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_first_page);
        TextView ivBack = findViewById(R.id.iv_back);
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("孕期体重");
        tvDate = findViewById(R.id.tv_date);
        tvDate.setText(DateUtils.getUserDate("yyyy-MM-dd"));
        tvLargeNum = findViewById(R.id.tv_large_num);
        tvWeightState = findViewById(R.id.tv_weight_state);
        lineChart = findViewById(R.id.line_chart);
        findViewById(R.id.rl_add_by_band).setOnClickListener(v -> {
            if (MntClickUtils.isFastClick()) {
                WeightAddActivity.actionStart(context, tvDate.getText().toString());
            }
        });
        presenter = new WeightFirstPagePresenter(this, context, lineChart, lineChart.getXAxis(), lineChart.getAxisLeft());
        presenter.initLineChart();
        presenter.getLineChartData();
    }

    @Override
    public void onResume() {
        super.onResume();
        upLoad();
    }

    /** 当天的体重与评价 */
    private void upLoad() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("date", tvDate.getText().toString());
        params.put("custId", GreenDaoManager.findMemberId());
        showLoading();
        new RetrofitHelper().getMntApi().byday(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLife())
                .subscribeWith(new BaseSubscriber<ByDayWeightBean>() {
                    @Override
                    public void onNextT(ByDayWeightBean bean) {
                        dismissLoading();
                        boolean has = bean != null && !TextUtils.isEmpty(bean.getWeightValue());
                        tvLargeNum.setText(has ? bean.getWeightValue() : "0.0");
                        tvWeightState.setText(has && bean.getSuggest() != null ? bean.getSuggest() : "");
                    }

                    @Override
                    public void onErrorT(String msg) {
                        dismissLoading();
                        ToastUtil.showMessage(msg);
                    }
                });
    }

    public void clearChartView() {
        lineChart.clear();
        lineChart.setBackgroundResource(R.drawable.line_chart_no_data_w);
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage msg) {
        super.onReceiveEvent(msg);
        // 10017：体重已保存
        if (msg.getCode() == 10017) {
            upLoad();
            presenter.getLineChartData();
        }
    }
}
