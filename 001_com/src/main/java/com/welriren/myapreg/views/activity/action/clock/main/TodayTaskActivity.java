/*
 * Shows the current user's unfinished tasks for one community for today's date and, after a
 * publish succeeds, a full-screen prompt that leads back or on to the community page. On creation,
 * initView sets up the list and the adapter, and initData reads the community ID and the customer
 * ID and posts a dated task-list request. onDataChanged parses the reply into the list that was
 * handed to the adapter. The optional circleTag extra, which may be "pay", picks how publishing is
 * flagged and which community screen the prompt opens. An event with code 10013 builds and shows
 * that prompt.
 */
package com.welriren.myapreg.views.activity.action.clock.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.action.clock.dynamic.PublishCircleActivity;
import com.welriren.myapreg.views.activity.action.free.ActionDetailsActivity;
import com.welriren.myapreg.views.activity.action.pay.CircleActivity;
import com.welriren.myapreg.views.adapter.action.clock.main.TodayTaskAdapter;
import com.welriren.myapreg.views.bean.action.clock.main.TaskListBean;
import com.welriren.myapreg.views.custom.MyItemDecoration;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.net.DataRequest;
import com.welriren.mylib.net.OKCallback;
import com.welriren.mylib.user.CustManager;
import com.ruffian.library.RTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives network results through OKCallback and publish results through the event bus, because
 * useEventBus returns true.
 */
public class TodayTaskActivity extends BaseActivity implements OKCallback {

    private TodayTaskAdapter adapter;

