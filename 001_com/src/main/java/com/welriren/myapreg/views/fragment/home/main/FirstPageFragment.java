/*
 * Builds the pregnancy-care home screen for the logged-in customer. It shows a three-day date
 * strip, a service card, doctor and health-manager cards, task, course and action lists, and a
 * drink-record popup. The views must be bound in onCreateView before initView runs in
 * onActivityCreated; initView wires the adapters and pager, registers a local broadcast receiver
 * and requests the doctor list. Responses to the requests made here arrive in onDataChanged, which
 * first passes each one to FirstPageFragmentPresenter. For the home-data tag it then rewrites the
 * views and the service fields that later click handlers read. EventBus events can refill the icon
 * row, trigger a home-data reload or show a popup, and the views are unbound again in
 * onDestroyView.
 */
package com.welriren.myapreg.views.fragment.home.main;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.quote.hx.ConversationActivity;
import com.welriren.myapreg.quote.hx.HxEaseuiHelper;
import com.welriren.myapreg.utils.ClickUtils;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.action.pay.CircleActivity;
import com.welriren.myapreg.views.activity.home.health.education.AllHealthTeachActivity;
import com.welriren.myapreg.views.activity.home.message.main.MessageMainActivity;
import com.welriren.myapreg.views.activity.home.message.warn.details.ToldMsgRecordActivity;
import com.welriren.myapreg.views.activity.home.school.gestate.main.CurriculumGestateActivity;
import com.welriren.myapreg.views.activity.mine.question.ask.MakeInquiriesActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.adapter.home.main.FirstPageFragmentDoctorMoreAdapter;
import com.welriren.myapreg.views.adapter.home.main.HealthTeachAdapter;
import com.welriren.myapreg.views.adapter.home.main.IndexDoctorAdapter;
import com.welriren.myapreg.views.adapter.home.main.KeepRecordAdapter;
import com.welriren.myapreg.views.adapter.home.menu.FragmentAdapter;
import com.welriren.myapreg.views.bean.home.main.FirstPageBean;
import com.welriren.myapreg.views.bean.home.main.IndexItem;
import com.welriren.myapreg.views.custom.MyItemDecoration;
import com.welriren.myapreg.views.custom.ScrollListView;
import com.welriren.myapreg.views.fragment.home.main.presenter.FirstPageFragmentPresenter;
import com.welriren.myapreg.views.fragment.home.menu.FirstFunctionRecordFragment;
import com.welriren.myapreg.views.fragment.home.menu.SecondFunctionRecordFragment;
import com.welriren.mylib.base.BaseFragment;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.net.DataRequest;
import com.welriren.mylib.net.OKCallback;
import com.welriren.mylib.user.CustManager;
import com.welriren.mylib.utils.DateUtils;
import com.welriren.mylib.utils.MToast;
import com.welriren.mylib.view.LoadingHelper;
import com.welriren.mylib.view.Point;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OKCallback so that DataRequest calls made with setOKListener(this) report back
 * through onDataChanged, onError and onNoData; the tag string given to each DataRequest is what
 * those callbacks receive as the method name.
 */
public class FirstPageFragment extends BaseFragment implements OKCallback{

