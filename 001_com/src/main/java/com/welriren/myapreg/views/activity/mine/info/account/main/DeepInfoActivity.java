/*
 * Shows and edits the signed-in customer's account details: name, sex, birthday and phone.
 * onCreate binds the views and fills them from the locally held customer, and each onResume
 * refreshes them from the server through getInfo. Birthday and sex edits update the screen at once
 * and then post the new value along with the customer id. Every network reply comes back through
 * the OKCallback methods, and each of them dismisses the shared progress dialog. A successful save
 * triggers another fetch, and a fetched session is stored and redrawn through setInfo. Name and
 * phone edits open separate screens, and the refetch in onResume runs again when this screen
 * returns to the front.
 */
package com.welriren.myapreg.views.activity.mine.info.account.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.WheelPicker;

import com.google.gson.Gson;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.http.CustomerHttpRequest;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.activity.mine.info.account.phone.FixPhoneNumberActivity;
import com.welriren.myapreg.views.activity.mine.info.main.FixRealNameActivity;
import com.welriren.myapreg.views.bean.login.LoginBean;
import com.welriren.myapreg.views.custom.dialog.ActionSheetDialog;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.net.OKCallback;
import com.welriren.mylib.net.UploadHelper;
import com.welriren.mylib.user.CustManager;
import com.welriren.mylib.utils.DateUtils;
import com.welriren.mylib.utils.MToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 用户信息页面
 */
