/*
 * Lets the user pick a chat conversation to send a ShareBean to. If the chat SDK reports a login,
 * initialize sets up the search bar, adds a ConversationShareFragment and registers a local
 * broadcast receiver. Picking a conversation shows a confirm dialog that sends the share and
 * closes the screen. For a one-to-one chat whose user type is "3", the presenter first fetches the
 * doctor's info, and onDoctorInfo decides whether the dialog may appear. New-message broadcasts
 * refresh the list, and logout broadcasts close the screen.
 */
package com.welriren.myapreg.views.activity.share;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.HxChatHelper;
import com.hyphenate.easeui.utils.SharePreferenceUtils;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.quote.hx.ConversationShareFragment;
import com.welriren.myapreg.quote.hx.bean.DoctorInfoResultsBean;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.share.impl.ShareChatPresenter;
import com.welriren.myapreg.views.activity.share.impl.ShareChatView;
import com.welriren.myapreg.views.activity.share.select.SelectContactActivity;
import com.welriren.myapreg.views.activity.share.select.impl.MultipleItemConversationAdapter;
import com.welriren.myapreg.views.bean.ushare.ShareBean;
import com.welriren.myapreg.views.bean.ushare.ShareUtil;
import com.welriren.myapreg.views.custom.CusSearchBar;

import java.util.Map;

