/*
 * Presenter behind the user-profile screen: it loads the profile, shows pickers and dialogs for
 * height, avatar image, nation, religion, birthday and sex, and sends each edit to the server
 * through getApi(). Each network call shows the view's loading dialog, and on success or failure
 * hides it again and reports back through UserInfoView. Every successful response carries a
 * Session, which saveSesstion writes to the GreenDao store and to the "userinfo" cache as JSON.
 * The nation and religion pickers read the name arrays and code lists that getNationData and
 * getReligion fill, so those loads must finish before the pickers open.
 */
package com.welriren.myapreg.views.activity.mine.info.main.presenter;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.matisse.Matisse;
import com.matisse.MimeTypeManager;
import com.matisse.entity.CaptureStrategy;
import com.matisse.utils.Platform;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.DeviceUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.VerifyUtil;
import com.welriren.myapreg.utils.glide.GlideEngine;
import com.welriren.myapreg.utils.system.SystemUtil;
import com.welriren.myapreg.views.activity.login.perfection.param.DateBean;
import com.welriren.myapreg.views.activity.login.perfection.param.NationResponse;
import com.welriren.myapreg.views.activity.mine.info.UserInfoRequest;
import com.welriren.myapreg.views.activity.mine.info.main.model.EditInfoRequest;
import com.welriren.myapreg.views.activity.mine.info.main.model.ReligioBean;
import com.welriren.myapreg.views.activity.mine.info.main.model.SwitchSexRequest;
import com.welriren.myapreg.views.activity.mine.info.main.view.UserInfoView;
import com.welriren.myapreg.views.custom.dialog.ActionSheetDialog;
import com.welriren.myapreg.views.custom.dialog.HeightDialog;
import com.welriren.myapreg.views.custom.dialog.RulerSelectorDialog;
import com.welriren.mylib.cache.CacheManager;

import java.util.HashMap;
import java.util.List;

/**
 * Holds the view passed in at construction and two pairs of lookup data, names and code lists,
 * that are filled by the network loads and read by the pickers.
 */
public class UserInfoPresenter extends BasePresenter<UserInfoView> {

