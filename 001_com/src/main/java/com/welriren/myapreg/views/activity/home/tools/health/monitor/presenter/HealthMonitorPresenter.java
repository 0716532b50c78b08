/*
 * Drives the health-monitor screen. It first fills the four tiles (blood pressure, blood sugar,
 * weight, water) with name-only placeholders. It then loads the day's summary from getDiaryHome
 * and maps each HealthMonitorBean record to a UnitBean with a type, name, value, unit, level and
 * time before pushing it to the view. The life-state code in that response sets isPregnant, which
 * changes tile titles and whether weight is graded. Water can be added through AddWaterDialog: the
 * input is validated, sent with postWater, and a successful post calls getHealthData again so the
 * tiles refresh. Each network call shows the loading dialog first, hides it on both success and
 * error, and is composed with mView.bindToLife().
 */
package com.welriren.myapreg.views.activity.home.tools.health.monitor.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.home.tools.health.monitor.param.ActivityBean;
import com.welriren.myapreg.views.activity.home.tools.health.monitor.param.HealthMonitorBean;
import com.welriren.myapreg.views.activity.home.tools.health.monitor.param.UnitBean;
import com.welriren.myapreg.views.activity.home.tools.health.monitor.view.ActivityView;
import com.welriren.myapreg.views.bean.publish.WaterBean;
import com.welriren.myapreg.views.custom.dialog.AddWaterDialog;
import com.welriren.mylib.utils.DateUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class HealthMonitorPresenter extends BasePresenter<ActivityView> {

    /**
     * Used only to build AddWaterDialog. The title and back icon take their resources from the
     * application context instead.
     */
    private Context context;

    /**
     * Starts as an empty ActivityBean and gets the member ID in initData. It can be replaced
     * through setBean.
     */
    private ActivityBean bean;

    /**
     * Stays false until getHealthData gets a successful response, then holds whether custLifeState
     * equals 1.
     */
    private boolean isPregnant;

    public HealthMonitorPresenter(ActivityView mView, Context context) {
        this.mView = mView;
        this.context = context;
        this.bean = new ActivityBean();
    }

    public ActivityBean getBean() {
        return bean;
    }

    public void setBean(ActivityBean bean) {
        this.bean = bean;
    }

    /**
     * Runs initView and then initData. Neither step touches the network; data arrives only through
     * getHealthData.
     */
    public void initialize() {
        initView();
        initData();
    }

    private void initView() {
        this.mView.setIvBackView(BaseApplication.getInstance().getApplicationContext().getResources().getString(R.string.icon_back));
        this.mView.setTvTitleView("健康监测");

    }

    /**
     * Each tile gets a UnitBean with only a name, so before or without data the view shows just
     * the labels. The blood-sugar and weight names here are the non-pregnant ones.
     */
    private void initData() {
        this.bean.setUserID(GreenDaoManager.findMemberId());
        // 血压
        UnitBean bpBean = new UnitBean();
        bpBean.setName("血压");
        this.mView.setUvgBpView(bpBean);
        // 血糖
        UnitBean bgBean = new UnitBean();
        bgBean.setName("血糖");
        this.mView.setUvgBgView(bgBean);
        // 体重
        UnitBean weightBean = new UnitBean();
        weightBean.setName("体重");
        this.mView.setUvgWeight(weightBean);
        // 饮水
        UnitBean waterBean = new UnitBean();
        waterBean.setName("饮水");
        this.mView.setUvgDrink(waterBean);

    }

    public boolean isPregnant() {
        return isPregnant;
    }

    // 获取健康数据
    public void getHealthData() {
        mView.showDialog();
        // Requests the current member's summary for the date that DateUtils.getUserDate returns in
        // yyyy-MM-dd form.
        getApi().getDiaryHome(GreenDaoManager.findMemberId(), DateUtils.getUserDate("yyyy-MM-dd"))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<HealthMonitorBean>() {
                    @Override
                    public void onNextT(HealthMonitorBean healthMonitorBean) {
                        // 是否处于孕期
                        int custLifeState = healthMonitorBean.getCustLifeState();
                        // Any value other than 1 counts as not pregnant.
                        isPregnant = (custLifeState == 1);

                        // 血糖子标题
                        UnitBean bgHeader = new UnitBean();
                        // The headers are reset before the records are read. When sugarVo or
                        // weightVo is null, the tile still gets the title that matches the current
                        // life state.
                        bgHeader.setName(isPregnant ? "孕期血糖" : "血糖");
                        mView.setUvgBgView(bgHeader);
                        // 体重子标题
                        UnitBean weightHeader = new UnitBean();
                        weightHeader.setName(isPregnant ? "孕期体重" : "体重");
                        mView.setUvgWeight(weightHeader);
                        // 血压
                        HealthMonitorBean.PressureVoBean pressureVo = healthMonitorBean.getPressureVo();
                        // 血糖
                        HealthMonitorBean.SugarVoBean sugarVo = healthMonitorBean.getSugarVo();
                        // 体重
                        HealthMonitorBean.WeightVoBean weightVo = healthMonitorBean.getWeightVo();
                        // 饮用水
                        HealthMonitorBean.WaterVoBean waterVo = healthMonitorBean.getWaterVo();

                        // **************************血压****************************
                        if (null != pressureVo) {
                            UnitBean bpBean = new UnitBean();
                            bpBean.setType(1);
                            bpBean.setName("血压");
                            // Systolic and diastolic are joined with a slash, so 120 and 80 give
                            // "120/80", shown with the mmHg unit.
                            bpBean.setValue(pressureVo.getPressureSystolic() + "/" + pressureVo.getPressureDiastolic());
                            bpBean.setUnit("mmHg");
                            bpBean.setTime(pressureVo.getUpdateTime());
                            // A null or empty detail falls back to level 1. Otherwise the text is
                            // parsed as an int, so "3" gives level 3.
                            int bpState = TextUtils.isEmpty(pressureVo.getPressureCompareDetail()) ? 1 : Integer.parseInt(pressureVo.getPressureCompareDetail());
                            bpBean.setLevel(bpState);
                            mView.setUvgBpView(bpBean);
                        }
                        // **************************血糖****************************
                        if (null != sugarVo) {
                            UnitBean bgBean = new UnitBean();
                            // 血糖类型
                            bgBean.setType(2);
                            bgBean.setName(isPregnant ? "孕期血糖" : "血糖");
                            // "-1", "0" and "1" map to levels 1, 2 and 3. Other values leave the
                            // level at UnitBean's default.
                            if (TextUtils.equals("-1", sugarVo.getSugarCompare())) {
                                bgBean.setLevel(1);
                            } else if (TextUtils.equals("0", sugarVo.getSugarCompare())) {
                                bgBean.setLevel(2);
                            } else if (TextUtils.equals("1", sugarVo.getSugarCompare())) {
                                bgBean.setLevel(3);
                            }
                            // A null or empty value is shown as "0.0" rather than left blank.
                            bgBean.setValue(TextUtils.isEmpty(sugarVo.getSugarValue()) ? "0.0" : sugarVo.getSugarValue());
                            bgBean.setUnit("mmol/L");
                            String bgState = null;
                            // Interval codes 1 to 8 become meal-time labels. Unknown codes leave
                            // the state null.
                            if (TextUtils.equals("1", sugarVo.getSugarTimeInterval())) {
                                bgState = "空腹";
                            } else if (TextUtils.equals("2", sugarVo.getSugarTimeInterval())) {
                                bgState = "早餐后";
                            } else if (TextUtils.equals("3", sugarVo.getSugarTimeInterval())) {
                                bgState = "午餐前";
                            } else if (TextUtils.equals("4", sugarVo.getSugarTimeInterval())) {
                                bgState = "午餐后";
                            } else if (TextUtils.equals("5", sugarVo.getSugarTimeInterval())) {
                                bgState = "晚餐前";
                            } else if (TextUtils.equals("6", sugarVo.getSugarTimeInterval())) {
                                bgState = "晚餐后";
                            } else if (TextUtils.equals("7", sugarVo.getSugarTimeInterval())) {
                                bgState = "睡前";
                            } else if (TextUtils.equals("8", sugarVo.getSugarTimeInterval())) {
                                bgState = "凌晨";
                            }
                            bgBean.setState(bgState);
                            bgBean.setTime(sugarVo.getUpdateTime());
                            mView.setUvgBgView(bgBean);
                        }

                        // **************************体重****************************
                        if (null != weightVo) {
                            UnitBean weightBean = new UnitBean();
                            // 体重类型
                            weightBean.setType(3);
                            weightBean.setName((isPregnant) ? "孕期体重" : "体重");
                            weightBean.setValue(TextUtils.isEmpty(weightVo.getWeightValue()) ? "0.0" : weightVo.getWeightValue());
                            weightBean.setUnit("kg");
                            // 孕期按比较结果设置等级，非孕期等级为 0
                            if (isPregnant) {
                                // Uses the same -1/0/1 to level 1/2/3 mapping as blood sugar,
                                // applied only while pregnant.
                                if (TextUtils.equals("-1", weightVo.getWeightCompare())) {
                                    weightBean.setLevel(1);
                                } else if (TextUtils.equals("0", weightVo.getWeightCompare())) {
                                    weightBean.setLevel(2);
                                } else if (TextUtils.equals("1", weightVo.getWeightCompare())) {
                                    weightBean.setLevel(3);
                                }
                            } else {
                                weightBean.setLevel(0);
                            }
                            weightBean.setTime(weightVo.getUpdateTime());
                            mView.setUvgWeight(weightBean);
                        }
                        // **************************饮水****************************
                        if (null != waterVo && 0 != waterVo.getWaterTotal()) {
                            // Reached only when waterVo is present and its total is non-zero. A
                            // zero total keeps the placeholder.
                            UnitBean waterBean = new UnitBean();
                            // 饮水类型
                            waterBean.setType(4);
                            waterBean.setName("饮水");
                            // Appending "" turns the int total into the displayed text, so 950
                            // becomes "950".
                            waterBean.setValue(waterVo.getWaterTotal() + "");
                            waterBean.setUnit("ml");
                            // 以1900ml为基准，转换为百分比，超过100按100计
                            double percentageSum = waterVo.getWaterTotal() / 1900.0;
                            // Rounds the ratio to two decimals. Locale.US keeps '.' as the decimal
                            // separator, so Double.parseDouble can read the text back under any
                            // device locale. Example: 950 ml gives 0.5, formatted ".50", which
                            // parses back to 0.5.
                            percentageSum = Double.parseDouble(new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US)).format(percentageSum));
                            // Turns the ratio into a whole percentage by truncation: 0.5 becomes
                            // 50. A total of 2850 ml gives 1.5 and 150, which the next check caps
                            // at 100.
                            int percentage = (int) (percentageSum * 100);
                            if (percentage > 100) {
                                percentage = 100;
                            }
                            waterBean.setLevel(percentage);
                            waterBean.setTime(waterVo.getLastTime());
                            mView.setUvgDrink(waterBean);

                        }

                        // Hides the loading dialog only after every available tile has been
                        // pushed.
                        mView.hintDialog();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        // On failure only the dialog is hidden. No message is shown, and the tiles
                        // keep whatever they showed before.
                        mView.hintDialog();
                    }
                });
    }

    /**
     * Builds the request body from the member ID, the amount text and the selected time slot,
     * exactly as the dialog returned them.
     */
    private void addWaterRecord(String memberId, String inputValue, String pitchOnValue) {
        WaterBean bean = new WaterBean();
        bean.setCustId(memberId);
        bean.setWaterCapacity(inputValue);
        bean.setWaterTimeInterval(pitchOnValue);
        mView.showDialog();
        getApi().postWater(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<WaterBean>() {
                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        // Unlike getHealthData, a failed post forwards the error message to the
                        // view.
                        mView.onError(msg);
                    }

                    @Override
                    public void onNextT(WaterBean user) {
                        System.out.println("=======================" + user);
                        // Hides this call's dialog before getHealthData opens its own for the
                        // refresh.
                        mView.hintDialog();
                        // 添加饮水记录后，更新健康监测数据
                        getHealthData();
                    }
                });
    }

    // 添加饮用水记录
    public void showDialog() {
        final AddWaterDialog dialog = new AddWaterDialog(context, "确定", "取消");
        // Cancel closes the dialog without saving anything.
        dialog.setNoOnclickListener(dialog::dismiss);
        dialog.setYesOnclickListener(() -> {
            // Validation runs before dismiss, so invalid input leaves the dialog open for
            // correction.
            if (!checkInputValue(dialog.getInputValue(), dialog.getPitchOnViewValue())) {
                return;
            }
            dialog.dismiss();
            // Looks up the member ID again at this point rather than reading the one stored in
            // bean.
            addWaterRecord(GreenDaoManager.findMemberId(), dialog.getInputValue(), dialog.getPitchOnViewValue());
        });
        dialog.show();
    }

    /**
     * Checks, in order, that an amount was entered, that it lies between 1 and 1000 inclusive, and
     * that a time slot was chosen. It stops at the first failure, so only one toast appears. For
     * example, "1000" passes, while "0" or "1001" shows the range message.
     */
    private boolean checkInputValue(String inputValue, String pitchOnValue) {
        if (0 == inputValue.length()) {
            ToastUtil.showMessage("请输入饮水量");
            return false;
        } else {
            if (Integer.parseInt(inputValue) < 1 || Integer.parseInt(inputValue) > 1000) {
                ToastUtil.showMessage("请输入1~1000之间的饮水量");
                return false;
            }
        }
        // An empty value means no drinking time slot was picked in the dialog.
        if (0 == pitchOnValue.length()) {
            ToastUtil.showMessage("请选择饮水时段");
            return false;
        }
        return true;
    }
}
