/*
 * Runs a chat screen between the signed-in customer and one peer (a doctor) by hosting a
 * DocChatFragment and feeding it data fetched over Retrofit/Rx. With the "isTreatmentDetail" extra
 * it becomes a detail view: it loads a medical record, shows its messages and registers no
 * broadcast receiver. Otherwise it loads the order detail with chat history, the peer's call
 * profile and, when there is no order or its state is not "4", the list of consult offers the
 * customer can buy. The fragment calls back into this activity for bubble clicks, long-press
 * copy/recall, and voice/video calls. Those callbacks read the fields the requests fill, so most
 * of them do nothing until the matching response has arrived.
 */
package com.welriren.myapreg.quote.hx;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.i.MntPermissionListener;
import com.hyphenate.easeui.model.APNSbean;
import com.hyphenate.easeui.model.APNSextern;
import com.hyphenate.easeui.model.Customer;
import com.hyphenate.easeui.model.EaseHealthGuidance;
import com.hyphenate.easeui.model.EaseRecommendedProduct;
import com.hyphenate.easeui.utils.ChatPermissionHelper;
import com.hyphenate.easeui.utils.HxChatHelper;
import com.hyphenate.easeui.utils.MntEaseRecallManager;
import com.hyphenate.easeui.utils.SharePreferenceUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.chatrow.util.MoneyChecker;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.quote.hx.bean.AdvisoryChatHistoryListBean;
import com.welriren.myapreg.quote.hx.bean.ConsultBean;
import com.welriren.myapreg.quote.hx.bean.ConsultRequest;
import com.welriren.myapreg.quote.hx.bean.DoctorInfoResultsBean;
import com.welriren.myapreg.quote.hx.bean.MedicalRecordsBean;
import com.welriren.myapreg.quote.hx.bean.OrderDetailAndMsgBean;
import com.welriren.myapreg.quote.hx.util.HealthGuidanceJumper;
import com.welriren.myapreg.quote.hx.view.OrderInfoView;
import com.welriren.myapreg.quote.hx.view.TreatmentTopView;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.ushare.ShareUtil;
import com.welriren.myapreg.views.custom.dialog.AppraiseBottomDialog;
import com.welriren.myapreg.views.custom.dialog.ChatPopupWindow;
import com.welriren.myapreg.views.custom.dialog.CusAlertDialog;
import com.welriren.myapreg.views.custom.dialog.KeyboardHideHelper;
import com.welriren.myapreg.views.custom.dialog.VideoBottomDialog;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.view.LoadingHelper;
import com.welriren.tjl.easevideo.ui.ChatVideoCallActivity;
import com.welriren.tjl.easevideo.ui.ChatVoiceCallActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DocChatActivity  extends BaseActivity implements DocChatFragment.VoiceVideoClickListener {

    /**
     * Set to this activity at the start of init, before any request or receiver registration uses
     * it, so it is non-null in every callback and in onDestroy.
     */
    private Context context;
    private String depart;
    private DoctorInfoResultsBean doctorInfo;
    /**
     * True only while the local receiver is registered; onDestroy unregisters only when it is set,
     * so registration and removal stay paired even when init skipped registration.
     */
    private boolean mReceiverTag = false;
    private int docType = 1;
    /**
     * Filled only by getMedicalRecordMessage in detail mode; the consult-apply click returns early
     * while it is still null.
     */
    private MedicalRecordsBean medicalRecordsBean;

    @BindView(R.id.llConsultApply)
    LinearLayout llConsultApply;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_mengceng)
    View viewMengceng;
    @BindView(R.id.treatmentTopView)
    TreatmentTopView treatmentTopView;
    @BindView(R.id.orderInfoView)
    OrderInfoView orderInfoView;

    /**
     * Starts as the default page instance; initTreatmentDetail may swap it for the treatment page
     * type, which must happen before initChat adds it to the layout.
     */
    DocChatFragment easeChatFragment = DocChatFragment.getInstance();
    /**
     * Null until getOrderDetailAndMsg delivers a non-null order; the appraisal branch and the
     * health-guidance click both check it.
     */
    private OrderDetailAndMsgBean detailAndMsgBean;

    @BindView(R.id.cl_noorder)
    ConstraintLayout clNoorder;


    /**
     * Chat peer id taken from the "userId" extra; launchTreatmentDetail passes an empty string
     * here.
     */
    private String userHxCode;
    private String orderId;
    /**
     * The long-press menu currently shown, kept so a second long press is ignored while it is open
     * and so the menu actions can dismiss it.
     */
    private PopupWindow popupWindow;
    private BaseQuickAdapter adapter;

    /**
     * Opens the read-only detail mode: empty peer id, the order id under the "oderid" key, and the
     * flag that selects the treatment layout and fragment page type.
     */
    public static void launchTreatmentDetail(Context context, String oderId) {
        Intent intent = new Intent(context, DocChatActivity.class);
        intent.putExtra("userId", "");
        intent.putExtra("oderid", oderId);
        intent.putExtra("isTreatmentDetail", true);
        context.startActivity(intent);
    }

    /**
     * Starts a chat with no order id, so the order request is sent with a null order; depart is
     * only used when the title is built from the cached peer profile.
     */
    public static void launchWithDepart(Context context, String fromUserId, String depart) {
        Intent intent = new Intent(context, DocChatActivity.class);
        intent.putExtra("userId", fromUserId);
        intent.putExtra("depart", depart);
        context.startActivity(intent);
    }

    public static void launch(Context context, String fromUserId, String orderId) {
        Intent intent = new Intent(context, DocChatActivity.class);
        intent.putExtra("userId", fromUserId);
        intent.putExtra("oderid", orderId);
        context.startActivity(intent);
    }

    /**
     * Used from push handling where the context may not be an activity, which is why NEW_TASK is
     * set; CLEAR_TOP removes activities stacked above an existing instance in that task.
     */
    public static void launchJPush(Context context, String fromUserId, String oderid) {
        Intent intent = new Intent(context, DocChatActivity.class);
        intent.putExtra("userId", fromUserId);
        intent.putExtra("oderid", oderid);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Keeps a single chat page: a new intent for the same peer is passed on to the default
     * handling, while one for a different peer finishes this page and starts a fresh one with that
     * intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // 保证只有一个聊天页面
        String username = intent.getStringExtra("userId");
        if (userHxCode.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }

    }

    private boolean isTreatmentDetail = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before setContentView because the isTreatmentDetail flag chooses
        // which layout to inflate.
        super.onCreate(savedInstanceState);
        userHxCode = getIntent().getStringExtra("userId");
        orderId = getIntent().getStringExtra("oderid");
        docType = getIntent().getIntExtra("userType", 1);
        depart = getIntent().getStringExtra("depart");
        isTreatmentDetail = getIntent().getBooleanExtra("isTreatmentDetail", false);
        if (isTreatmentDetail) {
            setContentView(R.layout.activity_doc_chat_treatment);
        } else {
            setContentView(R.layout.activity_doc_chat);
        }
        // Binding has to follow setContentView, since the bound views come from whichever layout
        // was just inflated.
        ButterKnife.bind(this);
        init();

        // Fills the inherited permission list with the basic set; the permission callbacks in
        // initChat call further setup methods on the same list before checking it.
        ChatPermissionHelper.setupBasicPermission(needPermissions);
    }

    private Dialog progress;

    public void init() {
        context = this;
        progress = LoadingHelper.create(this);
        // The back button is a text glyph drawn with the bundled icon font, so the typeface must
        // be set before the icon string is assigned.
        Typeface font = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        // Consumes long presses on the back button so they trigger nothing.
        ivBack.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Without chat login the page only shows a generic title: no fragment is added, no request
        // is sent, no receiver is registered and the offer list gets no adapter.
        if (!HxChatHelper.isLoggedIn()) {
            HxChatHelper.canNotUseChatAction();

            tvTitle.setText("聊天");
        } else {
            // Must run before initChat, because initChat attaches whatever instance
            // easeChatFragment holds at that moment.
            initTreatmentDetail();
            // Refresh and logout broadcasts are only handled in live chat mode; the tag prevents a
            // second registration if init runs again.
            if (!mReceiverTag && !isTreatmentDetail) {
                mReceiverTag = true;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.welriren.myapreg.logout");
                intentFilter.addAction("REFRESH_PITENT_INFO");
                intentFilter.addAction("REFRESH_CHAT_PAGE");
                receiver = new Receiver();
                LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
            }
            initChat();

            // Live mode loads the order and the peer call profile in parallel; detail mode loads
            // only the medical record for the same order id.
            if (!isTreatmentDetail) {
                getOrderDetailAndMsg();
                getDoctorInfo();
            } else {
                getMedicalRecordMessage(orderId);
            }
            rvGoods.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is bound to the consultBeans list object itself, so getConsultList
            // refills that list in place and then notifies the adapter.
            rvGoods.setAdapter(adapter = new BaseQuickAdapter<ConsultBean, BaseViewHolder>(R.layout.item_consult, consultBeans) {
                @Override
                protected void convert(BaseViewHolder helper, ConsultBean item) {
                    // Type 1 shows as a text consult with the text icon; any other type is shown
                    // as a video consult.
                    helper.setText(R.id.tv_name, item.getType() == 1 ? "图文咨询" : "视频咨询");
                    TextView textView = helper.itemView.findViewById(R.id.tv_price);
                    // The price is shown with a "/" + time suffix, e.g. a time of 30 gives "/30".
                    MoneyChecker.priceSetter(textView, item.getPrice(), "/" + item.getTime());
                    helper.setImageResource(R.id.iv_icon, item.getType() == 1 ? R.mipmap.icon_consult_text : R.mipmap.icon_consult_video);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The adapter position, not the consult type, decides where
                            // queryConsult navigates: row 0 opens the payment page and row 1 the
                            // video description page.
                            queryConsult(item, helper.getAdapterPosition());
                        }
                    });
                }
            });
        }


    }

    /**
     * Switches to the treatment page type of the fragment and shows the record header and the
     * consult-apply bar; any exception here is only printed, leaving the default fragment in
     * place.
     */
    private void initTreatmentDetail() {
        if (isTreatmentDetail) {
            try {
                easeChatFragment = DocChatFragment.getInstance("PAGE_TYPE_TREATMENT");
                treatmentTopView.setVisibility(View.VISIBLE);
                llConsultApply.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the order and its chat history for this customer, peer and order id; it runs at
     * start-up and again whenever the receiver gets a refresh broadcast.
     */
    private void getOrderDetailAndMsg() {
        RetrofitHelper retrofitHelper = new RetrofitHelper();

        retrofitHelper.getMntApi().getOrderDetailAndMsg(CacheManager.getCustId(), userHxCode, orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.bindToLife())
                .subscribeWith(new BaseSubscriber<OrderDetailAndMsgBean>() {

                    @Override
                    public void onErrorT(String msg) {
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onNextT(OrderDetailAndMsgBean orderDetailAndMsgBean) {
                        // A null order means there is nothing to chat about yet: input is hidden
                        // and the consult offers are loaded so the customer can buy one.
                        if (orderDetailAndMsgBean == null) {
                            getConsultList();
                            easeChatFragment.setEaseChatInputMenuVisible(false);
                            return;
                        }
                        orderInfoView.setVisibility(View.VISIBLE);
                        orderInfoView.setInfo(orderDetailAndMsgBean);

                        detailAndMsgBean = orderDetailAndMsgBean;
                        // The fragment keeps the order for its own use; the same object is stored
                        // in detailAndMsgBean for the appraisal and health-guidance callbacks.
                        easeChatFragment.setOrderDetailAndMsgBean(orderDetailAndMsgBean);
                        tvTitle.setText(orderDetailAndMsgBean.getDoctorName() + " " + orderDetailAndMsgBean.getDoctorDepart());
                        List<EMMessage> messageList = new ArrayList<>();
                        // Server history is converted one by one, in list order, into EMMessage
                        // objects addressed relative to userHxCode, then handed to the fragment as
                        // its message list.
                        if (orderDetailAndMsgBean.getAdvisoryChatHistoryList() != null && orderDetailAndMsgBean.getAdvisoryChatHistoryList().size() > 0) {
                            for (int i = 0; i < orderDetailAndMsgBean.getAdvisoryChatHistoryList().size(); i++) {
                                EMMessage message = HxEaseuiHelper.converToEMMessage(orderDetailAndMsgBean.getAdvisoryChatHistoryList().get(i), userHxCode);
                                messageList.add(message);
                            }
                        }
                        easeChatFragment.setMessageList(messageList);
                        easeChatFragment.setOrderId(orderDetailAndMsgBean.getOrderCode());
                        // Input is shown only when the order state is exactly "4"; for any other
                        // state, including null, input is hidden and the consult offers are loaded
                        // as with a missing order.
                        easeChatFragment.setEaseChatInputMenuVisible(TextUtils.equals(orderDetailAndMsgBean.getOderState(), "4"));
                        if (!TextUtils.equals(orderDetailAndMsgBean.getOderState(), "4")) {
                            easeChatFragment.setEaseChatInputMenuVisible(false);
                            getConsultList();
                        }
                    }
                });
    }


    /**
     * 医生信息（语音、视频通话时对方的资料）
     */
    private void getDoctorInfo() {
        // The result is the peer profile used for calls; until it arrives, doctorInfo is null and
        // both call buttons do nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("custId", CacheManager.getCustId());
        map.put("doctorHxCode", userHxCode);
        new RetrofitHelper().getMntApi().getCusDocOrderSum(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.bindToLife())
                .subscribeWith(new BaseSubscriber<DoctorInfoResultsBean>() {
                    @Override
                    public void onErrorT(String msg) {
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onNextT(DoctorInfoResultsBean bean) {
                        doctorInfo = bean;
                    }
                });
    }

    private void getConsultList() {
        RetrofitHelper retrofitHelper = new RetrofitHelper();

        retrofitHelper.getMntApi().getConsultList(userHxCode)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.bindToLife())
                .subscribeWith(new BaseSubscriber<List<ConsultBean>>() {

                    // On error the offer panel is hidden, so a failed load leaves no stale offers
                    // on screen.
                    @Override
                    public void onErrorT(String msg) {
                        ToastUtil.showMessage(msg);
                        clNoorder.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNextT(List<ConsultBean> list) {
                        // An empty or null list hides the panel and tells the user the doctor has
                        // no consult service open.
                        if (list == null || list.size() == 0) {
                            clNoorder.setVisibility(View.GONE);
                            showUnuseableDialog();
                            return;
                        }
                        // Clearing and refilling the same list keeps the adapter's reference
                        // valid; assigning a new list would leave the adapter showing the old one.
                        consultBeans.clear();
                        consultBeans.addAll(list);
                        adapter.notifyDataSetChanged();
                        clNoorder.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Detail mode only: stores the record for the consult-apply click, fills the header view and
     * shows the record's messages through the same conversion used for order history.
     */
    private void getMedicalRecordMessage(String orderId) {
        RetrofitHelper retrofitHelper = new RetrofitHelper();

        retrofitHelper.getMntApi().getMedicalRecordMessage(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.bindToLife())
                .subscribeWith(new BaseSubscriber<MedicalRecordsBean>() {

                    @Override
                    public void onErrorT(String msg) {
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onNextT(MedicalRecordsBean medicalRecordsBean) {
                        DocChatActivity.this.medicalRecordsBean = medicalRecordsBean;
                        tvTitle.setText("详情");
                        treatmentTopView.initData(medicalRecordsBean);
                        List<EMMessage> messageList = new ArrayList<>();

                        List<AdvisoryChatHistoryListBean> data = medicalRecordsBean.getMessageList();
                        if (data != null && data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                EMMessage message = HxEaseuiHelper.converToEMMessage(data.get(i), userHxCode);
                                messageList.add(message);
                            }
                        }
                        easeChatFragment.setMessageList(messageList);
                        easeChatFragment.setOrderId(medicalRecordsBean.getOrderCode());
                    }
                });
    }

    private void scrollToTop() {
        try {
            // The scroll view exists only in some layouts, so a missing view is skipped and any
            // exception is just printed.
            ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
            if (scrollView != null) {
                scrollView.scrollTo(0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private List<ConsultBean> consultBeans = new ArrayList<>();

    /**
     * Built on first use and reused, so repeated empty offer lists show the same popup instead of
     * creating new ones.
     */
    BasePopupView popupView;

    private void showUnuseableDialog() {
        // In XPopup's confirm builder the trailing true hides the cancel button, leaving a single
        // confirm button that only closes the popup.
        if (popupView == null) {
            popupView = new XPopup.Builder(this)
                    .asConfirm("温馨提示", "医生暂未开通咨询服务", null, "确定",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                }
                            }, null, true);
        }
        popupView.show();

    }

    /**
     * Posts a consult request for this customer, the offer's doctor id and its type, then opens a
     * web page chosen by the row position.
     */
    private void queryConsult(ConsultBean consultBean, int position) {

        ConsultRequest consultRequest = new ConsultRequest();
        consultRequest.setCustId(CacheManager.getCustId());
        consultRequest.setConsultUser(consultBean.getDoctorId());
        consultRequest.setOrderType(consultBean.getType());
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        retrofitHelper.getMntApi().queryConsult(consultRequest)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onErrorT(String msg) {
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onNextT(Boolean result) {
                        // The Boolean result is not inspected; any successful response navigates,
                        // and positions other than 0 and 1 do nothing.
                        switch (position) {
                            case 0:
                                // Row 0 passes the consult type as a string, e.g. type 1 becomes
                                // "1".
                                WebViewActivity.actionStart(context, "去支付", "https://app.example/ask", CacheManager.getCustId(), consultBean.getDoctorId(), consultBean.getType() + "", "", null);
                                break;
                            case 1:

                                WebViewActivity.actionStart(context, "视频咨询", "https://app.example/ask/desc", CacheManager.getCustId(), consultBean.getDoctorId(), null, null, null);
                                break;
                        }
                    }
                });
    }

    /**
     * Each permission callback returns false while the inherited checker or list is null;
     * otherwise it adds the needed permissions to the shared list and asks the checker about every
     * entry now in it.
     */
    private void initChat() {
        easeChatFragment.setMntPermissionListener(new MntPermissionListener() {
            @Override
            public boolean isAudioOk() {
                if (mntPermissionChecker == null || needPermissions == null) {
                    return false;
                }
                ChatPermissionHelper.setupAudioPermission(needPermissions);
                return mntPermissionChecker.isPermissionOK(needPermissions.toArray(new String[needPermissions.size()]));
            }


            @Override
            public boolean isCameraOk() {
                if (mntPermissionChecker == null || needPermissions == null) {
                    return false;
                }
                ChatPermissionHelper.setupCameraPermission(needPermissions);
                return mntPermissionChecker.isPermissionOK(needPermissions.toArray(new String[needPermissions.size()]));
            }

            @Override
            public boolean isAllPermissionsOk() {
                if (mntPermissionChecker == null || needPermissions == null) {
                    return false;
                }
                ChatPermissionHelper.setupAllPermission(needPermissions);
                return mntPermissionChecker.isPermissionOK(needPermissions.toArray(new String[needPermissions.size()]));
            }
        });
        // Voice/video taps in the fragment arrive in onVideoClicked below.
        easeChatFragment.setVoiceVideoClickListener(DocChatActivity.this);

        // The intent's extras object becomes the fragment's arguments, so the fragment also sees
        // "userId", "oderid" and the other launch extras; every launcher here puts extras, so it
        // is non-null for them.
        Bundle bundle = getIntent().getExtras();
        Session session = GreenDaoManager.getInstance().getSession();
        easeChatFragment.setChatFragmentHelper(new DocChatFragment.EaseChatFragmentHelper() {
            @Override
            public void onSetMessageAttributes(EMMessage message) {

            }

            @Override
            public void onEnterToChatDetails() {

            }

            @Override
            public void onAvatarClick(String username, String toAvatar) {

            }


            @Override
            public void onAvatarLongClick(String username) {

            }

            @Override
            public boolean onMessageBubbleClick(EMMessage message) {
                // In detail mode bubble clicks are consumed and do nothing.
                if (isTreatmentDetail) {
                    return true;
                }


                if (message.getBody() instanceof EMCustomMessageBody) {
                    EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
                    // "MNTPost" bubbles open the share action with the message's params; appraisal
                    // bubbles open the rating dialog once the order is loaded; every other click
                    // returns false.
                    if (TextUtils.equals("MNTPost", body.event())) {
                        Map<String, String> params = body.getParams();
                        ShareUtil.onShareBubbleClickAction(context, params);
                    } else if (TextUtils.equals("MNTTelemedicineAppraise", body.event()) && detailAndMsgBean != null) {
                        // This branch runs only after getOrderDetailAndMsg has delivered a
                        // non-null order.
                        AppraiseBottomDialog bottomDialog = new AppraiseBottomDialog(DocChatActivity.this, detailAndMsgBean.getOrderCode(), detailAndMsgBean.getDoctorName(), detailAndMsgBean.getDoctorPosition(), detailAndMsgBean.getDoctorSex(), detailAndMsgBean.getDoctorHead());
                        bottomDialog.setListener(new AppraiseBottomDialog.Listener() {
                            @Override
                            public void onAppraiseSuccess(int annotation) {
                                Map<String, String> params = body.getParams();
                                params.put("level", String.valueOf(annotation));
                                params.put("status", "1");
                                body.setParams(params);
                                message.addBody(body);
                                easeChatFragment.refreshList();

                            }
                        });
                        bottomDialog.show(getSupportFragmentManager());
                    }
                }
                return false;

            }

            @Override
            public void onMessageBubbleLongClick(EMMessage message, View anchor) {
                // Ignores a long press while a menu is already open; otherwise the keyboard is
                // hidden first and the menu is anchored to the bubble in the hide callback.
                if (popupWindow != null && popupWindow.isShowing()) {
                    return;
                }
                new KeyboardHideHelper().hideKeyboard(DocChatActivity.this
                        , new KeyboardHideHelper.HideListener() {
                            @Override
                            public void onKeyboardHide() {
                                popupWindow = new ChatPopupWindow().showPop(anchor, message, new ChatPopupWindow.OnClickAction() {
                                    @Override
                                    public void onCopy() {
                                        // Copies the text body's content to the clipboard under
                                        // the label "chatmessage", then closes the menu.
                                        EMTextMessageBody textMessageBody = (EMTextMessageBody) message.getBody();
                                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData mClipData = ClipData.newPlainText("chatmessage", textMessageBody.getMessage());
                                        cm.setPrimaryClip(mClipData);
                                        ToastUtil.showMessage("复制成功");
                                        popupWindow.dismiss();
                                    }

                                    @Override
                                    public void onRecall() {
                                        // Recall is disabled in detail mode.
                                        if (isTreatmentDetail) {
                                            return;
                                        }

                                        Log.e("DocChatActivity", "onRecall msg: " + message.getMsgId() + " ext: " + message.ext().toString());
                                        CusAlertDialog dialog = new CusAlertDialog(context, R.style.RoundCornerDialogStyle);
                                        dialog.setTitleGone();
                                        dialog.setInfo("是否撤回该条信息？");
                                        dialog.setOnConfirmListener(new CusAlertDialog.OnClickListener() {
                                            @Override
                                            public void onClick(CusAlertDialog dialog, View confirmView) {

                                                // Recall is sent as a new custom "MNTRecall" message
                                                // carrying the same ui, a, n, s, toid and t
                                                // attributes as the original, to the same
                                                // conversation with the same chat type.
                                                EMMessage sendMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);

                                                sendMessage.setAttribute("ui", MntEaseRecallManager.getStringAttribute(message, "ui"));
                                                sendMessage.setAttribute("a", MntEaseRecallManager.getStringAttribute(message, "a"));
                                                sendMessage.setAttribute("n", MntEaseRecallManager.getStringAttribute(message, "n"));
                                                sendMessage.setAttribute("s", MntEaseRecallManager.getStringAttribute(message, "s"));
                                                sendMessage.setAttribute("toid", MntEaseRecallManager.getStringAttribute(message, "toid"));
                                                sendMessage.setAttribute("t", MntEaseRecallManager.getStringAttribute(message, "t"));
                                                EMCustomMessageBody body = new EMCustomMessageBody("MNTRecall");
                                                Map<String, String> params = new HashMap<>();
                                                // The recall target is the original's "tmi"
                                                // attribute when it is non-empty, otherwise the
                                                // original message id.
                                                String tmi = MntEaseRecallManager.getStringAttribute(message, "tmi");
                                                params.put("recall_id", TextUtils.isEmpty(tmi) ? message.getMsgId() : tmi);
                                                body.setParams(params);
                                                sendMessage.addBody(body);
                                                sendMessage.setTo(message.conversationId());
                                                sendMessage.setChatType(message.getChatType());

                                                // The push text puts the "n" attribute in double
                                                // quotes before the recall wording, so an "n" of X
                                                // gives "X" (with quotes) followed by the recall
                                                // text; the push extension carries the original
                                                // message id.
                                                String n = "\"" + MntEaseRecallManager.getStringAttribute(message, "n") + "\"";
                                                String pushContext = n + " 撤回了一条消息";
                                                APNSbean apnSbean = new APNSbean();
                                                apnSbean.setEm_push_content(pushContext);
                                                apnSbean.setEm_push_mutable_content(true);
                                                APNSextern apnSextern = new APNSextern();
                                                apnSextern.setRecallID(message.getMsgId());
                                                apnSbean.setExtern(apnSextern.toString());
                                                // If the APNS bean's text fails to parse as JSON,
                                                // the exception is printed and the attribute is set
                                                // to a null object.
                                                JSONObject object = null;
                                                try {
                                                    object = new JSONObject(apnSbean.toString());
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                sendMessage.setAttribute("em_apns_ext", object);
                                                // Both the recall message and the original go to the
                                                // fragment, which sends the recall; the menu and the
                                                // confirm dialog are closed afterwards.
                                                easeChatFragment.sendRecallMessageToServer(sendMessage, message);

                                                popupWindow.dismiss();
                                                dialog.dismiss();
                                            }
                                        });
                                        dialog.show();
                                    }
                                });
                            }
                        });
            }

            @Override
            public void onCommodityClick(EaseRecommendedProduct product) {
                WebViewActivity.actionShowLink(context, "商品详情", product.getU());
            }

            @Override
            public void onHealthGuidanceClick(EMMessage message, EaseHealthGuidance healthGuidance) {
                // The doctor id is passed as null until an order has been loaded.
                HealthGuidanceJumper.jump(context, message, healthGuidance, detailAndMsgBean == null ? null : detailAndMsgBean.getDoctorId());
            }

            @Override
            public boolean onExtendMenuItemClick(int itemId, View view) {
                return false;
            }

            @Override
            public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
                return null;
            }
        });

        // Puts the session's head-sculpture value under "a", the nickname under "n", the sex under
        // "s", the customer id under "ui" and "1" under "t"; the recall flow copies the same keys
        // from messages.
        bundle.putString("a", session.getCustHeadSculpture());
        // Cached peer data is stored in shared preferences under the peer id as a JSON map; when
        // the parse gives null the title is left unchanged.
        String json = (String) SharePreferenceUtils.get(context, userHxCode, "");
        Gson gson = new Gson();
        Map docInfoMap = gson.fromJson(json, Map.class);
        if (docInfoMap != null) {
            String a = (String) docInfoMap.get("sa");
            String n = (String) docInfoMap.get("sn");
            String s = (String) docInfoMap.get("ss");
            // Title is the cached "sn" value plus depart; a later order response overwrites it
            // with the order's doctor name and department.
            tvTitle.setText(n + " " + depart);
        }
        bundle.putString("n", CacheManager.getCustomer().getCustNickname());
        bundle.putString("s", session.getCustSex());
        bundle.putString("ui", CacheManager.getCustId());
        bundle.putString("t", "1");

        // The fragment is added to layout_chat only here, after its helper, listeners and
        // arguments are set, so all of them are in place when it starts.
        easeChatFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.layout_chat, easeChatFragment).commit();


    }


    /**
     * Handles back, the mask that toggles the offer list, and the consult-apply button.
     */
    @OnClick({R.id.iv_back, R.id.view_mengceng, R.id.tvConsultApply})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_top:
            case R.id.view_mengceng:
                // Toggling the offer list also flips the arrow icon and gives the mask the same
                // visibility as the list, so the mask covers the chat only while the list is open.
                rvGoods.setVisibility(rvGoods.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                ivArrow.setImageResource(rvGoods.getVisibility() == View.GONE ? R.mipmap.chat_buy_arrow_up : R.mipmap.chat_buy_arrow_down);
                viewMengceng.setVisibility(rvGoods.getVisibility());
                break;
            case R.id.tvConsultApply:
                if (medicalRecordsBean == null) {
                    return;
                }
                // Opens the doctor detail page with the customer's id, name and phone and the
                // doctor id from the loaded record.
                String custId = CacheManager.getCustId();
                String custPhone = CacheManager.getCustomer().getCustPhone();
                String custName = CacheManager.getCustomer().getCustName();

                WebViewActivity.actionStart(context, "医生详情", "https://app.example/doc/user",
                        custId, medicalRecordsBean.getDoctorId(), custName, custPhone, null);
                break;
        }
    }

    /**
     * Non-cancelable hint; on confirm, when the peer profile says isFriend is 0, it deletes the
     * local conversation with this peer and the stored doctor row, then closes the page.
     */
    private void showDialog(String msg) {
        HintDialog hintDialog = new HintDialog(context, R.style.dialog);
        hintDialog.setTitle(msg);
        hintDialog.setCancelable(false);
        hintDialog.setOnConfirmListener(new HintDialog.OnClickListener() {
            @Override
            public void onClick(HintDialog dialog, View confirmView) {
                if (doctorInfo != null) {
                    if (doctorInfo.getIsFriend() == 0) {
                        EMClient.getInstance().chatManager().deleteConversation(userHxCode, true);
                        GreenDaoManager.getInstance().delDoctor(doctorInfo.getDocHxCode());
                    }
                }

                dialog.dismiss();
                finish();
            }
        });
        hintDialog.show();
    }

    /**
     * Handles the three local actions registered in init, all of them in live chat mode only.
     */
    public class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "REFRESH_CHAT_PAGE":
                    getOrderDetailAndMsg();
                    break;
                // Patient-info refreshes reload the page only when the broadcast's orderCode
                // equals this page's order id; TextUtils.equals also treats two nulls as equal.
                case "REFRESH_PITENT_INFO":
                    String orderCode = intent.getStringExtra("orderCode");
                    if (TextUtils.equals(orderCode, orderId)) {
                        getOrderDetailAndMsg();
                    }
                    break;
                case "com.welriren.myapreg.logout":
                    finish();
                    break;
            }

        }
    }

    @Override
    public void onDestroy() {
        // Unregisters only when init registered, which never happens in detail mode or without
        // chat login.
        if (mReceiverTag && !isTreatmentDetail) {
            mReceiverTag = false;
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }

        super.onDestroy();
    }


    private Receiver receiver;

    /**
     * Offers video or voice in a bottom sheet; both choices return silently until getDoctorInfo
     * has delivered the peer profile, which formCustomer needs.
     */
    @Override
    public void onVideoClicked() {
        VideoBottomDialog bottomDialog = new VideoBottomDialog();
        bottomDialog.setListener(new VideoBottomDialog.Listener() {
            @Override
            public void onVideo() {
                if (doctorInfo == null) {
                    return;
                }
                ChatVideoCallActivity.actionStart(context, userHxCode, false, formCustomer());
            }

            @Override
            public void onVoice() {
                if (doctorInfo == null) {
                    return;
                }
                ChatVoiceCallActivity.actionStart(context, userHxCode, false, formCustomer());
            }
        });
        bottomDialog.show(getSupportFragmentManager());
    }

    /**
     * Builds the peer's call profile from doctorInfo, so callers must check it is non-null; sex
     * "1" maps to 1 and any other value to 2, and t is set to 3.
     */
    private Customer formCustomer() {
        Customer customer = new Customer();
        customer.setA(doctorInfo.getDocHeadSculpture());
        customer.setN(doctorInfo.getDocName());
        customer.setS(doctorInfo.getCustSex().equals("1") ? 1 : 2);
        customer.setUi(doctorInfo.getDocId());
        customer.setT(3);
        return customer;

    }

    /**
     * Phone call taps from the fragment are ignored.
     */
    @Override
    public void onPhoneCallClicked() {

    }
}
