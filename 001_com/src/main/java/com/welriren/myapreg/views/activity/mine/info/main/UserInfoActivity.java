/*
 * Shows and edits the signed-in customer's profile: nickname, real name, ID number, birthday,
 * height, weight, nation, religion and avatar. onCreate binds the views, builds the date picker
 * and the two single-choice pop windows, and requests the nation and religion code lists; onResume
 * fetches the profile. Every network reply comes back through onDataChanged, onError or onNoData
 * and is routed by its action-name string. Each field edit sends custId plus that one field, and a
 * successful save triggers getInfo again so the screen re-reads the profile. An avatar goes
 * picker, then onActivityResult (code 26) storing picturePath, then a token request, then the
 * upload, and finally the profile update with the returned key.
 */
package com.welriren.myapreg.views.activity.mine.info.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.WheelPicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.guoqi.actionsheet.ActionSheet;
import com.joker.api.Permissions4M;
import com.matisse.Matisse;
import com.matisse.MimeTypeManager;
import com.matisse.entity.CaptureStrategy;
import com.matisse.listener.NoticeConsumer;
import com.matisse.utils.Platform;
import com.matisse.widget.CropImageView;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.http.CustomerHttpRequest;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.VerifyUtil;
import com.welriren.myapreg.utils.glide.GlideEngine;
import com.welriren.myapreg.views.activity.mine.info.account.main.DeepInfoActivity;
import com.welriren.myapreg.views.activity.mine.info.status.main.CompleteInfoActivity;
import com.welriren.myapreg.views.custom.CircleImageView;
import com.welriren.myapreg.views.custom.dialog.HeightDialog;
import com.welriren.myapreg.views.custom.dialog.SingleChoicePopWindow;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.net.DataRequest;
import com.welriren.mylib.net.OKCallback;
import com.welriren.mylib.net.UploadHelper;
import com.welriren.mylib.user.CustManager;
import com.welriren.mylib.user.Customer;
import com.welriren.mylib.utils.DateUtils;
import com.welriren.mylib.utils.DisplayUtil;
import com.welriren.mylib.utils.MLog;
import com.welriren.mylib.utils.MToast;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.ruffian.library.RTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity implements OKCallback, ActionSheet.OnActionSheetSelected {

    /**
     * Request codes compared in syncGranted and syncDenied; CAMERA_CODE is the only one that
     * starts further work.
     */
    public static final int WRITE_CODE = 7;
    public static final int READ_CODE = 8;
    public static final int CAMERA_CODE = 9;
    /**
     * Request code for the picker opened from syncGranted; the avatar picker in onRlHeadClicked
     * uses the literal 26 instead.
     */
    private static final int REQUEST_CODE_CHOOSE = 24;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_userid)
    TextView tvUserid;
    @BindView(R.id.rl_birthdate)
    RelativeLayout rlBirthdate;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.iv7)
    ImageView iv7;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.fix_go)
    ImageView fixGo;
    @BindView(R.id.tv_userid1)
    TextView tvUserid1;
    @BindView(R.id.layout_religion)
    RelativeLayout layoutReligion;
    @BindView(R.id.tv_choose1)
    TextView tvChoose1;
    @BindView(R.id.tv9)
    TextView tv9;
    @BindView(R.id.iv8)
    TextView iv8;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.iv9)
    TextView iv9;
    @BindView(R.id.iv10)
    TextView iv10;
    @BindView(R.id.tv10)
    TextView tv10;
    @BindView(R.id.iv11)
    TextView iv11;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.iv12)
    TextView iv12;
    @BindView(R.id.tv12)
    TextView tv12;
    @BindView(R.id.iv13)
    TextView iv13;
    @BindView(R.id.tv13)
    TextView tv13;
    @BindView(R.id.et_IDnum)
    EditText etIDnum;
    @BindView(R.id.tv_birthdate)
    TextView tvBirthdate;
    @BindView(R.id.iv15)
    TextView iv15;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.fix_name_go)
    ImageView fixNameGo;
    @BindView(R.id.fix_history_go)
    ImageView fixHistoryGo;
    @BindView(R.id.fix_state_go)
    ImageView fixStateGo;
    @BindView(R.id.fix_info_go)
    ImageView fixInfoGo;
    @BindView(R.id.fix_race_go)
    ImageView fixRaceGo;
    @BindView(R.id.fix_religion_go)
    ImageView fixReligionGo;
    @BindView(R.id.rlHight)
    RelativeLayout rlHight;
    @BindView(R.id.tv_cm)
    TextView tvCm;
    @BindView(R.id.tv_high)
    TextView tvHigh;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_kg)
    TextView tvKg;
    @BindView(R.id.tv14)
    TextView tv14;
    @BindView(R.id.iv14)
    TextView iv14;
    @BindView(R.id.tv_state)
    RTextView tvState;
    @BindView(R.id.tv15)
    TextView tv15;
    @BindView(R.id.rtv_ing)
    RTextView rtvIng;
    @BindView(R.id.rtv_over)
    RTextView rtvOver;
    @BindView(R.id.layout_my_state)
    RelativeLayout layoutMyState;
    String name;
    String IDnum;
    @BindView(R.id.layout_race)
    RelativeLayout layoutRace;
    @BindView(R.id.layout_history)
    RelativeLayout layoutHistory;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.layout_nickname)
    RelativeLayout layoutNickname;
    String nickname;
    @BindView(R.id.layout_base_info)
    RelativeLayout layoutBaseInfo;
    private View mRootView;
    private CustomPopWindow mListPopWindow;
    private SingleChoicePopWindow mSingleChoicePopWindow;
    private SingleChoicePopWindow mSingleChoicePopWindow1;
    /**
     * Pregnancy-state choice: 1 after tapping rtvIng, 2 after tapping rtvOver; the taps only
     * change this value and the button colors.
     */
    private int status = 1;
    /**
     * Today's year, month and day as strings, filled by initDataPicker with month and day
     * zero-padded to two digits.
     */
    private String curyear = "";
    private String curmonth = "";
    private String curday = "";
    private DatePicker datePicker;
    private int color;

    private String custBirthday;
    /**
     * One Intent is reused by onViewClicked for every screen it opens; setClass only swaps the
     * target, so an extra put on it stays for later launches.
     */
    private Intent intent = new Intent();
    /**
     * Maps nation codeName to codeValue in arrival order; its keys feed cityname, while racelist
     * holds the codeValues in the same loop order.
     */
    private Map<String, String> raceList = new LinkedHashMap<>();
    /**
     * Display names for the nation pop window (cityname) and religion pop window (religionname);
     * they start empty and are filled only when the code-list replies arrive in onDataChanged.
     */
    private List<String> cityname = new ArrayList<>();
    private List<String> religionname = new ArrayList<>();
    private List<String> racelist = new ArrayList<>();
    private List<String> religionlist = new ArrayList<>();
    /**
     * Local path of the avatar chosen in onActivityResult; it must be set before the token reply
     * arrives, because that reply uploads this path.
     */
    private String picturePath;
    private RequestOptions requestOptions;
    /**
     * Holds the Uri list of the last avatar pick; nothing else on this screen reads it.
     */
    private List<Uri> result = new ArrayList<>();
    private ArrayList<String> path = new ArrayList<>();

    /**
     * Launches this screen with a plain Intent carrying no extras.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo_new);
        mRootView = findViewById(R.id.mRootView);
        // ButterKnife.bind must run after setContentView, since it looks up every @BindView id in
        // the inflated layout; the fields are null before it.
        ButterKnife.bind(this);
        Typeface iconFont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(iconFont);
        ivBack.setText(getResources().getString(R.string.icon_back));
        // initView has to run before the pop windows and requests: it sets color, which setOptions
        // reads while initDataPicker builds the picker.
        initView();
        initPopWindow();
        initPopWindowReligion();
        // Both code-list requests start here, once per activity creation, and fill the lists the
        // pop windows display.
        getRace();
        getReligion();

    }

    /**
     * Sets the title, highlights the first state button, puts icon-font glyphs into the icon
     * TextViews and prepares the date picker.
     */
    private void initView() {
        tvTitle.setText("\u4e2a\u4eba\u4fe1\u606f");
        rtvIng.setBackgroundColorNormal(getResources().getColor(R.color.colorPink));
        rtvOver.setBackgroundColorNormal(getResources().getColor(R.color.colorCC));
        Typeface iconFont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        iv15.setTypeface(iconFont);
        iv8.setTypeface(iconFont);
        iv9.setTypeface(iconFont);
        iv10.setTypeface(iconFont);
        iv11.setTypeface(iconFont);
        iv12.setTypeface(iconFont);
        iv13.setTypeface(iconFont);
        iv14.setTypeface(iconFont);
        iv15.setText(getResources().getString(R.string.icon_user));
        iv8.setText(getResources().getString(R.string.icon_race));
        iv9.setText(getResources().getString(R.string.icon_high));
        iv10.setText(getResources().getString(R.string.icon_weight));
        iv11.setText(getResources().getString(R.string.icon_religion));
        iv12.setText(getResources().getString(R.string.icon_history_pain));
        iv13.setText(getResources().getString(R.string.icon_my_state));
        iv14.setText(getResources().getString(R.string.icon_my_state));

        // Theme color read by setOptions; it must be set before initDataPicker runs.
        color = getResources().getColor(R.color.colorMain);
        initDataPicker();
        // Enter key on the height field submits the height
        tvHigh.setOnKeyListener(new View.OnKeyListener() {
            // Returning true consumes the key; other keys fall through to default handling.
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Matching only ACTION_DOWN means one Enter press sends a single update rather
                // than one for the down and one for the up event.
                if (KeyEvent.KEYCODE_ENTER == i
                        && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    updateInfoHigh(tvHigh.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_birthdate)
    public void onTvBirthdateClicked() {
        datePicker.show();
    }

    /**
     * Marks state 1 and highlights this button; the other button returns to the neutral color.
     */
    @OnClick(R.id.rtv_ing)
    public void onRtvIngClicked() {
        status = 1;
        rtvIng.setBackgroundColorNormal(getResources().getColor(R.color.colorPink));
        rtvOver.setBackgroundColorNormal(getResources().getColor(R.color.colorCC));
    }

    /**
     * Marks state 2 and highlights this button in the orange color; the first button goes back to
     * the neutral color.
     */
    @OnClick(R.id.rtv_over)
    public void onRtvOverClicked() {
        status = 2;
        rtvIng.setBackgroundColorNormal(getResources().getColor(R.color.colorCC));
        rtvOver.setBackgroundColorNormal(getResources().getColor(R.color.colorOrige));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to Permissions4M before the base class sees it.
        Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * For CAMERA_CODE this opens the picker for a single image with capture allowed and no
     * cropping; the other two codes only log.
     */
    public void syncGranted(int requestCode) {
        switch (requestCode) {
            case WRITE_CODE:
                MLog.e("mmm", "syncGranted:  \u5730\u7406\u4f4d\u7f6e\u6743\u9650\u6388\u6743\u6210\u529f in activity with annotation");
                break;
            case READ_CODE:
                MLog.e("mmm", "syncGranted:  \u4f20\u611f\u5668\u6743\u9650\u6388\u6743\u6210\u529f in activity with annotation");
                break;
            case CAMERA_CODE:
                Matisse.Companion.from(this)
                        .choose(MimeTypeManager.Companion.ofImage(), false)
                        .countable(true)
                        .maxSelectable(1)
                        .isCrop(false)
                        .capture(true)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE);

                MToast.showToast("\u83b7\u53d6\u6743\u9650\u6210\u529f");
                MLog.e("mmm", "syncGranted:  \u76f8\u673a\u6743\u9650\u6388\u6743\u6210\u529f in activity with annotation");

                break;
        }
    }

    /**
     * Denial for WRITE_CODE and READ_CODE only logs; for CAMERA_CODE the user also gets a toast.
     */
    public void syncDenied(int requestCode) {
        switch (requestCode) {
            case WRITE_CODE:
                MLog.e("mmm", "syncDenied:  \u5730\u7406\u4f4d\u7f6e\u6743\u9650\u6388\u6743\u5931\u8d25 in activity with annotation");
                break;
            case READ_CODE:
                MLog.e("mmm", "syncDenied:  \u4f20\u611f\u5668\u6743\u9650\u6388\u6743\u5931\u8d25 in activity with annotation");
                break;
            case CAMERA_CODE:
                MLog.e("mmm", "syncDenied:  \u8bfb\u53d6\u65e5\u5386\u6743\u9650\u6388\u6743\u5931\u8d25 in activity with annotation");
                MToast.showToast("\u83b7\u53d6\u6743\u9650\u5931\u8d25");

                break;
        }
    }


    @OnClick(R.id.rl_head)
    public void onRlHeadClicked() {
        // The crop box is square and 50 px narrower than the screen; on a 1080 px wide screen it
        // is 1030 by 1030 px.
        int maxSize = DisplayUtil.getScreenWidth(this);
        // Opens the picker for one image with capture and rectangular crop enabled; the chosen
        // image comes back to onActivityResult under request code 26. The file-provider authority
        // is built from the package name and must match a provider declared in the manifest for
        // camera capture to work.
        Matisse.Companion.from(this)
                .choose(MimeTypeManager.Companion.ofImage())
                .countable(false)
                .capture(true)
                .isCrop(true)
                .maxSelectable(1)
                .cropStyle(CropImageView.Style.RECTANGLE)
                .cropFocusWidthPx(maxSize - 50)
                .cropFocusHeightPx(maxSize - 50)
                .theme(R.style.Matisse_Dark)
                .captureStrategy(
                        new CaptureStrategy(
                                true,
                                Platform.INSTANCE.getPackageName(this) + ".utils.provider.MyFileProvider",
                                "discern"
                        )
                )
                .setIsInnerCompress(true)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .imageEngine(new GlideEngine())
                .setNoticeConsumer(new NoticeConsumer() {
                    // Picker notices are shown to the user as a toast using the third argument.
                    @Override
                    public void accept(Context context, int arg1, String arg2, String arg3) {
                        ToastUtil.showMessage(arg3);
                    }
                })
                .forResult(26);
        // Runs after the picker is launched; it only asks for storage permission when write access
        // is not yet granted.
        initPermission();

    }

    /**
     * Checks only write access, but then asks for both read and write storage permissions.
     */
    private void initPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }


    /**
     * Before API 23 it does nothing, since runtime permissions don't exist there. From 23 on it
     * collects each permission not yet granted and shows a toast for any whose rationale should be
     * shown.
     */
    public void requestPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> needRequestPermissionList = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this,
                        permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    needRequestPermissionList.add(permissions[i]);
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            permissions[i])) {
                        Toast.makeText(
                                this, "\u6ca1\u6709\u5f00\u542f\u6743\u9650\u5c06\u4f1a\u5bfc\u81f4\u90e8\u5206\u529f\u80fd\u4e0d\u53ef\u4f7f\u7528", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }
            // Requests the collected permissions with request code 0, which matches none of
            // WRITE_CODE, READ_CODE or CAMERA_CODE.
            ActivityCompat.requestPermissions(this,
                    needRequestPermissionList.toArray(new String[0]), 0);
        }
    }


    /**
     * Builds the birthday picker once per activity, showing 1950-01-01 to 2050-12-31 and
     * preselecting today.
     */
    private void initDataPicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        curyear = year + "";
        int month = calendar.get(Calendar.MONTH) + 1;
        // Pads to two digits so the strings match a yyyy-MM-dd layout, for example month 3 becomes
        // "03".
        if (month < 10) {
            curmonth = "0" + month;
        } else {
            curmonth = month + "";
        }
        int day = calendar.get(Calendar.DATE);
        if (day < 10) {
            curday = "0" + day;
        } else {
            curday = day + "";
        }

        // setOptions is applied before the range and selection calls that follow.
        datePicker = new DatePicker(this, 0);
        setOptions(datePicker);
        datePicker.setCycleDisable(false);
        datePicker.setRangeStart(1950, 1, 1);
        datePicker.setRangeEnd(2050, 12, 31);
        datePicker.setSelectedItem(year, month, day);
        datePicker.setDividerRatio(0.85F);
        datePicker.setTitleText("\u8bf7\u9009\u62e9\u65e5\u671f");
        datePicker.setTitleTextColor(Color.WHITE);
        datePicker.setTitleTextSize(18);
        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The check below is a plain string comparison, so it orders dates correctly only
                // when both sides are zero-padded yyyy-MM-dd. With the year equal, day "05" sorts
                // before "10" because '0' is less than '1'; unpadded, "3-5" would sort after
                // "3-10".
                String nowDate = DateUtils.getUserDate("yyyy-MM-dd");

                // Dates after today are rejected
                if ((year + "-" + month + "-" + day).compareTo(nowDate) > 0) {

                    MToast.showToast("\u4e0d\u80fd\u9009\u62e9\u672a\u6765\u65e5\u671f");

                    return;
                }
                // Only updates the label; picking a date sends nothing to the server.
                tvBirthdate.setText(year + "-" + month + "-" + day);

            }
        });
    }


    /**
     * Formats a Date as yyyy-MM-dd HH:mm:ss in the default time zone and logs its millisecond
     * value first.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Applies the shared text sizes and colors to any wheel picker; it reads the color field, so
     * color must already be set.
     */
    private void setOptions(WheelPicker wheelPicker) {
        wheelPicker.setTopBackgroundColor(color);
        wheelPicker.setTextSize(18);
        wheelPicker.setContentPadding(20, 20);
        wheelPicker.setCancelTextColor(Color.WHITE);
        wheelPicker.setCancelTextSize(18);
        wheelPicker.setSubmitTextColor(Color.WHITE);
        wheelPicker.setSubmitTextSize(18);
        wheelPicker.setLabelTextColor(color);
        wheelPicker.setTextColor(color);
        wheelPicker.setDividerColor(color);
        wheelPicker.setTextSize(18);
    }


    /**
     * Handles the rows that open other screens, the height dialog, or the nation and religion
     * choosers.
     */
    @OnClick({R.id.layout_base_info, R.id.layout_my_state, R.id.layout_nickname, R.id.layout_race, R.id.layout_religion, R.id.rlHight, R.id.layout_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_base_info:
                intent.setClass(this, DeepInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_my_state:
                intent.setClass(this, CompleteInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.rlHight:
                // The dialog starts with the height currently shown and, on confirm, shows and
                // sends the new value.
                final HeightDialog dialog = new HeightDialog(this, R.style.dialog);
                dialog.setHeight(tvHigh.getText().toString().trim());
                dialog.setOnConfirmListener(new HeightDialog.OnClickListener() {
                    @Override
                    public void onClick(HeightDialog dialog, View confirm) {
                        String height = dialog.getHeight();
                        // An empty height skips validation and is still sent. A non-empty value
                        // that fails VerifyUtil.isRightHeight keeps the dialog open and sends
                        // nothing.
                        if (!TextUtils.isEmpty(height)) {
                            if (!VerifyUtil.isRightHeight(height)) {
                                MToast.showToast("\u8bf7\u586b\u5199\u6b63\u786e\u8eab\u9ad8(100-230 cm)");
                                return;
                            }
                        }
                        tvHigh.setText(height);
                        dialog.dismiss();
                        updateInfoHigh(height);
                    }
                });
                dialog.show();
                break;
            case R.id.layout_nickname:
                intent.setClass(this, FixNameActivity.class);
                // The nickname screen gets the current nickname under the "name" extra. The extra
                // stays on the shared Intent for later launches of the other screens.
                intent.putExtra("name", tvUserid1.getText().toString());
                startActivity(intent);
                break;
            case R.id.layout_race:
                // If the code list has not arrived yet, the window opens over an empty list.
                mSingleChoicePopWindow.show(true);
                break;
            case R.id.layout_religion:
                mSingleChoicePopWindow1.show(true);
                break;
        }
    }

    /**
     * Creates the nation chooser over cityname; pressing OK sends the matching codeValue from
     * racelist, not the display name.
     */
    public void initPopWindow() {
        mSingleChoicePopWindow = new SingleChoicePopWindow(this, mRootView, cityname);
        mSingleChoicePopWindow.setTitle("\u8bf7\u9009\u62e9\u6c11\u65cf");
        mSingleChoicePopWindow.setOnOKButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mSingleChoicePopWindow.getSelectItem();
                // The size guard stops an index outside the list, for example when the list is
                // still empty because the code-list reply has not arrived.
                if (cityname.size() > position) {
                    tvChoose.setText(cityname.get(position));
                    updateInfoRace(racelist.get(position));
                }
            }
        });
    }

    /**
     * Creates the religion chooser over religionname; pressing OK sends the codeValue from
     * religionlist at the same position.
     */
    public void initPopWindowReligion() {
        mSingleChoicePopWindow1 = new SingleChoicePopWindow(this, mRootView, religionname);
        mSingleChoicePopWindow1.setTitle("\u8bf7\u9009\u62e9\u5b97\u6559");
        mSingleChoicePopWindow1.setOnOKButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mSingleChoicePopWindow1.getSelectItem();
                // Same guard as the nation chooser: OK does nothing when the position is beyond
                // the loaded names.
                if (religionname.size() > position) {
                    tvChoose1.setText(religionname.get(position));
                    updateInfoReligion(religionlist.get(position));
                }
            }
        });
    }


    /**
     * Re-fetching on every resume refreshes the page after returning from the detail, state and
     * nickname screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        getInfo();
    }

    /**
     * Fetches the profile only when the stored customer has a phone number; otherwise it returns
     * without showing progress.
     */
    private void getInfo() {
        if (TextUtils.isEmpty(CustManager.getInstance(UserInfoActivity.this).getCustomer().getCustPhone())) {
        } else {
            progress.show();
            CustomerHttpRequest request = new CustomerHttpRequest(this, UserInfoActivity.this);
            request.getUserInfo(CustManager.getInstance(UserInfoActivity.this).getCustomer().getCustId());
        }
    }

    /**
     * Requests an upload token; the reply is routed by this action name to the branch in
     * onDataChanged that performs the upload.
     */
    private void getQiniuToken() {
        DataRequest request = new DataRequest(this, "\u83b7\u53d6\u4e03\u725btoken");
        request.setOKListener(this);
        progress.show();
        request.sendGETRequest("https://api.service.example/apiPregOld/qiniu/getPublicUploadToken", null);
    }

    /**
     * Saves the avatar key, and each method below saves its own single field in the same way. Each
     * sends only that field plus custId, shows progress, and uses the action name that
     * onDataChanged answers with getInfo.
     */
    private void updateInfo(String imgUrl) {
        progress.show();
        UploadHelper helper = new UploadHelper(this, "\u66f4\u65b0\u7528\u6237\u4fe1\u606f");
        helper.setOKListener(this);
        // The double-brace map is an anonymous HashMap subclass; its initializer reads imgUrl and
        // the current custId when the request is built.
        helper.sendUpLoadReq("https://api.service.example/apiPregOld/customer/update", new HashMap<String, Object>() {{
            put("custHeadSculpture", imgUrl);
            put("custId", CustManager.getInstance(UserInfoActivity.this).getCustomer().getCustId());
        }});
    }

    private void updateInfoHigh(String high) {
        progress.show();
        UploadHelper helper = new UploadHelper(this, "\u66f4\u65b0\u7528\u6237\u4fe1\u606f");
        helper.setOKListener(this);
        helper.sendUpLoadReq("https://api.service.example/apiPregOld/customer/update", new HashMap<String, Object>() {{
            put("custHeight", high);
            put("custId", CustManager.getInstance(UserInfoActivity.this).getCustomer().getCustId());
        }});
    }

    private void updateInfoWeight(String weight) {
        progress.show();
        UploadHelper helper = new UploadHelper(this, "\u66f4\u65b0\u7528\u6237\u4fe1\u606f");
        helper.setOKListener(this);
        helper.sendUpLoadReq("https://api.service.example/apiPregOld/customer/update", new HashMap<String, Object>() {{
            put("custWeight", weight);
            put("custId", CustManager.getInstance(UserInfoActivity.this).getCustomer().getCustId());
        }});
    }

    private void updateInfoRace(String nation) {
        progress.show();
        UploadHelper helper = new UploadHelper(this, "\u66f4\u65b0\u7528\u6237\u4fe1\u606f");
        helper.setOKListener(this);
        helper.sendUpLoadReq("https://api.service.example/apiPregOld/customer/update", new HashMap<String, Object>() {{
            put("custNation", nation);
            put("custId", CustManager.getInstance(UserInfoActivity.this).getCustomer().getCustId());
        }});
    }

    private void updateInfoReligion(String religion) {
        progress.show();
        UploadHelper helper = new UploadHelper(this, "\u66f4\u65b0\u7528\u6237\u4fe1\u606f");
        helper.setOKListener(this);
        helper.sendUpLoadReq("https://api.service.example/apiPregOld/customer/update", new HashMap<String, Object>() {{
            put("custReligion", religion);
            put("custId", CustManager.getInstance(UserInfoActivity.this).getCustomer().getCustId());
        }});
    }

    /**
     * Loads the nation code list with caching enabled. The religion request below uses the same
     * endpoint with a different codeKind and action name, and the two replies are told apart only
     * by that name.
     */
    private void getRace() {
        DataRequest request = new DataRequest(this, "\u83b7\u53d6\u6c11\u65cf\u5217\u8868");
        request.setOKListener(this);
        request.setCache(true);
        request.sendPOSTRequest("https://api.service.example/apiPregOld/code/getcodebykind", new HashMap<String, String>() {{
            put("codeKind", "NATION");
        }});
    }

    private void getReligion() {
        DataRequest request = new DataRequest(this, "\u83b7\u53d6\u5b97\u6559\u5217\u8868");
        request.setOKListener(this);
        request.setCache(true);
        request.sendPOSTRequest("https://api.service.example/apiPregOld/code/getcodebykind", new HashMap<String, String>() {{
            put("codeKind", "RELIGION");
        }});
    }

    /**
     * Single callback for every request made with this activity as listener. It always dismisses
     * progress first, then branches on the action name each request was created with.
     */
    @Override
    public void onDataChanged(String actionName, Object arg) {
        progress.dismiss();
        Gson gson = new Gson();
        // Both profile branches parse the "value" object. They save its JSON under "userinfo" only
        // when Gson yields a Customer, and call setInfo either way unless parsing throws.
        if (actionName.equals("\u4fee\u6539\u4e2a\u4eba\u4fe1\u606f")) {
            MToast.showToast("\u4fdd\u5b58\u6210\u529f!");
            try {
                JSONObject obj = new JSONObject((String) arg);
                Customer customer1 = gson.fromJson(obj.getJSONObject("value").toString(), Customer.class);
                if (customer1 != null) {
                    CacheManager.getInstance().initSharePreferences(this, "userinfo");
                    CacheManager.getInstance().save("userinfo", obj.getJSONObject("value").toString());
                }
                setInfo();

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (actionName.equals("\u6211\u7684\u7528\u6237\u4fe1\u606f")) {
            try {
                JSONObject obj = new JSONObject((String) arg);
                Customer customer1 = gson.fromJson(obj.getJSONObject("value").toString(), Customer.class);
                if (customer1 != null) {
                    CacheManager.getInstance().initSharePreferences(this, "userinfo");
                    CacheManager.getInstance().save("userinfo", obj.getJSONObject("value").toString());
                }
                setInfo();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (actionName.equals("\u83b7\u53d6\u4e03\u725btoken")) {
            // Token reply: the token is read from "value", where optString gives an empty string
            // if the key is missing, then the avatar path stored by onActivityResult is uploaded.
            Log.e("qiniutoken", "" + arg);
            try {
                JSONObject object = new JSONObject((String) arg);
                String token = object.optString("value");
                uploadImageToQiniu(picturePath, token);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (actionName.equals("\u66f4\u65b0\u7528\u6237\u4fe1\u606f")) {
            // Reply to any single-field update: the profile is fetched again so the labels show
            // what the server now holds.
            Log.i("update", "\u66f4\u65b0\u4fe1\u606f\u6210\u529f");
            getInfo();
        } else if (actionName.equals("\u83b7\u53d6\u6c11\u65cf\u5217\u8868")) {
            try {
                // Nation list: each entry's codeName becomes a display key and its codeValue is
                // appended to racelist. getString throws on a missing key, which ends the loop
                // where it stopped.
                JSONObject raceJO = new JSONObject((String) arg);
                JSONArray raceArray = raceJO.getJSONArray("value");
                for (int i = 0; i < raceArray.length(); i++) {
                    JSONObject tempJO = raceArray.getJSONObject(i);
                    raceList.put(tempJO.getString("codeName"), tempJO.getString("codeValue"));
                    racelist.add(tempJO.getString("codeValue"));
                }
                // cityname gets the map's keys in insertion order, so with distinct codeNames
                // index i in cityname and racelist refers to the same entry.
                for (String str : raceList.keySet()) {
                    cityname.add(str);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (actionName.equals("\u83b7\u53d6\u5b97\u6559\u5217\u8868")) {
            try {
                JSONObject religionJO = new JSONObject((String) arg);
                JSONArray religionAr = religionJO.getJSONArray("value");
                // Religion list uses optString, so an entry missing a key adds an empty string
                // instead of stopping the loop, which keeps both lists the same length.
                for (int i = 0; i < religionAr.length(); i++) {
                    JSONObject object = religionAr.getJSONObject(i);
                    religionname.add(object.optString("codeName"));
                    religionlist.add(object.optString("codeValue"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads the file under a key of "icon_" plus a yyyyMMddHHmmss timestamp, so the key is
     * "icon_" followed by 14 digits, and two uploads in the same second get the same key.
     */
    private void uploadImageToQiniu(String path, String token) {
        UploadManager uploadManager = new UploadManager();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = dateFormat.format(new Date());
        String key = "icon_" + date;
        // A null path returns before any upload, so progress stays on until another reply
        // dismisses it.
        if (path == null) {
            return;
        }
        uploadManager.put(path, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // On success the profile is updated with "/" plus the key; on failure a toast is
                // shown and no update is sent.
                if (info.isOK()) {
                    updateInfo("" + "/" + key);
                } else {
                    Toast.makeText(UserInfoActivity.this, "\u4e0a\u4f20\u5931\u8d25", Toast.LENGTH_SHORT).show();
                }
                Log.i("qiniu", key + info.toString() + response.toString());
            }
        }, null);

    }

    @Override
    public void onError(String actionName, String arg) {
        if (actionName.equals("\u83b7\u53d6\u4e03\u725btoken")) {
            Toast.makeText(this, arg, Toast.LENGTH_LONG).show();
        }
        progress.dismiss();
    }

    @Override
    public void onNoData(String actionName, String arg) {
        if (actionName.equals("\u83b7\u53d6\u4e03\u725btoken")) {
            Toast.makeText(this, arg, Toast.LENGTH_LONG).show();
        }
        progress.dismiss();
    }


    /**
     * Receives string events; "REFRESH_NICKNAME" reloads the profile, while null, empty or other
     * strings are ignored.
     */
    @Subscribe
    public void onEventMainThread(String s) {
        if (s != null && !s.equals("")) {
            if (s.equals("REFRESH_NICKNAME")) {
                getInfo();
            }
        }
    }

    /**
     * Copies the stored customer into the views; with no customer nothing changes.
     */
    private void setInfo() {
        Customer cust = CustManager.getInstance(this).getCustomer();
        if (cust != null) {
            tvUserid1.setText(cust.getCustNickname());
            tvHigh.setText(cust.getCustHeight());
            tvWeight.setText(cust.getCustWeight());
            etName.setText(cust.getCustName());
            tvChoose.setText(cust.getCustNation());
            tvChoose1.setText(cust.getCustReligion());
            etIDnum.setText(cust.getCustIcard());
            tvBirthdate.setText(cust.getCustBirthday());
            tvUserid.setText(cust.getCustCode());
            // Sex "1" uses the male placeholder, and any other value, including null, uses the
            // female one.
            if (TextUtils.equals("1", cust.getCustSex())) {
                requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.ic_head_man)
                        .error(R.mipmap.ic_head_man)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
            } else {
                requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.ic_head_woman)
                        .error(R.mipmap.ic_head_woman)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
            }
            // Disk and memory caching are off, so a new avatar at an unchanged URL is fetched
            // again instead of served from cache.
            Glide.with(this).load(cust.getCustHeadSculpture()).apply(requestOptions).into(head);

        }
    }

    /**
     * Returning true opts this activity into the base class's event-bus handling, which the String
     * subscriber above relies on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage msg) {
        super.onReceiveEvent(msg);
    }

    @OnClick(R.id.rl_birthdate)
    public void onRlBirthdateClicked() {
        datePicker.show();
    }

    /**
     * Action-sheet callback: 100 opens the gallery; 200 asks for permissions and then opens the
     * camera. The permission request is asynchronous, so the camera starts without waiting for the
     * answer.
     */
    @Override
    public void onClick(int which) {
        switch (which) {
            case 100:
                getPicFromAlbm();
                break;
            case 200:
                DongTaiShare();
                getPicFromCamera();
                break;
        }
    }

    /**
     * Starts the system camera with request code 1 and no output Uri.
     */
    private void getPicFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 1);
    }

    /**
     * Starts the system image picker with request code 2.
     */
    private void getPicFromAlbm() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * From API 23 on, asks at once for the listed permissions with request code 123; below 23 it
     * does nothing.
     */
    private void DongTaiShare() {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS, Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(this, mPermissionList, 123);

        }
    }

    /**
     * Asks a crop activity for a 1:1 crop scaled to 300 by 300 px, with the bitmap returned in the
     * result data, under request code 3.
     */
    private void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    /**
     * Only request code 26 with RESULT_OK is handled here; it is the avatar picker's result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);

        if (requestCode == 26 && resultCode == RESULT_OK) {
            List<Uri> selected = Matisse.Companion.obtainResult(dataIntent);
            result = selected;
            List<String> pa = Matisse.Companion.obtainPathResult(dataIntent);
            // The first picked path is stored and later read by the token reply; maxSelectable(1)
            // means at most one path is expected.
            picturePath = pa.get(0);
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
            Glide.with(this).load(Matisse.Companion.obtainPathResult(dataIntent).get(0)).apply(options).into(head);
            // Preview first, then the token request; the upload itself starts only when that reply
            // reaches onDataChanged.
            getQiniuToken();
        }

    }

    /**
     * Writes the bitmap as JPEG at quality 100 to name + ".jpg" in the external storage root,
     * replacing any file with that name.
     */
    public String saveImage(String name, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory().getPath());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = name + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException, so null means the file was not written.
        return null;
    }
}
