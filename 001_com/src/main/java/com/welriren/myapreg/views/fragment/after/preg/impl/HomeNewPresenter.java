/*
 * Presenter for a home screen that runs network requests and shows popups on behalf of a
 * HomeViewNew. Each request method calls showDialog, sends a Retrofit observable through
 * RxUtil.rxSchedulerHelper and the view's bindToLife, and in the BaseSubscriber callbacks calls
 * hintDialog and hands the result or error text to the view. Other methods style a DatePicker,
 * forward health task clicks, and open full-screen popups anchored to the view's activity decor
 * view. Every method reads mView, so the constructor must have set it first.
 */
package com.welriren.myapreg.views.fragment.after.preg.impl;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qqtheme.framework.picker.DatePicker;

import com.blankj.utilcode.util.SizeUtils;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.utils.DeviceUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.system.SystemUtil;
import com.welriren.myapreg.views.activity.circle.CircleDetailsActivity;
import com.welriren.myapreg.views.activity.homepage.HealthTaskHelper;
import com.welriren.myapreg.views.activity.login.perfection.param.DateBean;
import com.welriren.myapreg.views.activity.mine.info.UserInfoRequest;
import com.welriren.myapreg.views.bean.home.home.response.HomeResponse;
import com.welriren.myapreg.views.fragment.home.main.model.HealthTaskBean;
import com.welriren.myapreg.views.fragment.mine.family.impl.ChooseMemberRequest;

public class HomeNewPresenter extends BasePresenter<HomeViewNew> {

    /**
     * Stores the view in the inherited mView field; a null view makes every later method fail on
     * its first mView call.
     */
    public HomeNewPresenter(HomeViewNew mView){
        this.mView = mView;
    }

