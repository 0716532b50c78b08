/*
 * Runs a group chat screen around an EaseChatFragment. init reads the group id, avatar, name, type
 * and cluster id from the launch extras and sets the title. If the user is logged in, it passes
 * those extras and the current customer's avatar, name and sex to the fragment, then fetches the
 * member list that the @-picker needs. Fragment callbacks send permission checks to the inherited
 * checker, avatar taps to HomepageActivity, "MNTPost" bubbles to ShareUtil, and long presses to a
 * copy/recall popup. A local broadcast receiver, registered once in init and removed in onDestroy,
 * closes the screen on the outGroup action, and a member picked in AtChatMembersActivity comes
 * back through onActivityResult.
 */
package com.welriren.myapreg.quote.hx;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.i.MntPermissionListener;
import com.hyphenate.easeui.model.EaseHealthGuidance;
import com.hyphenate.easeui.model.EaseRecommendedProduct;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.ChatPermissionHelper;
import com.hyphenate.easeui.utils.HxChatHelper;
import com.hyphenate.easeui.utils.MntEaseRecallManager;
import com.hyphenate.easeui.utils.MntExtendedAttribute;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.chat.AtChatMembersActivity;
import com.welriren.myapreg.views.activity.circle.publish.model.TopicBean;
import com.welriren.myapreg.views.activity.homepage.page.HomepageActivity;
import com.welriren.myapreg.views.bean.ushare.ShareUtil;
import com.welriren.myapreg.views.custom.dialog.ChatPopupWindow;
import com.welriren.myapreg.views.custom.dialog.CusAlertDialog;
import com.welriren.myapreg.views.custom.dialog.KeyboardHideHelper;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.user.Customer;

import java.util.Map;

public class GroupChatActivity extends BaseActivity {

