/*
 * Shows a month calendar and, for one selected day, that day's diet records grouped by meal, with
 * calorie totals in a header. On start, initialize builds the views and then sends two requests:
 * one loads the days in the current month that have records, and one loads the diet plan for
 * today. getMethodId stores the chosen day in selectedDay and fetches the plan. When that
 * succeeds, it saves methodId and calls getDietList, which sends both values to the server. The
 * list response and the delete response both go through dealWithData, which refills the shared
 * recordListBeans list behind dietAdapter. Picking a day or month in the calendar, or receiving a
 * matching EventBus event, runs the same request chain again.
 */
package com.welriren.myapreg.views.fragment.home.diet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.diet.FoodRecordActivity;
import com.welriren.myapreg.views.activity.diet.UpdateDietTimeActivity;
import com.welriren.myapreg.views.activity.diet.research.view.MntCalendarPopup;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.deit.DeleteRequestBean;
import com.welriren.myapreg.views.bean.home.deit.DietListBean;
import com.welriren.myapreg.views.bean.home.deit.DietRefreshBean;
import com.welriren.myapreg.views.bean.home.deit.MethodBean;
import com.welriren.mylib.base.BaseFragment;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.utils.DateUtils;
import com.welriren.mylib.view.LoadingHelper;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DietRecordFragment extends BaseFragment {
    @BindView(R.id.mntCalendar)
    MntCalendarPopup mntCalendar;
    @BindView(R.id.diet_rv)
    RecyclerView dietRv;
    @BindView(R.id.diet_kcal_tv)
    TextView dietKcalTv;
    @BindView(R.id.diet_actual_tv)
    TextView dietActualTv;

    /**
     * Icon font loaded from assets in initialize; the meal and food rows draw their arrow glyphs
     * with it.
     */
    private Typeface font;
    /**
     * One loading dialog shared by every request. It is created in initViews, so it must exist
     * before any request starts.
     */
    private Dialog progress;
    /**
     * The only list object behind dietAdapter; it is cleared and refilled in place, never
     * replaced.
     */
    private ArrayList<DietListBean.DiaryDietHomeRecordListBean> recordListBeans =
            new ArrayList<>();
    /**
     * Outer adapter with one row per meal; built once in initViews.
     */
    private BaseQuickAdapter<DietListBean.DiaryDietHomeRecordListBean, BaseViewHolder> dietAdapter =
            null;
    /**
     * Reassigned each time a meal row is bound, so it holds only the food adapter created most
     * recently.
     */
    private BaseQuickAdapter<DietListBean.DiaryDietHomeRecordListBean.DietRecordsBean, BaseViewHolder>
            dietRecordAdapter = null;
    /**
     * Plan id from the last getDietDateAndMethod reply, or null when that reply had no plan. It is
     * sent with the list query, with deletions and to the analysis page.
     */
    private String methodId;
    /**
     * Day in yyyy-MM-dd format from the latest getMethodId call. It is set as soon as the request
     * starts, before the reply arrives.
     */
    private String selectedDay = null;
    /**
     * Meal row whose add-record area was tapped last.
     */
    DietListBean.DiaryDietHomeRecordListBean mItem;
    /**
     * Food record that showDelDialog acts on: either the one long-pressed or the last food of the
     * meal tapped last. It keeps its old value between taps.
     */
    DietListBean.DiaryDietHomeRecordListBean.DietRecordsBean recordItem;

    @Override
    public int contentLayout() {
        return R.layout.fragment_dietrecord;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Checks isShowing so that overlapping requests do not show the dialog twice.
     */
    @Override
    public void showLoading() {
        if (!progress.isShowing()) {
            progress.show();
        }
    }

    /**
     * Whichever request replies first hides the dialog, even if another request is still running.
     */
    @Override
    public void dismissLoading() {
        if (progress.isShowing()) {
            progress.dismiss();
        }
    }

    /**
     * Assigns the lifecycle provider only after the superclass has set up the view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    }

    @Override
    public void initialize() {
        // Order matters: initViews creates the progress dialog and adapter that getDateList and
        // getMethodId use, so it must run before them. The font must be loaded before rows are
        // bound.
        font = Typeface.createFromAsset(Utils.getApp().getAssets(), "iconfont.ttf");
        //初始化data和view
        initViews();
        initData();
        //获取日历有数据的日期
        getDateList(null);
        //获取日历默认选中的日期
        getMethodId(DateUtils.getUserDate("yyyy-MM-dd"));
    }

    private void initData() {
        // Records today's date on the application object as the diet date.
        BaseApplication.getInstance().setDietDate(DateUtils.getUserDate("yyyy-MM-dd"));
    }

    /**
     * 删除一条饮食记录
     */
    private void deleteRecord(String dietFoodId, String dietDate, String dietTimeInterval,
                              String dietFoodOrigin, String dietId) {
        // The server replies with the updated day list, so the screen is redrawn from the reply
        // without a second query.
        showLoading();
        DeleteRequestBean bean = new DeleteRequestBean();
        // The member id comes from the local database. The plan id is the methodId of the day
        // being shown.
        bean.setCustId(GreenDaoManager.findMemberId());
        bean.setDdmId(methodId);
        bean.setDietDate(dietDate);
        bean.setDietFoodId(dietFoodId);
        bean.setDietTimeInterval(dietTimeInterval);
        bean.setDietFoodOrigin(dietFoodOrigin);
        bean.setDietId(dietId);
        new RetrofitHelper().getMntApi().deleteFood(bean).compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLife())
                .subscribeWith(new BaseSubscriber<DietListBean>() {

                    @Override
                    public void onErrorT(String s) {
                        ToastUtil.showMessage(s);
                        dismissLoading();
                    }

                    @Override
                    public void onNextT(DietListBean dietListBean) {
                        dismissLoading();
                        try {
                            // If the returned list is empty, the meal rows on screen are cleared
                            // and the totals in the header are updated.
                            if (dealWithData(dietListBean)) return;
                        } catch (Exception e) {
                            dismissLoading();
                        }
                    }
                });
    }

    /**
     * Runs on the main thread because it updates views. Any non-null DietRefreshBean reloads both
     * the calendar marks and the day's list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(DietRefreshBean bean) {
        if (bean != null) {
            refreshCalendarView();
        }
    }

    /**
     * If the calendar has no selected day, getDateList gets null, which falls back to the current
     * month, and getMethodId gets today. Otherwise both use the calendar's selected month and day.
     */
    private void refreshCalendarView() {
        //刷新日历有记录的日期
        getDateList(TextUtils.isEmpty(
                mntCalendar.getTextYearMonthDay()) ?
                        null :
                        mntCalendar.getTextYearMonth());
        //查看当前选中的日期下是否有记录
        getMethodId(TextUtils.isEmpty(mntCalendar.getTextYearMonthDay()) ?
                DateUtils.getUserDate("yyyy-MM-dd") :
                mntCalendar.getTextYearMonthDay());
    }

    /**
     * Only event code 10018 reloads; every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessage message) {
        if (message != null) {
            switch (message.getCode()) {
                case 10018:
                    refreshCalendarView();
                    break;
            }
        }
    }

    /**
     * Reads recordItem when "确定" is pressed, so a long press must set recordItem before this
     * dialog opens.
     */
    private void showDelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示").setMessage("是否删除该条记录？")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Numeric fields are turned into strings by concatenating them with an
                        // empty string, because the request bean takes strings.
                        deleteRecord(recordItem.getDietFoodId(), recordItem.getDietDate(),
                                ""+recordItem.getDietTimeInterval(),
                                ""+recordItem.getDietFoodOrigin(),""+recordItem.getDietId());
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        builder.show();
    }

    private void initViews() {
        progress = LoadingHelper.create(getActivity());
        // Picking a day reloads the plan and list for that day. Changing the month only reloads
        // which days are marked as having records.
        mntCalendar.setOnCalendarListener(new MntCalendarPopup.OnCalendarListener() {
            @Override
            public void onDaySelected(String date) {
                getMethodId(date);
            }

            @Override
            public void onMonthChanged(String date) {
                getDateList(date);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        dietRv.setLayoutManager(layoutManager);
        dietAdapter =
                new BaseQuickAdapter<DietListBean.DiaryDietHomeRecordListBean, BaseViewHolder>(
                        R.layout.item_diet,
                        recordListBeans) {
                    @Override
                    protected void convert(BaseViewHolder helper,
                                           DietListBean.DiaryDietHomeRecordListBean item) {

                        // Binds one meal row: its name, suggested and actual calories, a divider,
                        // an optional time window and a nested list of foods.
                        helper.setText(R.id.item_dietname_tv, item.getTimeIntervalName());
                        // An empty suggested value shows as "建议摄入0kcal".
                        helper.setText(R.id.item_suggest_tv,
                                TextUtils.isEmpty(item.getSuggestHeat()) ?
                                        "建议摄入0kcal" :
                                        "建议摄入" + item.getSuggestHeat() + "kcal");
                        // The actual-intake text appears only when a comparison value exists;
                        // otherwise it is blank, even if an actual value is present.
                        helper.setText(R.id.item_act_tv,
                                TextUtils.isEmpty(item.getComparison()) ?
                                        "" :
                                        "实际摄入" + item.getActualHeat() + "kcal");
                        // Comparison "1" gets colorText10; "0", null and any other value get
                        // colorFF6C65.
                        if (TextUtils.equals(item.getComparison(), "0")) {
                            helper.setTextColor(R.id.item_act_tv,
                                    ContextCompat.getColor(getContext(), R.color.colorFF6C65));
                        } else if (TextUtils.equals(item.getComparison(), "1")) {
                            helper.setTextColor(R.id.item_act_tv,
                                    ContextCompat.getColor(getContext(), R.color.colorText10));
                        } else {
                            helper.setTextColor(R.id.item_act_tv,
                                    ContextCompat.getColor(getContext(), R.color.colorFF6C65));
                        }
                        // getDietRecords() must not be null here. The divider shows only when the
                        // meal has at least one food.
                        if (item.getDietRecords().isEmpty()) {
                            helper.setVisible(R.id.item_line_view, false);
                        } else {
                            helper.setVisible(R.id.item_line_view, true);
                        }
                        TextView diet_time_tv = helper.itemView.findViewById(R.id.diet_time_tv);
                        View diet_time_ll = helper.itemView.findViewById(R.id.diet_time_ll);

                        // The time row needs both a start and an end time. If one is missing, the
                        // row is hidden, and tapping the meal then does nothing (see the row click
                        // below).
                        if (TextUtils.isEmpty(item.getDietStartTime()) || TextUtils.isEmpty(
                                item.getDietEndTime())) {
                            helper.setVisible(R.id.diet_time_ll, false);
                        } else {
                            helper.setVisible(R.id.diet_time_ll, true);
                            diet_time_tv.setTypeface(font);
                            // Text has the form "start~end" plus the right-arrow glyph, which
                            // draws only because the icon font is set on the line above.
                            diet_time_tv.setText(item.getDietStartTime()
                                    + "~"
                                    + item.getDietEndTime()
                                    + getContext().getResources().getString(R.string.icon_right));
                        }
                        RecyclerView dietItemRv = helper.itemView.findViewById(R.id.diet_item_rv);
                        LinearLayoutManager manager =
                                new LinearLayoutManager(getActivity());
                        dietItemRv.setLayoutManager(manager);
                        helper.getLayoutPosition();
                        // A new food adapter is built on every bind, directly over this meal's
                        // records list.
                        dietRecordAdapter =
                                new BaseQuickAdapter<DietListBean.DiaryDietHomeRecordListBean.DietRecordsBean, BaseViewHolder>(
                                        R.layout.item_diet_food,
                                        item.getDietRecords()) {
                                    @Override
                                    protected void convert(BaseViewHolder helper,
                                                           DietListBean.DiaryDietHomeRecordListBean.DietRecordsBean dietList) {

                                        // Food images load with 4-pixel rounded corners.
                                        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(4));
                                        ImageView foodIm = helper.itemView.findViewById(R.id.food_im);
                                        Glide.with(getActivity()).load(dietList.getDietFoodScanImg()).apply(options).into(foodIm);
                                        helper.setText(R.id.foodname_tv, dietList.getDietFoodName());
                                        String foodWeight = dietList.getDietFoodAmount() + "g";
                                        // The calorie value is concatenated into a string. A zero
                                        // value can give "0.0" or "0" depending on its type, and
                                        // both hide the calorie label.
                                        String foodKcal = dietList.getDietFoodHeat() + "";
                                        if (TextUtils.equals(foodKcal, "0.0") || TextUtils.equals(foodKcal, "0")) {
                                            helper.setVisible(R.id.foodkcal_tv, false);
                                            helper.setText(R.id.foodkcal_tv, "");
                                        } else {
                                            helper.setVisible(R.id.foodkcal_tv, true);
                                            helper.setText(R.id.foodkcal_tv, foodKcal + "kcal");
                                        }

                                        helper.setText(R.id.foodweight_tv, foodWeight);
                                        TextView arrow = helper.itemView.findViewById(R.id.foodarrow_icon);
                                        arrow.setTypeface(font);
                                        arrow.setText(getActivity().getResources().getString(R.string.icon_right));
                                        // Returning true consumes the long press, so the click
                                        // listener below does not also fire.
                                        helper.itemView.setOnLongClickListener(v -> {
                                            recordItem = dietList;
                                            showDelDialog();
                                            return true;
                                        });
                                        // Stores the meal's time window, interval and eat-out flag
                                        // (1 means true) on the application object, then opens
                                        // FoodRecordActivity with this food's values.
                                        helper.itemView.setOnClickListener(v -> {
                                            BaseApplication instance = BaseApplication.getInstance();
                                            instance.setStartTime(item.getDietStartTime());
                                            instance.setEndTime(item.getDietEndTime());
                                            instance.setTimeInterval(item.getTimeInterval());
                                            instance.setEatOutSide(dietList.getDietEatoutFlag() == 1);
                                            FoodRecordActivity.launch(getActivity(), dietList.getDietFoodName(),
                                                    dietList.getDietFoodId(), dietList.getDietFoodStandardHeat(),
                                                    dietList.getDietFoodScanImg(), dietList.getDietFoodOrigin() + "",
                                                    false, dietList.getDietFoodAmount(), true, dietList.getDietId());
                                        });
                                    }
                                };
                        dietItemRv.setAdapter(dietRecordAdapter);

                        // The add-record area uses the last food of the meal for the eat-out flag.
                        // For an empty meal, recordItem keeps its earlier value, and the flag is
                        // "0" only when recordItem is null.
                        helper.itemView.findViewById(R.id.ll_record)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mItem = item;
                                        if (item.getDietRecords() != null &&
                                                item.getDietRecords().size() != 0) {
                                            recordItem =
                                                    item.getDietRecords().get(item.getDietRecords().size() - 1);
                                        }
                                        String eatOutFlag = recordItem != null &&
                                                recordItem.getDietEatoutFlag() == 1 ? "1" : "0";
                                        // Opens the add-record web page for selectedDay with this
                                        // meal's interval and time window.
                                        WebViewActivity.actionStart(getActivity(),
                                                "饮食记录",
                                                "https://app.example/nfood/add",
                                                CacheManager.getCustId(), selectedDay,
                                                mItem.getTimeInterval(), mItem.getDietStartTime(),
                                                item.getDietEndTime(), eatOutFlag,
                                                GreenDaoManager.findMemberId());
                                    }
                                });

                        // Opens UpdateDietTimeActivity only when the time row is visible and the
                        // meal has foods. The date and eat-out flag come from the meal's last
                        // food.
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (diet_time_ll.getVisibility() == View.VISIBLE) {
                                    if (item.getDietRecords() != null &&
                                            item.getDietRecords().size() != 0) {
                                        DietListBean.DiaryDietHomeRecordListBean.DietRecordsBean deitlist =
                                                item.getDietRecords()
                                                        .get(item.getDietRecords().size() - 1);
                                        UpdateDietTimeActivity.launch(getActivity(),
                                                deitlist.getDietDate(),
                                                deitlist.getDietEatoutFlag() + "",
                                                item.getDietStartTime(),
                                                item.getDietEndTime(), item.getTimeInterval());
                                    }
                                }
                            }
                        });
                    }
                };
        dietRv.setAdapter(dietAdapter);
    }

    /**
     * Needs the selectedDay and methodId set by getMethodId, which is why it is only called from
     * that method's success path.
     */
    private void getDietList() {
        showLoading();
        new RetrofitHelper().getMntApi().queryMyRecordAndHeat(GreenDaoManager.findMemberId(), selectedDay, methodId,
                "0")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLife())
                .subscribeWith(new BaseSubscriber<DietListBean>() {


                    @Override
                    public void onErrorT(String s) {
                        ToastUtil.showMessage(s);
                        dismissLoading();
                    }

                    @Override
                    public void onNextT(DietListBean dietListBean) {
                        dismissLoading();
                        try {
                            // The reply goes through dealWithData. Any exception it throws, such
                            // as from a null list, is caught and the dialog is hidden.
                            if (dealWithData(dietListBean)) return;
                        } catch (Exception e) {
                            dismissLoading();
                        }
                    }
                });
    }

    /**
     * The header totals are updated even when the list is empty. For example, suggested "1800" and
     * actual "950" show as "950" and "/1800kcal". Empty values show as "0.0" and "/0.0kcal".
     * Returns true when the list is empty, and in that case the rows are cleared. A null
     * list throws an exception, which the callers catch.
     */
    private boolean dealWithData(DietListBean dietListBean) {
        String suggest_heat = dietListBean.getSuggestHeat();
        String actual_heat = dietListBean.getActualHeat();
        // Both header texts are set before the list is checked, so they update even when the day
        // has no meals.
        dietActualTv.setText(TextUtils.isEmpty(suggest_heat) ? "/0.0kcal" : ("/" + suggest_heat + "kcal"));
        dietKcalTv.setText(TextUtils.isEmpty(actual_heat) ? "0.0" : actual_heat);

        List<DietListBean.DiaryDietHomeRecordListBean> diet_list =
                dietListBean.getDiaryDietHomeRecordList();
        if (diet_list.size() == 0) {
            recordListBeans.clear();
            dietAdapter.setNewData(recordListBeans);
            return true;
        }

        // Clearing and then refilling the same list keeps the instance the adapter was built on.
        recordListBeans.clear();
        recordListBeans.addAll(diet_list);
        dietAdapter.setNewData(recordListBeans);
        return false;
    }

    /**
     * 获取方案id和数据时间
     *
     * @param date yyyy-MM-dd
     */
    private void getMethodId(String date) {
        // selectedDay is set before the request so that getDietList, called from the reply,
        // queries this same day.
        showLoading();
        selectedDay = date;
        new RetrofitHelper().getMntApi().getDietDateAndMethod(GreenDaoManager.findMemberId(), date)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLife())
                .subscribeWith(new BaseSubscriber<MethodBean>() {

                    @Override
                    public void onErrorT(String s) {
                        ToastUtil.showMessage(s);
                        dismissLoading();
                    }

                    @Override
                    public void onNextT(MethodBean methodBean) {
                        dismissLoading();
                        try {
                            // If getDiaryDietMethod() is null, the exception is caught here.
                            // methodId is then cleared, and the list and totals are emptied
                            // instead of reloaded.
                            methodId = methodBean.getDiaryDietMethod()
                                    .getDdmId();
                            // Caches the plan id under the member id and the selected day under
                            // "date", both in the "MethodId" cache.
                            CacheManager.getInstance("MethodId")
                                    .save(GreenDaoManager.findMemberId(), methodId);
                            CacheManager.getInstance("MethodId")
                                    .save("date", selectedDay);
                            //请求列表数据
                            getDietList();
                        } catch (Exception e) {
                            methodId = null;
                            recordListBeans.clear();
                            dietAdapter.setNewData(recordListBeans);
                            dietActualTv.setText("/0.0kcal");
                            dietKcalTv.setText("0.0");
                            dismissLoading();
                        }
                    }
                });
    }

    /**
     * 获取饮食有记录的日期列表
     *
     * @param yearMonth yyyy-MM，为空时取当前月份
     */
    private void getDateList(String yearMonth) {
        // A null or empty month falls back to the current month in yyyy-MM format.
        showLoading();
        String date = TextUtils.isEmpty(yearMonth) ? DateUtils.getUserDate("yyyy-MM") : yearMonth;
        new RetrofitHelper().getMntApi().getDietDateList(GreenDaoManager.findMemberId(), date)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLife())
                .subscribeWith(new BaseSubscriber<List<String>>() {

                    @Override
                    public void onErrorT(String s) {
                        ToastUtil.showMessage(s);
                        dismissLoading();
                    }

                    @Override
                    public void onNextT(List<String> dietDateListBean) {
                        dismissLoading();
                        try {
                            // The calendar marks the days returned in this list as having records.
                            mntCalendar.showDateByMonthResult(dietDateListBean);
                        } catch (Exception e) {
                            dismissLoading();
                        }
                    }
                });
    }

    /**
     * Opens the report page with the member id, the current methodId and the calendar's selected
     * day, or today if no day is selected.
     */
    @OnClick(R.id.diet_analysis_btn)
    public void onAnalysisClicked() {
        WebViewActivity.actionStart(getActivity(), "菜品详情", "https://app.example/food/report",
                GreenDaoManager.findMemberId(), methodId,
                TextUtils.isEmpty(mntCalendar.getTextYearMonthDay()) ?
                        DateUtils.getUserDate("yyyy-MM-dd") :
                        mntCalendar.getTextYearMonthDay(), null, null);
    }
}
