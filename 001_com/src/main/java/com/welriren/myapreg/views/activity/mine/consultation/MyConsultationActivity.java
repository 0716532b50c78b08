/*
 * Shows consultation orders in a paged, pull-to-refresh list, lets the user filter them by order
 * state, and lets the user act on each order. refreshData calls the base class's load(true), and
 * doNetWork asks the presenter for the page returned by getPage. A popup anchored under the
 * service bar offers state filters; picking one maps its label to a numeric state, sets that state
 * on the presenter, and reloads. Adapter callbacks ask for confirmation before delete or cancel,
 * open a payment web page, or open a screen chosen by the order's state.
 */
package com.welriren.myapreg.views.activity.mine.consultation;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.quote.hx.DocChatActivity;
import com.welriren.myapreg.utils.MntDialogHelper;
import com.welriren.myapreg.utils.MntUrlJumper;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.consultation.detail.CServiceDetailActivity;
import com.welriren.myapreg.views.activity.mine.consultation.detail.ConsultWaitAcceptActivity;
import com.welriren.myapreg.views.activity.mine.consultation.parameter.AdvisoryOrderListResponse;
import com.welriren.myapreg.views.activity.mine.consultation.parameter.ShadowBean;
import com.welriren.myapreg.views.activity.mine.consultation.presenter.MyConsultationPresenter;
import com.welriren.myapreg.views.activity.mine.consultation.view.ConsultationTypePartShadow;
import com.welriren.myapreg.views.activity.mine.consultation.view.MyConsultationAdapter;
import com.welriren.myapreg.views.activity.mine.consultation.view.MyConsultationView;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.custom.dialog.CusAlertDialog;
import com.welriren.mylib.cache.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 我的咨询
 */