    @BindView(R.id.iv_service_bg)
    ImageView ivServiceBg;
    @BindView(R.id.tv_my_doctor_name)
    TextView tvMyDoctorName;
    @BindView(R.id.tv_my_doctor_position)
    TextView tvMyDoctorPosition;
    @BindView(R.id.iv_search_doctor)
    ImageView ivSearchDoctor;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.recyclerView_doctor)
    RecyclerView recyclerView_doctor;
    @BindView(R.id.rv_first_teach)
    RecyclerView rvFirstTeach;
    @BindView(R.id.iv_functions)
    ImageView ivFunctions;
    @BindView(R.id.tv_ask)
    TextView tvAsk;
    @BindView(R.id.tv_has_complete)
    TextView tvHasComplete;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_circle_go)
    TextView tvCircleGo;
    @BindView(R.id.tv_numday)
    TextView tvNumday;
    @BindView(R.id.rv_health_active)
    RecyclerView rvHealthActive;
    @BindView(R.id.tv_has_complete_active)
    TextView tvHasCompleteActive;
    @BindView(R.id.iv_zhanwei)
    ImageView ivZhanwei;
    @BindView(R.id.viewpager_physiological)
    ViewPager viewpager_physiological;
    @BindView(R.id.le_point)
    LinearLayout le_point;
    @BindView(R.id.iv_health_method)
    ImageView ivHealthMethod;
    @BindView(R.id.tv_xiugai)
    TextView tv_xiugai;
    @BindView(R.id.rl_tell)
    RelativeLayout rlTell;
    @BindView(R.id.back_time)
    TextView backTime;
    @BindView(R.id.tv_teach_go)
    TextView tvTeachGo;
    @BindView(R.id.my_list)
    ScrollListView myList;
    @BindView(R.id.tv_ask_go)
    TextView tvAskGo;
    @BindView(R.id.rl_ask)
    RelativeLayout rlAsk;
    @BindView(R.id.iv_told_info)
    ImageView ivToldInfo;
    @BindView(R.id.iv_admin_pic)
    ImageView ivAdminPic;
    @BindView(R.id.tv_admin_hospital)
    TextView tvAdminHospital;
    @BindView(R.id.iv_doctor_pic)
    ImageView ivDoctorPic;
    @BindView(R.id.tv_doctor_hospital)
    TextView tvDoctorHospital;
    @BindView(R.id.tv_my_admin_name)
    TextView tvMyAdminName;
    @BindView(R.id.tv_admin_position)
    TextView tvAdminPosition;
    @BindView(R.id.rl_doctor)
    RelativeLayout rlDoctor;
    @BindView(R.id.tv_told_go)
    TextView tvToldGo;
    @BindView(R.id.rl_load_more)
    RelativeLayout rlLoadMore;
    @BindView(R.id.tv_load_more)
    TextView tvLoadMore;
    @BindView(R.id.ll_measure)
    LinearLayout llMeasure;
    @BindView(R.id.ll_teach)
    LinearLayout llTeach;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.iv_advice)
    ImageView ivAdvice;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.layout_function)
    LinearLayout layoutFunction;
    @BindView(R.id.ll_no_task)
    LinearLayout llNoTask;
    @BindView(R.id.tv_enter_circle)
    TextView tvEnterCircle;
    @BindView(R.id.tv_more_health)
    TextView tvMoreHealth;
    Unbinder unbinder;
    /**
     * Widgets inside the drink popup; they are assigned only by initpop, so they stay null until
     * initpop has run.
     */
    private EditText et_drink_much;
    private TagFlowLayout flowLayout;
    private TagAdapter adapter;

    /**
     * Backing list for the physiological view pager; initView clears it before adding the two
     * pages, so a second initView does not leave four entries.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FirstFunctionRecordFragment firstFunctionRecordFragment = new FirstFunctionRecordFragment();
    private SecondFunctionRecordFragment secondFunctionRecordFragment = new SecondFunctionRecordFragment();
    private PopupWindow promptBoxPopupWindow;
    /**
     * Parallel to itemPic: index i of each array describes the same icon, and both must keep seven
     * entries because initView's loop reads indices 0 to 6.
     */
    private String[] itemName = {
            "饮食",
            "血糖",
            "体重",
            "血压",
            "用药",
            "饮水",
            "孕期不适"
    };
    private int[] itemPic = {
            R.mipmap.yinshi,
            R.mipmap.xuetang,
            R.mipmap.tizhong,
            R.mipmap.xueya,
            R.mipmap.yongyao,
            R.mipmap.yinshui,
            R.mipmap.shenglibushi
    };
    /**
     * The same list instance is handed to IndexDoctorAdapter, so it is emptied and refilled in
     * place rather than replaced, keeping the adapter's reference valid.
     */
    private List<IndexItem> list = new ArrayList<>();
    /**
     * Icon font loaded in initView; onResume and the load-more toggle reuse it, and they rely on
     * initView (run from onActivityCreated) having set it first.
     */
    private Typeface font;
    /**
     * Backing list of HealthTeachAdapter; parsed course entries are appended to it in
     * onDataChanged.
     */
    private List<FirstPageBean.CourseListBean> courseListBeans = new ArrayList<>();
    /**
     * Full record task list from the last home-data response; the collapsed task list shows at
     * most its first three entries, the expanded one shows all.
     */
    private List<FirstPageBean.RecordListBean.TaskListBeanX> taskListBeanXES = new ArrayList<>();

    /**
     * Text views of the three-day strip; initView finds them while inflating the cells, and
     * onDataChanged fills them from the currentData, beforeData and afterData fields.
     */
    private TextView tv_select_date;
    private TextView tv_select_date_current;
    private TextView tv_unselect_date1;
    private TextView tv_unselect_date_current1;
    private TextView tv_unselect_date2;
    private TextView tv_unselect_date_current2;
    /**
     * Label of the meal-timing tag currently chosen in the drink popup; timeInteval holds the
     * numeric code derived from it.
     */
    private String select_time;
    /**
     * Inflates the layout and binds the annotated fields, keeping the Unbinder so onDestroyView
     * can release them.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_first_page,container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    /**
     * initView runs here, after onCreateView has bound the views it dereferences; calling it
     * earlier would hit null bound fields.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * Each return to the foreground re-queries unread status and resets the expand toggle to its
     * collapsed label and the down-arrow glyph.
     */
    @Override
    public void onResume() {
        super.onResume();
        System.out.println("===================================onResume");
        unReadNum();
        isShowMore=false;
        tvLoadMore.setText("更多");
        tvMore.setTypeface(font);
        tvMore.setText(getResources().getString(R.string.icon_calendar_bottom));
    }



    /**
     * Only logs the change; hiding or showing the fragment does not reload data here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            System.out.println("===================================隐藏了");
        } else {
            System.out.println("===================================显示了");

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        System.out.println("===================================onPause");
    }

    /**
     * One-time setup: binds icon glyphs, builds the fixed icon list, attaches the adapters, builds
     * the three date cells, registers the receiver and finally requests the doctor list.
     */
    private void initView() {
        // isShowLoading does nothing until this dialog exists, so loading calls made before
        // initView are ignored.
        dialogLoading= LoadingHelper.create(getContext());
        ivZhanwei.setVisibility(View.GONE);
        llNoTask.setVisibility(View.GONE);
        // Glyph strings such as R.string.icon_right only draw as icons in this asset font, so each
        // view gets the typeface alongside its glyph text.
        font = Typeface.createFromAsset(BaseApplication.getInstance().getApplicationContext().getAssets(), "iconfont.ttf");
        tvAskGo.setTypeface(font);
        tvAskGo.setText(getResources().getString(R.string.icon_right));
        tvToldGo.setTypeface(font);
        tvToldGo.setText(getResources().getString(R.string.icon_right));
        tvCircleGo.setTypeface(font);
        tvCircleGo.setText(getResources().getString(R.string.icon_right));
        tvMore.setTypeface(font);
        tvMore.setText(getResources().getString(R.string.icon_calendar_bottom));
        tv_xiugai.setTypeface(font);
        tvMsg.setTypeface(font);
        // Cleared first so the list ends with exactly seven entries even if initView runs again on
        // a recreated view.
        list.clear();
        // Builds one entry per icon; num records the index, e.g. entry 3 gets num 3 and the fourth
        // picture and name.
        for (int i = 0; i < 7; i++) {
            IndexItem indexItem = new IndexItem();
            indexItem.setNum(i);
            indexItem.setIv_id(itemPic[i]);
            indexItem.setName(itemName[i]);
            list.add(indexItem);
        }

        // The adapter is given this fragment as well as the context, and starts empty until a
        // home-data response supplies tasks.
        firstMoreAdapter = new FirstPageFragmentDoctorMoreAdapter(getContext(),this);
        myList.setAdapter(firstMoreAdapter);
        fragments.clear();
        fragments.add(firstFunctionRecordFragment);
        fragments.add(secondFunctionRecordFragment);
        // Uses the child fragment manager because the two pages are fragments nested inside this
        // fragment.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        viewpager_physiological.setAdapter(adapter);   //设置适配器    参数传入一个集合
        // Adds a single 50 x 50 pixel indicator dot before any page change; the listener below
        // replaces the dots once a page is selected.
        Point point = new Point(getActivity());
        point.setSelected(false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, 50);
        params.leftMargin = 0;
        params.topMargin = 0;
        le_point.addView(point, params);
        viewpager_physiological.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Rebuilds the indicator row from scratch, one dot per page: the dot at the
                // selected position gets setSelected(false) and every other dot true, so with two
                // pages and position 1 the dots are true, false.
                le_point.removeAllViews();
                int count = fragments.size();
                for (int i = 0; i < count; i++) {
                    Point point = new Point(getActivity());
                    if (i == position) {
                        point.setSelected(false);
                    } else {
                        point.setSelected(true);
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, 50);
                    params.leftMargin = 0;
                    params.topMargin = 0;
                    le_point.addView(point, params);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }
        });

        // Horizontal strip of the seven icon entries; it shares the list field, which
        // onReceiveEvent may later replace in place.
        IndexDoctorAdapter indexDoctorAdapter = new IndexDoctorAdapter(getActivity(), R.layout.item_index_doctor, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_doctor.setLayoutManager(linearLayoutManager);
        recyclerView_doctor.setAdapter(indexDoctorAdapter);
        // Inflater for the date-strip cells built below.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The teaching list adapter shares courseListBeans, so appending to that list and
            // refreshing the adapter updates the screen.
            healthTeachAdapter = new HealthTeachAdapter(getContext(), courseListBeans);
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
            linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
            rvFirstTeach.setLayoutManager(linearLayoutManager1);
            rvFirstTeach.setAdapter(healthTeachAdapter);

            // actionList is a field with its own initializer, so it is already a non-null empty
            // list here even though it is declared further down.
            keepRecordAdapter = new KeepRecordAdapter(getContext(), actionList);
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
            linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        // Draws the border_white_line_12 drawable between action rows.
        MyItemDecoration myItemDecoration=new MyItemDecoration(getContext(),LinearLayoutManager.VERTICAL);
        myItemDecoration.setDrawable(getResources().getDrawable(R.drawable.border_white_line_12));
            rvHealthActive.addItemDecoration(myItemDecoration);
            rvHealthActive.setLayoutManager(linearLayoutManager2);
            rvHealthActive.setAdapter(keepRecordAdapter);

        // Builds three cells in order: i = 0 is the before-day cell, i = 1 the highlighted
        // current-day cell with its own layout, i = 2 the after-day cell; insertion order fixes
        // their left-to-right position.
        for (int i=0;i<3;i++){
            if (i==1){
                View inflate1 = inflater.inflate(R.layout.item_pregnant_select_status, null);
                tv_select_date = inflate1.findViewById(R.id.tv_select_date);
                tv_select_date_current = inflate1.findViewById(R.id.tv_select_date_current);
                // Weight 1 on each cell lets the three share the container's space equally.
                inflate1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                recyclerView_Pregnant_status.addView(inflate1);
            }else if (i==0){
                View inflate = inflater.inflate(R.layout.item_pregnant_status, null);
                tv_unselect_date1 = inflate.findViewById(R.id.tv_unselect_date);
                tv_unselect_date_current1 = inflate.findViewById(R.id.tv_unselect_date_current);
                inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                recyclerView_Pregnant_status.addView(inflate);
            }else{
                View inflate = inflater.inflate(R.layout.item_pregnant_status, null);
                tv_unselect_date2 = inflate.findViewById(R.id.tv_unselect_date);
                tv_unselect_date_current2 = inflate.findViewById(R.id.tv_unselect_date_current);
                inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                recyclerView_Pregnant_status.addView(inflate);
            }
        }
        // Registers for the new-message action only; any receiver left from an earlier initView is
        // unregistered first so two receivers never coexist.
        IntentFilter broadcastFilter = new IntentFilter();
        broadcastFilter.addAction("com.welriren.myapreg.newMessage");
        if (receiver != null)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        receiver = new Receiver();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, broadcastFilter);

        //获取当前服务的医生列表
        getDoctorList();

    }
    /**
     * Shows or hides the loading dialog; a no-op while dialogLoading is still null.
     */
    public void isShowLoading(boolean show){
        if(dialogLoading!=null){
            if(show){
                dialogLoading.show();
            }else{
                dialogLoading.dismiss();
            }
        }
    }
    /**
     * Dispatches EventBus messages by their numeric code; codes other than the three below are
     * ignored here.
     */
    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Replaces the icon entries with the event's list (an unchecked cast of the payload) and
        // then appends one entry built from index 3 of itemPic and itemName.
        if (event.getCode()==10003){
            list.clear();
            list.addAll((List<? extends IndexItem>) event.getData());
            IndexItem indexItem = new IndexItem();
            indexItem.setIv_id(itemPic[3]);
            indexItem.setName(itemName[3]);
            list.add(indexItem);
            // The adapter is only notified while the view is still bound; after onDestroyView the
            // RecyclerView field is null.
            if (recyclerView_doctor != null && recyclerView_doctor.getAdapter() != null) {
                recyclerView_doctor.getAdapter().notifyDataSetChanged();
            }
        }else if (event.getCode()==10015){
            getWell();
        }
        else if (event.getCode()==10013){
            // Expects a comma-separated payload; the first two pieces go to showSuccessPop, e.g.
            // "a,b,c" passes "a" and "b" and ignores "c".
            String data = event.getData().toString();
            if (data.length()>0&&data.contains(",")){
                String[] split = data.split(",");
                FirstPageFragmentPresenter firstPageFragmentPresenter=new FirstPageFragmentPresenter(this,getContext());
                firstPageFragmentPresenter.showSuccessPop(split[0],split[1]);
            }
        }
    }
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Click dispatcher; handlers that pass serviceId, communityId, docId or methodId read whatever
     * the last home-data response stored, which is null before any response.
     */
    @OnClick({2131296984, 2131297123, 2131297327, 2131297144, 2131297052, 2131298311, 2131298239, 2131297722})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_advice:
                Intent intent = new Intent(getContext(), CurriculumGestateActivity.class);
                startActivity(intent);
                break;
            // Navigation only proceeds when ClickUtils.isFastClick() returns true, the same guard
            // used by the other click cases.
            case R.id.iv_health_method:
                if (ClickUtils.isFastClick()) {
                    // Checks both Java null and the text "null", which org.json's optString
                    // returns when the JSON value is null.
                    if (methodId!=null&&!methodId.equals("null")){
                        WebViewActivity.actionStart(getContext(), "健康方案",
                                "https://h5.pregcare.example/preg/report/health",
                                CustManager.getInstance(getContext()).getCustomer().getCustId(),
                                null,
                                null,
                                null,
                                null);
                    }else{
                        System.out.println("===========================数据错误");
                        ToastUtil.showMessage("健康处方尚未开启");
                    }

                }
                break;
            // Opens the doctor-order page for the current customer and the serviceId from the last
            // response.
            case R.id.iv_told_info:
                if (ClickUtils.isFastClick()) {

                    WebViewActivity.actionStart(getContext(), "医嘱信息",
                            "https://h5.pregcare.example/preg/doc/msg",
                            CustManager.getInstance(getActivity()).getCustomer().getCustId(),
                            serviceId,
                            null,
                            null,
                            null);

                }
                break;
            // Passes the community, service and doctor ids from the last home-data response to
            // CircleActivity.
            case R.id.ll_gdm_day:
                if (ClickUtils.isFastClick()) {
                    Intent intent1 = new Intent(getActivity(), CircleActivity.class);
                    intent1.putExtra("communityId", communityId);
                    intent1.putExtra("serviceId", serviceId);
                    intent1.putExtra("docId", docId);
                    startActivity(intent1);
                }
                break;
            // The chat icon is switched to its read drawable before the conversation screen opens;
            // if the chat service is not logged in, only a toast is shown.
            case R.id.iv_search_doctor:
                if (ClickUtils.isFastClick()) {
                    if (HxEaseuiHelper.getInstance().isLoggedIn()) {

                        setExpertAdviceView(true);
                        ConversationActivity.launch(getContext());

                    } else {
                        ToastUtil.showMessage("登录聊天服务器失败，请重新登录");
                    }
                }
                break;
            // isShowMore is flipped only after the UI update, so each branch tests the previous
            // state: with 5 tasks, collapsed shows 3, a tap shows all 5 and a second tap returns
            // to the first 3.
            case R.id.rl_load_more:
                if (isShowMore) {
                    tvLoadMore.setText("更多");
                    tvMore.setTypeface(font);
                    tvMore.setText(getResources().getString(R.string.icon_calendar_bottom));
                    if (taskListBeanXES.size() > 3) {
                        firstMoreAdapter.updateList(taskListBeanXES.subList(0, 3));
                    } else {
                        firstMoreAdapter.updateList(taskListBeanXES);
                    }
                } else {
                    tvLoadMore.setText("收起");
                    tvMore.setTypeface(font);
                    tvMore.setText(getResources().getString(R.string.icon_bp_list_go));
                    firstMoreAdapter.updateList(taskListBeanXES);
                }
                isShowMore = !isShowMore;
                break;
            // Opens the full teaching list for the serviceId of the last response.
            case  R.id.tv_more_health:
                if (ClickUtils.isFastClick()){
                    AllHealthTeachActivity.actionStart(getContext(),serviceId);
                }
                break;
        }
    }

    /**
     * Service fields written by onDataChanged in the active-service branch; a later response that
     * lacks them does not reset them, so earlier values persist.
     */
    private String communityId = null;
    private String docId = null;
    String serviceName = null;
    private String serviceId = null;
    private String methodId = null;
    String serviceTheme = null;

    //获取首页数据
    public void getWell() {
        // Requests the home data for the current customer and today's date; the tag string is what
        // onDataChanged matches, and this fragment is the listener.
        DataRequest dataRequest = new DataRequest(getActivity(), "首页数据");
        dataRequest.setOKListener(this);
        dataRequest.sendGETRequest("https://api.pregcare.example/apiPregOld/customer/homecustinfobyid", new HashMap<String, Object>() {{
            put("custId", CustManager.getInstance(BaseApplication.getInstance().getApplicationContext()).getCustomer().getCustId());
            // Today's date as a year-month-day string, the same format sendDrinkRecord uses for
            // waterDate.
            put("date", DateUtils.getUserDate("yyyy-MM-dd"));
        }});
    }

    /**
     * A new presenter is built per call and asked whether the customer has unread messages.
     */
    private void unReadNum() {
        FirstPageFragmentPresenter firstPageFragmentPresenter = new FirstPageFragmentPresenter(this, getContext(), this);
        firstPageFragmentPresenter.getIsHasNewMsg(CustManager.getInstance(getContext()).getCustomer().getCustId());
    }

    /**
     * Loading dialog created in initView and toggled by isShowLoading.
     */
    private Dialog dialogLoading;
    /**
     * Returns early when img is null, as it is after onDestroyView, so a late answer cannot touch
     * an unbound view.
     */
    public void setIsHasNewMsgView(boolean isHasNewMsg) {
        if (img == null) return;
        if (isHasNewMsg) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
    }

    /**
     * true shows the read variant of the chat icon and false the unread variant; drawables come
     * from the application's resources.
     */
    public void setExpertAdviceView(boolean isActivity) {
        if (isActivity) {
            ivSearchDoctor.setImageDrawable(BaseApplication.getInstance()
                    .getApplicationContext().getResources().getDrawable(R.mipmap.expert_advice_read));
        } else {
            ivSearchDoctor.setImageDrawable(BaseApplication.getInstance()
                    .getApplicationContext().getResources().getDrawable(R.mipmap.expert_advice_unread));
        }

    }

    /**
     * Every response goes through processingData first; only the home-data and drink-record tags
     * get further handling below, so the doctor-list response is handled here by the presenter
     * alone.
     */
    @Override
    public void onDataChanged(String method, Object data) {
        FirstPageFragmentPresenter firstPageFragmentPresenter = new FirstPageFragmentPresenter(this, getContext(),this);
        firstPageFragmentPresenter.processingData(method, data);
        //解析类
        Gson gson = new Gson();
        //Glide参数编辑器
        RequestOptions requestOptions = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE);
        //占位符
        requestOptions.placeholder(R.drawable.ease_default_avatar);
        // Home-data branch: updates the strip, the bean count and one of three service layouts.
        if (method.equals("首页数据")) {
                try {
                    JSONObject json = new JSONObject((String) data);
                    JSONObject opt = json.optJSONObject("value");
                    // Stops without touching any view when the value object is missing or the view
                    // has been unbound, since tvNumday is then null.
                    if(opt==null || tvNumday==null){
                        return;
                    }
                    // optString returns an empty string for absent keys, so a missing day field
                    // blanks its cell rather than keeping old text.
                    String currentData1 = opt.optString("currentData1");
                    String currentData2 = opt.optString("currentData2");
                    String beforeData1 = opt.optString("beforeData1");
                    String beforeData2 = opt.optString("beforeData2");
                    String afterData1 = opt.optString("afterData1");
                    String afterData2 = opt.optString("afterData2");
                    // birthDays is applied only when present and not JSON null; otherwise the
                    // previous day count stays.
                    if(!opt.isNull("birthDays")){
                        tvNumday.setText(opt.optString("birthDays"));
                    }
                    tv_select_date.setText(currentData1);
                    tv_select_date_current.setText(currentData2);
                    tv_unselect_date1.setText(beforeData1);
                    tv_unselect_date_current1.setText(beforeData2);
                    tv_unselect_date2.setText(afterData1);
                    tv_unselect_date_current2.setText(afterData2);
                    tvMaidouNum.setText(opt.optString("todayBeanNum"));
                    String isHasService = opt.optString("isHasService");//是否有服务
                    String isHasTask = opt.optString("isHasTask");  //服务是否在服务期内
                    String serviceState = opt.optString("serviceState");
                    // Three-way choice: isHasService "0" shows the introduction image; otherwise
                    // serviceState "2" shows the active-service layout; any other state shows the
                    // waiting card. optString turns numbers into text, so 0 and "0" both match.
                    if (isHasService.equals("0")) {
                        //没有服务
                        ivZhanwei.setVisibility(View.VISIBLE);
                        layoutFunction.setVisibility(View.GONE);
                        llNoTask.setVisibility(View.GONE);
                        // The introduction page is opened without a customer or service id.
                        ivZhanwei.setOnClickListener((View v) -> {
                            WebViewActivity.actionStart(getContext(), "医嘱计划",
                                    "https://h5.pregcare.example/preg/introduce",
                                    null,
                                    null,
                                    null,
                                    null,
                                    null);
                        });
                    } else if (serviceState.equals("2")) {
                        ivZhanwei.setVisibility(View.GONE);
                        layoutFunction.setVisibility(View.VISIBLE);
                        llNoTask.setVisibility(View.GONE);
                        // optJSONObject yields null for either manager when absent, which the
                        // checks below handle.
                        JSONObject doctor = opt.optJSONObject("doctor");   //孕妇管理师
                        JSONObject healthDoctor = opt.optJSONObject("healthDoctor");//健康管理师
                        // optBoolean defaults to false, so a missing hasDoctor hides the doctor
                        // card.
                        boolean hasDoctor = opt.optBoolean("hasDoctor");  //是否有分配医生
                        if (hasDoctor) {
                            if (doctor != null) {
                                rlDoctor.setVisibility(View.VISIBLE);
                                viewLine.setVisibility(View.VISIBLE);
                                // Stored in the field so both the rlTell listener and the circle
                                // click read it at click time.
                                docId = doctor.optString("docId");
                                Glide.with(BaseApplication.getInstance()).load(doctor.optString("docHeadSculpture")).apply(requestOptions).into(ivDoctorPic);
                                tvMyDoctorName.setText(doctor.optString("docName"));
                                tvMyDoctorPosition.setText(doctor.optString("docTitle"));
                                tvDoctorHospital.setText(doctor.optString("docDept"));
                                // The listener reads the docId field when tapped, so a later
                                // response that changes docId changes where it navigates.
                                rlTell.setOnClickListener((View v) -> {
                                    if (docId != null) {
                                        Intent intent = new Intent(getContext(), ToldMsgRecordActivity.class);
                                        intent.putExtra("doctorId", docId);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                viewLine.setVisibility(View.GONE);
                                rlDoctor.setVisibility(View.GONE);
                            }
                        } else {
                            viewLine.setVisibility(View.GONE);
                            rlDoctor.setVisibility(View.GONE);
                        }


                        // getJSONObject throws when serviceProcessModel is missing or null; the
                        // catch at the end then skips the health manager and every list below.
                        JSONObject serviceProcessModel = json.getJSONObject("value").getJSONObject("serviceProcessModel");
                        // An empty model leaves the previous service fields and titles in place.
                        if (serviceProcessModel.length() > 0) {
                            serviceName = serviceProcessModel.optString("serviceName");
                            communityId = serviceProcessModel.optString("communityId");
                            serviceId = serviceProcessModel.optString("serviceId");
                            methodId = serviceProcessModel.optString("methodId");
                            serviceTheme = serviceProcessModel.optString("serviceTheme");
                            // The empty-string default makes a missing key fail the length check
                            // below, just like the text "null".
                            String serviceDays = serviceProcessModel.optString("serviceDays", "");
                            String serviceTotalDays = serviceProcessModel.optString("serviceTotalDays", "");
                            if (!serviceTheme.equals("null")) {
                                tvGdmTheme.setText(serviceTheme);
                            }
                            if (!serviceName.equals("null")) {
                                tvGdmName.setText(serviceName);
                            }
                            // The day row is hidden unless both counts are present, non-empty and
                            // not "null"; e.g. serviceDays "5" with serviceTotalDays "" hides it.
                            if ("null".equals(serviceDays) || serviceDays.length() <= 0 || "null".equals(serviceTotalDays) || serviceTotalDays.length() <= 0) {
                                llGdmDay.setVisibility(View.GONE);
                            }else{
                                llGdmDay.setVisibility(View.VISIBLE);
                            }
                        }

                        // id1 and name1 are fields, so the tvAsk listener sends whatever the
                        // latest response stored.
                        if (healthDoctor != null) {
                            name1 = healthDoctor.optString("docName");
                            id1 = healthDoctor.optString("docId");
                            tvAsk.setOnClickListener((View v) -> {
                                MakeInquiriesActivity.actionStart(getContext(), id1, name1);
                            });
                            Glide.with(BaseApplication.getInstance()).load(healthDoctor.optString("docHeadSculpture")).apply(requestOptions).into(ivAdminPic);
                            tvMyAdminName.setText(healthDoctor.optString("docName"));
                            tvAdminPosition.setText(healthDoctor.optString("docTitle"));
                            tvAdminHospital.setText(healthDoctor.optString("docDept"));
                        }

                        // Only isHasTask "1" refreshes the course, record and action lists; any
                        // other value leaves them as they were.
                        if (isHasTask.equals("1")) {
                            //在服务期内：是
                            if (opt != null) {
                                // getJSONArray throws when courseList is missing, which aborts the
                                // remaining lists through the catch.
                                JSONArray courseList = json.getJSONObject("value").getJSONArray("courseList");
                                healthTeachAdapter.addRefreshList(courseListBeans);
                                if (courseList.length() != 0) {
                                    llTeach.setVisibility(View.VISIBLE);
                                    for (int j = 0; j < courseList.length(); j++) {
                                        FirstPageBean.CourseListBean taskListBeanX
                                                = gson.fromJson(courseList.get(j).toString(), FirstPageBean.CourseListBean.class);
                                        courseListBeans.add(taskListBeanX);
                                    }
                                } else {
                                    llTeach.setVisibility(View.GONE);
                                }
                            }

                            tvTeachGo.setTypeface(font);
                            tvTeachGo.setText(getResources().getString(R.string.icon_right));

                            if (opt != null) {
                                // taskListBeanXES is cleared before refilling, so each response
                                // replaces the record tasks instead of adding to them.
                                JSONObject recordList = json.getJSONObject("value").getJSONObject("recordList");
                                JSONArray taskList = recordList.getJSONArray("taskList");
                                taskListBeanXES.clear();
                                if (taskList.length() != 0) {
                                    llMeasure.setVisibility(View.VISIBLE);

                                    for (int j = 0; j < taskList.length(); j++) {
                                        FirstPageBean.RecordListBean.TaskListBeanX taskListBeanX
                                                = gson.fromJson(taskList.get(j).toString(), FirstPageBean.RecordListBean.TaskListBeanX.class);
                                        taskListBeanXES.add(taskListBeanX);
                                    }
                                } else {
                                    llMeasure.setVisibility(View.GONE);
                                }
                                // Builds the completion label from two counts, e.g. finishCount 2
                                // and totalCount 5 give the prefix followed by "2/5".
                                tvHasComplete.setText("已完成" + recordList.optString("finishCount") + "/" + recordList.optString("totalCount"));
                                if (taskListBeanXES.size() > 0) {
                                    myList.setVisibility(View.VISIBLE);
                                } else {
                                    myList.setVisibility(View.GONE);
                                }
                                // The load-more row appears for more than two tasks while the
                                // collapsed list holds up to three: 4 tasks show the row and the
                                // first 3 entries.
                                if (taskListBeanXES.size() > 2) {
                                    rlLoadMoreAll.setVisibility(View.VISIBLE);
                                } else {
                                    rlLoadMoreAll.setVisibility(View.GONE);
                                }
                                // subList is a view over taskListBeanXES, not a copy.
                                if (taskListBeanXES.size() > 3) {
                                    firstMoreAdapter.updateList(taskListBeanXES.subList(0, 3));
                                } else {
                                    firstMoreAdapter.updateList(taskListBeanXES);
                                }
                            }
                            if (opt != null) {
                                // This local actionList shadows the field, which is why the
                                // adapter's list is reached through this.actionList.
                                JSONObject actionList = json.getJSONObject("value").getJSONObject("actionList");
                                JSONArray taskList = actionList.getJSONArray("taskList");
                                keepRecordAdapter.addRefreshList(this.actionList);
                                if (taskList.length() != 0) {
                                    llActions.setVisibility(View.VISIBLE);
                                    for (int j = 0; j < taskList.length(); j++) {
                                        FirstPageBean.ActionListBean.TaskListBean taskListBeanX
                                                = gson.fromJson(taskList.get(j).toString(), FirstPageBean.ActionListBean.TaskListBean.class);
                                        this.actionList.add(taskListBeanX);
                                    }
                                } else {
                                    llActions.setVisibility(View.GONE);
                                }

                                // Same completion label format as the record list, built from the
                                // action counts.
                                tvHasCompleteActive.setText("已完成" + actionList.optString("finishCount") + "/" + actionList.optString("totalCount"));
                            }
                        }

                        //在服务期内结束
                    } else {
                        //未在服务期内
                        llNoTask.setVisibility(View.VISIBLE);
                        // Waiting-card branch: getJSONObject throws when serviceWait is absent,
                        // ending the update through the catch.
                        layoutFunction.setVisibility(View.GONE);
                        ivZhanwei.setVisibility(View.GONE);
                        JSONObject serviceWait = opt.getJSONObject("serviceWait");
                        String appointTime = serviceWait.optString("appointTime");
                        String serviceID = serviceWait.optString("serviceId");
                        String state = serviceWait != null ? serviceWait.optString("state") : null;
                        // The "null" checks leave the previous image and name in place when the
                        // JSON values are null.
                        if (!serviceWait.optString("servicePic").equals("null")) {
                            Glide.with(BaseApplication.getInstance()).load(serviceWait.optString("servicePic")).into(ivServiceBg);
                        }
                        if (!serviceWait.optString("serviceName").equals("null")) {
                            tvServiceName.setText(serviceWait.optString("serviceName"));
                        }
                        // State "1", "2" or "3" picks the icon, page and title; the listeners
                        // capture serviceID from this response. Any other state leaves the
                        // previous icon and listener.
                        if (state.equals("1")) {
                            //待完善
                            backTime.setVisibility(View.GONE);
                            ivFunctions.setBackgroundResource(R.mipmap.icon_complete_info);
                            ivFunctions.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    WebViewActivity.actionStart(getContext(), "完善信息",
                                            "https://h5.pregcare.example/preg/service/baseinfo",
                                            CustManager.getInstance(getActivity()).getCustomer().getCustId(),
                                            serviceID,
                                            null,
                                            null,
                                            null);
                                }
                            });
                        } else if (state.equals("2")) {
                            //待接单
                            backTime.setVisibility(View.GONE);
                            ivFunctions.setBackgroundResource(R.mipmap.icon_wait_get);
                            ivFunctions.setOnClickListener((View v) -> {
                                WebViewActivity.actionStart(getContext(), "等待接单",
                                        "https://h5.pregcare.example/preg/mnt/service/wait",
                                        CustManager.getInstance(getActivity()).getCustomer().getCustId(),
                                        serviceID,
                                        null,
                                        null,
                                        null);
                            });
                        } else if (state.equals("3")) {
                            //待期开启
                            backTime.setVisibility(View.VISIBLE);
                            // The appointment time is shown only for state "3" and only when it is
                            // not JSON null.
                            if (!appointTime.equals("null")) {
                                backTime.setText(appointTime);
                            }
                            ivFunctions.setBackgroundResource(R.mipmap.icon_wait_start);
                            ivFunctions.setOnClickListener((View v) -> {
                                WebViewActivity.actionStart(getContext(), "等待开启",
                                        "https://h5.pregcare.example/preg/mnt/service/wait",
                                        CustManager.getInstance(getActivity()).getCustomer().getCustId(),
                                        serviceID,
                                        null,
                                        null,
                                        null);
                            });
                        }

                    }

                } catch (JSONException e) {
                    // Parsing failures are logged only; views updated before the failing line keep
                    // their new values, the rest keep their old ones.
                    e.printStackTrace();
                }

                //添加饮水记录接口
            } else if (method.equals("添加饮水记录接口")) {
                MToast.showToast("已记录饮水");
                getWell();
            }
    }

    /**
     * Both failure callbacks only hide the loading dialog; the views keep their previous data.
     */
    @Override
    public void onError(String method, String error) {
        isShowLoading(false);
    }

    @Override
    public void onNoData(String s, String s1) {
        isShowLoading(false);
    }

    @OnClick({R.id.add_water_record, R.id.bt1})
    public void onView1Clicked(View view) {
        switch (view.getId()) {
            case R.id.add_water_record:
                break;
            case R.id.bt1:
                break;
        }
    }

    /**
     * Requires initpop to have run first, since promptBoxPopupWindow is only created there; the
     * popup is centered over the activity's decor view.
     */
    public void showPopupWindow() {
        promptBoxPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Builds a new popup on each call with fresh widgets, so tag choice and typed amount start
     * from the defaults every time.
     */
    public void initpop() {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_drink, null);
        TextView tv_confirm = popView.findViewById(R.id.tv_confirm);
        TextView tv_cancel = popView.findViewById(R.id.tv_cancel);
        flowLayout = popView.findViewById(R.id.flowlayout);
        et_drink_much = popView.findViewById(R.id.et_drink_much);
        List<String> mVals = new ArrayList<>();
        mVals.add("餐前15分钟内");
        mVals.add("餐后2小时内");
        mVals.add("用餐时");
        mVals.add("其他");
        // Defaults to the first option, and its code 1 (the last pop's choice is not kept).
        select_time = mVals.get(0);
        timeInteval = 1;
        // Each tag is its own item_drink TextView inflated into the flow layout.
        adapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_drink,
                        flowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        // Preselects tag 0 so the highlighted tag agrees with the select_time and timeInteval
        // defaults above.
        adapter.setSelectedList(0);
        flowLayout.setAdapter(adapter);
        // The code follows the tag's text, not its position: tapping position 1 gives code 3 and
        // position 2 gives code 2, while positions 0 and 3 give 1 and 4.
        flowLayout.setOnTagClickListener((view1, position, parent) -> {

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
            return false;
        });
        // The popup closes before the request is sent; the response then arrives in onDataChanged
        // under the drink-record tag.
        tv_confirm.setOnClickListener((View v) -> {
            promptBoxPopupWindow.dismiss();
            sendDrinkRecord();
        });
        tv_cancel.setOnClickListener((View v) -> {
            promptBoxPopupWindow.dismiss();
        });
        //传入popView,宽高
        promptBoxPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Full-screen, focusable popup so the amount field can take keyboard input and touches
        // outside the content can dismiss it.
        promptBoxPopupWindow.setOutsideTouchable(true);
        promptBoxPopupWindow.setTouchable(true);
        promptBoxPopupWindow.setFocusable(true);
        //设置弹入弹出动画
        promptBoxPopupWindow.setAnimationStyle(R.style.ActionSheetDialogStyle);
        // ARGB colour with alpha 0x32 (50 of 255) over black, a light dim behind the popup
        // content.
        ColorDrawable dw = new ColorDrawable(0x32000000);
        // 设置弹出窗体的背景
        promptBoxPopupWindow.setBackgroundDrawable(dw);
    }

    /**
     * Meal-timing code 1 to 4 sent as waterTimeInterval; initpop resets it to 1.
     */
    private int timeInteval = 1;

    /**
     * Sends the hour and minute of confirming without zero padding: 9:05 goes out as "9:5".
     * waterCapacity is the raw field text and may be empty.
     */
    private void sendDrinkRecord() {
        // POST with caching enabled; this fragment is the listener, so the response comes back
        // under the drink-record tag.
        DataRequest dataRequest = new DataRequest(getContext(), "添加饮水记录接口");
        dataRequest.setOKListener(this);
        dataRequest.setCache(true);
        dataRequest.sendPOSTRequest("https://api.pregcare.example/apiPregOld/diary/water/record", new HashMap<String, String>() {{
            put("waterCapacity", et_drink_much.getText().toString());
            put("custId", CustManager.getInstance(getContext()).getCustomer().getCustId());
            // The code goes out as text, e.g. 3 becomes "3".
            put("waterTimeInterval", timeInteval + "");
            put("waterDate", DateUtils.getUserDate("yyyy-MM-dd"));
            put("waterTime", DateUtils.getUserDate("H:m"));
        }});
    }

    /**
     * Health manager id and name from the last home-data response, read by the tvAsk listener when
     * tapped.
     */
    private String id1 = null;
    private String name1 = null;

    /**
     * Backing list of KeepRecordAdapter, filled from actionList.taskList in onDataChanged.
     */
    private List<FirstPageBean.ActionListBean.TaskListBean> actionList = new ArrayList<>();

    /**
     * 获取当前服务的医生列表
     */
    private void getDoctorList() {
        // GET with caching enabled for the current customer; the response reaches onDataChanged
        // and is processed only by the presenter.
        DataRequest dataRequest = new DataRequest(getContext(), "医生好友列表");
        dataRequest.setOKListener(this);
        dataRequest.setCache(true);
        dataRequest.sendGETRequest("https://api.pregcare.example/apiPregOld/customer/follow/queryDocListByCustIdHx", new HashMap<String, Object>() {{
            put("custId", CustManager.getInstance(getContext()).getCustomer().getCustId());
        }});
    }

    /**
     * Returns when the fragment is detached and does nothing unless the chat service is logged in.
     */
    private void refreshHxUnRead() {
        if (getActivity()==null) return;
        if (HxEaseuiHelper.getInstance().isLoggedIn()) {
            // The icon change is posted to the UI thread; it shows the read icon while
            // ConversationActivity reports its screen as showing, and the unread icon otherwise.
            getActivity().runOnUiThread(() -> {
                 if(ConversationActivity.isConversationShow){
                    setExpertAdviceView(true);
                }else{
                    setExpertAdviceView(false);
                }
            });
        }
    }

    /**
     * Current local receiver; initView replaces it and onDestroy unregisters it.
     */
    private Receiver receiver;
    /**
     * false means the task list is collapsed to at most three entries.
     */
    private boolean isShowMore = false;
    private FirstPageFragmentDoctorMoreAdapter firstMoreAdapter;
    private HealthTeachAdapter healthTeachAdapter;
    /**
     * Plain LinearLayout container holding the three date cells built in initView.
     */
    @BindView(R.id.recyclerView_Pregnant_status)
    LinearLayout recyclerView_Pregnant_status;
    /**
     * Row holding the load-more toggle, shown only for more than two tasks.
     */
    @BindView(R.id.rl_load_more_all)
    RelativeLayout rlLoadMoreAll;
    @BindView(R.id.tv_gdm_day)
    TextView tvGdmDay;
    @BindView(R.id.tv_gdm_name)
    TextView tvGdmName;
    @BindView(R.id.tv_gdm_theme)
    TextView tvGdmTheme;
    @BindView(R.id.tv_maidou_num)
    TextView tvMaidouNum;
    private KeepRecordAdapter keepRecordAdapter;
    @BindView(R.id.ll_actions)
    LinearLayout llActions;
    @BindView(R.id.ll_gdm_day)
    LinearLayout llGdmDay;


    /**
     * Unregisters before super.onDestroy while getContext still returns the host.
     */
    @Override
    public void onDestroy() {
        if (receiver != null)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Non-static inner receiver, so it holds this fragment until it is unregistered; each action
     * is handled on receipt.
     */
    public class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {

                case "com.welriren.myapreg.newMessage":
                    refreshHxUnRead();
                    break;
                case "com.welriren.myapreg.doctorChange":
                    getDoctorList();
                    break;
            }
        }

    }

    /**
     * 点击消息列表
     */
    @OnClick(R.id.tv_msg)
    public void onViewClicked() {
        // Opens the message screen only when ClickUtils.isFastClick() returns true, the guard
        // shared by the other click handlers.
        if (ClickUtils.isFastClick()){
            startActivity(new Intent(getActivity(), MessageMainActivity.class));
        }
    }
}