public class ShareChatActivity extends MvpActivity<ShareChatPresenter> implements ShareChatView {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cusSearchBar)
    CusSearchBar cusSearchBar;
    private ConversationShareFragment conversationShareFragment;
    @BindView(R.id.view_container)
    FrameLayout viewContainer;

    private MultipleItemConversationAdapter adapter;
    private boolean isSearchMode = false;

    public static void launch(Activity activity, ShareBean shareBean) {
        // A null activity is ignored. The bean travels as a serializable extra under "shareBean"
        // and is read back in initialize.
        if (activity == null) return;
        Intent intent = new Intent(activity, ShareChatActivity.class);
        intent.putExtra("shareBean", shareBean);
        activity.startActivity(intent);
    }

    @Override
    public void initialize() {
        // The bean is read first because both the share dialog and the new-conversation action
        // pass it on.
        shareBean = (ShareBean) getIntent().getSerializableExtra("shareBean");
        initTitle();
        // If not logged in, only the title is set up; the search bar action, the conversation
        // fragment and the receiver are never created.
        if (!HxChatHelper.isLoggedIn()) {
            HxChatHelper.canNotUseChatAction();
            return;
        }
        initSearchBar();
        initChat();
        initBroadcast();
    }

    private ShareBean shareBean;

    /**
     * 注册接收到新消息的广播,退出登录的广播
     */
    private ShareChatActivity.Receiver receiver;


    /**
     * 注册接收到新消息的广播
     */
    private void initBroadcast() {
        //注册广播 接收新消息
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welriren.myapreg.newMessage");
        intentFilter.addAction("com.welriren.myapreg.logout");
        receiver = new ShareChatActivity.Receiver();
        // LocalBroadcastManager delivers only broadcasts sent within this app's process.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //删除广播
        LocalBroadcastManager.getInstance(this).
                unregisterReceiver(receiver);
    }


    //判断用户类型
    private String judgeUserType(EMConversation conversation) {
        // Group and other non-Chat conversations always return null. For a one-to-one chat with no
        // message from the other side, the type comes from the "dt" key of JSON saved in
        // SharedPreferences under the conversation id. Otherwise it comes from the latest incoming
        // message's "t" attribute. An empty value also returns null.
        String userType = null;
        if (conversation.getType() == EMConversation.EMConversationType.Chat) {
            String otherId = conversation.conversationId();
            EMMessage eMessage = conversation.getLatestMessageFromOthers();
            if (eMessage == null) {
                //取之前存的用户身份
                String user = (String) SharePreferenceUtils.get(context, otherId, "");
                // Gson returns null for an empty stored string, which is why the map is
                // null-checked.
                Map<String, String> map = new Gson().fromJson(user, Map.class);
                if (map != null) {
                    userType = map.get("dt");
                    if (!TextUtils.isEmpty(userType)) {
                        return userType;
                    }
                }
            } else {
                try {
                    // getStringAttribute throws when the attribute is absent. The exception is
                    // swallowed below, so that case also ends in null.
                    userType = eMessage.getStringAttribute("t");
                    if (!TextUtils.isEmpty(userType)) {
                        return userType;
                    }
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    private void initChat() {
        conversationShareFragment = new ConversationShareFragment(new ConversationShareFragment.OnSelectListener() {
            @Override
            public void onSelected(EMConversation conversation) {
                EMMessage emMessage = conversation.getLastMessage();
                String userType = judgeUserType(conversation);
                // For example, a one-to-one chat typed "3" first fetches the doctor's info. A
                // group chat, or a one-to-one chat of any other type, opens the share dialog
                // straight away.
                if (conversation.getType() == EMConversation.EMConversationType.Chat
                        && "3".equals(userType)) {
                    mPresenter.getDoctorInfo(conversation.conversationId(), emMessage);
                } else {
                    showShareDialog(emMessage);
                }
            }
        });
        // The fragment fills view_container and handles listing and searching conversations.
        getSupportFragmentManager().beginTransaction().add(R.id.view_container, conversationShareFragment).commit();

    }

    private void showShareDialog(EMMessage emMessage) {
        ShareContentDialog dialog = new ShareContentDialog(getActContext(), new ShareContentDialog.OnButtonClickListener() {
            @Override
            public void onYesClick() {
                // The conversation's last message and the bean go to ShareUtil.sendShare. finish
                // runs right after this call, without waiting for onSuccess or onError.
                ShareUtil.sendShare(getActContext(), emMessage, shareBean, new ShareUtil.OnShareCompletionListener() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.showMessage("分享成功");
                    }

                    @Override
                    public void onError(String errorInfo) {
                        ToastUtil.showMessage(errorInfo);
                    }
                });
                finish();
            }

            @Override
            public void onNoClick() {

            }
        }, shareBean);
        dialog.show();
    }

    private void initTitle() {
        //字体设置
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_cross));
        // The back glyph is replaced by a larger black cross icon.
        ivBack.setTextSize(25);
        ivBack.setTextColor(getResources().getColor(R.color.color_1110_text_black));
        tvTitle.setText("选择一个聊天");
    }

    private void initSearchBar() {
        cusSearchBar.setSearchAction(new CusSearchBar.ISearchAction() {
            @Override
            public void onClearClick() {
                showAllConversations();
            }

            @Override
            public void onCancelClick() {
                finish();
            }

            @Override
            public void onSearchStart(String searchText) {
                searchLogic(searchText);
            }

            @Override
            public void onSearchTextChange(String searchText) {
                // Clearing the text restores the full list. Non-empty edits do not search until
                // onSearchStart fires.
                if (searchText.length() == 0) {
                    showAllConversations();
                }
            }
        });
    }

    private void searchLogic(String searchText) {
        isSearchMode = true;
        conversationShareFragment.search(searchText);
    }

    private void showAllConversations() {
        isSearchMode = false;
        conversationShareFragment.clearSearch();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_share_chat;
    }

    @Override
    public ShareChatPresenter initPresenter() {
        return new ShareChatPresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.llNewConversation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llNewConversation:
                // Starting a new conversation hands the same share bean to the contact picker.
                SelectContactActivity.launch(this, shareBean);
                break;
        }
    }

    @Override
    public void onDoctorInfo(DoctorInfoResultsBean doctorInfo, EMMessage emMessage) {
        // A null result shows a failure toast. The doctor's name becomes the title, and the dialog
        // opens only when isFriend is 1 and isDisturb is not 1. For example, isFriend 1 with
        // isDisturb 1 shows the resting toast, and isFriend 0 shows the no-longer-friends toast.
        if (doctorInfo != null) {
            tvTitle.setText(doctorInfo.getDocName());
            int isFriend = doctorInfo.getIsFriend();
            if (isFriend == 1) {
                int isDisturb = doctorInfo.getIsDisturb();
                if (isDisturb == 1) {
                    ToastUtil.showMessage("医生正在休息，暂时不能接收消息");
                } else {
                    showShareDialog(emMessage);
                }
            } else {
                ToastUtil.showMessage("您已不是对方好友");
            }
        } else {
            ToastUtil.showMessage("获取医生信息失败");
        }
    }


    //刷新会话列表
    private void refreshUiWithMessage() {
        // The fragment refresh is posted to the UI thread, and the null check guards the fragment
        // field.
        runOnUiThread(() -> {
            if (conversationShareFragment != null) {
                conversationShareFragment.refresh();
            }
        });
    }


    /**
     * 接收器
     */
    public class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent with no action is ignored, and unknown actions fall through the switch
            // doing nothing.
            if (intent == null || intent.getAction() == null) return;
            switch (intent.getAction()) {
                case "com.welriren.myapreg.newMessage":
                    //收到消息
                    refreshUiWithMessage();
                    break;
                case "com.welriren.myapreg.logout":
                    //退出登录
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 100 with RESULT_OK closes this screen as well; any other code
        // or result leaves it open.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }
}
