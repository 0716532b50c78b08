/*
 * Runs a step-by-step profile collection flow: name, then basic info, then life state, then one of
 * the pregnancy, baby or prepare steps. Each step view's next-step button calls a handler here
 * that checks the inputs the pickers filled in, posts them through getApi() with the user id from
 * bean, and on success slides the current step out and the next one in, or launches the main
 * screen. Session responses are written to the cache and GreenDao by saveInfo. The date, option
 * and ruler pickers only write values back into the step views, and the next-step handlers read
 * them from there. Nation options are fetched once and kept in the nations and nationList fields.
 */
package com.welriren.myapreg.views.activity.login.perfection.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.core.content.ContextCompat;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.DateUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.VerifyUtil;
import com.welriren.myapreg.views.activity.login.perfection.InfoCollectionActivity;
import com.welriren.myapreg.views.activity.login.perfection.param.ActivityBean;
import com.welriren.myapreg.views.activity.login.perfection.param.DateBean;
import com.welriren.myapreg.views.activity.login.perfection.param.NationResponse;
import com.welriren.myapreg.views.activity.login.perfection.param.PerfectBaseInfoRequest;
import com.welriren.myapreg.views.activity.login.perfection.param.PerfectNameRequest;
import com.welriren.myapreg.views.activity.login.perfection.view.ActivityView;
import com.welriren.myapreg.views.activity.mine.fetation.bean.BirthRequest;
import com.welriren.myapreg.views.activity.mine.fetation.bean.NotFetationRequest;
import com.welriren.myapreg.views.custom.dialog.RulerSelectorDialog;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 采集presenter
 */
public class InfoCollectionPresenter extends BasePresenter<ActivityView> {
    /**
     * Used for string resources and as the owner of the ruler dialogs.
     */
    private Context context;
    /**
     * Hosts the date and option pickers, and its runOnUiThread is used to build and show them.
     */
    private InfoCollectionActivity activity;
    /**
     * Holds the user id that every request sends as custId; created in the constructor so getBean
     * never returns null.
     */
    private ActivityBean bean;

    /**
     * Stores the view in the inherited mView field; listeners and the user id are not set until
     * initialize() is called.
     */
    public InfoCollectionPresenter(ActivityView mView, InfoCollectionActivity activity,Context context) {
        this.mView = mView;
        this.activity = activity;
        this.context = context;
        this.bean = new ActivityBean();
    }

    /**
     * Returns the same instance the presenter writes the user id into, so callers see later
     * updates.
     */
    public ActivityBean getBean() {
        return bean;
    }

    /**
     * Must run before any next-step handler fires, because initData is what fills the user id the
     * requests read from bean.
     */
    public void initialize() {
        initView();
        initData();
    }

    /**
     * Binds every callback of the step views to a private method of this presenter, so all clicks
     * on the collection screens come back here; nothing here controls which step is shown first.
     */
    private void initView() {
        mView.setIvBackView(context.getResources().getString(R.string.icon_back));
        mView.setTvTitleView("\u4fe1\u606f\u91c7\u96c6");
        mView.getUvgNameView().setOnNextStepClickListener(this::uvgNameNextStep);
        mView.getUvgInfoView().setOnNextStepClickListener(this::uvgInfoNextStep);
        mView.getUvgInfoView().setOnBirthdayClickListener(this::showBirthdayDialog);
        mView.getUvgInfoView().setOnHeightClickListener(this::showHeightDialog);
        mView.getUvgInfoView().setOnWeightClickListener(this::showWeightDialog);
        mView.getUvgInfoView().setOnNationClickListener(this::getNationData);
        mView.getUvgStateView().setOnNextStepClickListener(this::uvgStateNextStep);
        mView.getUvgPregnancyView().setOnNextStepClickListener(this::uvgPregnancyNextStep);
        mView.getUvgPregnancyView().setOnDateClickListener(this::showPregnancyDateDialog);
        mView.getUvgPregnancyView().setOnLastDateClickListener(this::showPregnancyLastDateDialog);
        mView.getUvgPregnancyView().setOnPeriodClickListener(this::showPregnancyPeriodDialog);
        mView.getUvgPregnancyView().setOnWeightClickListener(this::showPregnancyWeightDialog);
        mView.getUvgPregnancyView().setOnNumberClickListener(this::showPregnancyNumberDialog);
        mView.getUvgBabyView().setOnNextStepClickListener(this::uvgBabyNextStep);
        mView.getUvgBabyView().setOnBirthdayClickListener(this::showBabyBirthdayDialog);
        mView.getUvgBabyView().setStyleListener(this::showStyleDialog);
        mView.getUvgBabyView().setLactationListener(this::showLactationDialog);
        mView.getUvgPrepareView().setOnDayClickListener(this::showDayDialog);
        mView.getUvgPrepareView().setOnCycleClickListener(this::showCycleDialog);
        mView.getUvgPrepareView().setOnNextStepClickListener(this::uvgPrepareNextStep);
    }