public class DeepInfoActivity extends BaseActivity implements OKCallback {


    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_name_pic)
    TextView tvNamePic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.fix_name_go)
    ImageView fixNameGo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.layout_name)
    RelativeLayout layoutName;
    @BindView(R.id.tv_sex_pic)
    TextView tvSexPic;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.fix_sex_go)
    ImageView fixSexGo;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.layout_sex)
    RelativeLayout layoutSex;
    @BindView(R.id.tv_birth_pic)
    TextView tvBirthPic;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.fix_birth_go)
    ImageView fixBirthGo;
    @BindView(R.id.tv_user_birth)
    TextView tvUserBirth;
    @BindView(R.id.layout_birth)
    RelativeLayout layoutBirth;
    @BindView(R.id.tv_phone_pic)
    TextView tvPhonePic;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.fix_phone_go)
    ImageView fixPhoneGo;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;

    /**
     * Reused for every launch of the phone screen; only its target class is set, so no extras are
     * carried.
     */
    private Intent intent = new Intent();
    /**
     * Submit-button text color for the picker; initView sets it, so initView must run before
     * setOptions reads it.
     */
    private int color;
    /**
     * Cancel-button text color for the picker, set alongside color in initView.
     */
    private int color1;

    /***时间***/
    private String curyear = "";
    private String curmonth = "";
    private String curday = "";
    /**
     * Built once in initDataPicker and reused; showDateWindow only moves its selection before each
     * show.
     */
    private DatePicker datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        // initView must run before initDataPicker, because setOptions reads color and color1,
        // which stay 0 (fully transparent) until initView sets them.
        initView();
        initDataPicker();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches every time the screen comes to the front, including when the name or phone
        // screens close.
        getInfo();
    }

    /**
     * 初始化View
     */
    public void initView() {
        tvTitle.setText("账号信息");
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(iconfont);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvNamePic.setTypeface(iconfont);
        tvNamePic.setText(getResources().getString(R.string.icon_user));
        tvSexPic.setTypeface(iconfont);
        tvSexPic.setText(getResources().getString(R.string.icon_sex));
        tvBirthPic.setTypeface(iconfont);
        tvBirthPic.setText(getResources().getString(R.string.icon_birth));
        tvPhonePic.setTypeface(iconfont);
        tvPhonePic.setText(getResources().getString(R.string.icon_phone));
        color = getResources().getColor(R.color.color_ok);
        color1 = getResources().getColor(R.color.colorText99);
        // Fills the rows from the locally held customer before any network reply arrives.
        setInfo();
    }

    private void initDataPicker() {
        //初始化日期
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        curyear = year + "";
        // Calendar months are 0-based, so adding 1 gives 1 to 12; for March, 2 becomes 3 and is
        // padded to "03".
        int m = (calendar.get(Calendar.MONTH) + 1);
        curmonth = m < 10 ? "0" + m : m + "";
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        curday = day < 10 ? "0" + day : day + "";
        datePicker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        setOptions(datePicker);
        datePicker.setCycleDisable(false);
        // The selectable range runs from the same day 100 years back up to today, so the wheels
        // stop at today.
        datePicker.setRangeStart(year - 100, m, day); // 开始日期
        datePicker.setRangeEnd(year, m, day);   // 结束日期
        // Default selection used until showDateWindow parses a stored birthday and replaces it.
        datePicker.setSelectedItem(1990, 6, 15);
        datePicker.setTitleText("请选择日期");
        datePicker.setTitleTextColor(Color.BLACK);
        datePicker.setTitleTextSize(16);
        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String toDayDate = DateUtils.getUserDate("yyyy-MM-dd");
                String compareDate = year + "-" + month + "-" + day;
                // Plain string comparison orders dates only when both sides share the zero-padded
                // yyyy-MM-dd shape; a later date sorts higher and is rejected with a toast, which
                // leaves the row unchanged.
                if(compareDate.compareTo(toDayDate) > 0){
                    MToast.showToast("不能选择未来日期");
                    return;
                }

                // The row shows the new date before the server answers; onNoData and onError do
                // not restore the old text.
                tvUserBirth.setText(year + "-" + month + "-" + day);
                upLoad(year + "-" + month + "-" + day);
            }
        });
    }

    private void upLoad(final String dataTime) {
        UploadHelper uploadHelper=new UploadHelper(this,"修改个人信息");
        uploadHelper.setOKListener(this);
        // Anonymous HashMap subclass whose initializer fills the two request fields; the birthday
        // is sent exactly as the picker formatted it.
        HashMap todoMap = new HashMap() {
            {
                put("custBirthday", dataTime);
                put("custId", CustManager.getInstance(DeepInfoActivity.this).getCustomer().getCustId());
            }
        };
        // Shown before the request; onDataChanged, onNoData and onError each dismiss it.
        progress.show();
        // onDataChanged matches its url argument against the same text passed to the helper's
        // constructor, so the two strings must stay equal.
        uploadHelper.sendUpLoadReq("https://api.app-backend.example/apiPregOld/customer/update", todoMap);
    }

    /**
     * Builds the same request as upLoad, but with the sex field; it shares the tag, so its reply
     * takes the same save-success path.
     */
    private void upLoadSex(final String sex) {
        UploadHelper uploadHelper=new UploadHelper(this,"修改个人信息");
        uploadHelper.setOKListener(this);
        HashMap todoMap = new HashMap() {
            {
                put("custSex", sex);
                put("custId", CustManager.getInstance(DeepInfoActivity.this).getCustomer().getCustId());
            }
        };
        progress.show();
        uploadHelper.sendUpLoadReq("https://api.app-backend.example/apiPregOld/customer/update", todoMap);
    }

    /**
     * Styles any wheel picker: a white top bar and dividers, size-16 cancel and submit text in
     * color1 and color, and size-20 items that shrink to fit.
     */
    private void setOptions(WheelPicker picker) {
        picker.setTopBackgroundColor(0xFFFFFFFF);
        picker.setContentPadding(20, 20);
        //控件字体
        picker.setCancelTextColor(color1);
        picker.setCancelTextSize(16);
        picker.setSubmitTextColor(color);
        picker.setSubmitTextSize(16);
        picker.setLabelTextColor(Color.BLACK);
        picker.setTopLineColor(0xFFFFFFFF);
        picker.setTextSizeAutoFit(true);
        picker.setTextColor(getResources().getColor(R.color.colorText66));
        picker.setDividerColor(0XFFFFFFFF);
        picker.setTextSize(20);

    }

    @Override
    public void onDataChanged(String url, Object todo) {
        progress.dismiss();
        Gson gson = new Gson();
        // Replies are told apart by their tag text; any other tag gets no handling beyond
        // dismissing the dialog.
        if (url.equals("修改个人信息")) {
            MToast.showToast("保存成功!");
            // A save reply only confirms the change; the fresh values come from refetching.
            getInfo();
        } else if (url.equals("我的用户信息"))

            try {
                // The response body is cast to a JSON string. Any parse or cast failure lands in
                // the empty catch, so setInfo is skipped and the rows keep their previous text.
                LoginBean baseEntry = gson.fromJson((String) todo, LoginBean.class);
                Session session = baseEntry.getValue();
                // When the reply carries no session, nothing is stored, but the rows are still
                // redrawn from the current customer.
                if (session != null) {
                    // The preferences file is initialized first, then save writes the session JSON
                    // under the userinfo key.
                    CacheManager.getInstance().initSharePreferences(this, "userinfo");
                    GreenDaoManager.getInstance().setSession(session);
                    CacheManager.getInstance().save("userinfo", new Gson().toJson(session));
                }
                setInfo();
            } catch (Exception e) {
                //解析json数据出现异常
            }
    }

    /**
     * Shows the stored values as they are; sex is stored as a code (1 男, 2 女) and shown as its word.
     */
    private void setInfo() {
        tvUserName.setText(CustManager.getInstance(this).getCustomer().getCustName());
        tvUserBirth.setText(CustManager.getInstance(this).getCustomer().getCustBirthday());
        String sex = CustManager.getInstance(this).getCustomer().getCustSex();
        tvUserSex.setText("1".equals(sex) ? "男" : "2".equals(sex) ? "女" : sex);
        tvUserPhone.setText(CustManager.getInstance(this).getCustomer().getCustPhone());
    }

    @Override
    public void onNoData(String url, String strMsg) {
        // Only dismisses the dialog; text set by a picker before the upload stays on screen.
        progress.dismiss();
    }

    @Override
    public void onError(String url, String strMsg) {
        // The error is not shown to the user here; only the dialog is closed.
        progress.dismiss();
    }

    @OnClick({R.id.iv_back, R.id.layout_birth, R.id.layout_name, R.id.layout_phone,R.id.layout_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_birth:
                showDateWindow();
                break;
            case R.id.layout_name:
                // Hands the displayed name, trimmed of surrounding spaces, to the rename screen.
                FixRealNameActivity.actionStart(DeepInfoActivity.this, tvUserName.getText().toString().trim());
                break;
            case R.id.layout_phone:
                // Only the class is set on the shared intent, so repeated taps reuse one object.
                intent.setClass(this, FixPhoneNumberActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_sex:
                // Each choice updates the row immediately and uploads a word value; after the save
                // succeeds, the refetch redraws the row through setInfo.
                new ActionSheetDialog(this).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("男", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                tvUserSex.setText("男");
                                upLoadSex("male");
                            }
                        })
                        .addSheetItem("女", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                tvUserSex.setText("女");
                                upLoadSex("female");
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }


    private void showDateWindow() {
        String custBirthday = CustManager.getInstance(this).getCustomer().getCustBirthday();
        if (custBirthday != null && custBirthday.length() > 0) {
            Calendar calendar = Calendar.getInstance();
            // The pattern yyyy-M-d parses both padded and unpadded month and day, so stored text
            // in either form is accepted.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
            try {
                Date date = format.parse(custBirthday);
                if (date != null) {
                    calendar.setTime(date);
                    int year = calendar.get(Calendar.YEAR);
                    // Calendar months are 0-based, while the picker takes 1 to 12.
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    datePicker.setSelectedItem(year, month, day);
                }
            } catch (ParseException e) {
                // An unparsable birthday is only logged; the picker then opens on its previous
                // selection.
                e.printStackTrace();
            }
        }
        // With no stored birthday, the picker also keeps its last selection, which starts as the
        // default set in initDataPicker.
        datePicker.show();
    }

    /**
     * 获取用户的信息 网络请求
     */
    private void getInfo() {
        String custPhone = CustManager.getInstance(this).getCustomer().getCustPhone();
        // Without a phone on record, no request is made and no dialog is shown, so the rows keep
        // their local values.
        if (TextUtils.isEmpty(custPhone)) {
            return;
        }
        progress.show();
        CustomerHttpRequest instance = new CustomerHttpRequest(this, this);
        // The lookup uses the customer id; the phone only decides whether to ask at all.
        instance.getUserInfo(CustManager.getInstance(this).getCustomer().getCustId());
    }
}
