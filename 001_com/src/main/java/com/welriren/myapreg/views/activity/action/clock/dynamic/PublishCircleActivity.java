/*
 * Lets the user compose a community post, optionally tied to a check-in task, and shows the user's
 * current record for that task beside the text. initView reads the launch extras and fills the
 * header for the record type. onCreate then fetches an upload token, and onResume fetches the task
 * record again each time the screen returns. Records are added through other screens or through
 * the drink and weight popups, whose saves refetch the task. Every DataRequest answer comes back
 * through onDataChanged, which branches on the request's label string. Publishing uploads the
 * chosen photos one at a time, collecting their keys in lastpath, and then posts with sendTips.
 */
package com.welriren.myapreg.views.activity.action.clock.dynamic;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.StringUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.glide.Glide4Engine;
import com.welriren.myapreg.views.activity.diet.CookBookActivity;
import com.welriren.myapreg.views.activity.home.blood.glucose.add.BSAddActivity;
import com.welriren.myapreg.views.activity.home.blood.pressure.add.BPAddActivity;
import com.welriren.myapreg.views.activity.home.tools.health.monitor.param.WeightRequest;
import com.welriren.myapreg.views.bean.action.clock.dynamic.TaskBean;
import com.welriren.myapreg.views.custom.CustomNumKeyView;
import com.welriren.myapreg.views.custom.MyItemDecoration;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.net.DataRequest;
import com.welriren.mylib.net.OKCallback;
import com.welriren.mylib.net.OkManager;
import com.welriren.mylib.user.CustManager;
import com.welriren.mylib.utils.DateUtils;
import com.welriren.mylib.utils.MLog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the OKCallback for every DataRequest it starts and as the key callback for the weight
 * keypad, so both onDataChanged and clickNum/deleteNum run against this activity's fields.
 */