    /**
     * This same list instance is passed to the adapter in initView, and parsed tasks are appended
     * to it in onDataChanged.
     */
    private List<TaskListBean.UnfinishsBean> list = new ArrayList<>();

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.rv_today_task)
    RecyclerView rvTodayTask;
    @BindView(R.id.tv_publish)
    RTextView tvPublish;
    @BindView(R.id.ll_noun)
    LinearLayout llNoun;

    private PopupWindow promptBoxPopupWindow2;
    private View prompt_box;
    private TextView promptBox_tv_submit, promptBox_tv_cancel;
    /**
     * tag comes from the "circleTag" extra and is null when that extra is absent; communityId
     * comes from the "communityId" extra and is reused when opening the publish screen.
     */
    private String tag, communityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_task);
        // Must run before initView, which dereferences the bound view fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    //页面开始入口方法
    public static void actionStart(Context context,String communityType,String communityId) {
        // Puts communityType and communityId extras on an explicit intent; of these two, only
        // communityId is read back in this class.
        Intent intent = new Intent(context, TodayTaskActivity.class);
        intent.putExtra("communityType", communityType);
        intent.putExtra("communityId", communityId);
        context.startActivity(intent);
    }

    private void initView() {
        tvTitle.setText("今日任务");
        tag = getIntent().getStringExtra("circleTag");

        // The icon font from assets draws R.string.icon_back as a glyph on the back button.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(typeface);
        ivBack.setText(getResources().getString(R.string.icon_back));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        MyItemDecoration itemDecoration = new MyItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.border_gray_line));
        rvTodayTask.addItemDecoration(itemDecoration);
        rvTodayTask.setLayoutManager(layoutManager);

        //今日任务的适配器
        adapter = new TodayTaskAdapter(this, list, this);
        // The adapter gets the shared list and this activity, so both work on the same list of
        // tasks.
        rvTodayTask.setAdapter(adapter);

    }

    private void initData() {
        communityId = getIntent().getStringExtra("communityId");

        // Sets up the "userinfo" preferences before the customer lookup on the next line.
        CacheManager.getInstance().initSharePreferences(BaseApplication.getInstance().getApplicationContext(), "userinfo");
        String userID = CustManager.getInstance(TodayTaskActivity.this).getCustomer().getCustId();

        Date dateNow = new Date();
        // Formats the current moment in the device's default time zone as a four-digit year,
        // two-digit month and two-digit day, separated by hyphens.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateNowStr = simpleDateFormat.format(dateNow);

        getTaskList(communityId, userID, dateNowStr);
    }


    //获取圈子打卡的任务列表
    private void getTaskList(String communityId, String userID, String dateNowStr) {
        // The request name is the key that onDataChanged matches, so the two strings must stay
        // identical.
        DataRequest dataRequest = new DataRequest(this, "圈子内任务列表");
        dataRequest.setOKListener(this);

        // An anonymous HashMap subclass fills the three form fields in its initialiser from the
        // method's parameters.
        HashMap<String, String> parms = new HashMap<String, String>() {{
            put("communityId", communityId);
            put("custId", userID);
            put("date",dateNowStr);
        }};

        // Each of onDataChanged, onError and onNoData dismisses this progress indicator.
        progress.show();
        dataRequest.sendPOSTRequest("http://api.app.example/apiPregOld/task/communityrecordbydate", parms);

    }

    @Override
    public void onDataChanged(String requestName, Object data) {

        // Dismissed before the request name is checked, so the indicator closes whichever request
        // replied.
        progress.dismiss();

        Gson gson = new Gson();

        if (requestName.equals("圈子内任务列表")) {
            try {
                JSONObject jsonObject = new JSONObject((String) data);
                // Expects a reply shaped like {"value":{"unfinishs":[...]}}. If the value object
                // or the array is missing, an exception is thrown and caught below, and the list
                // is left unchanged.
                JSONArray unfinishsBeanList =  jsonObject.optJSONObject("value").getJSONArray("unfinishs");
                adapter.addRefreshList(list);
                if (unfinishsBeanList.length() != 0) {
                    for (int i = 0; i < unfinishsBeanList.length(); i++) {
                        // Each array element is turned back into its JSON text and parsed by Gson
                        // into one UnfinishsBean.
                        TaskListBean.UnfinishsBean unfinishsBean = gson.fromJson(unfinishsBeanList.get(i).toString(), TaskListBean.UnfinishsBean.class);
                        list.add(unfinishsBean);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String requestName, String errStr) {
        progress.dismiss();
        Toast.makeText(this, errStr, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoData(String requestName, String message) {
        // An empty reply only closes the indicator and leaves the list as it was.
        progress.dismiss();
    }

    public String getTag() {
        return tag;
    }

    @OnClick({R.id.iv_back, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_publish:  //记录萌动
                Intent intent = new Intent();
                // Only a tag equal to "pay" gives FROM_TAG "2". A null tag or "free", which
                // ActionDetailsActivity sends, gives "1".
                intent.putExtra("FROM_TAG", tag != null && tag.equals("pay") ? "2" : "1");
                intent.putExtra("tag", tag);
                intent.putExtra("communityId", communityId);
                intent.setClass(this, PublishCircleActivity.class);
                startActivity(intent);
                // This screen closes once the publish screen is launched.
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);

        // 10013: upload/publish succeeded, data is "<...>,<communityId>"
        if (eventMessage.getCode() == 10013) {

            // For data "abc,42" the split gives ["abc","42"], and str[1] makes "42" the community
            // ID the prompt will open.
            String value = eventMessage.getData().toString();
            if (value.length() > 0 && value.contains(",")) {
                String str[] = value.split(",");
                String communityId = str[1];
                // The popup is inflated again on every such event, so promptBoxPopupWindow2 is
                // non-null before showAtLocation is called.
                initSuccessPop(communityId);
                promptBoxPopupWindow2.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }

        }

    }

    private void initSuccessPop(final String communityId) {
        prompt_box = LayoutInflater.from(this).inflate(R.layout.pop_publish_success, null);
        promptBox_tv_submit = prompt_box.findViewById(R.id.tv_publish_complete);
        promptBox_tv_cancel = prompt_box.findViewById(R.id.tv_check_active);
        // The first button only closes the prompt and this activity.
        promptBox_tv_submit.setOnClickListener(view -> {
            promptBoxPopupWindow2.dismiss();
            finish();
        });
        promptBox_tv_cancel.setOnClickListener(view -> {

            // A tag equal to "pay" opens CircleActivity. Any other tag, null included, opens
            // ActionDetailsActivity. Both receive the community ID from the event, not the field.
            if (tag != null && tag.equals("pay")) {
                Intent intent = new Intent(TodayTaskActivity.this.context, CircleActivity.class);
                intent.putExtra("communityId",communityId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(TodayTaskActivity.this.context, ActionDetailsActivity.class);
                intent.putExtra("communityId",communityId);
                startActivity(intent);
            }
            promptBoxPopupWindow2.dismiss();
            finish();
        });
        // Full screen in both dimensions, and focusable through the constructor's last argument,
        // so it takes input over the whole window.
        promptBoxPopupWindow2 = new PopupWindow(prompt_box, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        promptBoxPopupWindow2.setOutsideTouchable(true);
        promptBoxPopupWindow2.setTouchable(true);
        promptBoxPopupWindow2.setFocusable(true);
        promptBoxPopupWindow2.setAnimationStyle(R.style.ActionSheetDialogStyle);
        // A black backdrop with an alpha of 0x32 out of 0xFF dims the screen behind the prompt.
        ColorDrawable cd = new ColorDrawable(0x32000000);
        promptBoxPopupWindow2.setBackgroundDrawable(cd);
    }



}