    public UserInfoPresenter(UserInfoView view){
        this.mView=view;
    }
    /**
     * Builds a UserInfoRequest from the customer id plus this device's MAC address and brand, then
     * fetches the profile. On success the Session is stored before the view gets it, so the local
     * copy is current when the screen redraws.
     */
    public void getMyInfo(String custId){
        UserInfoRequest request=new UserInfoRequest();
        request.setDeviceUser(custId);
        request.setDeviceMacAddr(DeviceUtil.getMac(BaseApplication.getInstance().getApplicationContext()));
        request.setDeviceName(SystemUtil.getDeviceBrand());
        mView.showDialog();
        getApi().getUserInfo(request).compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Session>() {
                    @Override
                    public void onNextT(Session session) {
                        // The loading dialog is hidden on both the success and the error path, so
                        // it never stays on screen after a reply.
                        mView.hintDialog();
                        //保存用户信息到数据库
                        saveSesstion(session);
                        mView.getMyInfoSuccess(session);
                    }

                    @Override
                    public void onErrorT(String e) {
                        mView.hintDialog();
                        ToastUtil.showMessage(e);
                    }
                });
        mView.showDialog();
    }
    /**
     * Opens the text-entry height dialog with the given value trimmed of surrounding spaces, so
     * the height argument must not be null.
     */
    public void showHeightDialog(String height){
        final HeightDialog dialog=new HeightDialog(mView.getAppContext(),R.style.dialog);
        dialog.setHeight(height.trim());
        // An empty entry skips the format check and is sent to updateInfoHigh as-is. A non-empty
        // entry that VerifyUtil rejects only shows a toast and leaves the dialog open for
        // correction.
        dialog.setOnConfirmListener((dig,v)->{
            String h=dig.getHeight();
            if(!TextUtils.isEmpty(h)){
                if(!VerifyUtil.isRightHeight(h)){
                    ToastUtil.showMessage("请填写正确身高(100-230 cm)");
                    return;
                }
            }
            dig.dismiss();
            updateInfoHigh(h);
        });
        dialog.show();

    }
    //展示修改的区间是10-230cm
    public void showHeightRulerDialog(float height){
        // The ruler spans 10 to 230 CM and starts at the given height, for example 170f places the
        // marker at 170.
        RulerSelectorDialog select=new RulerSelectorDialog(mView.getAppContext(),"身高","CM",
                10f,230f,height);
        select.setNoOnclickListener(select::dismiss);
        // Same rule as the text dialog: empty text is not checked, and invalid text keeps the
        // ruler open. The server update starts before the ruler is dismissed.
        select.setYesOnclickListener((text)->{
            if(!TextUtils.isEmpty(text)){
                if(!VerifyUtil.isRightHeight(text)){
                    ToastUtil.showMessage("请填写正确身高(10-230 cm)");
                    return;
                }
            }
            updateInfoHigh(text);
            select.dismiss();
        });
        select.show();
    }
    //编辑身高
    private void updateInfoHigh(String height){
        EditInfoRequest request=new EditInfoRequest();
        request.setCustHeight(height);
        request.setCustId(CacheManager.getCustId());
        mView.showDialog();
        getApi().editCusInfo(request).compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Session>() {
                    @Override
                    public void onErrorT(String e) {
                        mView.onError(e);
                        mView.hintDialog();
                    }

                    @Override
                    public void onNextT(Session session) {
                        saveSesstion(session);
                        mView.onUpdateHeightSuccess(height);
                        mView.hintDialog();
                    }
                });
    }

    //选择图片
    public void selectImage(){
        Matisse.Companion.from(mView.getAppContext())
                .choose(MimeTypeManager.Companion.ofImage(),true) // 选择 mime 的类型
                .theme(R.style.Matisse_Dark) // 暗色主题
                .countable(false) // true:选中后显示数字;false:选中后显示对号
                .isCrop(true)
                .isCircleCrop(false)
                .maxSelectable(1) // 可选的最大数
                .capture(true) // 选择照片时，是否显示拍照
                .captureStrategy(new CaptureStrategy(true, Platform.INSTANCE.getPackageName(mView.getAppContext()) +".utils.provider.MyFileProvider","discern")) // 参数1 是否存储在公有目录；参数2 FileProvider的authorities；参数3 存储路径
                .thumbnailScale(0.6f) // 缩略图的比例
                .spanCount(3) // 图片显示表格的列数
                .gridExpectedSize(0) // 图片显示表格的大小
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 屏幕方向
                .imageEngine(new GlideEngine()) // 加载图片方式
                .setStatusBarFuture((activity, isDark) -> {
                    // Restyles the picker screen's status bar to white with dark icons. Any
                    // failure is caught and printed, so a styling error cannot stop the picker
                    // from opening.
                    try{
                        activity.getActivity().getWindow().addFlags(Integer.MIN_VALUE);
                        activity.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        activity.getActivity().getWindow().setStatusBarColor(activity.getActivity().getResources().getColor(android.R.color.white));
                        activity.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The callback has to return a value, and null is what it gives back.
                    return null;
                })
                .forResult(26);
    }
    /**
     * Saves a new head-sculpture value for the cached customer. On success it only stores the
     * returned Session and hides the dialog, with no success callback to the view.
     */
    public void updateHeader(String header){
        EditInfoRequest request=new EditInfoRequest();
        request.setCustId(CacheManager.getCustId());
        request.setCustHeadSculpture(header);
        mView.showDialog();
        getApi().editCusInfo(request).compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Session>() {
                    @Override
                    public void onErrorT(String e) {
                        mView.onError(e);
                        mView.hintDialog();
                    }

                    @Override
                    public void onNextT(Session session) {
                        saveSesstion(session);

                        mView.hintDialog();
                    }
                });
    }

    //民族
    private String[] nations;
    private List<NationResponse> nationList;
    /**
     * Asks the server for the code list of kind "NATION". The double-brace map is an anonymous
     * HashMap subclass holding that single key.
     */
    public void getNationData(){
        HashMap<String,Object> params=new HashMap<String,Object>(){
            {
                put("codeKind","NATION");
            }
        };
        getApi().postRace(params).compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<List<NationResponse>>() {
                    @Override
                    public void onErrorT(String e) {
                        // A failed load only reports the error, and the previous nations and
                        // nationList remain in place.
                        mView.onError(e);
                    }

                    @Override
                    public void onNextT(List<NationResponse> data) {
                        // Fills the two parallel fields from the same list. For example, a 3-item
                        // reply gives nations of length 3, with nations[i] equal to
                        // data.get(i).getCodeName().
                        nationList=data;
                        nations=new String[data.size()];
                        for(int i=0;i<data.size();i++){
                            nations[i]=data.get(i).getCodeName();
                        }
                    }
                });
    }
    /**
     * Builds the picker straight from nations, so getNationData must already have succeeded, and
     * the initial selection is matched against those names.
     */
    public void showNationDialog(String nation){
        OptionPicker picker=new OptionPicker(mView.getAppContext(),nations);
        picker.setTitleText("民族");
        picker.setSelectedItem(nation);
        setOptionPicker(picker);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The view shows the picked name at once, then gets it again from updateNation
                // once the server confirms. The code value is read from nationList at the same
                // index.
                mView.onNationSelected(item);
                //保存
                updateNation(item,nationList.get(index).getCodeValue());
            }
        });
        picker.show();
    }

    //生日选择
    public void showBirthdayDialog(){
        DateBean dateBean=new DateBean();
        dateBean.setTitle("出生日期");
        dateBean.setYearStart(dateBean.getYearStart()-100);
        dateBean.setYearSelected(1990);
        dateBean.setMonthSelected(6);
        dateBean.setDaySelected(15);
        DatePicker picker=new DatePicker(mView.getAppContext(), DateTimePicker.YEAR_MONTH_DAY);
        setDataPicker(picker,dateBean);
        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> {
            // Joins the picked year, month and day with hyphens, in that order. For example, the
            // values 1990, 6 and 15 give "1990-6-15".
            String date=year+"-"+month+"-"+day;
            updateBirthday(date);
        });
        picker.show();
    }
    /**
     * Sends the birthday string unchanged, and on success hands the same string to the view.
     */
    private void updateBirthday(String date){
        EditInfoRequest request=new EditInfoRequest();
        request.setCustId(CacheManager.getCustId());
        request.setCustBirthday(date);
        mView.showDialog();
        getApi().editCusInfo(request).compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Session>() {
                    @Override
                    public void onErrorT(String e) {
                        mView.onError(e);
                        mView.hintDialog();
                    }

                    @Override
                    public void onNextT(Session session) {
                        saveSesstion(session);
                        mView.onUpdateBirthdaySuccess(date);
                        mView.hintDialog();
                    }
                });
    }

    /**
     * Applies the shared picker styling plus the title, selectable range and preselected date from
     * the bean. A null bean returns before any setting, leaving the picker in its library
     * defaults.
     */
    private void setDataPicker(DatePicker picker, DateBean bean) {
        if (bean == null) {
            return;
        }
        //不循环
        picker.setCycleDisable(true);
        //分割线
        picker.setDividerRatio(0.85f);
        //字体大小
        picker.setTextSize(18);
        picker.setTitleTextSize(16);
        picker.setCancelTextSize(18);
        picker.setSubmitTextSize(18);
        //间距
        picker.setContentPadding(20, 20);
        mView.getAppContext();
        picker.setHeight(SizeUtils.dp2px(300));
        // Colors are resolved through the application context, not the view's context.
        picker.setLabelTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(),R.color.app_green));
        picker.setTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(),R.color.app_green));
        picker.setDividerColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(),R.color.app_green));
        picker.setTopBackgroundColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(),R.color.app_green));
        picker.setCancelTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(),R.color.app_white));
        picker.setSubmitTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(),R.color.app_white));
        picker.setTitleTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(),R.color.app_white));
        picker.setTitleText(bean.getTitle());
        //设置可选日期的时间界限
        picker.setRangeStart(bean.getYearStart(), bean.getMonthStart(), bean.getDayStart());
        picker.setRangeEnd(bean.getYearEnd(), bean.getMonthEnd(), bean.getDayEnd());
        picker.setSelectedItem(bean.getYearSelected(), bean.getMonthSelected(), bean.getDaySelected());
    }

    //修改民族
    public void updateNation(String nation,String code){
        EditInfoRequest request=new EditInfoRequest();
        request.setCustNation(code);
        request.setCustId(CacheManager.getCustId());
        mView.showDialog();
        getApi().editCusInfo(request).compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Session>() {
                    @Override
                    public void onErrorT(String e) {
                        mView.onError(e);
                        mView.hintDialog();
                    }

                    @Override
                    public void onNextT(Session session) {
                        saveSesstion(session);
                        mView.onNationSelected(nation);
                        mView.hintDialog();
                    }
                });
    }

    /**
     * Offers two choices. "男" maps to sex code 1 and "女" to sex code 2, and either choice goes
     * straight to switchSex with no confirmation step.
     */
    public void showSexSelectedDialog(){
        new ActionSheetDialog(mView.getAppContext()).builder()
                .setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("男", ActionSheetDialog.SheetItemColor.Black,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                               switchSex(1);
                            }
                        })
                .addSheetItem("女", ActionSheetDialog.SheetItemColor.Black,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                switchSex(2);
                            }
                        }).show();
    }
    /**
     * Uses the separate switchSex endpoint instead of editCusInfo. On success, code 1 calls
     * onMaleSelected, and any other code calls onFemaleSelected.
     */
    private void switchSex(int sex){
        SwitchSexRequest request=new SwitchSexRequest();
        request.setCustId(CacheManager.getCustId());
        request.setSex(sex);
        mView.showDialog();
        getApi().switchSex(request).compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Session>() {
                    @Override
                    public void onErrorT(String e) {
                        mView.onError(e);
                        mView.hintDialog();
                    }

                    @Override
                    public void onNextT(Session session) {
                        saveSesstion(session);
                        if(sex==1){
                            mView.onMaleSelected();
                        }else{
                            mView.onFemaleSelected();
                        }
                        mView.hintDialog();
                    }
                });
    }

    /**
     * Religion entries from the server. religios holds their names at matching indexes, and both
     * stay null until getReligion succeeds.
     */
    private List<ReligioBean> religioList;
    private String[] religios;
    /**
     * Same flow as getNationData, but for codeKind "RELIGION" and the postReligioList endpoint.
     */
    public void getReligion(){
        HashMap<String,Object> params=new HashMap<String,Object>(){
            {
                put("codeKind","RELIGION");
            }
        };
        getApi().postReligioList(params).compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<List<ReligioBean>>() {
                    @Override
                    public void onErrorT(String e) {
                        mView.onError(e);
                    }

                    @Override
                    public void onNextT(List<ReligioBean> data) {
                        religioList=data;
                         // Rebuilds the name array from scratch on each successful load, so it
                         // always matches religioList in length and order.
                         religios=new String[data.size()];
                        for(int i=0;i<data.size();i++){
                            religios[i]=data.get(i).getCodeName();
                        }
                    }
                });
    }
    /**
     * When the religion names are not loaded yet, this starts a load and asks the user to try
     * again, without opening a picker. Only a later call after the load succeeds shows the picker.
     */
    public void showReligioDialog(String reli){
        if(religios==null){
            getReligion();
            mView.onError("正在获取数据，请稍后重试");
        }else{
            OptionPicker picker=new OptionPicker(mView.getAppContext(),religios);
            picker.setTitleText("宗教");
            picker.setSelectedItem(reli);
            setOptionPicker(picker);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    //保存
                    updateReligion(item,religioList.get(index).getCodeValue());
                }
            });
            picker.show();
        }
    }
    //修改宗教
    private void updateReligion(String reli,String code){
        EditInfoRequest request=new EditInfoRequest();
        request.setCustReligion(code);
        request.setCustId(CacheManager.getCustId());
        mView.showDialog();
        getApi().editCusInfo(request).compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Session>() {
                    @Override
                    public void onErrorT(String e) {
                        mView.onError(e);
                        mView.hintDialog();
                    }

                    @Override
                    public void onNextT(Session session) {
                        saveSesstion(session);
                        mView.onReligionSelected(reli,null);
                        mView.hintDialog();
                    }
                });
    }

    //保存数据入库和缓存
    private void saveSesstion(Session session){
        if(session!=null){
            GreenDaoManager.getInstance().setSession(session);
            CacheManager.getInstance("userinfo").saveUserInfo(new Gson().toJson(session));
        }
    }
    /**
     * Shared look for the option pickers: no wrap-around scrolling, 18-size item text, 16-size
     * title, 20 padding, a height of 300 dp converted to pixels, green text and top bar, and white
     * buttons and title. It sets only styling, so the caller still supplies the items, the title
     * and the listener.
     */
    public void setOptionPicker(OptionPicker picker) {
        //不循环
        picker.setCycleDisable(true);
        //分割线
        picker.setDividerRatio(0.85f);
        //字体大小
        picker.setTextSize(18);
        picker.setTitleTextSize(16);
        picker.setCancelTextSize(18);
        picker.setSubmitTextSize(18);
        //间距
        picker.setContentPadding(20, 20);
        mView.getAppContext();
        // The height is passed through SizeUtils.dp2px, so the picker keeps the same physical size
        // on screens of any density.
        picker.setHeight(SizeUtils.dp2px(300));
        picker.setLabelTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(),R.color.app_green));
        picker.setTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(),R.color.app_green));
        picker.setDividerColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(),R.color.app_green));
        picker.setTopBackgroundColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(),R.color.app_green));
        picker.setCancelTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(),R.color.app_white));
        picker.setSubmitTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(),R.color.app_white));
        picker.setTitleTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(),R.color.app_white));
    }
}