public class PublishCircleActivity extends BaseActivity implements OKCallback , CustomNumKeyView.CallBack{
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.et_publish)
    EditText etPublish;
    @BindView(R.id.rv_publish_pic)
    RecyclerView rvPublishPic;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    private View prompt_box;
    private TextView promptBox_tv_submit;
    private TextView promptBox_tv_cancel;
    private TagFlowLayout flowLayout;
    private PopupWindow promptBoxPopupWindow;
    private TagAdapter adapter;
    private EditText et_drink_much;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.tv_function_name)
    TextView tvFunctionName;
    @BindView(R.id.tv_function_title)
    TextView tvFunctionTitle;
    @BindView(R.id.tv_function_pic)
    ImageView tvFunctionPic;
    @BindView(R.id.tv_function_num)
    TextView tvFunctionNum;
    @BindView(R.id.tv_danwei)
    TextView tvDanwei;
    @BindView(R.id.ll_back_info)
    LinearLayout llBackInfo;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.iv_function)
    ImageView ivFunction;
    @BindView(R.id.tv_active)
    TextView tvActive;
    @BindView(R.id.tv_active_name)
    TextView tvActiveName;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    /**
     * Holds the "value" string from the last drink-record response.
     */
    private String value;
    /**
     * Upload token from the token request, passed as the token argument of every photo upload. It
     * stays null until that response arrives.
     */
    private String valuepic;
    @BindView(R.id.ll_clock_content)
    LinearLayout llClockContent;
    @BindView(R.id.iv_clock_content_1)
    TextView ivClockContent1;
    @BindView(R.id.tv_clock_content_1)
    TextView tvClockContent1;
    @BindView(R.id.tv_percent1)
    TextView tvPercent1;
    @BindView(R.id.tv_weight1)
    TextView tvWeight1;
    @BindView(R.id.iv_clock_content_2)
    TextView ivClockContent2;
    @BindView(R.id.tv_clock_content_2)
    TextView tvClockContent2;
    @BindView(R.id.tv_percent2)
    TextView tvPercent2;
    @BindView(R.id.tv_weight2)
    TextView tvWeight2;
    @BindView(R.id.iv_clock_content_3)
    TextView ivClockContent3;
    @BindView(R.id.tv_clock_content_3)
    TextView tvClockContent3;
    @BindView(R.id.tv_percent3)
    TextView tvPercent3;
    @BindView(R.id.tv_weight3)
    TextView tvWeight3;
    /**
     * True while the visibility option is highlighted. It moves in step with see, and a successful
     * post sets it back to false.
     */
    private boolean selected = false;
    private Context context;
    /**
     * Tag index preselected when the drink popup is built; 0 matches the default select_time and
     * timeInteval of 1.
     */
    private int type = 0;
    /**
     * One Intent shared across clicks; the blood pressure branch sets its extra and target class
     * before each start.
     */
    private Intent intent = new Intent();
    /**
     * Display Uris of the chosen photos. The adapter keeps this same list object, so a deletion in
     * the adapter also shrinks this list.
     */
    private List<Uri> result = new ArrayList<>();
    private String tag;
    /**
     * Sent as carShowState: 1 by default, 4 while the option under llChoose is selected.
     */
    private int see = 1;
    private String circleTag;
    private EditText editText;
    private PopupWindow mPop;
    private View mPopView;
    private CustomNumKeyView mCustomKeyView;
    /**
     * Code sent as waterTimeInterval: 1, 2, 3 or 4 for the four drink-timing tags, reset to 1
     * whenever the popup is rebuilt.
     */
    private int timeInteval = 1;
    /**
     * Read from the int extra; it picks the header labels, what "add record" opens, and whether
     * the meal-plate view applies.
     */
    private int recordType;
    private String taskId;
    private String communityId;
    private TextView cancel;
    private TextView confirm;
    private String taskTime;
    private TaskBean taskBean;
    private String taskName;

    /**
     * Request code that links the album launch in showSheet to the result handled in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 0x18;
    /**
     * File paths of the chosen photos, used for upload. It stays index-aligned with result and
     * selectedPhotoList.
     */
    private ArrayList<String> dataList = new ArrayList<>();
    /**
     * Index in dataList of the next photo to upload. It returns to 0 after the last upload, after
     * a new selection and after any deletion.
     */
    private int picNum = 0;
    /**
     * The album's last result. It is passed back to the album so a new pick starts from the
     * current set and then replaces it.
     */
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    /**
     * Comma-joined upload keys for this post, sent as "urls". Null until the first upload
     * succeeds, and reset whenever the photo set changes.
     */
    private String lastpath;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.ll_record_view)
    View llRecordView;
    @BindView(R.id.record_complete_tv)
    TextView recordCompleteTv;
    @BindView(R.id.ll_add_record)
    LinearLayout llAddRecord;
    @BindView(R.id.tv_add_record)
    TextView tvAddRecord;
    @BindView(R.id.record_tag_tv)
    TextView recordTagTv;

    /**
     * Parses recordType with Integer.parseInt before starting, so a non-numeric string throws
     * NumberFormatException and nothing launches. A value of "15", for example, travels as the int
     * 15 that initView reads back.
     */
    public static void actionStart(Context context, String taskId, String communityId, String recordType, String tag, String taskTime) {
        Intent i = new Intent(context, PublishCircleActivity.class);
        i.putExtra("taskId", taskId);
        i.putExtra("communityId", communityId);
        i.putExtra("FROM_TAG", tag);
        i.putExtra("recordType", Integer.parseInt(recordType));
        i.putExtra("taskTime", taskTime);
        MLog.e("PublishDebug", "recordType = " + recordType);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the layout size unchanged and scrolls the focused text field above the
        // keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_publish_circle);
        ButterKnife.bind(this);
        // initView must come first: it assigns context, which clearCache uses, and it reads the
        // extras that later requests send.
        initView();
        // The token is fetched once per creation, and a photo upload can only use it after its
        // response has been handled.
        getQiniuToken();
        clearCache();
    }

    @Override
    protected void onStart() {
        // Marks the screen as visible so upload callbacks may continue the chain.
        isStartPeriod = true;
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Cleared so a photo upload that finishes after the screen stops reports failure instead
        // of posting.
        isStartPeriod = false;
        super.onStop();
        // Dismisses the shared progress dialog, which could otherwise be left showing by a request
        // still in flight.
        if (progress.isShowing())
            progress.dismiss();
    }

    /**
     * Fills the screen from the launch extras and wires the two click listeners that are not bound
     * by annotation.
     */
    private void initView() {
        context = this;
        circleTag = getIntent().getStringExtra("tag");
        llBackInfo.setVisibility(View.GONE);
        ivPhoto.setClickable(true);
        tag = getIntent().getStringExtra("FROM_TAG");
        // A FROM_TAG of "1" hides the record section; clickOtherButton then also skips the record
        // check.
        if (tag != null && tag.equals("1")) {
            MLog.e("PublishDebug", "tag gone  tag = " + tag);
            llFunction.setVisibility(View.GONE);
        } else {
            llFunction.setVisibility(View.VISIBLE);
        }
        communityId = getIntent().getStringExtra("communityId");
        taskId = getIntent().getStringExtra("taskId");
        taskTime = getIntent().getStringExtra("taskTime");
        // recordType keeps its default of 0 when there are no extras, and 0 falls to the final
        // branch that hides the record section.
        if (getIntent().getExtras() != null) {
            recordType = getIntent().getExtras().getInt("recordType");
        }
        tvFunctionPic.setImageResource(R.mipmap.p_icon_task);
        // Values 1–3 and 27–29 are meal check-ins, 4 is water, 5–12 are blood glucose times, 13 is
        // medication, 14 is blood pressure and 15 is weight. Any other value hides llFunction.
        if (recordType == 1) {
            tvFunctionName.setText("晒餐盘-早餐打卡");
            tvFunctionTitle.setText("早餐还没有记录哦~");
            tvAddRecord.setText("+ 记录早餐");
        } else if (recordType == 2) {
            tvFunctionName.setText("晒餐盘-午餐打卡");
            tvFunctionTitle.setText("午餐还没有记录哦~");
            tvAddRecord.setText("+ 记录午餐");
        } else if (recordType == 3) {
            tvFunctionName.setText("晒餐盘-晚餐打卡");
            tvFunctionTitle.setText("晚餐还没有记录哦~");
            tvAddRecord.setText("+ 记录晚餐");
        } else if (recordType == 4) {
            tvFunctionName.setText("饮水打卡");
            tvFunctionTitle.setText("饮水还没有记录哦~");
            tvAddRecord.setText("+ 记录饮水");
        } else if (recordType == 5) {
            tvFunctionName.setText("空腹血糖");
            tvFunctionTitle.setText("空腹血糖还没有记录哦~");
            tvAddRecord.setText("+ 记录血糖");
        } else if (recordType == 6) {
            tvFunctionName.setText("早餐后2h血糖");
            tvFunctionTitle.setText("早餐后2h血糖还没有记录哦~");
            tvAddRecord.setText("+ 记录血糖");
        } else if (recordType == 7) {
            tvFunctionName.setText("午餐前血糖");
            tvFunctionTitle.setText("午餐前血糖还没有记录哦~");
            tvAddRecord.setText("+ 记录血糖");
        } else if (recordType == 8) {
            tvFunctionName.setText("午餐后2h血糖");
            tvFunctionTitle.setText("午餐后2h血糖还没有记录哦~");
            tvAddRecord.setText("+ 记录血糖");
        } else if (recordType == 9) {
            tvFunctionName.setText("晚餐前血糖");
            tvFunctionTitle.setText("晚餐前血糖还没有记录哦~");
            tvAddRecord.setText("+ 记录血糖");
        } else if (recordType == 10) {
            tvFunctionName.setText("晚餐后2h血糖");
            tvFunctionTitle.setText("晚餐后2h血糖还没有记录哦~");
            tvAddRecord.setText("+ 记录血糖");
        } else if (recordType == 11) {
            tvFunctionName.setText("睡前血糖");
            tvFunctionTitle.setText("睡前血糖还没有记录哦~");
            tvAddRecord.setText("+ 记录血糖");
        } else if (recordType == 12) {
            tvFunctionName.setText("凌晨血糖");
            tvFunctionTitle.setText("凌晨血糖还没有记录哦~");
            tvAddRecord.setText("+ 记录血糖");
        } else if (recordType == 13) {
            tvFunctionName.setText("用药打卡");
            tvFunctionTitle.setText("用药还没有记录哦~");
            tvAddRecord.setText("+ 记录用药");
        } else if (recordType == 14) {
            tvFunctionName.setText("血压打卡");
            tvFunctionTitle.setText("血压还没有记录哦~");
            tvAddRecord.setText("+ 记录血压");
        } else if (recordType == 15) {
            tvFunctionName.setText("体重打卡");
            tvFunctionTitle.setText("体重还没有记录哦~");
            tvAddRecord.setText("+ 记录体重");
        } else if (recordType == 27) {
            tvFunctionName.setText("晒餐盘-早加餐打卡");
            tvFunctionTitle.setText("早加餐还没有记录哦~");
            tvAddRecord.setText("+ 记录早加餐");
        } else if (recordType == 28) {
            tvFunctionName.setText("晒餐盘-午加餐打卡");
            tvFunctionTitle.setText("午加餐还没有记录哦~");
            tvAddRecord.setText("+ 记录午加餐");
        } else if (recordType == 29) {
            tvFunctionName.setText("晒餐盘-晚加餐打卡");
            tvFunctionTitle.setText("晚加餐还没有记录哦~");
            tvAddRecord.setText("+ 记录晚加餐");
        } else {
            MLog.e("PublishDebug", "recordtype gone  recordType = " + recordType);
            llFunction.setVisibility(View.GONE);
        }
        tvTitle.setText("发布动态");
        // The back arrow, the selection mark and other icons are glyphs drawn from this font, with
        // their characters taken from string resources.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(iconfont);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvOther.setVisibility(View.VISIBLE);
        tvOther.setText("发布");
        tvOther.setTextColor(getResources().getColor(R.color.colorText66));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A horizontal decoration with a white line drawable spaces the photo thumbnails in the
        // horizontal list.
        MyItemDecoration decoration = new MyItemDecoration(this,LinearLayoutManager.HORIZONTAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.border_white_line));
        rvPublishPic.addItemDecoration(decoration);
        rvPublishPic.setLayoutManager(linearLayoutManager);
        // The adapter starts empty and receives the result list once the album returns.
        mAdapter = new UriAdapter();
        rvPublishPic.setAdapter(mAdapter);
        tvChoose.setTypeface(iconfont);
        tvChoose.setText(getResources().getString(R.string.icon_selected));
        // Toggles the text colour together with see and selected; the new see value only takes
        // effect when a post is sent.
        llChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected) {  //设置选中状态
                    tvChoose.setTextColor(getResources().getColor(R.color.colorMain));
                    see = 4;
                    selected = true;
                } else {
                    see = 1;
                    tvChoose.setTextColor(getResources().getColor(R.color.colorText10));
                    selected = false;
                }
            }

        });
        // Chooses the way to add a record for the current recordType. The activities started here
        // report back through events or onResume, which both refetch the task.
        tvAddRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordType == 1 ||
                        recordType == 2 ||
                        recordType == 3||
                        recordType == 27||
                        recordType == 28||
                        recordType == 29) {
                    BaseApplication application = BaseApplication.getInstance();
                    // Without a task response yet, both times fall back to empty strings before
                    // they are stored on the application object for the cookbook screen.
                    String endTime = (taskBean != null) ? taskBean.getValue().getDietEndTime() : "";
                    String startTime = (taskBean != null) ? taskBean.getValue().getDietStartTime() : "";
                    application.setEndTime(endTime);
                    application.setStartTime(startTime);
                    CookBookActivity.lunchActivity(PublishCircleActivity.this, false);
                } else if (recordType == 4) {
                    // The popup is rebuilt on every tap, so the tag choice and the typed amount
                    // start fresh each time.
                    initpop();
                    promptBoxPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                } else if (recordType == 5) {
                    // Glucose types 5 through 12 map to BSAddActivity slots 1 through 8, that is
                    // recordType minus 4; type 9, for example, opens slot 5. Each call passes
                    // today's date.
                    BSAddActivity.actionStart(context, null, 1, DateUtils.getUserDate("yyyy-MM-dd"), "1", null,null,null,null);
                } else if (recordType == 6) {
                    BSAddActivity.actionStart(context, null, 2, DateUtils.getUserDate("yyyy-MM-dd"), "1", null,null,null,null);
                } else if (recordType == 7) {
                    BSAddActivity.actionStart(context, null, 3, DateUtils.getUserDate("yyyy-MM-dd"), "1", null,null,null,null);
                } else if (recordType == 8) {
                    BSAddActivity.actionStart(context, null, 4, DateUtils.getUserDate("yyyy-MM-dd"), "1", null,null,null,null);
                } else if (recordType == 9) {
                    BSAddActivity.actionStart(context, null, 5, DateUtils.getUserDate("yyyy-MM-dd"), "1", null,null,null,null);
                } else if (recordType == 10) {
                    BSAddActivity.actionStart(context, null, 6, DateUtils.getUserDate("yyyy-MM-dd"), "1", null,null,null,null);
                } else if (recordType == 11) {
                    BSAddActivity.actionStart(context, null, 7, DateUtils.getUserDate("yyyy-MM-dd"), "1", null,null,null,null);
                } else if (recordType == 12) {
                    BSAddActivity.actionStart(context, null, 8, DateUtils.getUserDate("yyyy-MM-dd"), "1", null,null,null,null);
                } else if (recordType == 13) {
                    // Medication check-ins offer no add action from this screen.
                    return;
                } else if (recordType == 14) {
                    intent.putExtra("press_tag", "14");
                    intent.setClass(PublishCircleActivity.this, BPAddActivity.class);
                    startActivity(intent);
                } else if (recordType == 15) {
                    // The keypad popup is also rebuilt on each tap, and its confirm handler saves
                    // the weight.
                    initKeyboard();
                    mPop.showAtLocation(getWindow().getDecorView(),Gravity.BOTTOM,0,0);
                }
            }
        });
        MLog.e("PublichCircle", "recordType = " + recordType + " tag = " + tag + " taskId = " + taskId + " taskName = " + taskName + " communityId = " + communityId);


    }

    /**
     * Opens the "MethodId" preferences and stores an empty string under the current customer id.
     * It needs context, so it has to run after initView.
     */
    private void clearCache() {
        CacheManager.getInstance().initSharePreferences(context,"MethodId");
        CacheManager.getInstance().save(CustManager.getInstance(context).getCustomer().getCustId(),"");
    }

    /**
     * Builds the bottom popup for typing a weight. Its keys come through clickNum and deleteNum,
     * because this activity is registered as the keypad's callback.
     */
    private void initKeyboard() {
        mPop = new PopupWindow();
        mPopView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_publish_weight, null);
        mPop.setContentView(mPopView);
        mPop.setTouchable(true);
        mPop.setFocusable(true);
        mPop.setAnimationStyle(R.style.ActionSheetDialogStyle);
        // Translucent dark backdrop behind the popup.
        ColorDrawable dw = new ColorDrawable(0x32000000);
        mPop.setBackgroundDrawable(dw);  //点击之外的区域可取消popupWindow
        mPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mCustomKeyView = (CustomNumKeyView) mPopView.findViewById(R.id.keyboardview);
        editText = (EditText) mPopView.findViewById(R.id.et_num);
        cancel = mPopView.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(v -> {
            mPop.dismiss();
        });
        confirm = (TextView) mPopView.findViewById(R.id.tv_confirm);
        // A value Float.valueOf cannot parse, such as empty text or a lone ".", returns early and
        // leaves the popup open. A valid value closes it, shows the number and saves it.
        confirm.setOnClickListener(v -> {
            float weightValue;
            try {
                weightValue = Float.valueOf(editText.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            mPop.dismiss();
            llBackInfo.setVisibility(View.VISIBLE);
            tvFunctionTitle.setVisibility(View.GONE);
            // The raw typed text is what saveData sends; only the displayed number is reformatted.
            weight = editText.getText().toString();
            // The pattern has no minimum integer digit and one fixed decimal, so 65 shows as
            // "65.0", 65.26 as "65.3" and 0.5 as ".5".
            DecimalFormat decimalFormat = new DecimalFormat(".0");
            tvFunctionNum.setText(decimalFormat.format(weightValue));
            ivFunction.setBackgroundResource(R.mipmap.img_s1_weight);
            saveData();
        });
        mCustomKeyView.setRandomKeyBoard(false);
        mCustomKeyView.setOnCallBack(this);
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    /**
     * Posts today's date, the current HH:mm time and the typed weight with weight type "1".
     * Success arrives under the label "体重数据保存", which signals the change and refetches the task.
     */
    private void saveData() {
        DataRequest dataRequest = new DataRequest(this,"体重数据保存");
        dataRequest.setOKListener(this);
        WeightRequest request = new WeightRequest();
        request.setCustId(CustManager.getInstance(this).getCustomer().getCustId());
        request.setWeightDate(DateUtils.getUserDate("yyyy-MM-dd"));
        request.setWeightTime(DateUtils.getUserDate("HH:mm"));
        request.setWeightType("1");
        request.setWeightValue(weight);
        // The same progress dialog serves every request, so it is shown only when not already up
        // and dismissed by whichever response arrives.
        if (!progress.isShowing()) {
            progress.show();
        }
        dataRequest.sendPostRequest("https://api.pregnancy-health.example/apiPreg/diary/weight/save", OkManager.getRequestBody(
               request
        ));
    }

    @Override
    public void clickNum(String num) {
        if (editText.getText().length() < 6) {
            editText.append(num);
        }
    }

    @Override
    public void deleteNum() {
        int length = editText.getText().length();
        if (length > 0) {
            editText.getText().delete(length - 1, length);
        }
    }


    /**
     * Builds the full-screen drink popup: four timing tags, an amount field, and buttons that
     * either submit or close.
     */
    private void initpop() {
        prompt_box = LayoutInflater.from(this).inflate(R.layout.pop_drink, null);
        promptBox_tv_submit =  prompt_box.findViewById(R.id.tv_confirm);    //确定
        promptBox_tv_cancel =  prompt_box.findViewById(R.id.tv_cancel);  //取消
        flowLayout =  prompt_box.findViewById(R.id.flowlayout);
        et_drink_much =  prompt_box.findViewById(R.id.et_drink_much);
        List<String> mVals = new ArrayList<>();
        mVals.add("餐前15分钟内");
        mVals.add("餐后2小时内");
        mVals.add("用餐时");
        mVals.add("其他");
        select_time = mVals.get(0);
        timeInteval = 1;
        // Each tag is a TextView inflated from item_drink and attached to the flow layout as its
        // parent.
        adapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(
                        R.layout.item_drink, flowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        //设置默认选中
        adapter.setSelectedList(type);
        flowLayout.setAdapter(adapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tag order is not the code order. Position 1, "餐后2小时内", maps to 3, and
                // position 2, "用餐时", maps to 2; positions 0 and 3 map to 1 and 4.
                adapter.setSelectedList(position);
                select_time = mVals.get(position);
                if (select_time.equals("餐前15分钟内")) {
                    timeInteval = 1;
                } else if (select_time.equals("用餐时")) {
                    timeInteval = 2;
                } else if (select_time.equals("餐后2小时内")) {
                    timeInteval = 3;
                } else if (select_time.equals("其他")) {
                    timeInteval = 4;
                }
                // Returning false leaves the tap to the flow layout's own handling after this
                // selection.
                return false;
            }
        });
        promptBox_tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the request is sent; the typed amount is read from
                // et_drink_much when sendDrinkRecord builds its parameters.
                promptBoxPopupWindow.dismiss();
                sendDrinkRecord();

            }
        });
        promptBox_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptBoxPopupWindow.dismiss();
            }
        });
        // The last constructor argument makes the popup focusable so the amount field can receive
        // the keyboard.
        promptBoxPopupWindow = new PopupWindow( prompt_box, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        promptBoxPopupWindow.setOutsideTouchable(true);
        promptBoxPopupWindow.setTouchable(true);
        promptBoxPopupWindow.setFocusable(true);
        promptBoxPopupWindow.setAnimationStyle(R.style.ActionSheetDialogStyle);
        ColorDrawable dw = new ColorDrawable(0x32000000);
        promptBoxPopupWindow.setBackgroundDrawable(dw);  //点击之外的区域可取消popupWindow
    }


    /**
     * Asks for the user's record for this community, task and recordType. The answer under
     * "获取发布任务的类型" rebuilds the record section in onDataChanged. It runs on each resume and after
     * every record save.
     */
    private void getTaskType() {
        DataRequest dataRequest = new DataRequest(this, "获取发布任务的类型");
        dataRequest.setOKListener(this);
        HashMap<String, String> params = new HashMap<String, String>() {
            {
                put("communityId", communityId);
                put("custId", CustManager.getInstance(PublishCircleActivity.this).getCustomer().getCustId());
                put("recordType", "" + recordType);
                put("taskId", taskId);
            }
        };
        if (!progress.isShowing()) {
            progress.show();
        }
        dataRequest.sendPOSTRequest("https://api.pregnancy-health.example/apiPregOld/communityactionrecord/getrecord",params);
    }

    /**
     * Fetches the upload token and stores it in valuepic when it arrives. Uploads started before
     * that pass a null token.
     */
    private void getQiniuToken() {
        DataRequest dataRequest = new DataRequest(this, "获取七牛token");
        dataRequest.setOKListener(this);
        if (!progress.isShowing()) {
            progress.show();
        }
        dataRequest.sendGETRequest("https://api.pregnancy-health.example/apiPregOld/qiniu/getPublicUploadToken", null);
    }

    /**
     * Label of the tag last chosen in the drink popup; onTagClick maps it to timeInteval.
     */
    private String select_time;
    /**
     * Weight text last confirmed in the keypad popup, as typed.
     */
    String weight;

    /**
     * Sends the amount exactly as typed, the chosen timing code and the current date and time. Its
     * response refetches the task.
     */
    private void sendDrinkRecord() {
        DataRequest dataRequest = new DataRequest(this, "添加饮水记录接口");
        dataRequest.setOKListener(this);
        dataRequest.setCache(true);

        HashMap<String, String> params = new HashMap<String, String>() {
            {
                put("waterCapacity", et_drink_much.getText().toString());
                put("custId", CustManager.getInstance(PublishCircleActivity.this).getCustomer().getCustId());
                put("waterTimeInterval", timeInteval + "");
                put("waterDate", DateUtils.getUserDate("yyyy-MM-dd"));
                // The hour and minute of confirming are not zero-padded, so 9:05 is sent as "9:5".
                put("waterTime", DateUtils.getUserDate("H:m"));
            }
        };
        dataRequest.sendPOSTRequest("https://api.pregnancy-health.example/apiPregOld/diary/water/record", params);

    }


    /**
     * Posts the text as both content and title, with the visibility value, the stored task result
     * object, task ids and the joined upload keys. On success it notifies other screens and
     * closes.
     */
    private void sendTips() {
        HashMap<String, Object> params = new HashMap<String, Object>() {
            {
                put("carContent", etPublish.getText().toString());
                put("carPersonId", CustManager.getInstance(PublishCircleActivity.this).getCustomer().getCustId());
                put("carShowState", "" + see);
                // Concatenating an empty string with values sends the JSON text of the last task
                // response.
                put("carTaskResultDesc", "" + values);
                put("carTitle", etPublish.getText().toString());
                put("carType", "1");
                put("communityId", communityId);
                put("taskIds", taskId);
                put("attachType", "camera");
                put("taskName", taskName);
                put("urls", lastpath);
                // taskTime is added only when the launch extras supplied a non-empty value.
                if (!TextUtils.isEmpty(taskTime)) {
                    put("taskTime", taskTime);
                }
            }
        };
        RetrofitHelper helper = new RetrofitHelper();
        // Runs through the shared scheduler transformer and is bound to ON_DESTROY, so a response
        // that arrives after destruction is not delivered to the subscriber.
        helper.getMntApi()
                .addPosts(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeWith(new BaseSubscriber<PublishBean>() {
                    @Override
                    public void onNextT(PublishBean baseData) {
                        if (progress.isShowing()) {
                            progress.dismiss();
                        }
                        selected = false;
                        // The event carries the community id returned by the server, and the local
                        // broadcast signals that the circle has a new post.
                        EventBus.getDefault().post(new EventMessage(10013, baseData.getForwardCommunityId()));
                        //发送社区更新状态
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.welriren.myapreg.circleHaveNewPost"));
                        finish();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        if (progress.isShowing()) {
                            progress.dismiss();
                        }
                        ToastUtil.showMessage(msg);
                    }
                });
        // Shown after subscribing; either subscriber callback dismisses it.
        if (!progress.isShowing()) {
            progress.show();
        }
    }

    /**
     * The "value" object of the last task response. onDataChanged reads its fields, and sendTips
     * sends its text.
     */
    JSONObject values;

    /**
     * Errors from DataRequest calls close the progress dialog and show the message. Empty results
     * only close the progress dialog.
     */
    @Override
    public void onError(String cmdName, String msg) {
        if (progress.isShowing()) {
            progress.dismiss();
        }
        ToastUtil.showMessage(msg);
    }

    /**
     * An empty result shows no message, so the record section keeps its current contents.
     */
    @Override
    public void onNoData(String cmdName, String msg) {
        if (progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    public void onDataChanged(String cmdName, Object obj) {
        if (progress.isShowing()) {
            progress.dismiss();
        }
        if (cmdName.equals("获取发布任务的类型")) {
            try {
                // The same body is parsed twice: Gson yields typed access to task name, diet
                // times, plates and foods, while the JSONObject gives field-by-field reads.
                taskBean = new Gson().fromJson((String) obj, TaskBean.class);
                JSONObject json = new JSONObject((String) obj);
                values = json.optJSONObject("value");
                // getJSONArray throws when communityInfos is missing, and the catch below then
                // skips the rest of the update.
                JSONArray communityInfosArr = values.getJSONArray("communityInfos");
                taskName = taskBean.getValue().getTaskName();
                String isRecord = values.optString("isRecord");
                String recordTypeStr = values.optString("recordType");
                // The switch uses the server's recordType string, not the launch recordType: 1
                // diet, 2 water, 3 glucose, 4 blood pressure, 5 weight. Other strings show the
                // info row without changing it.
                if (isRecord.equals("1")) {
                    llBackInfo.setVisibility(View.VISIBLE);
                    switch (recordTypeStr) {
                        case "1":
                            ivFunction.setBackgroundResource(R.mipmap.img_s1_breakfast);
                            if (values != null) {
                                tvFunction.setText(values.optString("dietName") + "摄入");
                                tvFunctionNum.setText(values.optString("energy"));
                            }
                            tvDanwei.setText("kcal");
                            // The meal-plate detail appears only when the launch type is one of
                            // the six meal types.
                            if (isYinShi()) {
                                tvFunctionName.setText("晒餐盘-" + taskName);
                                List<TaskBean.ValueBean.PlateModelsBean> plateModelsBeans = taskBean.getValue().getPlateModels();
                                recordTagTv.setText("#吃好" + taskBean.getValue().getDietName() + "#");
                                if (plateModelsBeans != null && plateModelsBeans.size() != 0) {
                                    llRecordView.setVisibility(View.VISIBLE);
                                    tvFunctionTitle.setVisibility(View.GONE);
                                    // 显示餐盘
                                    Typeface type = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
                                    recordCompleteTv.setTypeface(type);
                                    recordCompleteTv.setText(getResources().getString(R.string.icon_yes) + " 完成");
                                    // Only the first three plate models are shown, in three fixed
                                    // rows; the remaining foods go to the list below.
                                    TaskBean.ValueBean.PlateModelsBean plateModelsBean = plateModelsBeans.get(0);
                                    tvClockContent1.setText(plateModelsBean.getPlateName());
                                    ivClockContent1.setTypeface(type);
                                    ivClockContent1.setText(context.getResources().getString(R.string.icon_little_circle));
                                    ivClockContent1.setTextColor(context.getResources().getColor(R.color.colorText));
                                    tvPercent1.setText(StringUtil.doubleToPercent(plateModelsBean.getProgress()));
                                    tvWeight1.setText(plateModelsBean.getReal() + "g");

                                    ivClockContent2.setTypeface(type);
                                    ivClockContent2.setText(context.getResources().getString(R.string.icon_little_circle));
                                    ivClockContent2.setTextColor(context.getResources().getColor(R.color.colorText));
                                    ivClockContent3.setTypeface(type);
                                    ivClockContent3.setText(context.getResources().getString(R.string.icon_little_circle));
                                    ivClockContent3.setTextColor(context.getResources().getColor(R.color.colorText));

                                    TaskBean.ValueBean.PlateModelsBean plateModelsBean1 = plateModelsBeans.get(1);
                                    tvClockContent2.setText(plateModelsBean1.getPlateName());
                                    tvPercent2.setText(StringUtil.doubleToPercent(plateModelsBean1.getProgress()));
                                    tvWeight2.setText(plateModelsBean1.getReal() + "g");

                                    TaskBean.ValueBean.PlateModelsBean plateModelsBean2 = plateModelsBeans.get(2);
                                    tvClockContent3.setText(plateModelsBean2.getPlateName());
                                    tvPercent3.setText(StringUtil.doubleToPercent(plateModelsBean2.getProgress()));
                                    tvWeight3.setText(plateModelsBean2.getReal() + "g");

                                    rvRecord.setLayoutManager(new LinearLayoutManager(PublishCircleActivity.this));

                                    // Lists each food's name, its amount followed by " g /", and
                                    // its heat. A heat of exactly 0 shows "--", so a value of
                                    // 120.5 shows as "120.5".
                                    rvRecord.setAdapter(new BaseQuickAdapter<TaskBean.ValueBean.FoodsBean, BaseViewHolder>(R.layout.item_publishtask, taskBean.getValue().getFoods()) {
                                        @Override
                                        protected void convert(BaseViewHolder helper, TaskBean.ValueBean.FoodsBean item) {
                                            helper.setText(R.id.record_foodName_tv, item.getDietFoodName());
                                            helper.setText(R.id.record_weight_tv, item.getDietFoodAmount() + " g /");
                                            helper.setText(R.id.record_heat_tv, item.getDietFoodHeat() == 0d ? "--" : item.getDietFoodHeat() + "");
                                        }
                                    });
                                } else {
                                    llRecordView.setVisibility(View.GONE);
                                    tvFunctionTitle.setVisibility(View.VISIBLE);

                                }
                            }
                            break;
                        case "2":
                            ivFunction.setBackgroundResource(R.mipmap.img_s1_water);
                            if (values != null) {
                                tvFunction.setText(values.optString("recordName"));
                                tvFunctionNum.setText(values.optString("waterCount"));
                                tvDanwei.setText("ml");
                                tvFunctionTitle.setVisibility(View.GONE);
                            } else {
                                tvFunctionTitle.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "3":
                            ivFunction.setBackgroundResource(R.mipmap.img_s1_bloodglucose);
                            if (values != null) {
                                tvFunction.setText(values.optString("recordName"));
                                tvFunctionNum.setText(values.optString("sugarCount"));
                                tvDanwei.setText("mmol/L");
                                tvFunctionTitle.setVisibility(View.GONE);
                            } else {
                                tvFunctionTitle.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "4":
                            ivFunction.setBackgroundResource(R.mipmap.img_s1_hypotension);
                            if (values != null) {
                                tvFunction.setText(values.optString("recordName"));
                                // Systolic and diastolic are joined with a slash, so 118 and 76
                                // show as "118/76".
                                tvFunctionNum.setText(values.optString("systolicPressure") + "/" + values.optString("diastolicPressure"));
                                tvDanwei.setText("mmHg");
                                tvFunctionTitle.setVisibility(View.GONE);
                            } else {
                                tvFunctionTitle.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "5":
                            ivFunction.setBackgroundResource(R.mipmap.img_s1_weight);
                            if (values != null) {
                                tvFunction.setText(values.optString("recordName"));
                                tvFunctionNum.setText(values.optString("weightCount"));
                                tvDanwei.setText("kg");
                                tvFunctionTitle.setVisibility(View.GONE);
                            } else {
                                tvFunctionTitle.setVisibility(View.VISIBLE);
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // With no record yet, the info row is cleared. Because tvFunctionNum is now
                    // empty, clickOtherButton refuses to post while the record section is visible.
                    ivFunction.setBackground(null);
                    tvFunction.setText("");
                    tvFunctionNum.setText("");
                    tvDanwei.setText("");
                    if (isYinShi()) {
                        llRecordView.setVisibility(View.GONE);
                        llAddRecord.setVisibility(View.VISIBLE);
                    }

                }
                // Only the first community is shown. An origin of "2" selects one icon and colour,
                // and any other value selects the other pair.
                if (communityInfosArr.length() != 0) {
                    JSONObject communityInfo = communityInfosArr.getJSONObject(0);
                    String communityName = communityInfo.optString("communityName");
                    tvActiveName.setText(communityName);
                    String communityOrigin = communityInfo.optString("communityOrigin");
                    Typeface type = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
                    if (communityOrigin.equals("2")) {
                        tvActive.setTypeface(type);
                        tvActive.setText(getResources().getString(R.string.icon_toll_community));
                        tvActive.setTextColor(getResources().getColor(R.color.colorFFC213));
                    } else {
                        tvActive.setTypeface(type);
                        tvActive.setText(getResources().getString(R.string.icon_free_community));
                        tvActive.setTextColor(getResources().getColor(R.color.colorC1F696));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (cmdName.equals("获取七牛token")) {
            try {
                JSONObject json = new JSONObject((String) obj);
                valuepic = json.optString("value");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (cmdName.equals("添加饮水记录接口")) {
            // Refetches the task so the new water total shows, then keeps the response's value
            // string.
            getTaskType();
            try {
                JSONObject json = new JSONObject((String) obj);
                value = json.optString("value");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (cmdName.equals("发帖接口")) {
            selected = false;
            "2".equals(tag);
            EventBus.getDefault().post(new EventMessage(10013,communityId));
            finish();

        } else if (cmdName.equals("体重数据保存")) {
            // The event tells other screens that weight data changed, and refetching the task
            // updates this screen's record section.
            EventBus.getDefault().post(new EventMessage(10017));
            getTaskType();
        }
    }

    /**
     * True between onStart and onStop; the upload callback checks it before going on.
     */
    private boolean isStartPeriod = true;

    /**
     * Uploads one photo and, from its callback, the next, until all size photos are done; only
     * then does it call sendTips. Each successful key is appended to lastpath.
     */
    private void uploadImageToQiniu(String path, int size) {
        //构建上传的关联信息类
        UploadManager uploadManager = new UploadManager();
        //得到格式化的当前时间
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        //设置cdn的文件名
        String key = "icon" + picNum + "_" + format.format(new Date());
        //上传操作,(本地路径,上传到七牛云的名称,token,上传完成回调,UploadOptions表示上传的数据)
        if (path == null) {
            return;
        }
        if (!progress.isShowing()) {
            progress.show();
        }
        uploadManager.put(path, key, valuepic, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (progress.isShowing()) {
                    progress.dismiss();
                }
                // Once the screen has stopped, the chain ends with a failure toast, leaving picNum
                // and lastpath where they were.
                if (!isStartPeriod) {
                    showToastMsg("发布失败");
                    return;
                }
                // A failed upload ends the chain quietly. Until the photos change, picNum and
                // lastpath keep their values, so the next publish starts again from
                // dataList.get(picNum), the photo that failed.
                if (info.isOK() && picNum < size) {
                    //如果数据已存在，继续拼接cdn图片切割符
                    if (lastpath != null && lastpath.length() > 0) {
                        lastpath = lastpath + "," + key;
                    } else {
                        lastpath = key;
                    }
                    //如果图片上传到cdn成功，则开始上传下一张到数据cdn部分
                    picNum += 1;
                    // After the last photo, picNum goes back to 0 for any later publish, while
                    // lastpath keeps every key for sendTips.
                    if (picNum < size) {
                        uploadImageToQiniu(dataList.get(picNum), size);
                    } else {
                        picNum = 0;
                        sendTips();
                    }
                }
            }
        }, null);
    }

    /**
     * True for the six meal check-in types, 1–3 and 27–29, the same set the add-record click sends
     * to the cookbook.
     */
    private boolean isYinShi() {
        return recordType == 1 ||
                recordType == 2 ||
                recordType == 3||
                recordType == 27||
                recordType == 28||
                recordType == 29;
    }

    @OnClick({R.id.iv_back, R.id.tv_other, R.id.iv_photo, R.id.ll_add_record})
    public void onViewClicked(View v) {
        // When PreventClicksUtil.check reports true for this view id, the click is dropped.
        if (PreventClicksUtil.check(v.getId())) return;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_other:
                //发表
                clickOtherButton();
                break;
            case R.id.iv_photo:
                showSheet();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the album with the current selection preloaded, limited to nine photos. Once nine are
     * chosen, a toast is shown instead.
     */
    private void showSheet() {
        final int maxChooseCount = 9;
        int size = dataList != null ? dataList.size() : 0;
        if (size == maxChooseCount) {
            showToastMsg("最多选择九张图片");
            return;
        }
        EasyPhotos.createAlbum(this, true, Glide4Engine.getInstance())
                .setFileProviderAuthority(getPackageName() + ".utils.provider.MyFileProvider")
                .setPuzzleMenu(false)
                .setCount(maxChooseCount)
                .setSelectedPhotos(selectedPhotoList)
                .setCleanMenu(false)
                .start(REQUEST_CODE_CHOOSE);
        // The permission check runs right after the album is launched, not before.
        initPermission();
    }

    /**
     * Requests storage write and read only when write access has not been granted.
     */
    private void initPermission() {
        int permissionCheckSdCard = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheckSdCard != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermissions(permissions);
        }
    }

    /**
     * Below API 23 nothing is requested. From API 23 on, only the permissions still missing are
     * requested, under request code 0, with a toast for each one the system says needs a
     * rationale.
     */
    public void requestPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> requestPermissions = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {//查看需要授权的权限
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions.add(permissions[i]);
                    boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    if (rationale) {
                        showToastMsg("没有开启权限将会导致部分功能不可使用");
                    }

                }
            }
            ActivityCompat.requestPermissions(this, requestPermissions.toArray(new String[requestPermissions.size()]), 0);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled album leaves the previous selection and any partial upload progress
        // unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // The album result replaces the whole selection. dataList, result and
            // selectedPhotoList are rebuilt in the same order, and upload progress resets so the
            // next publish starts from the first photo.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            selectedPhotoList.clear();
            selectedPhotoList.addAll(resultPhotos);
            dataList.clear();
            result.clear();
            picNum = 0;
            lastpath = null;
            for (Photo selectPhoto : resultPhotos) {
                dataList.add(selectPhoto.path);
                result.add(selectPhoto.uri);
            }
            mAdapter.setData(result);
        }
    }

    /**
     * Joins the entries with commas and no trailing comma: ["a", "b"] becomes "a,b", an empty list
     * becomes "", and null returns null.
     */
    public String listToString(List<String> list) {
        if (list == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean first = true;
        //第一个前面不拼接","
        for (String string : list) {
            if (first) {
                first = false;
            } else {
                result.append(",");
            }
            result.append(string);
        }
        return result.toString();
    }


    private UriAdapter mAdapter;

    /**
     * Shows the chosen photos as circular thumbnails, each with a delete button that removes the
     * photo from all three parallel lists.
     */
    private class UriAdapter extends RecyclerView.Adapter<UriAdapter.UriViewHolder> {
        private List<Uri> mUris = new ArrayList<>();

        void setData(List<Uri> uris) {
            // Keeps the caller's list itself, which here is result, so later removals act on that
            // same list.
            mUris = uris;
            notifyDataSetChanged();
        }

        @Override
        public UriViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new UriViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_choose_pic, parent, false));
        }

        @Override
        public void onBindViewHolder(UriViewHolder holder, final int position) {
            // Circle-cropped with no disk cache, and with a placeholder shown until the image
            // loads.
            RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE);
            options.placeholder(R.mipmap.img_portait);
            Glide.with(context).load(mUris.get(position)).apply(options).into(holder.view);
            Typeface type = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
            holder.delete.setTypeface(type);
            holder.delete.setText(getResources().getString(R.string.icon_pic));
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the entry at the bound position from the Uri list, the path list and
                    // the album selection together. It then resets upload progress, because any
                    // keys already uploaded no longer match the set.
                    if (mUris.size() > 0) {
                        mUris.remove(position);
                        dataList.remove(position);
                        selectedPhotoList.remove(position);
                        picNum = 0;
                        lastpath = null;
                        notifyItemRemoved(position);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list.
            return mUris == null ? 0 : mUris.size();
        }

        /**
         * Holds the thumbnail image and the delete glyph of one item_choose_pic row.
         */
        class UriViewHolder extends RecyclerView.ViewHolder {
            private ImageView view;
            private TextView delete;

            UriViewHolder(View itemView) {
                super(itemView);
                view = itemView.findViewById(R.id.iv_item);
                delete = itemView.findViewById(R.id.tv_delete);
            }
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        if (event.getCode() == 10011) {
            //打卡成功，任务类型改变
            getTaskType();
        } else if (event.getCode() == 10012) {
            getTaskType();
        }else if(event.getCode() == 10014){
            getLastpath = event.getData().toString();
            Glide.with(this).load(getLastpath+ "?vframe/jpg/offset/1").into(ivPhoto);
        }else if(event.getCode() == 10016){
            lastpath =event.getData().toString();
        }
    }

    /**
     * Returning true enables EventBus delivery, so onReceiveEvent receives the events this screen
     * handles.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        getTaskType();
    }

    /**
     * Path from the last 10014 event, used only to load the preview into ivPhoto.
     */
    String getLastpath;
    /**
     * Checks the text, and for task posts the record, then publishes. With photos it starts the
     * upload chain at dataList.get(picNum); without photos it posts directly.
     */
    public void clickOtherButton() {
        //领任务模块发帖处理
        int trim = etPublish.getText().toString().length();
        if (trim < 10) {
            showToastMsg("输入最少字数10个文字的内容");
            return;
        }
        if (tag != null && tag.equals("1")) {
            //领取任务的发帖会传递tag过来，不做打卡处理
            if (dataList.size() == 0) {
                sendTips();
            } else {
                uploadImageToQiniu(dataList.get(picNum), dataList.size());
            }
            return;
        }
        // With the record section visible, a post also needs a shown record number; with the
        // section gone, the text is enough.
        int visibility = llFunction.getVisibility();
        switch (visibility) {
            case View.VISIBLE:
                if (TextUtils.isEmpty(etPublish.getText().toString())) {
                    showToastMsg("请填写动态内容");
                } else if (TextUtils.isEmpty(tvFunctionNum.getText().toString())) {
                    showToastMsg("请记录您的动态");
                } else {
                    if (dataList.size() == 0) {
                        sendTips();
                    } else {
                        uploadImageToQiniu(dataList.get(picNum), dataList.size());
                    }
                }

                break;
            case View.GONE:
                if (TextUtils.isEmpty(etPublish.getText().toString())) {
                    showToastMsg("请填写动态内容");
                } else {
                    if (dataList.size() == 0) {
                        sendTips();
                    } else {
                        uploadImageToQiniu(dataList.get(picNum), dataList.size());
                    }
                }
                break;
            default:
                break;
        }
    }


}
