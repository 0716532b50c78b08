/*
 * Drives the home screen. getHomeData fetches the home payload off the main thread and passes it
 * to the view, then splits it into banner, service, task, doctor, knowledge and live-badge updates
 * through HomeView callbacks. The only state shared between calls is the banner list. Each
 * successful load fills it and banner clicks read it, so a click position always maps to the
 * images shown last. Task clicks are routed by task type and record type to native entry screens
 * or web pages. The date picker setup and the two success pop-ups only configure and show widgets
 * against the view's activity.
 */
package com.welriren.myapreg.views.fragment.home.main;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qqtheme.framework.picker.DatePicker;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.DimenUtil;
import com.welriren.myapreg.views.activity.action.clock.dynamic.PublishCircleActivity;
import com.welriren.myapreg.views.activity.circle.CircleDetailsActivity;
import com.welriren.myapreg.views.activity.diet.ActionTaskActivity;
import com.welriren.myapreg.views.activity.diet.DietTaskActivity;
import com.welriren.myapreg.views.activity.diet.SugarTaskActivity;
import com.welriren.myapreg.views.activity.home.blood.pressure.add.BPAddActivity;
import com.welriren.myapreg.views.activity.home.weight.add.WeightAddActivity;
import com.welriren.myapreg.views.activity.login.perfection.param.DateBean;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.home.response.HomeResponse;
import com.welriren.myapreg.views.fragment.home.main.model.BannersBean;
import com.welriren.myapreg.views.fragment.home.main.model.HomeTaskBean;
import com.welriren.myapreg.views.fragment.home.main.model.TasksBeanXX;
import com.welriren.mylib.user.CustManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Copy of the last banner list received, in the same order as the image URLs handed to the
     * view, so a click position picks the matching bean. The list object is never replaced; it is
     * only cleared and refilled.
     */
    private List<BannersBean> bannersBeans = new ArrayList<>();

    /**
     * mView is the field inherited from BasePresenter. Every method here dereferences it, so it
     * must not be null.
     */
    public HomePresenter(HomeView mView){
        this.mView = mView;
    }


    /**
     * 跳转banner
     * @param pos
     */
    public void onBannserClick(int pos){
        // pos must be below the size of the last banner list, because get throws otherwise. An
        // empty or never-loaded list makes the click do nothing.
        if(bannersBeans != null && bannersBeans.size()>0){
            BannersBean bean = bannersBeans.get(pos);
            // Banners without a URL are not clickable. Only the title and URL are passed; the
            // remaining web-page arguments are null.
            if(bean != null && !TextUtils.isEmpty(bean.getUrl())){
                WebViewActivity.actionStart(mView.getFragmentActivity(),bean.getTitle(),
                        bean.getUrl(),null,null,null,
                        null,null);
            }
        }
    }
    /**
     * Shows the loading dialog and requests home data for id. The scheduler helper moves the work
     * off the main thread, and bindToLife ties the subscription to the view's lifecycle.
     */
    public void getHomeData(String id) {
        mView.showDialog();
        getApi()
                .getHomeData(id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<HomeResponse>() {
                    @Override
                    public void onErrorT(String msg) {
                        // Load errors go to onDataError, not onError, and the dialog is still
                        // closed afterwards.
                        mView.onDataError(msg);
                        mView.hintDialog();
                    }

                    @Override
                    public void onNextT(HomeResponse response) {
                        Log.e("HomeDebug","hasLive = "+response.getHasLive());
                        if(response != null){
                            // The whole response goes to the view first, then
                            // onDealWithHomeResponse pushes each section. The dialog is hidden
                            // only after both steps.
                            mView.onDataSuccess(response);
                            onDealWithHomeResponse(response);
                        }
                        mView.hintDialog();

                    }
                });
    }

    /**
     * 处理数据
     * @param response
     */
    private void onDealWithHomeResponse(HomeResponse response){

        // 1 means a new report exists; any other value clears the flag. hasNewReport reuses this
        // same view callback.
        mView.onHomeReport(response.getHasNewReport() == 1);
        setBanners(response.getBanners());
        setServiceView(response);
        // Knowledge items are the inner resources list of the nested resources object.
        mView.setKnowledgeData(response.getResources().getResources());
        // Only a live flag of 1 calls setLive, with type 6 and the label meaning "live now". Any
        // other value leaves the live view as it was.
        if(response.getHasLive() == 1){
            mView.setLive(6,"直播中");
        }


    }

    /**
     * 处理banner数据
     * @param banners
     */
    private void setBanners(List<BannersBean> banners){

        // A non-null list replaces the stored banners and shows the carousel, even when the list
        // is empty, with one image URL per banner in order. A null list clears the store and hides
        // the carousel.
        if(banners!= null){
            bannersBeans.clear();
            bannersBeans.addAll(banners);
            List<String> bannerDatas = new ArrayList<>();
            for(BannersBean bean : banners){
                bannerDatas.add(bean.getImg());
            }
            mView.setBannerImageResouce(bannerDatas);
            mView.setBannerVisible(true);
        }else{
            bannersBeans.clear();
            mView.setBannerVisible(false);
        }

    }

    /**
     * 控制显示
     * @param response
     */
    private void setServiceView(HomeResponse response){
        // With no services, the doctor, service and task sections are all hidden. The doctor
        // section can still be filled again below if the response has doctors.
        if (response.getMyservices() != null && response.getMyservices().size() > 0) {
            if (response.getMyservices().size() > 0) {
                // Tasks are shown only if at least one service has state "4"; otherwise only the
                // task section is hidden and the services still appear. Example: states "1" and
                // "4" show tasks, while states "1" and "2" do not.
                boolean health = false;//是否有状态为"4"的服务
                for (HomeResponse.MyservicesBean service : response.getMyservices()) {
                    if (TextUtils.equals(service.getState(), "4")) {
                        health = true;
                        break;
                    }
                }
                if (health) {
                    // The uncompleted-task count is turned into a String for display.
                    mView.setTaskData(response.getTasks(), response.getUncompleteTaskNum() + "");//设置任务列表
                } else {
                    mView.setTaskVisible(false);
                }
                mView.setServiceData(response.getMyservices());//设置服务列表
                // The current task date is set whether or not tasks are shown.
                mView.setTaskCurDate(response.getCurrentDate());
            } else {
                mView.setServiceVisible(false);
                mView.setTaskVisible(false);
            }
        } else {
            mView.setDocVisible(false);
            mView.setServiceVisible(false);
            mView.setTaskVisible(false);
        }

        // Doctors are handled apart from services, so they can appear even when no service exists.
        if (response.getDoctors().size()>0) {
            mView.setDocData(response.getDoctors());//设置医生列表
        } else {
            mView.setDocVisible(false);
        }
    }

    /**
     * Starts from a DateBean's defaults and moves the start year back 100 years. A non-empty date
     * is read as year-month-day separated by dashes and becomes the selection. It must have three
     * integer parts, or the split index or parseInt throws.
     */
    public void initDataPicker(DatePicker picker,String date) {
        DateBean dateBean = new DateBean();
        dateBean.setYearStart(dateBean.getYearStart()-100);
        if(!TextUtils.isEmpty(date)){
            String[] str = date.split("-");
            dateBean.setDaySelected(Integer.parseInt(str[2]));
            dateBean.setMonthSelected(Integer.parseInt(str[1]));
            dateBean.setYearSelected(Integer.parseInt(str[0]));
        }
        picker.setCycleDisable(true);// 禁用循环
        picker.setDividerRatio(0.85F);
        picker.setTextSize(18);
        picker.setTitleTextSize(16);
        picker.setCancelTextSize(18);
        picker.setSubmitTextSize(18);
        picker.setContentPadding(20,20);
        // 300 dp converted to pixels with the density of the view's activity.
        picker.setHeight(DimenUtil.dip2px(mView.getFragmentActivity(), 300));

        // App green is used for labels, wheel text, dividers and the top bar; white is used for
        // the cancel, submit and title text.
        picker.setLabelTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));//年月日标签颜色
        picker.setTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        picker.setDividerColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));//上下分割线颜色
        picker.setTopBackgroundColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));//顶部背景色
        picker.setCancelTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));//取消文本颜色
        picker.setSubmitTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));//确定文本颜色
        picker.setTitleTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));//标题文本颜色
        picker.setTitleText(dateBean.getTitle());//标题

        // The range runs from the shifted start year to the DateBean end date. The selection is
        // either the parsed date or the DateBean default.
        picker.setRangeStart(dateBean.getYearStart(), dateBean.getMonthStart(), dateBean
                .getDayStart());
        picker.setRangeEnd(dateBean.getYearEnd(), dateBean.getMonthEnd(), dateBean
                .getDayEnd());
        picker.setSelectedItem(dateBean.getYearSelected(), dateBean.getMonthSelected(), dateBean
                .getDaySelected());


    }

    /**
     * Routes a tapped task by taskType first. taskRecordType decides the target only when taskType
     * is none of "RecordDiet", "ActionDiet", "RecordSugar" or "1". taskTime is forwarded to the
     * screens that accept it.
     */
    public void onTaskItemClick(TasksBeanXX tasksBean, String taskTime) {
        String taskType = tasksBean.getTaskType();
        BaseApplication baseApplication = (BaseApplication) BaseApplication.getInstance();

        if (TextUtils.equals(taskType, "RecordDiet")) {//跳转饮食记录界面
            Intent intent = new Intent(mView.getFragmentActivity(), DietTaskActivity.class);
            // The task list is cast to Serializable for the extra, so its runtime list type must
            // implement it or the cast throws.
            intent.putExtra("data", (Serializable) tasksBean.getTasks());
            mView.getFragmentActivity().startActivity(intent);
        } else if (TextUtils.equals(taskType, "ActionDiet")) {//跳转饮食行动界面
            Intent intent = new Intent(mView.getFragmentActivity(), ActionTaskActivity.class);
            intent.putExtra("data", (Serializable) tasksBean.getTasks());
            intent.putExtra("taskTime",taskTime);
            mView.getFragmentActivity().startActivity(intent);
        } else if (TextUtils.equals(taskType, "RecordSugar")) {//跳转测量血糖界面
            Intent intent = new Intent(mView.getFragmentActivity(), SugarTaskActivity.class);
            intent.putExtra("data", (Serializable) tasksBean.getTasks());
            intent.putExtra("taskTime",taskTime);
            mView.getFragmentActivity().startActivity(intent);
        } else if (TextUtils.equals(taskType, "1")) {//学习课程
            // The course page gets the current customer's id plus the task URI, task ids and
            // taskTime.
            WebViewActivity.actionStart(mView.getFragmentActivity(),"课程详情", "http://app.example/preg/course"
                ,CustManager.getInstance(mView.getFragmentActivity()).getCustomer().getCustId(),tasksBean.getTaskUri(),
                    tasksBean.getTaskIds(),taskTime,null);
        } else {
            String taskRecordType = tasksBean.getTaskRecordType();
            String taskDesc = tasksBean.getTaskDesc();

            // Type "3" is an action task unless its record type is "26"; that is a questionnaire
            // and is handled in the else branch below.
            if (TextUtils.equals("3", taskType) && !TextUtils.equals(taskRecordType, "26")) {//行动
                // Stores a global time interval keyed by record type: 1→1, 2→3, 3→5, 27→2, 28→4,
                // 29→6. Any other record type keeps the interval that was set before.
                switch (taskRecordType) {
                    case "1":
                        baseApplication.setTimeInterval("1");
                        break;
                    case "2":
                        baseApplication.setTimeInterval("3");
                        break;
                    case "3":
                        baseApplication.setTimeInterval("5");
                        break;
                    case "27":
                        baseApplication.setTimeInterval("2");
                        break;
                    case "28":
                        baseApplication.setTimeInterval("4");
                        break;
                    case "29":
                        baseApplication.setTimeInterval("6");
                        break;
                }
                // An action without a description goes straight to the publish screen. With a
                // description, the action intro web page opens instead, carrying the same ids and
                // record type.
                if(TextUtils.isEmpty(taskDesc)){
                    Intent intent = new Intent();
                    intent.putExtra("communityId", tasksBean.getCommunityIds());
                    // recordType falls back to 0 when empty. A non-numeric value throws from
                    // parseInt.
                    intent.putExtra("recordType",TextUtils.isEmpty(tasksBean.getTaskRecordType()) ? "0" :Integer.parseInt(tasksBean.getTaskRecordType()));
                    intent.putExtra("taskId",tasksBean.getTaskIds());
                    intent.setClass(mView.getFragmentActivity(), PublishCircleActivity.class);
                    mView.getFragmentActivity().startActivity(intent);
                }else{
                    WebViewActivity.actionStart(mView.getFragmentActivity(),"行动介绍", "http://app.example/preg/action"
                            ,tasksBean.getTaskUri(),tasksBean.getTaskIds(),tasksBean.getCommunityIds(),
                            tasksBean.getTaskRecordType(),"2",taskTime,null);
                }

            } else {
                Intent intent = new Intent();
                // Only record types "26", "14" and "15" open a screen here; any other value makes
                // the tap do nothing.
                if (TextUtils.equals(taskRecordType, "26")) {// 量表
                    WebViewActivity.actionStart(mView.getFragmentActivity(),"量表",
                            "http://app.example/preg/service/formdetail",
                            CustManager.getInstance(mView.getFragmentActivity()).getCustomer().getCustId(),
                            tasksBean.getServiceId(),tasksBean.getTaskUri(),tasksBean.getTaskIds(),"",tasksBean.getTaskState()+"",taskTime);


                } else if (TextUtils.equals(taskRecordType, "14")) {//血压
                    intent.setClass(mView.getFragmentActivity(), BPAddActivity.class);
                    mView.getFragmentActivity().startActivity(intent);
                } else if (TextUtils.equals(taskRecordType, "15")) {//体重
                    intent.setClass(mView.getFragmentActivity(), WeightAddActivity.class);
                    mView.getFragmentActivity().startActivity(intent);
                }
            }
        }

    }

    /**
     * Loads the task list for a task time and id, with the same dialog and lifecycle handling as
     * getHomeData. The result goes whole to onTaskSuccess and errors go to onError.
     */
    public void getTaskHome(String taskTime, String passId) {
        mView.showDialog();
        getApi()
                .getTaskHome(taskTime,passId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<HomeTaskBean>() {
                    @Override
                    public void onErrorT(String msg) {
                        mView.onError(msg);
                        mView.hintDialog();
                    }

                    @Override
                    public void onNextT(HomeTaskBean bean) {
                        mView.onTaskSuccess(bean);
                        mView.hintDialog();

                    }
                });

    }

    /**
     * Refreshes only the new-report flag for custId; 1 means a new report exists, the same rule as
     * in the home load.
     */
    public void hasNewReport(String custId) {
        mView.showDialog();
        getApi()
                .hasNewReport(custId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Integer>() {
                    @Override
                    public void onErrorT(String msg) {
                        mView.onError(msg);
                        mView.hintDialog();
                    }

                    @Override
                    public void onNextT(Integer isNew) {
                        mView.onHomeReport(isNew == 1);
                        mView.hintDialog();

                    }
                });

    }

    /**
     * Full-screen, focusable pop-up whose single button dismisses it. The background 0x32000000 is
     * black with alpha 0x32 (50 of 255, about 20 percent), so the screen behind shows through
     * dimmed.
     */
    public void showSuccessNoComunityId() {
        View viewPopView = LayoutInflater.from(mView.getFragmentActivity()).inflate(R.layout.pop_publish_success_no_communityid, null);
        TextView tvPublishComplete = viewPopView.findViewById(R.id.tv_publish_complete);
        final PopupWindow pop = new PopupWindow(viewPopView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        pop.setOutsideTouchable(true);
        pop.setTouchable(true);
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.ActionSheetDialogStyle);
        pop.setBackgroundDrawable(new ColorDrawable(0x32000000));

        tvPublishComplete.setOnClickListener(v -> pop.dismiss());

        // The pop-up is shown, centred on the decor view, only while the view still returns an
        // activity.
        if (mView.getFragmentActivity() != null) {
            pop.showAtLocation(mView.getFragmentActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }
    
    /**
     * Same pop-up setup as showSuccessNoComunityId, with a second button that dismisses it and
     * opens the details screen for communityId.
     */
    public void showSuccessPop(final String communityId) {
        View viewPopView = LayoutInflater.from(mView.getFragmentActivity()).inflate(R.layout.pop_publish_success,null);
        TextView tvPublishComplete = viewPopView.findViewById(R.id.tv_publish_complete);
        TextView tvCheckActive = viewPopView.findViewById(R.id.tv_check_active);
        final PopupWindow pop = new PopupWindow(viewPopView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        pop.setOutsideTouchable(true);
        pop.setTouchable(true);
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.ActionSheetDialogStyle);
        pop.setBackgroundDrawable(new ColorDrawable(0x32000000));

        tvPublishComplete.setOnClickListener(v -> pop.dismiss());
        tvCheckActive.setOnClickListener(v -> {
            pop.dismiss();
            CircleDetailsActivity.launch(mView.getFragmentActivity(),communityId,null);
        });
        if (mView.getFragmentActivity() != null) {
            pop.showAtLocation(mView.getFragmentActivity().getWindow().getDecorView(), Gravity.CENTER,0,0);
        }
    }

}