    private void initData() {
        // Read once here; later changes to the cached id are not picked up unless initData runs
        // again.
        bean.setUserID(CacheManager.getCustId());
    }

    /**
     * Slides the view in from the right, starting one full view width to the right (fromX 1f
     * relative to itself) and ending at 0 over 300 ms, then marks it VISIBLE.
     */
    private void setVisibleView(View view) {
        TranslateAnimation lin_in_ani = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        lin_in_ani.setDuration(300);
        view.startAnimation(lin_in_ani);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Slides the view out to the left by its own width (toX -1f) over 300 ms; visibility is set to
     * GONE straight after the animation starts.
     */
    private void setGoneView(View view) {
        TranslateAnimation lin_out_ani = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        lin_out_ani.setDuration(300);
        view.startAnimation(lin_out_ani);
        view.setVisibility(View.GONE);
    }

    /**
     * 完善基础信息--姓名/昵称
     */
    private void perfectName(String name, String nickName) {
        // Sends the values exactly as entered, with no trimming, even though uvgNameNextStep
        // checks trimmed lengths.
        PerfectNameRequest param = new PerfectNameRequest();
        param.setCustId(bean.getUserID());
        param.setCustName(name);
        param.setCustNickname(nickName);
        // The loading dialog opens before the request, and both callbacks call hintDialog, so it
        // closes on success and on failure.
        mView.showDialog();
        getApi().perfectName(param)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Session>() {
                    @Override
                    public void onErrorT(String msg) {
                        // On failure only the loading dialog is hidden; the user stays on the name
                        // step and can press next again.
                        mView.hintDialog();
                    }

                    @Override
                    public void onNextT(Session response) {
                        // On success the name step slides out and the info step slides in, then
                        // the returned Session is persisted.
                        setGoneView(mView.getUvgNameView());
                        setVisibleView(mView.getUvgInfoView());
                        saveInfo(response);
                        mView.hintDialog();
                    }
                });
    }

    /**
     * 下一步逻辑
     */
    private void uvgNameNextStep() {
        // Checks run in a fixed order and stop at the first failure: nickname empty, name empty,
        // then the trimmed length of each. For example, "  a " passes the empty check (length 4)
        // but trims to length 1 and is rejected.
        String nickName = mView.getUvgNameView().getNickName();
        String name = mView.getUvgNameView().getRealName();
        if (nickName.length() == 0) {
            ToastUtil.showMessage("\u8bf7\u8f93\u5165\u60a8\u7684\u6635\u79f0");
            return;
        }
        if (name.length() == 0) {
            ToastUtil.showMessage("\u8bf7\u8f93\u5165\u60a8\u7684\u771f\u5b9e\u59d3\u540d");
            return;
        }
        // Both bounds are inclusive: trimmed lengths 2 and 12 pass, 1 and 13 fail.
        if (nickName.trim().length() < 2 || nickName.trim().length() > 12) {
            ToastUtil.showMessage("\u8bf7\u8f93\u51652-12\u4e2a\u5b57\u7b26\uff01");
            return;
        }
        if (name.trim().length() < 2 || name.trim().length() > 12) {
            ToastUtil.showMessage("\u8bf7\u8f93\u51652-12\u4e2a\u5b57\u7b26\uff01");
            return;
        }
        perfectName(name, nickName);
    }