    /**
     * Stays null when init returns early for a logged-out user, which is why the recall callback
     * and onActivityResult check it before use.
     */
    EaseChatFragment easeChatFragment;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivInfo)
    ImageView ivInfo;
    /**
     * Group id taken from the "userId" extra; onNewIntent compares against it, and getGroupInfo
     * sends it to listClusterMember.
     */
    private String username;
    private String groupName;
    private String groupAvatar;
    private String groupType;
    private Activity activity;
    private PopupWindow popupWindow;
    private GroupChangeReceiver groupChangeReceiver;
    /**
     * Taken from the "ui" extra and used as the first argument of listClusterMember.
     */
    private String clusterId;
    /**
     * Null until getGroupInfo succeeds, so @ taps do nothing until the member list has loaded.
     */
    private GroupMembersBean membersBean;
    private final int SDK_PERMISSION_REQUEST = 127;
    /**
     * Records whether groupChangeReceiver is registered, so init registers it only once and
     * onDestroy unregisters only a receiver that was registered.
     */
    private boolean mReceiverTag = false;

    /**
     * Extras use the short keys that init reads back; because init hands the whole extras bundle
     * to the fragment, "chatType" 2 and "userId" reach the fragment unchanged.
     */
    public static void launch(Context context, String groupId,String groupAvatar, String groupName,String groupType,String clusterId) {
        Intent intent = new Intent(context, GroupChatActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("userId", groupId);
        intent.putExtra("ga", groupAvatar);
        intent.putExtra("gn", groupName);
        intent.putExtra("gt", groupType);
        intent.putExtra("ui", clusterId);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) { //群聊的非首次启动
        String newUsername = intent.getStringExtra("userId");
        // The same group keeps the running screen. A different group finishes it and starts a
        // fresh one, because getIntent would still return the old extras and init would otherwise
        // rebuild with the old group.
        if (username.equals(newUsername)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) { //群聊首次启动
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_group);
        ButterKnife.bind(this);

        activity = this;

        // Seeds the inherited needPermissions list; the listener in init later passes the same
        // list to the audio, camera or full setup before each check.
        ChatPermissionHelper.setupBasicPermission(needPermissions);

        init();
    }

    @Override
    public void setStatusBarColor() {
        // ADJUST_RESIZE resizes the window when the keyboard opens, keeping the chat input
        // visible; the status bar is white with dark icons.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)//使用该属性必须指定状态栏的颜色，不然状态栏status bar为透明色
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
    }

    /**
     * Order matters: the receiver and title come first, so a logged-out user still gets a titled
     * screen that closes on outGroup, while the fragment and the member fetch happen only after
     * the login check.
     */
    public void init() {
        if (!mReceiverTag) {
            mReceiverTag = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.welriren.myapreg.groupChange");
            intentFilter.addAction("com.welriren.myapreg.outGroup");
            groupChangeReceiver = new GroupChangeReceiver();
            LocalBroadcastManager.getInstance(context).registerReceiver(groupChangeReceiver, intentFilter);
        }

        username = getIntent().getStringExtra("userId");
        groupAvatar = getIntent().getStringExtra("ga");
        groupName = getIntent().getStringExtra("gn");
        groupType = getIntent().getStringExtra("gt");
        clusterId = getIntent().getStringExtra("ui");
        tvTitle.setText(groupName);

        // Returning here skips the fragment and getGroupInfo, leaving easeChatFragment and
        // membersBean null for the life of this screen.
        if (!HxChatHelper.isLoggedIn()) {
            HxChatHelper.canNotUseChatAction();
            return;
        }

        easeChatFragment = new EaseChatFragment();
        // Each check returns false when the checker or the list is missing; otherwise it loads the
        // feature's permissions into needPermissions and asks isPermissionOK with the list as an
        // array.
        easeChatFragment.setMntPermissionListener(new MntPermissionListener() {
            @Override
            public boolean isAudioOk() {
                if (mntPermissionChecker != null && needPermissions != null) {
                    ChatPermissionHelper.setupAudioPermission(needPermissions);
                    return mntPermissionChecker.isPermissionOK(
                            needPermissions.toArray(new String[needPermissions.size()]));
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
                    return mntPermissionChecker.isPermissionOK(
                            needPermissions.toArray(new String[needPermissions.size()]));
                }
                return false;
            }
        });

        //群聊AT监听
        easeChatFragment.setOnAtAction(new EaseChatFragment.OnAtAction() {
            @Override
            public void onAtPerson() {
                // The picker opens only for a non-null, non-empty member list, and receives the
                // fragment's getIds() result along with the members.
                if (membersBean != null && membersBean.getChatMembers() != null
                        && membersBean.getChatMembers().size() > 0) {
                    //选择@对象
                    AtChatMembersActivity.launch(GroupChatActivity.this, membersBean, easeChatFragment.getIds());
                }
            }
        });

        // The launch extras (userId, chatType and the group fields) become the fragment arguments,
        // with the sender's avatar "a", name "n", sex "s" and "t" set to 1 added to them.
        Bundle b = getIntent().getExtras();
        b.putString("gn", groupName);
        b.putString("ga", groupAvatar);
        b.putString("gt", groupType);
        b.putString("ui", clusterId);

        Customer customer = CacheManager.getCustomer();
        String avatar = MntExtendedAttribute.getAvatar(customer);
        String name = MntExtendedAttribute.getName(customer);
        int sex = MntExtendedAttribute.getSex(customer);
        b.putString("a", avatar);
        b.putString("n", name);
        b.putInt("s", sex);

        b.putInt("t", 1);

        easeChatFragment.setArguments(b);
        // commit runs asynchronously, so the helper set on the same instance right after is in
        // place before the fragment is attached.
        getSupportFragmentManager().beginTransaction().add(R.id.layout_chat, easeChatFragment).commit();
        easeChatFragment.setChatFragmentHelper(new EaseChatFragment.EaseChatFragmentHelper() {
            @Override
            public void onSetMessageAttributes(EMMessage message) {

            }

            @Override
            public void onEnterToChatDetails() {

            }

            @Override
            public void onAvatarClick(String img, String custId) {
                // The user type comes from the avatar string; type 4 does not navigate. An empty
                // custId falls back to the cached customer id, and the type goes over as text, for
                // example 2 becomes "2".
                int userType2 = HxChatHelper.getUserType(img);
                if (userType2 == 4) {   //系统通知 不跳转

                } else {
                    if (TextUtils.isEmpty(custId)) {
                        custId = CacheManager.getCustId();
                    }
                    HomepageActivity.actionStart(GroupChatActivity.this, custId, userType2 + "");
                }
            }

            @Override
            public void onAvatarLongClick(String username) {

            }

            @Override
            public void onCommodityClick(EaseRecommendedProduct product) {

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
            public boolean onMessageBubbleClick(EMMessage message) {
                // Only custom bodies whose event is "MNTPost" are handled, by passing their params
                // to ShareUtil; every path returns false.
                if (message.getBody() instanceof EMCustomMessageBody) {
                    EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
                    if (TextUtils.equals("MNTPost", body.event())) {
                        Map<String, String> params = body.getParams();
                        ShareUtil.onShareBubbleClickAction(context, params);
                    }
                }
                return false;
            }

            @Override
            public void onMessageBubbleLongClick(EMMessage emMessage, View anchor) {
                // A popup that is already showing blocks a second one, so repeated long presses do
                // not stack menus.
                if (popupWindow != null && popupWindow.isShowing()) {
                    return;
                }

                // The popup is created only in the hide callback, so it appears after the keyboard
                // has closed; popupWindow holds it for the dismiss calls below.
                KeyboardHideHelper keyboardHideHelper = new KeyboardHideHelper();
                keyboardHideHelper.hideKeyboard(activity, new KeyboardHideHelper.HideListener() {
                    @Override
                    public void onKeyboardHide() {
                        popupWindow = new ChatPopupWindow().showPop(anchor, emMessage, new ChatPopupWindow.OnClickAction() {
                            @Override
                            public void onCopy() {
                                // Copies the message text to the clipboard as a plain clip
                                // labelled "chatmessage", then closes the popup.
                                EMTextMessageBody message = (EMTextMessageBody) emMessage.getBody();
                                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData myClip = ClipData.newPlainText("chatmessage", message.getMessage());
                                cmb.setPrimaryClip(myClip);
                                ToastUtil.showMessage("复制成功");
                                popupWindow.dismiss();
                            }

                            @Override
                            public void onRecall() {
                                CusAlertDialog dialog = new CusAlertDialog(context, R.style.RoundCornerDialogStyle);
                                dialog.setTitleGone();
                                dialog.setInfo("是否撤回该条信息？");
                                dialog.setOnConfirmListener(new CusAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(CusAlertDialog dialog, View view) {
                                        //撤回消息
                                        MntEaseRecallManager.startRecall(emMessage, new MntEaseRecallManager.RecallResultListener() {
                                            @Override
                                            public void onRecall(boolean success) {
                                                if (success && easeChatFragment != null) {
                                                    easeChatFragment.refreshList();
                                                }
                                            }
                                        });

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
            public void onHealthGuidanceClick(EMMessage message, EaseHealthGuidance data) {

            }
        });

        getGroupInfo();
    }

    /**
     * bindToLife ties the request to the activity lifecycle, and rxSchedulerHelper applies this
     * project's thread setup. Both outcomes hide the loading dialog; on error a toast shows and
     * membersBean keeps its previous value.
     */
    private void getGroupInfo() {
        showLoadingDialog();
        new RetrofitHelper().getMntApi().listClusterMember(clusterId,username)
                .compose(RxUtil.rxSchedulerHelper()).compose(bindToLife())
                .subscribeWith(new BaseSubscriber<GroupMembersBean>() {
                    @Override
                    public void onErrorT(String msg) {
                        hideLoadingDialog();
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onNextT(GroupMembersBean groupMembersBean) {
                        hideLoadingDialog();
                        membersBean = groupMembersBean;
                    }
                });
    }

    @OnClick({R.id.ivBack, R.id.ivInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivInfo:

                break;
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters only when init registered the receiver, then clears the flag before the
        // superclass teardown.
        if (mReceiverTag) {
            mReceiverTag = false;
            LocalBroadcastManager.getInstance(context).unregisterReceiver(groupChangeReceiver);
        }

        super.onDestroy();
    }

    public class GroupChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the outGroup action has a case, and it finishes this screen.
            switch (action) {
                case "com.welriren.myapreg.outGroup":
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled or failed results stop here, as does request code
        // 100.
        if (resultCode != -1 || requestCode == 100) {
            return;
        }
        if (requestCode == AtChatMembersActivity.REQUEST_CODE) {
            // The chosen member arrives as a serialized TopicBean under "member"; its topic name
            // and hx id go to backspaceAndAtPerson to put the mention into the input.
            TopicBean topicBean = (TopicBean) data.getSerializableExtra("member");
            if (easeChatFragment != null) {
                easeChatFragment.backspaceAndAtPerson(topicBean.getTopicName(),topicBean.getHxId());
            }
        }
    }
}