    /**
     * Unlike the other requests, this one goes through getMntApi() on a fresh RetrofitHelper; the
     * Boolean reply goes straight to chooseFamilyResult, and errors are shown as a toast.
     */
    public void chooseMember(ChooseMemberRequest requestParams){
        // Both callbacks below call hintDialog, which keeps this showDialog paired on success and
        // on error.
        mView.showDialog();
        new RetrofitHelper().getMntApi()
                .chooseMember(requestParams)
                .compose(RxUtil.<Boolean>rxSchedulerHelper())
                .compose(mView.<Boolean>bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        ToastUtil.showMessage(error);
                    }
                    @Override
                    public void onNextT(Boolean result) {
                        mView.hintDialog();
                        mView.chooseFamilyResult(result);
                    }
                });
    }

    /**
     * 获取用户信息
     * @param deviceUser
     */
    public void getMyDetail(String deviceUser) {
        mView.showDialog();
        // The request carries the given device user, the device MAC read through the application
        // context, and the device brand as the device name.
        UserInfoRequest request = new UserInfoRequest();
        request.setDeviceUser(deviceUser);
        request.setDeviceMacAddr(DeviceUtil.getMac(BaseApplication.getInstance().getApplicationContext()));
        request.setDeviceName(SystemUtil.getDeviceBrand());

        // A successful reply is passed as a Session to onFetchMyDetail; on failure only a toast
        // with the error text is shown.
        getApi().getUserInfo(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Session>() {
                    @Override
                    public void onNextT(Session object) {
                        mView.hintDialog();
                        mView.onFetchMyDetail(object);
                    }

                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        ToastUtil.showMessage(error);
                    }
                });
    }

    /**
     * 获取首页信息
     * @param memberId
     * @param owner
     */
    public void getHomeData(String memberId, String owner) {
        // Errors show no toast here; they only end the pull-to-refresh with false, while any reply
        // ends it with true.
        mView.showDialog();
        getApi().getHomeData(memberId, owner)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<HomeResponse>() {
                    @Override
                    public void onErrorT(String error) {
                        mView.hintDialog();
                        mView.finishSmartRefresh(false);
                    }

                    @Override
                    public void onNextT(HomeResponse homeResponse) {
                        mView.hintDialog();
                        mView.finishSmartRefresh(true);
                        // The refresh still counts as successful for a null reply, but only a
                        // non-null response reaches onDealWithHomeResponse.
                        if (homeResponse != null) {
                            mView.onDealWithHomeResponse(homeResponse);
                        }

                    }
                });
    }




    /**
     * Expects year, month and day joined by hyphens. Index 0 is the year, 1 the month and 2 the
     * day, and parseInt accepts leading zeros, so "05" becomes 5. Nothing here catches the
     * exception thrown for fewer than three parts or non-numeric parts.
     */
    public void initDataPicker(DatePicker picker, String date) {

        DateBean bean = new DateBean();
        // Moves the start of the selectable range 100 years before the DateBean default start
        // year.
        bean.setYearStart(bean.getYearStart()-100);
        // With an empty or null date, the DateBean defaults remain the selected item.
        if (!TextUtils.isEmpty(date)){
            String[] arr = date.split("-");
            bean.setDaySelected(Integer.parseInt(arr[2]));
            bean.setMonthSelected(Integer.parseInt(arr[1]));
            bean.setYearSelected(Integer.parseInt(arr[0]));
        }

        picker.setCycleDisable(true);
        picker.setDividerRatio(0.85f);
        picker.setTextSize(18);
        picker.setTitleTextSize(16);
        picker.setCancelTextSize(18);
        picker.setSubmitTextSize(18);
        picker.setContentPadding(20, 20);
        mView.getFragmentActivity();
        // 300dp is converted to pixels, so the picker has the same physical height on every screen
        // density.
        picker.setHeight(SizeUtils.dp2px(300f));
        // Colors are resolved through the application context. Labels, item text, the divider and
        // the top bar use app_green, while the cancel, submit and title text use app_white, so
        // they stand out on the green bar.
        picker.setLabelTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        picker.setTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        picker.setDividerColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        picker.setTopBackgroundColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        picker.setCancelTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));
        picker.setSubmitTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));
        picker.setTitleTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));

        picker.setTitleText(bean.getTitle());
        //默认范围
        picker.setRangeStart(bean.getYearStart(), bean.getMonthStart(), bean.getDayStart());
        picker.setRangeEnd(bean.getYearEnd(), bean.getMonthEnd(), bean.getDayEnd());
        // The selection is applied after the range, using either the parsed date or the bean's
        // default selection.
        picker.setSelectedItem(bean.getYearSelected(), bean.getMonthSelected(), bean.getDaySelected());
    }

    /**
     *  点击 健康任务 item
     * @param bean
     * @param viewId
     */
    public void onTaskItemClick(HealthTaskBean bean, String viewId) {
        // The view's activity serves as the launch context for the task that HealthTaskHelper
        // chooses from the bean and viewId.
        HealthTaskHelper.launchTask(mView.getFragmentActivity(), bean, viewId);
    }


    /**
     * Unlike getHomeData, errors go to the view's onError, and each callback notifies the view
     * before calling hintDialog. The reply reaches onTaskSuccess without a null check.
     */
    public void getTaskHome(String userId, String owner) {
        mView.showDialog();
        getApi().getTaskHome(userId, owner)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<HomeResponse>() {
                    @Override
                    public void onErrorT(String error) {
                        mView.onError(error);
                        mView.hintDialog();
                    }

                    @Override
                    public void onNextT(HomeResponse baseList) {
                        mView.onTaskSuccess(baseList);  //更新界面
                        mView.hintDialog();
                    }
                });
    }


    public void showSuccessNoComunityId() {
        // Inflated with a null root, so the layout's own root parameters are not applied; the
        // PopupWindow below sets the size to match parent in both directions.
        final View view = LayoutInflater.from(mView.getFragmentActivity()).inflate(R.layout.pop_publish_success_no_communityid, null);
        TextView tvPublishComplete = (TextView) view.findViewById(R.id.tv_publish_complete);
        final PopupWindow popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.ActionSheetDialogStyle);
        // ARGB color with alpha 0x32 (50 of 255, about 20%) over black, which dims the screen
        // behind the popup.
        ColorDrawable dw = new ColorDrawable(0x32000000);
        popupWindow.setBackgroundDrawable(dw);
        // The complete button is the only control in this popup; it only dismisses it.
        tvPublishComplete.setOnClickListener(v -> popupWindow.dismiss());


        // The popup is shown centered over the activity's decor view only when the view still
        // returns an activity.
        if (mView.getFragmentActivity() != null) {
            popupWindow.showAtLocation(mView.getFragmentActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }

    }


    /**
     * 发布成功PopupWindow
     * @param communityId
     */
    public void showSuccessPop(String communityId) {
        // Builds the same full-screen dimmed popup as showSuccessNoComunityId, with a second
        // button that opens the community.
        final View view = LayoutInflater.from(mView.getFragmentActivity()).inflate(R.layout.pop_publish_success, null);
        TextView tvPublishComplete = (TextView) view.findViewById(R.id.tv_publish_complete);
        TextView tvCheckActive = (TextView) view.findViewById(R.id.tv_check_active);
        final PopupWindow popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.ActionSheetDialogStyle);
        ColorDrawable dw = new ColorDrawable(0x32000000);
        popupWindow.setBackgroundDrawable(dw);
        tvPublishComplete.setOnClickListener(v -> popupWindow.dismiss());
        tvCheckActive.setOnClickListener(v -> {
            popupWindow.dismiss();
            // The popup is dismissed before CircleDetailsActivity is launched with the given
            // communityId and null as the third argument.
            CircleDetailsActivity.launch(mView.getFragmentActivity(), communityId, null);
        });
        if (mView.getFragmentActivity() != null) {
            popupWindow.showAtLocation(mView.getFragmentActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

}
