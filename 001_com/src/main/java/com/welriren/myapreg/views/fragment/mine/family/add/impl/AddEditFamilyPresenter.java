/*
 * Backs the add/edit family-member form: it fetches an existing member's details, submits add or
 * edit requests, and opens option pickers, date pickers, action sheets and ruler dialogs whose
 * choices go back to the view through AddEditFamilyView callbacks. Each network call shows the
 * view's loading dialog first and hides it on both success and error, and binds the subscription
 * to the view's lifecycle. The relation list is the only state loaded on demand:
 * showRelationDialog fetches it on first use, and a flag reopens the picker once the data arrives.
 * Every picker gets the same styling from setDataPicker or setOptionPicker before it is shown.
 */
package com.welriren.myapreg.views.fragment.mine.family.add.impl;

import android.app.Activity;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.blankj.utilcode.util.SizeUtils;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.VerifyUtil;
import com.welriren.myapreg.utils.race.RaceEnum;
import com.welriren.myapreg.views.activity.login.perfection.param.DateBean;
import com.welriren.myapreg.views.activity.login.perfection.param.NationResponse;
import com.welriren.myapreg.views.custom.dialog.ActionSheetDialog;
import com.welriren.myapreg.views.custom.dialog.RulerSelectorDialog;
import com.welriren.myapreg.views.fragment.mine.family.impl.AddFamilyRequest;
import com.welriren.myapreg.views.fragment.mine.family.impl.FamilyMemberDetail;
import com.welriren.mylib.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddEditFamilyPresenter extends BasePresenter<AddEditFamilyView> {
    /**
     * Labels come from RaceEnum; showNationDialog maps the picked label back to its enum by name.
     */
    public String[] nations = RaceEnum.getAllRacesString();
    /**
     * Null until getRelationData succeeds; a null value is what makes showRelationDialog load
     * first. Built from relationList in the same order, so a picker position indexes both.
     */
    public String[] relations;
    /**
     * Set only when showRelationDialog has to load data first; cleared on load success or failure,
     * so a later load does not pop up a picker by itself.
     */
    private boolean showRelationAfterLoad;
    public List<NationResponse> relationList = new ArrayList<>();
    /**
     * Filled in the constructor with "24" through "42", 19 entries.
     */
    public List<String> weekData = new ArrayList<>();
    /**
     * Four labels; showPregnantStatusDialog reports both the picked position and the label.
     */
    public List<String> pregnantStatusData = new ArrayList<String>() {
        {
            add("备孕中");
            add("已怀孕");
            add("已生产");
            add("无");
        }
    };
    /**
     * Maps the codes "1" and "2" to their display labels.
     */
    public Map<String, String> sexMap = new HashMap<String, String>() {
        {
            put("1", "男");
            put("2", "女");
        }
    };
    /**
     * Picked position 0, 1 or 2 is passed with the label to onFetusNumberSelected.
     */
    public String[] fetusStrings = new String[]{"单胎", "双胎", "多胎"};

    public AddEditFamilyPresenter(AddEditFamilyView mView) {
        this.mView = mView;
        // Inclusive bounds: i runs 24, 25, …, 42.
        for (int i = 24; i <= 42; i ++) {
            weekData.add("" + i);
        }
    }

    /**
     * Loads one member's details into the view. The loading dialog is hidden before
     * fetchMemberDetail runs.
     */
    public void getFamilyMemberDetail(String familyId, String memberId) {
        mView.showDialog();
        new RetrofitHelper().getMntApi()
                .getFamilyMemberDetail(familyId, memberId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<FamilyMemberDetail>() {
                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onNextT(FamilyMemberDetail data) {
                        mView.hintDialog();
                        // Any exception thrown while the view fills its fields is printed and
                        // dropped, so a bad detail record leaves the form partly filled rather
                        // than ending the subscriber.
                        try {
                            mView.fetchMemberDetail(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Submits a new member; the string from the server is handed unchanged to addFamilyResult.
     */
    public void addFamilyMember(AddFamilyRequest request) {
        mView.showDialog();
        new RetrofitHelper().getMntApi()
                .addFamilyMember(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<String>() {
                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onNextT(String data) {
                        mView.hintDialog();
                        mView.addFamilyResult(data);
                    }
                });
    }

    /**
     * Same flow as addFamilyMember, but calls the edit endpoint and reports through
     * editFamilyResult.
     */
    public void editFamilyMember(AddFamilyRequest request) {
        mView.showDialog();
        new RetrofitHelper().getMntApi()
                .editFamilyMember(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<String>() {
                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onNextT(String data) {
                        mView.hintDialog();
                        mView.editFamilyResult(data);
                    }
                });
    }

    /**
     * Example: the first call finds relations null, sets the flag and returns; when
     * getRelationData succeeds it calls this method again, which now finds relations filled and
     * shows the picker. isBaby is only passed through to getRelationData.
     */
    public void showRelationDialog(boolean isBaby) {
        if (relations == null) {  // 家人关系
            showRelationAfterLoad = true;
            getRelationData(isBaby);
            return;
        }
        OptionPicker picker = new OptionPicker((Activity) mView.getActContext(), relations);
        picker.setTitleText("家人关系");
        setOptionPicker(picker);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String item) {
                // The position can index relationList directly because relations was built from
                // the same list after "本人" was removed.
                mView.onRelationSelected(position, relationList.get(position));
            }
        });
        picker.show();
    }

    public void showSexSelectedDialog() {
        new ActionSheetDialog(mView.getActContext())
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("男", ActionSheetDialog.SheetItemColor.Black,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            mView.onMaleSelected();
                        }
                    }
                )
                .addSheetItem("女", ActionSheetDialog.SheetItemColor.Black,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            mView.onFemaleSelected();
                        }
                    }
                )
                .show();
    }

    /**
     * Opens with 1990-06-15 preselected. The range start is moved 100 years earlier than
     * DateBean's default start.
     */
    public void showBirthdayDialog() {
        DateBean dateBean = new DateBean();
        dateBean.setTitle("出生日期");
        dateBean.setYearStart(dateBean.getYearStart() - 100);
        dateBean.setYearSelected(1990);
        dateBean.setMonthSelected(6);
        dateBean.setDaySelected(15);
        DatePicker picker = new DatePicker((Activity) mView.getActContext(), 0);
        setDataPicker(picker, dateBean);
        // The cast gives the lambda the year-month-day listener type, so the view gets year, month
        // and day as strings.
        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> mView.onBirthdaySelected(year, month, day));
        picker.show();
    }

    /**
     * Parses a "yyyy-MM-dd" string into {year, month, day}. Calendar months start at 0, so one is
     * added: "2020-03-05" gives {2020, 3, 5}. When parsing fails, it returns {1990, 6, 15} if
     * isNeedDefaultDate is true, and null otherwise.
     */
    private int[] parseDate(String curDate, boolean isNeedDefaultDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int[] date = new int[3];
        try {
            Date date1 = sdf.parse(curDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            date[0] = calendar.get(Calendar.YEAR);
            date[1] = calendar.get(Calendar.MONTH) + 1;
            date[2] = calendar.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            e.printStackTrace();
            if (isNeedDefaultDate) {
                date[0] = 1990;
                date[1] = 6;
                date[2] = 15;
            } else {
                return null;
            }
        }
        return date;
    }

    /**
     * Same as the no-argument birthday picker, but preselects curDate. Passing true to parseDate
     * means an unparseable value falls back to 1990-06-15, so date is never null here.
     */
    public void showBirthdayDialog(String curDate) {
        DateBean dateBean = new DateBean();
        dateBean.setTitle("出生日期");
        dateBean.setYearStart(dateBean.getYearStart() - 100);
        int[] date = parseDate(curDate, true);
        dateBean.setYearSelected(date[0]);
        dateBean.setMonthSelected(date[1]);
        dateBean.setDaySelected(date[2]);
        DatePicker picker = new DatePicker((Activity) mView.getActContext(), 0);
        setDataPicker(picker, dateBean);
        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> mView.onBirthdaySelected(year, month, day));
        picker.show();
    }

    /**
     * Rulers run from 10 to 230 CM. An empty reading passes straight to the view. A non-empty one
     * must pass VerifyUtil.isRightHeight, or a toast appears and the dialog stays open.
     */
    public void showHeightRulerDialog(float curHeight, boolean isBaby) {
        RulerSelectorDialog rulerSelectorDialog = new RulerSelectorDialog(mView.getActContext(),
                "身高", "CM", 10f, 230, curHeight);
        rulerSelectorDialog.setNoOnclickListener(
                rulerSelectorDialog::dismiss);
        rulerSelectorDialog.setYesOnclickListener(height -> {
            if (!TextUtils.isEmpty(height) && !VerifyUtil.isRightHeight(height)) {
                ToastUtil.showMessage("请填写正确身高(10-230 cm)");
            } else {
                mView.onHeightSelected(height, isBaby);
                rulerSelectorDialog.dismiss();
            }
        });
        rulerSelectorDialog.show();
    }

    /**
     * Works like the height ruler, with a 0.1 to 150 KG range checked by VerifyUtil.isRightWeight.
     */
    public void showWeightRulerDialog(float curWeight, boolean isBaby) {
        RulerSelectorDialog rulerSelectorDialog = new RulerSelectorDialog(mView.getActContext(),
                "体重", "KG", 0.1f, 150, curWeight);
        rulerSelectorDialog.setNoOnclickListener(
                rulerSelectorDialog::dismiss
        );
        rulerSelectorDialog.setYesOnclickListener(weight -> {
            if (!TextUtils.isEmpty(weight) && !VerifyUtil.isRightWeight(weight)) {
                ToastUtil.showMessage("请填写正确体重(0.1-150 kg)");
            } else {
                mView.onWeightSelected(weight, isBaby);
                rulerSelectorDialog.dismiss();
            }
        });
        rulerSelectorDialog.show();
    }

    // 从家人关系中删除“本人”
    private void deleteNative(List<NationResponse> nationResponseList) {
        if (nationResponseList != null) {
            for (NationResponse nationResponse : nationResponseList) {
                if (nationResponse.getCodeName().equals("本人")) {
                    nationResponseList.remove(nationResponse);
                    break;
                }
            }
        }
    }

    /**
     * Asks postRace for the FAMILYRELATION code list.
     */
    public void getRelationData(boolean isBaby) {
        HashMap<String, Object> map = new HashMap<String, Object>() {
            {
                put("codeKind", "FAMILYRELATION");
            }
        };
        getApi().postRace(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<List<NationResponse>>() {
                    @Override
                    public void onErrorT(String msg) {
                        // Clearing the flag keeps a later successful load from opening the picker
                        // nobody is waiting for.
                        showRelationAfterLoad = false;
                        mView.onError(msg);
                    }

                    @Override
                    public void onNextT(List<NationResponse> data) {
                        // relationList and data are the same list object, so deleteNative shrinks
                        // both. That is why looping over data.size() stays within the relations
                        // array.
                        relationList = data;
                        deleteNative(relationList);
                        AddEditFamilyPresenter.this.relations = new String[relationList.size()];
                        for (int i = 0; i < data.size(); i++) {
                            AddEditFamilyPresenter.this.relations[i] = data.get(i).getCodeName();
                        }
                        // Reopens the picker only when showRelationDialog started this load, not
                        // when getRelationData is called directly.
                        if (showRelationAfterLoad) {
                            showRelationAfterLoad = false;
                            showRelationDialog(isBaby);
                        }
                    }
                });
    }

    /**
     * Preselects selectedNation. If the picked label has no matching RaceEnum, no callback is
     * made.
     */
    public void showNationDialog(String selectedNation, boolean isBaby) {
        OptionPicker picker = new OptionPicker((Activity) mView.getActContext(), nations);
        picker.setTitleText("民族");
        picker.setSelectedItem(selectedNation);
        setOptionPicker(picker);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String item) {
                RaceEnum anEnum = RaceEnum.getRaceEnumByName(item);
                if (anEnum != null) {
                    mView.onNationSelected(anEnum, isBaby);
                }
            }
        });
        picker.show();
    }

    /**
     * Preselection is skipped for an empty or null value, leaving the picker at its own default.
     */
    public void showPregnantWeekDialog(String selected) {
        OptionPicker picker = new OptionPicker((Activity) mView.getActContext(), weekData);
        picker.setTitleText("宝宝出生孕周");
        if (!TextUtils.isEmpty(selected)) {
            picker.setSelectedItem(selected);
        }
        setOptionPicker(picker);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String item) {
                mView.onBabyPregnantWeekSelected(weekData.get(position));
            }
        });
        picker.show();
    }

    /**
     * position is 0 to 3 in pregnantStatusData order.
     */
    public void showPregnantStatusDialog(String selected) {
        OptionPicker picker = new OptionPicker((Activity) mView.getActContext(), pregnantStatusData);
        picker.setTitleText("孕育状态");
        if (!TextUtils.isEmpty(selected)) {
            picker.setSelectedItem(selected);
        }
        setOptionPicker(picker);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String item) {
                mView.onPregnantStatusSelected(position, pregnantStatusData.get(position));
            }
        });
        picker.show();
    }

    /**
     * No preselected date; the picker uses DateBean's defaults, with the range start moved back
     * 100 years.
     */
    public void showBabyBirthdayDialog() {
        DateBean dateBean = new DateBean();
        dateBean.setTitle("分娩日期");
        dateBean.setYearStart(dateBean.getYearStart() - 100);
        DatePicker picker = new DatePicker((Activity) mView.getActContext(), 0);
        setDataPicker(picker, dateBean);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                mView.onPregnantDateSelected(year, month, day);
            }
        });
        picker.show();
    }

    /**
     * Passing false means an unparseable default_ gives null, and the DateBean's own selection
     * stays in place instead of a made-up date.
     */
    public void showBabyBirthdayDialog(String default_) {
        DateBean dateBean = new DateBean();
        dateBean.setTitle("分娩日期");
        dateBean.setYearStart(dateBean.getYearStart() - 100);
        int[] date = parseDate(default_, false);
        if (date != null) {
            dateBean.setYearSelected(date[0]);
            dateBean.setMonthSelected(date[1]);
            dateBean.setDaySelected(date[2]);
        }
        DatePicker picker = new DatePicker((Activity) mView.getActContext(), 0);
        setDataPicker(picker, dateBean);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                mView.onPregnantDateSelected(year, month, day);
            }
        });
        picker.show();
    }

    /**
     * Builds a "y-m-d" string from DateBean's start fields and passes it with "280" to
     * DateUtils.getNextDay. It then splits the result on "-" into year, month and day, which
     * become both the range end and the preselected date, so the picker opens at its latest
     * allowed day. The result must have three dash-separated numeric parts, or parseInt or the
     * array access throws.
     */
    public void showDueDateDialog() {
        DateBean dateBean = new DateBean();
        String curDate = dateBean.getYearStart() + "-" + dateBean.getMonthStart() + "-" + dateBean.getDayStart();
        String default_ = DateUtils.getNextDay(curDate, "280");
        String[] sp = default_.split("-");
        dateBean.setTitle("预产期");
        dateBean.setYearEnd(Integer.parseInt(sp[0]));
        dateBean.setYearSelected(Integer.parseInt(sp[0]));

        dateBean.setMonthEnd(Integer.parseInt(sp[1]));
        dateBean.setMonthSelected(Integer.parseInt(sp[1]));

        dateBean.setDayEnd(Integer.parseInt(sp[2]));
        dateBean.setDaySelected(Integer.parseInt(sp[2]));

        DatePicker picker = new DatePicker((Activity) mView.getActContext(), 0);
        setDataPicker(picker, dateBean);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                mView.onDueDateSelected(year, month, day);
            }
        });
        picker.show();
    }

    /**
     * Opens at 50 KG on a 0.1 to 150 KG ruler. Unlike the other rulers, the reading is not
     * validated, and the dialog closes before the view is told.
     */
    public void showPregnancyWeightDialog() {
        RulerSelectorDialog rulerSelectorDialog = new RulerSelectorDialog(mView.getActContext(),
                "孕前体重", "KG", 0.1f, 150, 50);
        rulerSelectorDialog.setNoOnclickListener(
                rulerSelectorDialog::dismiss);
        rulerSelectorDialog.setYesOnclickListener(weight -> {
            rulerSelectorDialog.dismiss();
            mView.onPregnancyWeightSelected(weight);
        });
        rulerSelectorDialog.show();
    }

    /**
     * fetusStrings order sets the position reported to the view.
     */
    public void showPregnancyNumberDialog() {
        OptionPicker picker = new OptionPicker((Activity) mView.getActContext(), fetusStrings);
        picker.setTitleText("胎数");
        setOptionPicker(picker);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String item) {
                mView.onFetusNumberSelected(position, fetusStrings[position]);
            }
        });
        picker.show();
    }

    /**
     * A null bean returns before any styling, so the picker keeps the library's defaults.
     * Otherwise it applies the shared look, then the title, the allowed date range and the
     * preselected date from the bean.
     */
    public void setDataPicker(DatePicker picker, DateBean bean) {
        if (bean == null)
            return;

        picker.setCycleDisable(true);
        picker.setDividerRatio(0.85f);
        //设置字体
        picker.setTextSize(18);
        //设置头部的title
        picker.setTitleTextSize(16);
        //设置 取消 的字体大小
        picker.setCancelTextSize(18);
        //设置 确定 的字体大小
        picker.setSubmitTextSize(18);
        //设置每一行的padding值
        picker.setContentPadding(20, 20);
        mView.getActContext();
        // Height is 300 dp converted to pixels for the current screen.
        picker.setHeight(SizeUtils.dp2px(300f));
        //设置label文字颜色
        picker.setLabelTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        //设置文字颜色
        picker.setTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        //设置分割线颜色
        picker.setDividerColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        //设置头部背景颜色
        picker.setTopBackgroundColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        //设置取消颜色
        picker.setCancelTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));
        //设置确定颜色
        picker.setSubmitTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));
        //设置头部标题颜色
        picker.setTitleTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));

        //设置title
        picker.setTitleText(bean.getTitle());
        //设置可选时间范围
        picker.setRangeStart(bean.getYearStart(), bean.getMonthStart(), bean.getDayStart());
        // The range is applied before the preselected date, which is set last.
        picker.setRangeEnd(bean.getYearEnd(), bean.getMonthEnd(), bean.getDayEnd());
        //设置默认选中项
        picker.setSelectedItem(bean.getYearSelected(), bean.getMonthSelected(), bean.getDaySelected());
    }

    /**
     * Applies the same look as setDataPicker but sets no title, range or selection. Callers set
     * the title and any preselected item themselves.
     */
    public void setOptionPicker(OptionPicker picker) {
        //设置循环是否可用
        picker.setCycleDisable(true);
        picker.setDividerRatio(0.85f);
        //设置字体
        picker.setTextSize(18);
        //设置头部的title
        picker.setTitleTextSize(16);
        //设置 取消 的字体大小
        picker.setCancelTextSize(18);
        //设置 确定 的字体大小
        picker.setSubmitTextSize(18);
        //设置每一行的padding值
        picker.setContentPadding(20, 20);
        mView.getActContext();
        picker.setHeight(SizeUtils.dp2px(300f));
        //设置label文字颜色
        picker.setLabelTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        //设置文字颜色
        picker.setTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        //设置分割线颜色
        picker.setDividerColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        //设置头部背景颜色
        picker.setTopBackgroundColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        //设置取消颜色
        picker.setCancelTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));
        //设置确定颜色
        picker.setSubmitTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));
        //设置头部标题颜色
        picker.setTitleTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));
    }
}