public class MyConsultationActivity extends MvpPagerActivity<MyConsultationPresenter, AdvisoryOrderListResponse>
        implements MyConsultationView, MyConsultationAdapter.Listener {
    private static final String TAG = MyConsultationActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.title_line)
    View vLine;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Holds the most recent filter popup, so a second tap on the service bar can dismiss it while
     * it is showing.
     */
    private PartShadowPopupView partShadowPopupView;

    /**
     * Filter options shown in the popup; the first entry starts checked, and this same list object
     * is passed to every new popup.
     */
    private List<ShadowBean> data = new ArrayList<>();

    /**
     * Appends the seven filter labels; it adds without clearing, so it runs once, from initialize.
     */
    private void initData() {
        data.add(new ShadowBean("全部状态", true));
        data.add(new ShadowBean("待接诊", false));
        data.add(new ShadowBean("服务中", false));
        data.add(new ShadowBean("待支付", false));
        data.add(new ShadowBean("已退单", false));
        data.add(new ShadowBean("已拒绝", false));
        data.add(new ShadowBean("完成/取消", false));
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyConsultationActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sets up the title bar: the back text uses the inherited icon font and an icon string, the
     * right-hand action text is blank, and the line under the title is hidden.
     */
    @Override
    public void initialize() {
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        tvTitle.setText("我的咨询");
        tvOther.setText("");
        tvOther.setTextColor(ContextCompat.getColor(this, R.color.app_green));
        vLine.setVisibility(View.GONE);
        initData();
    }

    @Override
    public MyConsultationPresenter initPresenter() {
        return new MyConsultationPresenter(this, this);
    }

    /**
     * Handles taps on the three bound views; the tv_other case only shows a toast.
     */
    @OnClick({R.id.iv_back, R.id.tv_other, R.id.ll_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_other:
                ToastUtil.showMessage("提问");
                break;
            case R.id.ll_service:
                // A tap while the popup is showing closes it; otherwise a new popup is built and
                // shown each time.
                if (null != partShadowPopupView && partShadowPopupView.isShow()) {
                    partShadowPopupView.dismiss();
                } else {
                    partShadowPopupView = new MntDialogHelper()
                            .showPartShadow(llService,
                                    new ConsultationTypePartShadow(getActContext(), data,
                                            new ConsultationTypePartShadow.OnItemCheckedListener() {
                                                @Override
                                                public void OnItemChecked(ShadowBean shadowBean) {
                                                    tvService.setText(shadowBean.getContent());
                                                    // type starts at -100 and keeps that value for any
                                                    // label not listed below, which includes the first
                                                    // entry "全部状态"; the other labels map to fixed
                                                    // states, for example "待支付" gives 1 and "完成/取消"
                                                    // gives -2.
                                                    int type = -100;
                                                    if (!shadowBean.getContent().equals("全部类型")) {
                                                        if (shadowBean.getContent().equals("待支付")) {
                                                            type = 1;
                                                        } else if (shadowBean.getContent().equals("待接诊")) {
                                                            type = 3;
                                                        } else if (shadowBean.getContent().equals("服务中")) {
                                                            type = 4;
                                                        } else if (shadowBean.getContent().equals("已退单")) {
                                                            type = 7;
                                                        } else if (shadowBean.getContent().equals("已拒绝")) {
                                                            type = 6;
                                                        } else if (shadowBean.getContent().equals("完成/取消")) {
                                                            type = -2;
                                                        }
                                                    }
                                                    // The state is set on the presenter before
                                                    // refreshData starts the reload.
                                                    mPresenter.setOrderState(type);
                                                    refreshData();
                                                }
                                            }), new SimpleCallback() {
                                @Override
                                public void onShow(BasePopupView popupView) {
                                    super.onShow(popupView);
                                    Log.e(TAG, "onShow");
                                    // The arrow icon follows the popup: it points up while the
                                    // popup is shown and down once it is dismissed.
                                    ivService.setImageResource(R.mipmap.icon_arrow_up);
                                }

                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    super.onDismiss(popupView);
                                    Log.e(TAG, "onDismiss");
                                    ivService.setImageResource(R.mipmap.icon_arrow_down);
                                }
                            });
                }
                break;
        }
    }

    /**
     * The delete goes to the presenter only after the user confirms; the dialog closes once the
     * request has been started.
     */
    @Override
    public void onDeleteOrder(AdvisoryOrderListResponse item) {
        CusAlertDialog dialog = new CusAlertDialog(context, R.style.RoundCornerDialogStyle);
        dialog.setTitleGone();
        dialog.setInfo("是否删除该订单？");
        dialog.setOnConfirmListener(new CusAlertDialog.OnClickListener() {
            @Override
            public void onClick(CusAlertDialog dialog, View view) {
                mPresenter.delConsultOrder(item.getOrderCode());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onCheckDetail(AdvisoryOrderListResponse item) {
        // Chooses a destination by order state: 1 and 2 do nothing; 3 opens the
        // waiting-for-acceptance screen; 4, 5 and 7 open the doctor chat using the doctor's chat
        // code and the order code; 6 opens the order detail; any other value does nothing.
        if (item.getOderState() == 1) {//状态1、2不跳转
        } else if (item.getOderState() == 2) {
        } else if (item.getOderState() == 3) {
            ConsultWaitAcceptActivity.launch(this, item.getOrderCode());
        } else if (item.getOderState() == 4) {
            DocChatActivity.launch(this, item.getDoctorHxCode(), item.getOrderCode());
        } else if (item.getOderState() == 7) {//'7=已退单',
            DocChatActivity.launch(this, item.getDoctorHxCode(), item.getOrderCode());
        } else if (item.getOderState() == 5) {
            DocChatActivity.launch(this, item.getDoctorHxCode(), item.getOrderCode());
        } else if (item.getOderState() == 6) {//'6=已拒绝',点击去查看详情，跳转到详情页面，订单详情
            CServiceDetailActivity.launch(context, item.getOrderCode());
        }
    }

    /**
     * Follows the same confirm-then-act pattern as delete, but calls the presenter's cancel for
     * this order code.
     */
    @Override
    public void onCancelOrder(AdvisoryOrderListResponse item) {
        CusAlertDialog dialog = new CusAlertDialog(context, R.style.RoundCornerDialogStyle);
        dialog.setTitleGone();
        dialog.setInfo("是否取消该订单？");
        dialog.setOnConfirmListener(new CusAlertDialog.OnClickListener() {
            @Override
            public void onClick(CusAlertDialog dialog, View view) {
                mPresenter.cancelConsultOrder(item.getOrderCode());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens payment in a web view titled "去支付", passing the cached customer id along with the
     * order's doctor id, order type and order code; the last argument is null.
     */
    @Override
    public void onPayOrder(AdvisoryOrderListResponse item) {
        WebViewActivity.actionStart(context,
                "去支付",
                "https://app.example/ask",
                CacheManager.getCustId(),//custId
                item.getDoctorId(),
                item.getOrderType(),
                item.getOrderCode(),
                null);
    }

    @Override
    protected void initEmptyView() {
        // The empty view is inflated against the recycler's parent with attachToRoot false, so it
        // gets that parent's layout params without being added to it; its button opens the
        // consultation service.
        ViewGroup parentLayout = (ViewGroup) recycler.getParent();
        View emptyView = LayoutInflater.from(parentLayout.getContext())
                .inflate(R.layout.view_recyclerview_empty_consult, parentLayout, false);
        TextView tvFindDoctor = emptyView.findViewById(R.id.tvFindDoctor);
        tvFindDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MntUrlJumper.jumpToConsultationService(getActContext());
            }
        });
        adapter.setEmptyView(emptyView);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        // The header and footer are installed before the layout is handed back to the base class.
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        return refresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter shares the inherited list and reports row actions back to this activity
        // through Listener.
        MyConsultationAdapter adapter = new MyConsultationAdapter(this, list);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        // Sets a vertical linear layout and attaches the inherited adapter before returning the
        // recycler.
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        return recycler;
    }

    @Override
    public void refreshData() {
        load(true);
    }

    @Override
    public void doNetWork() {
        // The page number comes from the pager base class through getPage.
        mPresenter.getMyConsultList(getPage());
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_my_consultation;
    }

}
