/*
 * Renders a home page built from one HomeResponse: pull-to-refresh or page visibility calls
 * doNetWork, which asks HomeNewPresenter either for the member's own details (then
 * onFetchMyDetail) or straight for home data, and the presenter hands the result back through
 * onDealWithHomeResponse to fill each section view. Local broadcasts and family-switch results
 * mostly set shouldInvalidateUserData rather than reloading at once, and onPageVisible consumes
 * that flag. Task clicks set isRefreshTask so the task list is re-fetched when the page is shown
 * again. curDate holds the task date shared by the date picker, the task requests and the date
 * label, and value holds the last response that the click handlers read.
 */
package com.welriren.myapreg.views.fragment.after.preg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpFragment;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.myapreg.views.activity.mine.course.detail.util.TextAdder;
import com.welriren.myapreg.views.bean.home.home.response.HomeResponse;
import com.welriren.myapreg.views.custom.HomeDialog;
import com.welriren.myapreg.views.fragment.after.preg.impl.HomeNewPresenter;
import com.welriren.myapreg.views.fragment.after.preg.impl.HomeViewNew;
import com.welriren.myapreg.views.fragment.after.preg.util.ViewCheckUtils;
import com.welriren.myapreg.views.fragment.after.preg.view.FunctionViewNew;
import com.welriren.myapreg.views.fragment.after.preg.view.HomeDoctorNewView;
import com.welriren.myapreg.views.fragment.after.preg.view.HomeFamilyView;
import com.welriren.myapreg.views.fragment.after.preg.view.HomeHealthClass;
import com.welriren.myapreg.views.fragment.after.preg.view.HomeHealthGood;
import com.welriren.myapreg.views.fragment.after.preg.view.HomeHealthService;
import com.welriren.myapreg.views.fragment.after.preg.view.HomeServiceNewView;
import com.welriren.myapreg.views.fragment.after.preg.view.HomeTaskUnionView;
import com.welriren.myapreg.views.fragment.after.preg.view.MntNestedScrollView;
import com.welriren.myapreg.views.fragment.after.preg.view.TreasureView;
import com.welriren.myapreg.views.fragment.home.main.model.HealthTaskBean;
import com.welriren.myapreg.views.fragment.mine.family.MyFamilyActivity;
import com.welriren.myapreg.views.fragment.mine.family.add.AddEditFamilyActivity;
import com.welriren.myapreg.views.fragment.mine.family.impl.ChooseMemberRequest;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.utils.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view callbacks and as the family header's listener, so the header's
 * change-family tap and the collapsed top bar's tap run the same code.
 */
public class HomeFragmentNew extends MvpFragment<HomeNewPresenter> implements HomeViewNew, HomeFamilyView.Listener {