    /**
     * 下一步逻辑
     */
    private void uvgInfoNextStep() {
        // All values come from the info view's param bean, which the picker dialogs below fill; a
        // sex of 0 is treated as not chosen.
        int sex = mView.getUvgInfoView().getParamBean().getSex();
        String birthday = mView.getUvgInfoView().getParamBean().getBirthdayValue();
        String height = mView.getUvgInfoView().getParamBean().getHeightValue();
        String weight = mView.getUvgInfoView().getParamBean().getWeightValue();
        String nation = mView.getUvgInfoView().getParamBean().getNationValue();
        if (sex == 0) {
            ToastUtil.showMessage("\u8bf7\u9009\u62e9\u6027\u522b");
            return;
        }
        if (birthday.length() == 0) {
            ToastUtil.showMessage("\u8bf7\u8f93\u5165\u60a8\u7684\u51fa\u751f\u65e5\u671f");
            return;
        }
        if (height.length() == 0) {
            ToastUtil.showMessage("\u8bf7\u8f93\u5165\u60a8\u7684\u8eab\u9ad8");
            return;
        }
        // The height text must pass VerifyUtil after the empty check; the ruler dialog opened by
        // showHeightDialog is built with the bounds 100 and 230.
        if (!VerifyUtil.isRightHeight(height)) {
            ToastUtil.showMessage("\u8bf7\u8f93\u5165100~230cm\u7684\u8eab\u9ad8");
            return;
        }
        if (weight.length() == 0) {
            ToastUtil.showMessage("\u8bf7\u8f93\u5165\u60a8\u7684\u4f53\u91cd");
            return;
        }
        // The same weight check is used again in uvgPregnancyNextStep.
        if (!VerifyUtil.isRightWeight(weight)) {
            ToastUtil.showMessage("\u8bf7\u8f93\u51650.1~150kg\u7684\u4f53\u91cd");
            return;
        }
        if (nation.length() == 0) {
            ToastUtil.showMessage("\u8bf7\u8f93\u5165\u60a8\u7684\u6c11\u65cf");
            return;
        }
        PerfectBaseInfoRequest param = new PerfectBaseInfoRequest();
        param.setCustBirthday(birthday);
        // Only 1 maps to "male"; any other non-zero value, such as 2, is sent as "female".
        param.setCustSex(sex == 1 ? "male" : "female");
        param.setCustHeight(height);
        param.setCustWeight(weight);
        param.setCustNation(nation);
        param.setCustId(bean.getUserID());
        mView.showDialog();
        getApi().baseInfoStep2(param)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Session>() {
                    @Override
                    public void onErrorT(String msg) {
                        // Unlike the name step, the error text is passed to the view before the
                        // dialog closes.
                        mView.onError(msg);
                        mView.hintDialog();
                    }

                    @Override
                    public void onNextT(Session response) {
                        mView.hintDialog();
                        // Reads sex again from the view at response time, not the local value: 1
                        // goes straight to the main screen, and any other value moves on to the
                        // life-state step.
                        if (mView.getUvgInfoView().getParamBean().getSex() == 1) {
                            mView.launchMain();
                        } else {
                            setGoneView(mView.getUvgInfoView());
                            setVisibleView(mView.getUvgStateView());
                        }
                        saveInfo(response);
                    }
                });
    }

    /**
     * 下一步逻辑
     */
    private void uvgStateNextStep() {
        // The value 999 is rejected here before any request is made; any other value is sent as a
        // string.
        int stateValue = mView.getUvgStateView().getStateValue();
        if (stateValue == 999) {
            ToastUtil.showMessage("\u8bf7\u9009\u62e9\u5b55\u80b2\u72b6\u6001");
            return;
        }
        PerfectBaseInfoRequest param = new PerfectBaseInfoRequest();
        param.setCustLifeState(stateValue + "");
        param.setCustId(bean.getUserID());
        mView.showDialog();
        getApi().perfectLifeState(param)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Session>() {
                    @Override
                    public void onErrorT(String msg) {
                        mView.onError(msg);
                        mView.hintDialog();
                    }

                    @Override
                    public void onNextT(Session response) {
                        // The value captured before the request decides the next step: 0 goes to
                        // prepare, 1 to pregnancy, 2 to baby, and 3 launches main. Any other value
                        // changes no view, but the session is still saved and the dialog hidden.
                        switch (stateValue) {
                            case 0:
                                setGoneView(mView.getUvgStateView());
                                setVisibleView(mView.getUvgPrepareView());
                                break;
                            case 1:
                                setGoneView(mView.getUvgStateView());
                                setVisibleView(mView.getUvgPregnancyView());
                                break;
                            case 2:
                                setGoneView(mView.getUvgStateView());
                                setVisibleView(mView.getUvgBabyView());
                                break;
                            case 3:
                                mView.launchMain();
                                break;
                        }
                        saveInfo(response);
                        mView.hintDialog();
                    }
                });
    }

    //保存用户信息
    private void saveInfo(Session session) {
        // Stores the Session twice, in this order: as Gson JSON in the "userinfo" cache, and as
        // the current session in GreenDaoManager.
        CacheManager.getInstance("userinfo").saveUserInfo(new Gson().toJson(session));
        GreenDaoManager.getInstance().setSession(session);
    }

    /**
     * 下一步逻辑
     */
    private void uvgPregnancyNextStep() {
        // Only the expected date, pre-pregnancy weight and embryo count are checked and sent; the
        // number value is whatever setTvNumberView last stored.
        String date = mView.getUvgPregnancyView().getParamBean().getDateValue();
        String weight = mView.getUvgPregnancyView().getParamBean().getWeightValue();
        String number = mView.getUvgPregnancyView().getParamBean().getNumberValue();
        if (date.length() == 0) {
            ToastUtil.showMessage("\u8bf7\u8f93\u5165\u9884\u4ea7\u671f");
            return;
        }
        if (weight.length() == 0) {
            ToastUtil.showMessage("\u8bf7\u8f93\u5165\u5b55\u524d\u4f53\u91cd");
            return;
        }
        if (!VerifyUtil.isRightWeight(weight)) {
            ToastUtil.showMessage("\u8bf7\u8f93\u51650.1~150kg\u7684\u4f53\u91cd");
            return;
        }
        if (number.length() == 0) {
            ToastUtil.showMessage("\u8bf7\u9009\u62e9\u80ce\u6570");
            return;
        }
        PerfectBaseInfoRequest param = new PerfectBaseInfoRequest();
        param.setPregExpectingDate(date);
        param.setCustId(bean.getUserID());
        param.setPregBeforeWeight(weight);
        param.setPregEmbryoNum(number);
        mView.showDialog();
        getApi().perfectPregInfo(param)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Session>() {
                    @Override
                    public void onErrorT(String msg) {
                        mView.onError(msg);
                        mView.hintDialog();
                    }

                    @Override
                    public void onNextT(Session response) {
                        mView.hintDialog();
                        // Launches main before persisting the Session, so saveInfo runs after
                        // navigation has started.
                        mView.launchMain();
                        saveInfo(response);
                    }
                });
    }

    /**
     * 准备 下一步
     */
    private void uvgPrepareNextStep() {
        // TextUtils.isEmpty treats both null and "" as missing. These checks look at the display
        // texts, while the request below sends the numeric counterparts set by the pickers.
        if (TextUtils.isEmpty(mView.getUvgPrepareView().getDay())) {
            ToastUtil.showMessage("\u8bf7\u9009\u62e9\u6708\u7ecf\u6301\u7eed\u5929\u6570");
            return;
        }
        if (TextUtils.isEmpty(mView.getUvgPrepareView().getCycle())) {
            ToastUtil.showMessage("\u8bf7\u9009\u62e9\u6708\u7ecf\u5468\u671f");
            return;
        }
        mView.showDialog();
        // This local request shadows the field, so the user id must be read through this.bean.
        NotFetationRequest bean = new NotFetationRequest();
        bean.setCustId(this.bean.getUserID());
        // Sends the numbers the pickers derived from the chosen index, such as 28, not the display
        // strings.
        bean.setMenstruationCycle(mView.getUvgPrepareView().getCycleNum() + "");
        bean.setMenstruationDuration(mView.getUvgPrepareView().getDayNum() + "");
        bean.setIsCurrent("1");
        getApi().addNotFetation(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {

                    @Override
                    public void onNextT(Boolean success) {
                        mView.hintDialog();
                        mView.launchMain();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        mView.onError(msg);
                    }
                });
    }

    /**
     * 分娩 下一步
     */
    private void uvgBabyNextStep() {
        // Validates the display texts of the birthday, style and lactation fields, but sends the
        // numeric modes stored alongside them.
        String birthday = mView.getUvgBabyView().getBirthday();
        if (birthday.length() == 0) {
            ToastUtil.showMessage("\u8bf7\u9009\u62e9\u5206\u5a29\u65e5\u671f");
            return;
        }
        if (TextUtils.isEmpty(mView.getUvgBabyView().getStyle())) {
            ToastUtil.showMessage("\u8bf7\u9009\u62e9\u5206\u5a29\u65b9\u5f0f");
            return;
        }
        if (TextUtils.isEmpty(mView.getUvgBabyView().getLactation())) {
            ToastUtil.showMessage("\u8bf7\u9009\u62e9\u662f\u5426\u6bcd\u4e73\u5582\u517b");
            return;
        }
        BirthRequest bean = new BirthRequest();
        bean.setCustId(this.bean.getUserID());
        bean.setDeliveryDate(birthday);
        // Delivery mode is 1 or 2 (showStyleDialog adds 1 to the index), and breastfeeding is 0 or
        // 1 (showLactationDialog stores the raw index).
        bean.setDeliveryMode(mView.getUvgBabyView().getDeliveryMode() + "");
        bean.setBreastfeeding(mView.getUvgBabyView().getLactationMode() + "");
        bean.setIsCurrent("1");
        getApi().babyInfoCollection(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean success) {
                        mView.hintDialog();
                        mView.launchMain();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        mView.onError(msg);
                    }
                });
        mView.showDialog();
    }

    /**
     * 展示出生日历
     */
    private void showBirthdayDialog() {
        // Builds on DateBean's defaults, moves the start year back by 100, and preselects
        // 1990-6-15.
        DateBean bean = new DateBean();
        bean.setTitle("\u51fa\u751f\u65e5\u671f");
        bean.setYearStart(bean.getYearStart() - 100);
        bean.setYearSelected(1990);
        bean.setMonthSelected(6);
        bean.setDaySelected(15);
        // The picker is built and shown inside runOnUiThread; the result is stored as the picker's
        // year, month and day strings joined with "-".
        activity.runOnUiThread(() -> {
            DatePicker datePicker = new DatePicker(activity, DatePicker.YEAR_MONTH_DAY);
            setDataPicker(datePicker, bean);
            datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    mView.getUvgInfoView().setTvBirthdayView(year + "-" + month + "-" + day);
                }
            });
            datePicker.show();
        });
    }

    /**
     * 展示出身高
     */
    private void showHeightDialog() {
        // The title, the unit "CM" and the floats 100, 230 and 180 are passed to the dialog; the
        // string the yes-callback receives becomes the height text that uvgInfoNextStep later
        // validates.
        RulerSelectorDialog selectorDialog = new RulerSelectorDialog(context, "\u8eab\u9ad8", "CM", 100f, 230f, 180f);
        selectorDialog.setNoOnclickListener(selectorDialog::dismiss);
        selectorDialog.setYesOnclickListener(time -> {
            selectorDialog.dismiss();
            mView.getUvgInfoView().setTvHeightView(time);
        });
        selectorDialog.show();
    }

    /**
     * 展示出身体重
     */
    private void showWeightDialog() {
        // Uses the same bounds, 0.1 and 150, as the pregnancy weight dialog below.
        RulerSelectorDialog selectorDialog = new RulerSelectorDialog(context, "\u4f53\u91cd", "KG", 0.1f, 150f, 50f);
        selectorDialog.setNoOnclickListener(selectorDialog::dismiss);
        selectorDialog.setYesOnclickListener(time -> {
            selectorDialog.dismiss();
            mView.getUvgInfoView().setTvWeightView(time);
        });
        selectorDialog.show();
    }

    /**
     * 获取 民族 数据
     */
    private void getNationData() {
        // The nations array acts as a cache: the request is made only while it is null. A failed
        // request leaves it null, so the next click tries again.
        if (nations == null) {
            HashMap<String, Object> map = new HashMap<String, Object>() {
                {
                    // The request body is a single map entry with codeKind set to NATION.
                    put("codeKind", "NATION");
                }
            };
            getApi().postRace(map)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(mView.bindToLife())
                    .subscribeWith(new BaseSubscriber<List<NationResponse>>() {
                        @Override
                        public void onErrorT(String msg) {
                            mView.onError(msg);
                        }

                        @Override
                        public void onNextT(List<NationResponse> list) {
                            // nationList and nations are filled in the same order, so a picker
                            // index also indexes the matching NationResponse.
                            nationList = list;
                            nations = new String[list.size()];
                            for (int i = 0; i < list.size(); i++) {
                                nations[i] = list.get(i).getCodeName();
                            }
                            // The dialog opens only after the data arrives; on error only the
                            // message is shown.
                            showNationDialog();
                        }
                    });
        } else {
            showNationDialog();
        }
    }

    /**
     * Filled together in getNationData and read by showNationDialog; both stay null until the
     * first successful fetch.
     */
    private String[] nations;
    List<NationResponse> nationList;

    /**
     * 显示民族 选择框
     */
    private void showNationDialog() {
        activity.runOnUiThread(() -> {
            // Built from the cached display names; the picked index is mapped back to nationList
            // to get the code value.
            OptionPicker picker = new OptionPicker(activity, nations);
            picker.setTitleText("\u6c11\u65cf");
            setOptionPicker(picker);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    // Passes both the code value and the display name, so the view can show the
                    // name while the param bean keeps the code.
                    mView.getUvgInfoView().setTvNationView(nationList.get(index).getCodeValue(), item);
                }
            });
            picker.show();
        });
    }

    /**
     * 展示预计出产期的日历
     */
    private void showPregnancyDateDialog() {
        DateBean bean = new DateBean();
        // Builds a year-month-day string from DateBean's start fields and passes it with "280" to
        // getNextDay. The result is split on '-' and its three parts become both the range end and
        // the preselected date.
        String format = DateUtils.getNextDay(bean.getYearStart() + "-" + bean.getMonthStart() + "-" + bean.getDayStart(), "280");
        String[] date = format.split("-");
        bean.setTitle("\u9884\u4ea7\u671f");
        // Integer.parseInt relies on the date string having exactly three numeric parts; any other
        // shape throws here.
        bean.setYearEnd(Integer.parseInt(date[0]));
        bean.setYearSelected(Integer.parseInt(date[0]));
        bean.setMonthEnd(Integer.parseInt(date[1]));
        bean.setMonthSelected(Integer.parseInt(date[1]));
        bean.setDayEnd(Integer.parseInt(date[2]));
        bean.setDaySelected(Integer.parseInt(date[2]));
        activity.runOnUiThread(() -> {
            DatePicker datePicker = new DatePicker(activity, DatePicker.YEAR_MONTH_DAY);
            setDataPicker(datePicker, bean);
            datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    mView.getUvgPregnancyView().setTvDateView(year + "-" + month + "-" + day);
                }
            });
            datePicker.show();
        });
    }

    /**
     * 末次月经日期
     */
    private void showPregnancyLastDateDialog() {
        DateBean bean = new DateBean();
        // The start date from getBeforeDay with "280" becomes the range start, while the
        // preselected year and month come from getTwoMonthBeforeDate; the range end stays at
        // DateBean's default.
        String format = DateUtils.getBeforeDay(bean.getYearStart() + "-" + bean.getMonthStart() + "-" + bean.getDayStart(), "280");
        String[] date = format.split("-");
        List<Integer> list = DateUtil.getTwoMonthBeforeDate(bean.getYearStart(), bean.getMonthStart());
        bean.setTitle("\u672b\u6b21\u6708\u7ecf\u65e5\u671f");
        bean.setYearStart(Integer.parseInt(date[0]));
        bean.setYearSelected(list.get(0));
        bean.setMonthStart(Integer.parseInt(date[1]));
        bean.setMonthSelected(list.get(1));
        bean.setDayStart(Integer.parseInt(date[2]));
        // The preselected day is fixed at 1, whatever the chosen month.
        bean.setDaySelected(1);
        activity.runOnUiThread(() -> {
            DatePicker datePicker = new DatePicker(activity, DatePicker.YEAR_MONTH_DAY);
            setDataPicker(datePicker, bean);
            datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // Stores the picked date in the pregnancy view; uvgPregnancyNextStep does not
                    // read this value.
                    mView.getUvgPregnancyView().setTvLastDateView(year + "-" + month + "-" + day);
                }
            });
            datePicker.show();
        });
    }

    /**
     * 月经周期
     */
    private void showPregnancyPeriodDialog() {
        List<String> list = new ArrayList<>();
        // Produces 47 entries, from 14 to 60 inclusive, each with a unit suffix; the entry for 28
        // is preselected below.
        for (int i = 14; i <= 60; i++) {
            list.add(i + "\u5929");
        }
        String[] days = list.toArray(new String[0]);
        activity.runOnUiThread(() -> {
            OptionPicker picker = new OptionPicker(activity, days);
            picker.setTitleText("\u6708\u7ecf\u5468\u671f");
            setOptionPicker(picker);
            picker.setSelectedItem("28\u5929");
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    // Stores only the display text, because no number is derived from the index
                    // here.
                    mView.getUvgPregnancyView().setTvPeriodView(item);
                }
            });
            picker.show();
        });
    }

    /**
     * 孕前体重
     */
    private void showPregnancyWeightDialog() {
        RulerSelectorDialog selectorDialog = new RulerSelectorDialog(context, "\u5b55\u524d\u4f53\u91cd", "KG", 0.1f, 150f, 50f);
        selectorDialog.setNoOnclickListener(selectorDialog::dismiss);
        selectorDialog.setYesOnclickListener(time -> {
            selectorDialog.dismiss();
            // The weight string goes through the same isRightWeight check in uvgPregnancyNextStep.
            mView.getUvgPregnancyView().setTvWeightView(time);
        });
        selectorDialog.show();
    }

    /**
     * 胎数
     */
    private void showPregnancyNumberDialog() {
        // There are three options, stored as index + 1, so the values run 1, 2 and 3 in list
        // order.
        String[] number = new String[]{"\u5355\u80ce", "\u53cc\u80ce", "\u591a\u80ce"};
        activity.runOnUiThread(() -> {
            OptionPicker picker = new OptionPicker(activity, number);
            picker.setTitleText("\u80ce\u6570");
            setOptionPicker(picker);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    mView.getUvgPregnancyView().setTvNumberView(index + 1, item);
                }
            });
            picker.show();
        });
    }

    /**
     * 展示分娩 日历
     */
    private void showBabyBirthdayDialog() {
        // Only the start year is moved back 100 years; no date is preselected, so the picker uses
        // DateBean's defaults.
        DateBean bean = new DateBean();
        bean.setTitle("\u5206\u5a29\u65e5\u671f");
        bean.setYearStart(bean.getYearStart() - 100);
        activity.runOnUiThread(() -> {
            DatePicker datePicker = new DatePicker(activity, DatePicker.YEAR_MONTH_DAY);
            setDataPicker(datePicker, bean);
            datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    mView.getUvgBabyView().setTvBirthdayView(year + "-" + month + "-" + day);
                }
            });
            datePicker.show();
        });
    }

    /**
     * 分娩方式
     */
    private void showStyleDialog() {
        // There are two options; the text is stored for the empty check, and i + 1 gives delivery
        // mode 1 for the first and 2 for the second.
        String[] birthDays = new String[]{"\u987a\u4ea7", "\u5256\u5bab\u4ea7"};
        activity.runOnUiThread(() -> {
            OptionPicker picker = new OptionPicker(activity, birthDays);
            picker.setTitleText("\u5206\u5a29\u65b9\u5f0f");
            setOptionPicker(picker);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int i, String choice) {
                    mView.getUvgBabyView().setStyle(choice);
                    mView.getUvgBabyView().setDeliveryMode(i + 1);
                }
            });
            picker.show();
        });
    }

    /**
     * 哺乳
     */
    private void showLactationDialog() {
        // There are two options, and the raw index (0 for the first, 1 for the second) is stored
        // as the lactation mode, with no offset.
        String[] birthDays = new String[]{"\u5426", "\u662f"};
        activity.runOnUiThread(() -> {
            OptionPicker picker = new OptionPicker(activity, birthDays);
            picker.setTitleText("\u6bcd\u4e73\u5582\u517b");
            setOptionPicker(picker);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    mView.getUvgBabyView().setLactation(item);
                    mView.getUvgBabyView().setLactationMode(index);
                }
            });
            picker.show();
        });
    }

    /**
     * 准备 选择月经持续天数
     */
    private void showDayDialog() {
        List<String> list = new ArrayList<>();
        // Produces 13 entries, from 2 to 14; the list starts at 2, so index + 2 below gives back
        // the number, e.g. index 5 → 7 days, the preselected entry.
        for (int i = 2; i <= 14; i++) {
            list.add(i + "\u5929");
        }
        String[] days = list.toArray(new String[0]);
        activity.runOnUiThread(() -> {
            OptionPicker picker = new OptionPicker(activity, days);
            picker.setTitleText("\u8bf7\u9009\u62e9\u6708\u7ecf\u6301\u7eed\u5929\u6570");
            setOptionPicker(picker);
            picker.setSelectedItem("7\u5929");
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    mView.getUvgPrepareView().setDay(item);
                    mView.getUvgPrepareView().setDayNum(index + 2);
                }
            });
            picker.show();
        });
    }

    /**
     * 准备 选择周期
     */
    private void showCycleDialog() {
        // Produces 69 entries, from 22 to 90; index + 22 gives back the number, e.g. index 6 → 28,
        // the preselected entry.
        List<String> list = new ArrayList<>();
        for (int i = 22; i <= 90; i++) {
            list.add(i + "\u5929");
        }
        String[] cycles = list.toArray(new String[0]);
        activity.runOnUiThread(() -> {
            OptionPicker picker = new OptionPicker(activity, cycles);
            picker.setTitleText("\u8bf7\u9009\u62e9\u6708\u7ecf\u5468\u671f");
            setOptionPicker(picker);
            picker.setSelectedItem("28\u5929");
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    mView.getUvgPrepareView().setCycle(item);
                    // The number stored here is what uvgPrepareNextStep sends as the menstruation
                    // cycle.
                    mView.getUvgPrepareView().setCycleNum(index + 22);
                }
            });
            picker.show();
        });
    }

    /**
     * 显示自定义 日历
     */
    private void setDataPicker(DatePicker datePicker, DateBean bean) {
        // A null bean returns before any styling, leaving the picker with its library defaults and
        // no range.
        if (bean == null) return;
        datePicker.setCycleDisable(true);
        //设置分割线比例
        datePicker.setDividerRatio(0.85f);
        //设置字体
        datePicker.setTextSize(18);
        datePicker.setTitleTextSize(16);
        datePicker.setCancelTextSize(18);
        datePicker.setSubmitTextSize(18);
        datePicker.setContentPadding(20, 20);
        datePicker.setHeight(SizeUtils.dp2px(300));
        //设置字体颜色
        datePicker.setLabelTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        datePicker.setTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        datePicker.setDividerColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        datePicker.setTopBackgroundColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        datePicker.setCancelTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));
        datePicker.setSubmitTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));
        datePicker.setTitleTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));
        datePicker.setTitleText(bean.getTitle());
        //设置时间段
        datePicker.setRangeStart(bean.getYearStart(), bean.getMonthStart(), bean.getDayStart());//开始时间
        // The range end falls back to DateBean's defaults unless the caller overrode them, as
        // showPregnancyDateDialog does.
        datePicker.setRangeEnd(bean.getYearEnd(), bean.getMonthEnd(), bean.getDayEnd());//结束时间
        // The preselected date is applied after the range, so it is set against the range just
        // configured.
        datePicker.setSelectedItem(bean.getYearSelected(), bean.getMonthSelected(), bean.getDaySelected());
    }

    /**
     * 设置自定义 选择器样式
     */
    private void setOptionPicker(OptionPicker picker) {
        // Applies the same styling as setDataPicker but sets no range or selection; callers set
        // the title, the items and any preselected entry themselves.
        picker.setCycleDisable(true);
        //设置分割线比例
        picker.setDividerRatio(0.85f);
        //设置字体
        picker.setTextSize(18);
        picker.setTitleTextSize(16);
        picker.setCancelTextSize(18);
        picker.setSubmitTextSize(18);
        picker.setContentPadding(20, 20);
        picker.setHeight(SizeUtils.dp2px(300));
        //设置字体颜色
        picker.setLabelTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        picker.setTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        picker.setDividerColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        picker.setTopBackgroundColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        picker.setCancelTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));
        picker.setSubmitTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));
        picker.setTitleTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));
    }
}
