/*
 * Screen with four cards for blood pressure, blood sugar, weight and drinking, filled by
 * HealthMonitorPresenter through the ActivityView setters. Every onResume asks the presenter for
 * fresh health data, and each setter loads a card and wires its button to an add page or a dialog.
 * Tapping a card itself goes through onViewClicked to that metric's main page, after a
 * repeat-click check.
 */
package com.welriren.myapreg.views.activity.home.tools.health.monitor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.MntClickUtils;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.home.blood.glucose.add.BSAddActivity;
import com.welriren.myapreg.views.activity.home.blood.glucose.main.BloodSugarFirstPageActivity;
import com.welriren.myapreg.views.activity.home.blood.pressure.add.BPAddActivity;
import com.welriren.myapreg.views.activity.home.blood.pressure.main.BloodPressureFirstPageActivity;
import com.welriren.myapreg.views.activity.home.tools.health.monitor.param.UnitBean;
import com.welriren.myapreg.views.activity.home.tools.health.monitor.presenter.HealthMonitorPresenter;
import com.welriren.myapreg.views.activity.home.tools.health.monitor.view.ActivityView;
import com.welriren.myapreg.views.activity.home.tools.health.monitor.view.UnitViewGroup;
import com.welriren.myapreg.views.activity.home.weight.add.WeightAddActivity;
import com.welriren.myapreg.views.activity.home.weight.main.WeightFirstPageActivity;
import com.welriren.myapreg.views.activity.home.weight.main.WeightNormalPersonActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.mylib.utils.DateUtils;

public class HealthMonitorActivity extends MvpActivity<HealthMonitorPresenter> implements ActivityView {
    /**
     * These fields are filled by HealthMonitorActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.uvg_bp)
    UnitViewGroup uvgBp;

    @BindView(R.id.uvg_bg)
    UnitViewGroup uvgBg;

    @BindView(R.id.uvg_weight)
    UnitViewGroup uvgWeight;

    @BindView(R.id.uvg_drink)
    UnitViewGroup uvgDrink;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, HealthMonitorActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        mPresenter.initialize();
    }

    @Override
    public HealthMonitorPresenter initPresenter() {
        return new HealthMonitorPresenter(this, this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_health_monitor;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the cards refresh after returning from an
        // add page opened by a card button.
        mPresenter.getHealthData();
    }

    @OnClick({R.id.iv_back, R.id.uvg_bg, R.id.uvg_bp, R.id.uvg_drink, R.id.uvg_weight})
    public void onViewClicked(View view) {
        // Returns early when PreventClicksUtil.check flags this view id, a second filter on top of
        // the binding's own debouncing.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.uvg_bp:
                BloodPressureFirstPageActivity.actionStart(context);
                break;
            case R.id.uvg_bg:
                BloodSugarFirstPageActivity.actionStart(context);
                break;
            case R.id.uvg_weight:
                weightPageJumpLogic();
                break;
            case R.id.uvg_drink:
                // The drink card opens a web page titled "饮水" with the current member id from
                // GreenDaoManager; the remaining arguments are null.
                WebViewActivity.actionStart(context, "饮水", "https://app.example/water", GreenDaoManager.findMemberId(), null, null, null, null);
                break;
        }
    }

    @Override
    public void setIvBackView(String icon) {
        // The inherited font is set before the text so that the icon string is drawn in that
        // typeface.
        ivBack.setTypeface(font);
        ivBack.setText(icon);
    }


    @Override
    public void setTvTitleView(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setUvgBpView(UnitBean unitBean) {
        // A null UnitBean leaves the card's previous data and button listener unchanged.
        if (unitBean == null) {
            return;
        }
        uvgBp.setNewData(unitBean);
        // The listener is set again on each refresh, and the add page gets today's date formatted
        // as "yyyy-MM-dd".
        uvgBp.setOnBtnClickListener(() -> {
            BPAddActivity.actionStart(context, DateUtils.getUserDate("yyyy-MM-dd"), null);
        });
    }

    @Override
    public void setUvgBgView(UnitBean unitBean) {
        if (unitBean == null) {
            return;
        }
        uvgBg.setNewData(unitBean);
        uvgBg.setOnBtnClickListener(() -> {
            // Uses the same date pattern as the blood pressure button and passes it with the fixed
            // 200 and null extras.
            BSAddActivity.actionStart(context, null, 200, DateUtils.getUserDate("yyyy-MM-dd"), null, null, null, null, null);
        });
    }

    @Override
    public void setUvgWeight(UnitBean unitBean) {
        if (unitBean == null) {
            return;
        }
        uvgWeight.setNewData(unitBean);
        uvgWeight.setOnBtnClickListener(() -> {
            addNewWeight();
        });
    }

    /**
     * Opens the add page only when MntClickUtils.isFastClick() returns true, with today's date in
     * DateUtils.DATE_TO_STRING_SHORT_PATTERN.
     */
    private void addNewWeight() {
        if (MntClickUtils.isFastClick()) {
            WeightAddActivity.actionStart(context, DateUtils.getUserDate(DateUtils.DATE_TO_STRING_SHORT_PATTERN));
        }
    }

    /**
     * The weight card leads to the pregnancy weight page when the presenter reports pregnancy, and
     * to the non-pregnant weight page otherwise.
     */
    private void weightPageJumpLogic() {
        if (mPresenter.isPregnant()) {
            WeightFirstPageActivity.actionStart(context);
        } else {
            WeightNormalPersonActivity.actionStart(context);
        }
    }

    @Override
    public void setUvgDrink(UnitBean unitBean) {
        if (unitBean == null) {
            return;
        }
        uvgDrink.setNewData(unitBean);
        uvgDrink.setOnBtnClickListener(() -> {
            // Unlike the other cards, the drink button opens a presenter dialog instead of an add
            // page.
            mPresenter.showDialog();
        });
    }
}