    private static final String TAG = HomeFragmentNew.class.getSimpleName();
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.nsv)
    MntNestedScrollView nsv;
    @BindView(R.id.homeFamilyView)
    HomeFamilyView homeFamilyView;
    @BindView(R.id.ivFamilyBg)
    ImageView ivFamilyBg;
    @BindView(R.id.llTopBar)
    LinearLayout llTopBar;
    @BindView(R.id.tvTopTitleName)
    TextView tvTopTitleName;
    @BindView(R.id.functionViewNew)
    FunctionViewNew functionViewNew;
    @BindView(R.id.treasureView)
    TreasureView treasureView;
    @BindView(R.id.homeDoctorNewView)
    HomeDoctorNewView homeDoctorNewView;
    @BindView(R.id.homeServiceNewView)
    HomeServiceNewView homeServiceNewView;
    @BindView(R.id.homeTaskUnionView)
    HomeTaskUnionView homeTaskUnionView;
    @BindView(R.id.homeHealthService)
    HomeHealthService homeHealthService;
    @BindView(R.id.homeHealthClass)
    HomeHealthClass homeHealthClass;
    @BindView(R.id.homeHealthGood)
    HomeHealthGood homeHealthGood;
    /**
     * Last home response; null until the first load, and the family-change and task handlers read
     * member data from it.
     */
    private HomeResponse value;
    /**
     * Task date sent with task requests; set from the user date in initData, then from each
     * response and from each date picker choice.
     */
    private String curDate;
    @SuppressWarnings("FieldCanBeLocal")
    private HomeDialog homeDialog;
    private Receiver receiver;//自定义的广播接收器
    /**
     * Set when a task item is opened, so the task list is reloaded once on the next onPageVisible
     * and then cleared.
     */
    private boolean isRefreshTask = false;
    private boolean isHasNewReport = false;
    /**
     * Forces doNetWork to reload the member details before the home data; set by broadcasts and
     * family choice, cleared in doNetWork before the request goes out.
     */
    private boolean shouldInvalidateUserData = false;

    public static HomeFragmentNew newInstance() {
        return new HomeFragmentNew();
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onChangeFamilyClicked() {
        // No response yet means the member count is unknown, so the tap is ignored.
        if (value == null) {
            return;
        }

        if (value.getMemberNum() == 1) {
            // 成员数是1，说明只有一个人默认是自己，没有其他家庭成员了
            AddEditFamilyActivity.launchAdd(getActivity());
        } else {
            // 多个家庭成员此时能切换家庭状态
            MyFamilyActivity.launch(getContext());
        }
    }

    @Override
    public void initData() {
        // Starts the task date as the user date in the same yyyy-MM-dd pattern that getDate
        // builds, so "today" can be recognised before any response arrives.
        curDate = DateUtils.getUserDate("yyyy-MM-dd");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("REFRESH_HOME_NEW");
        intentFilter.addAction("ADD_NEW_MEMBER");
        intentFilter.addAction("MODIFY_FAMILY_MEMBER");
        receiver = new Receiver();
        // The receiver is unregistered in onDestroyView; each action below is handled in
        // Receiver.onReceive.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, intentFilter);

        ClassicsHeader refreshHeader = new ClassicsHeader(getActivity());
        smartRefresh.setRefreshHeader(refreshHeader);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                doNetWork();
            }
        });
        // Only pull-down refresh is used; finishSmartRefresh ends the animation when the presenter
        // reports back.
        smartRefresh.setEnableLoadMore(false);
        nsv.setmOnScrollChanged(new MntNestedScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // When the change-family row is still visible below the top bar's height, the top
                // bar is hidden and the status bar is not white; once it scrolls under, the bar
                // and the white status bar come back. The visibility checks make each switch
                // happen once per crossing, not on every scroll event.
                View view = homeFamilyView.getLlChangeFamily();
                int topHeight = SizeUtils.getMeasuredHeight(llTopBar);
                if (ViewCheckUtils.checkIsVisibleToHeight(view.getContext(), view, topHeight)) {
                    //可见
                    if (llTopBar.getVisibility() == View.VISIBLE) {
                        llTopBar.setVisibility(View.GONE);
                        changeStatusBar(false);
                    }
                } else {
                    if (llTopBar.getVisibility() == View.GONE) {
                        llTopBar.setVisibility(View.VISIBLE);
                        changeStatusBar(true);
                    }
                }
            }
        });
        homeFamilyView.setListener(this);
    }

    private void changeStatusBar(boolean isShowWhiteBg) {
        try {
            // The status bar is owned by MainActivity; in any other host, or when detached,
            // nothing changes.
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).changeStatusBar(isShowWhiteBg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.llTopBar})
    public void onViewClicked(View view) {
        // Returns early when the click guard reports the same view id, on top of the binding's own
        // debouncing.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.llTopBar:
                onChangeFamilyClicked();
                break;

        }
    }

    @Override
    public void doNetWork() {
        String custId;
        Session session = GreenDaoManager.getInstance().getSession();
        // The local custId is the default member from the stored session, while this.custId is the
        // fragment's own field, passed along as the second id.
        custId = session.getDefaultMemberId();
        if (TextUtils.isEmpty(custId) || (shouldInvalidateUserData)) {
            // 没有当前登录用户的信息，必须调用接口去取
            shouldInvalidateUserData = false;
            mPresenter.getMyDetail(this.custId);
        } else {
            // 取当前成员的id去请求
            mPresenter.getHomeData(custId, this.custId);
        }
    }

    @Override
    public HomeNewPresenter initPresenter() {
        return new HomeNewPresenter(this);
    }

    @Override
    protected void onPageVisible() {
        // The task list is reloaded only after a task item was opened; it reads the member id from
        // the last response.
        if (isRefreshTask) {
            getHomeTask();
            isRefreshTask = false;
        }
        // Deferred reloads requested by broadcasts or a family switch run here, when the page is
        // shown.
        if (shouldInvalidateUserData) {
            doNetWork();
        }
    }

    private void getHomeTask() {
        if (null != mPresenter) {
            mPresenter.getTaskHome(value.getCusFamilyMemberVo().getCustId(), curDate);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTAG(TAG);
        // Registered in onCreate and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Only event code 10019 that arrives while a task refresh is pending is passed on to the
        // presenter.
        if (message.getCode() == 10019 && isRefreshTask) {
            mPresenter.showSuccessNoComunityId();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        }
        if (homeDialog != null) {
            homeDialog.dismiss();
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    @SuppressWarnings("all")
    public void onDealWithHomeResponse(HomeResponse value) {
        // Stored before any section is filled so the click handlers below and getHomeTask read
        // this response; the try block means an exception in one section leaves every later
        // section unset.
        HomeFragmentNew.this.value = value;
        try {
            homeFamilyView.setHomeResponse(value);
            HomeResponse.CusFamilyMemberVoBean cusFamilyMemberVoBean = value.getCusFamilyMemberVo();
            String titleName = TextAdder.relationFormer(cusFamilyMemberVoBean.getCustName(), cusFamilyMemberVoBean.getRelationName());
            tvTopTitleName.setText(titleName);
            functionViewNew.setData(value.getHealthTreasureChest());
            treasureView.setData(value);
            homeDoctorNewView.setDoctors(value.getDoctors());
            homeServiceNewView.setServicesBeans(value.getMyservices());

            // The response's current date becomes curDate and the task label, replacing any date
            // chosen in the picker.
            setTaskCurDate(value.getCurrentDate());
            onTaskSuccess(value);
            // A new listener replaces the old one on each response; the picker lambda reads the
            // member id from the response passed to this call.
            homeTaskUnionView.setListener(new HomeTaskUnionView.Listener() {
                @Override
                public void onTaskItemClick(HealthTaskBean bean) {
                    isRefreshTask = true;
                    mPresenter.onTaskItemClick(bean, curDate);
                }

                @Override
                public void onTaskDateClick() {
                    DatePicker picker = new DatePicker(getActivity(), 0);
                    mPresenter.initDataPicker(picker, curDate);
                    picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> {
                        String selectDate = year + "-" + month + "-" + day;
                        // Picking the date already shown does nothing; any other date updates
                        // curDate, the label and the task list.
                        if (TextUtils.equals(curDate, selectDate)) {
                            return;
                        }
                        curDate = selectDate;
                        setTaskCurDate(curDate);
                        mPresenter.getTaskHome(value.getCusFamilyMemberVo().getCustId(), selectDate);
                    });
                    picker.show();
                }
            });

            homeHealthService.setData(value.getServiceList());
            homeHealthClass.setData(value.getCourseList());
            homeHealthGood.setData(value.getCommodityList());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void setTaskCurDate(String date) {
        // The label may carry a " 今天" suffix, but curDate keeps the bare date so later requests
        // and comparisons use the plain value.
        homeTaskUnionView.setDate(getDate(date));
        this.curDate = date;
    }

    /**
     * Builds today's date as yyyy-MM-dd with zero padding and adds " 今天" when the given date
     * equals it; for example on 5 March 2024 it builds "2024-03-05", so "2024-03-05" becomes
     * "2024-03-05 今天" and "2024-03-04" is returned unchanged.
     */
    private String getDate(String date) {
        Calendar calendar = Calendar.getInstance();
        String year = calendar.get(Calendar.YEAR) + "";
        int month = calendar.get(Calendar.MONTH) + 1;
        // 设置当前月份
        year += "-" + (month < 10 ? ("0" + month) : (month + ""));
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // 设置当月的天
        year += "-" + (day < 10 ? ("0" + day) : (day + ""));
        return TextUtils.equals(year, date) ? (date + " 今天") : date;
    }

    @Override
    public void onFetchMyDetail(Session session) {
        if (session != null) {
            // The fetched session replaces the stored one and is also saved as JSON in the
            // "userinfo" cache, and home data is then requested with its default member id; a null
            // session gives no request.
            GreenDaoManager.getInstance().setSession(session);
            CacheManager cacheManager = CacheManager.getInstance("userinfo");
            cacheManager.saveUserInfo(new Gson().toJson(session));
            String defaultMemberId = GreenDaoManager.getInstance().getSession().getDefaultMemberId();
            mPresenter.getHomeData(defaultMemberId, this.custId);
        }

    }

    @Override
    public int contentLayout() {
        return R.layout.fragment_home_new;
    }

    @Override
    public void finishSmartRefresh(boolean success) {
        smartRefresh.finishRefresh(success);
    }

    @Override
    public void onTaskSuccess(HomeResponse homeResponse) {
        // Both log lines print the same flag; the task view gets the flag before the data.
        Log.e("taskdebug", "" + homeResponse.getCanCompleteTask());
        Log.e("taskdebug", "canCompleteTask = " + homeResponse.getCanCompleteTask());
        homeTaskUnionView.setCanCompleteTask(homeResponse.getCanCompleteTask());
        homeTaskUnionView.setData(homeResponse);
    }

    @Override
    public void chooseFamilyResult(Boolean result) {
        // A successful family choice forces a member reload and reloads at once instead of waiting
        // for the page to be shown.
        if (result) {
            shouldInvalidateUserData = true;
            doNetWork();
        }
    }

    /**
     * 自定义的广播接收器
     */
    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // REFRESH_HOME_NEW only marks data stale; ADD_NEW_MEMBER asks the presenter to switch
            // to the new member, whose outcome comes back through chooseFamilyResult;
            // MODIFY_FAMILY_MEMBER marks data stale only when the edited member is the one
            // recorded as the current member.
            switch (intent.getAction()) {
                case "REFRESH_HOME_NEW": {
                    shouldInvalidateUserData = true;
                }
                break;
                case "ADD_NEW_MEMBER": {
                    String memberId = intent.getStringExtra("add_member_id");
                    // 选择家庭来请求数据
                    ChooseMemberRequest request = new ChooseMemberRequest();
                    request.setMasterId(custId);
                    request.setMemberId(memberId);
                    mPresenter.chooseMember(request);
                }
                break;
                case "MODIFY_FAMILY_MEMBER": {
                    String memberId = intent.getStringExtra("MODIFY_MEMBER_KEY");
                    // 因为切换了首页的状态发生了改变，那么需要在可见状况去刷新
                    if (memberId != null && memberId.equals(GreenDaoManager.findMemberId())) {
                        shouldInvalidateUserData = true;
                    }
                }
                break;
            }
        }
    }

}
