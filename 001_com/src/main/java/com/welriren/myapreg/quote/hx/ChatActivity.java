/*
 * Hosts a one-to-one chat screen for the peer whose chat id arrives in the "userId" extra. init
 * reads the extras, registers a local logout receiver and, when the chat helper reports a login,
 * asks the server for doctor info. Only a non-null response calls initChat, which builds an
 * EaseChatFragment, wires its permission and click callbacks, adds extra arguments and attaches
 * it. The fields doctorInfo and docType, set along this path, later drive the warning dialogs, the
 * fragment arguments and the voice/video call screens. onDestroy unregisters the receiver only if
 * init registered it.
 */
package com.welriren.myapreg.quote.hx;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.i.MntPermissionListener;
import com.hyphenate.easeui.model.Customer;
import com.hyphenate.easeui.model.EaseHealthGuidance;
import com.hyphenate.easeui.model.EaseRecommendedProduct;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.ChatPermissionHelper;
import com.hyphenate.easeui.utils.HxChatHelper;
import com.hyphenate.easeui.utils.SharePreferenceUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.quote.hx.bean.DoctorInfoResultsBean;
import com.welriren.myapreg.quote.hx.util.HealthGuidanceJumper;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.homepage.page.HomepageActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.ushare.ShareUtil;
import com.welriren.myapreg.views.custom.dialog.VideoBottomDialog;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.view.LoadingHelper;
import com.welriren.tjl.easevideo.ui.ChatVideoCallActivity;
import com.welriren.tjl.easevideo.ui.ChatVoiceCallActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天页面
 */
public class ChatActivity extends BaseActivity implements EaseChatFragment.VoiceVideoClickListener {
    /**
     * Set to this in init; the anonymous listeners and onDestroy's unregister use it, so it must
     * not be read before init runs.
     */
    private Context context;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_chat)
    LinearLayout layoutChat;
    private Dialog progress;

    private String userName;
    /**
     * Peer chat id taken from the "userId" extra in init; onNewIntent compares incoming intents
     * against it and getDoctorInfo sends it as doctorHxCode.
     */
    private String userHxCode;

    private Receiver receiver;
    /**
     * Pairs registration with unregistration, so the receiver is registered at most once and
     * onDestroy unregisters it only if it was registered.
     */
    private boolean mReceiverTag = false;
    /**
     * Stays null until the doctor-info request succeeds; the voice and video actions check it
     * before calling formCustomer.
     */
    private DoctorInfoResultsBean doctorInfo;
    /**
     * Read from the "userType" extra, defaulting to 1; it decides whether a non-friend gets the
     * warning dialog and which "t" argument the fragment receives.
     */
    private int docType = 1;

    public static void launch(Context context, String userHxCode) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", userHxCode);
        context.startActivity(intent);
    }

    /**
     * Same as the single-argument launch, plus a "userName" extra that init shows as the title.
     */
    public static void launch(Context context, String userHxCode, String userName) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", userHxCode);
        intent.putExtra("userName", userName);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 同一会话沿用当前页面，否则重新打开
        String userId = intent.getStringExtra("userId");
        // Extras are read only in init, so a different peer needs a fresh instance; this one
        // finishes and the new intent starts another ChatActivity.
        if (userHxCode.equals(userId))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        init();
        // Fills needPermissions with the basic set; the fragment's permission callbacks later run
        // other ChatPermissionHelper setups on this same list before checking it.
        ChatPermissionHelper.setupBasicPermission(needPermissions);
    }

    public void init() {
        context = this;
        progress = LoadingHelper.create(this);
        // Guards against registering the same receiver twice if init runs more than once.
        if (!mReceiverTag) {
            mReceiverTag = true;
            //1.实例化BroadcastReceiver子类 &  IntentFilter
            IntentFilter intentFilter = new IntentFilter();
            //2.设置接收广播的类型
            intentFilter.addAction("com.welriren.myapreg.logout");
            //3.动态注册：通过LocalBroadcastManager注册
            receiver = new Receiver();
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
        }

        // The back control is a TextView showing a glyph from the iconfont.ttf asset, so the
        // typeface must be set before the icon string.
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(fontFace);
        ivBack.setText(getResources().getString(R.string.icon_back));

        userHxCode = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        // Only the first title; a successful doctor response replaces it with the doctor name, and
        // a stored profile in initChat can replace that.
        if (!TextUtils.isEmpty(userName)) {
            tvTitle.setText(userName);
        } else {
            tvTitle.setText("好友");
        }
        Log.e(Constants.HXTAG, "userHxCode==" + userHxCode);
        docType = getIntent().getIntExtra("userType", 1);
        Log.e("zhangsan", "docType==" + docType);
        // Without a login, neither doctor info nor the chat fragment is loaded; the screen keeps
        // only its title and back control.
        if (!HxChatHelper.isLoggedIn()) {
            HxChatHelper.canNotUseChatAction();
            return;
        }

        getDoctorInfo();
    }

    /**
     * Runs only from a non-null doctor response, so doctorInfo is set by the time the arguments
     * are built.
     */
    private void initChat() {
        EaseChatFragment fragment = new EaseChatFragment();
        fragment.setMntPermissionListener(new MntPermissionListener() {

            @Override
            public boolean isAudioOk() {
                // Each permission callback first changes the shared needPermissions list, then
                // checks the whole list; it returns false when the checker or the list is null.
                if (mntPermissionChecker != null && needPermissions != null) {
                    ChatPermissionHelper.setupAudioPermission(needPermissions);
                    return mntPermissionChecker.isPermissionOK(needPermissions.toArray(new String[needPermissions.size()]));
                }
                return false;
            }

            @Override
            public boolean isCameraOk() {
                if (mntPermissionChecker != null && needPermissions != null) {
                    ChatPermissionHelper.setupCameraPermission(needPermissions);
                    return mntPermissionChecker.isPermissionOK(needPermissions.toArray(new String[needPermissions.size()]));
                }

                return false;
            }

            @Override
            public boolean isAllPermissionsOk() {
                if (mntPermissionChecker != null && needPermissions != null) {
                    ChatPermissionHelper.setupAllPermission(needPermissions);
                    return mntPermissionChecker.isPermissionOK(needPermissions.toArray(new String[needPermissions.size()]));
                }
                return false;
            }
        });
        fragment.setVoiceVideoClickListener(this);
        // The fragment gets the launching intent's extras, including "userId" and "userName", plus
        // the keys added below.
        Bundle args = getIntent().getExtras();
        String headPortrait = GreenDaoManager.getInstance().getSession().getCustHeadSculpture();
        // Under key "a" goes the head sculpture of the session's logged-in customer, read from the
        // GreenDao session.
        args.putString("a", headPortrait);
        fragment.setChatFragmentHelper(new EaseChatFragment.EaseChatFragmentHelper() {
            @Override
            public void onSetMessageAttributes(EMMessage message) {

            }

            @Override
            public void onEnterToChatDetails() {

            }

            @Override
            public void onAvatarClick(String username, String headUrl) {
                Log.e("zhangsan", "username = " + username);
                // Type 4 avatars open nothing. For other types, an empty headUrl opens the
                // homepage for the cached own customer id, and a non-empty headUrl is passed as
                // the customer id; type is sent as a string, e.g. 3 becomes "3".
                int type = HxChatHelper.getUserType(username);
                if (type != 4) {
                    String custId;
                    if (TextUtils.isEmpty(headUrl)) {
                        custId = CacheManager.getCustId();
                    } else {
                        custId = headUrl;
                    }
                    HomepageActivity.actionStart(ChatActivity.this, custId, type + "");
                }
            }

            @Override
            public void onAvatarLongClick(String username) {

            }

            @Override
            public boolean onMessageBubbleClick(EMMessage message) {
                //分享帖子消息点击事件
                if (message.getBody() instanceof EMCustomMessageBody) {
                    EMCustomMessageBody emCustomMessageBody = (EMCustomMessageBody) message.getBody();
                    // Only custom bodies whose event is "MNTPost" go to ShareUtil with their
                    // params; every other message gets no action here.
                    if (TextUtils.equals("MNTPost", emCustomMessageBody.event())) {
                        Map<String, String> params = emCustomMessageBody.getParams();
                        ShareUtil.onShareBubbleClickAction(context, params);
                    }
                }
                return false;
            }

            @Override
            public void onMessageBubbleLongClick(EMMessage message, View clickView) {

            }

            @Override
            public boolean onExtendMenuItemClick(int itemId, View view) {
                return false;
            }

            @Override
            public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
                return null;
            }

            @Override
            public void onCommodityClick(EaseRecommendedProduct product) {
                WebViewActivity.actionShowLink(context, "商品详情", product.getU());
            }

            @Override
            public void onHealthGuidanceClick(EMMessage message, EaseHealthGuidance easeHealthGuidance) {
                HealthGuidanceJumper.jump(context, message, easeHealthGuidance);
            }
        });

        // The shared preference stored under the peer's chat id is parsed as a JSON map. When
        // present, its "sn" value becomes the title, overriding the doctor name set just before;
        // when the parse gives null, the title stays.
        Map map = new Gson().fromJson((String) SharePreferenceUtils.get(context, userHxCode, ""), Map.class);
        if (map != null) {
            headPortrait = (String) map.get("sa");
            String nickName = (String) map.get("sn");
            String sex = (String) map.get("ss");
            tvTitle.setText(nickName);
        }
        // "n" carries the current customer's nickname from the cache.
        args.putString("n", CacheManager.getCustomer().getCustNickname());

        // Adds "s", the sex from the doctor info, only when doctorInfo is set.
        if (doctorInfo != null)
            args.putString("s", doctorInfo.getCustSex());

        // "t" maps docType the other way round: 1 gives "3", 2 gives "2", and any other value, for
        // example 5, gives "1".
        args.putString("t", docType == 1 ? "3" : (docType == 2 ? "2" : "1"));
        fragment.setArguments(args);
        // The fragment is added into layout_chat; with no login or a failed request this never
        // happens and the container stays empty.
        getSupportFragmentManager().beginTransaction().add(R.id.layout_chat, fragment).commit();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Shows a dialog that cannot be cancelled, so confirming is the only way out and it always
     * finishes the screen. When the peer is not a friend, it also deletes the local conversation
     * and the stored doctor row.
     */
    private void showDialog(String titleStr) {
        HintDialog hintDialog = new HintDialog(context, R.style.dialog);
        hintDialog.setTitle(titleStr);
        hintDialog.setCancelable(false);
        hintDialog.setOnConfirmListener(new HintDialog.OnClickListener() {
            @Override
            public void onClick(HintDialog dialog, View v) {
                if (doctorInfo != null && doctorInfo.getIsFriend() == 0) {
                    EMClient.getInstance().chatManager().deleteConversation(userHxCode, true);
                    GreenDaoManager.getInstance().delDoctor(doctorInfo.getDocHxCode()); //从表中删除数据
                }
                dialog.dismiss();
                finish();
            }
        });
        hintDialog.show();
    }

    private void getDoctorInfo() {
        showLoading();
        // Request parameters are the cached own customer id and the peer's chat id.
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("custId", CacheManager.getCustId());
                put("doctorHxCode", userHxCode);
            }
        };
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        retrofitHelper.getMntApi().getCusDocOrderSum(map).compose(RxUtil.rxSchedulerHelper())
                .compose(bindToLife()).subscribe(new BaseSubscriber<DoctorInfoResultsBean>() {
            @Override
            public void onErrorT(String msg) {
                dismissLoading();
                ToastUtil.showMessage(msg);
                finish();
            }

            @Override
            public void onNextT(DoctorInfoResultsBean bean) {
                dismissLoading();
                if (bean != null) {
                    doctorInfo = bean;
                    tvTitle.setText(doctorInfo.getDocName());

                    // If the peer is a friend in do-not-disturb mode, the rest notice is shown. If
                    // the peer is not a friend and docType is 1, the not-friend notice is shown.
                    // In both cases initChat still runs, so the fragment is attached behind the
                    // dialog.
                    if (doctorInfo.getIsFriend() == 1) {  //是好友
                        if (doctorInfo.getIsDisturb() == 1) {
                            showDialog("医生正在休息，暂时不能接收消息");
                        }
                    } else {    //不是好友
                        if (docType == 1) {
                            showDialog("您已不是对方好友");
                        }
                    }
                    initChat();
                } else {
                    // A null body counts as failure: the screen shows a toast and finishes.
                    ToastUtil.showMessage("获取医生信息失败");
                    finish();
                }
            }
        });
    }

    /**
     * Closes the chat when the local "com.welriren.myapreg.logout" broadcast arrives; init
     * registers it with a filter for that action alone.
     */
    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //通过广播的action来知道要进行什么操作：退出登录时关闭页面
            String action = intent.getAction();
            switch (action) {
                case "com.welriren.myapreg.logout":
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the tag before unregistering keeps a repeated onDestroy from unregistering the
        // same receiver twice.
        if (mReceiverTag) {
            mReceiverTag = false;
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);       // 注销广播
        }
        super.onDestroy();
    }

    @Override
    public void onVideoClicked() {
        // Opens a bottom sheet with voice and video options; both do nothing until doctorInfo has
        // been loaded.
        VideoBottomDialog view = new VideoBottomDialog();
        view.setListener(new VideoBottomDialog.Listener() {
            @Override
            public void onVoice() {
                if (doctorInfo != null) {
                    ChatVoiceCallActivity.actionStart(context, userHxCode, false, formCustomer());
                }
            }

            @Override
            public void onVideo() {
                if (doctorInfo != null) {
                    ChatVideoCallActivity.actionStart(context, userHxCode, false, formCustomer());
                }
            }
        });
        view.show(getSupportFragmentManager());
    }

    /**
     * Builds the Customer passed to the call screens from doctorInfo, so callers must check that
     * doctorInfo is not null. Sex "1" maps to 1 and any other value to 2, and setT always receives
     * 3.
     */
    private Customer formCustomer() {
        Customer x = new Customer();
        x.setA(doctorInfo.getDocHeadSculpture());
        x.setN(doctorInfo.getDocName());
        x.setS(doctorInfo.getCustSex().equals("1") ? 1 : 2);
        x.setUi(doctorInfo.getDocId());
        x.setT(3);
        return x;
    }

    @Override
    public void onPhoneCallClicked() {

    }
}
