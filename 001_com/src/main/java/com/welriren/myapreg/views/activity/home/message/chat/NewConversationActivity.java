/*
 * Screen that hosts the conversation list fragment under a title bar. initialize first sets up
 * permissions. Only if the chat session is logged in does it register a local broadcast receiver
 * and add the fragment to the container; otherwise it stops there. The receiver refreshes the
 * fragment on new-message broadcasts and closes the screen on logout broadcasts, and onDestroy
 * unregisters it. The paired presenter only holds the view.
 */
package com.welriren.myapreg.views.activity.home.message.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.easeui.utils.ChatPermissionHelper;
import com.hyphenate.easeui.utils.HxChatHelper;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.quote.hx.ConversationListFragment;
import com.welriren.myapreg.views.activity.home.message.chat.presenter.ChatPresenter;
import com.welriren.myapreg.views.activity.home.message.chat.view.ChatView;

public class NewConversationActivity extends MvpActivity<ChatPresenter> implements ChatView {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    RelativeLayout llRight;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.view_container)
    FrameLayout viewContainer;

    /**
     * Created only in initialize after the login check passes, so it stays null when chat cannot
     * be used.
     */
    private ConversationListFragment conversationFragment;
    /**
     * Registered for the two local actions in initialize and unregistered in onDestroy.
     */
    private Receiver receiver;
    /**
     * 跳转到新的聊天列表Activity
     */
    public static void launch(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, NewConversationActivity.class));
    }

    @Override
    public void initialize() {
        // Runs before the login check, so permissions are set up even when initialize returns
        // early.
        ChatPermissionHelper.setupBasicPermission(needPermissions);
        if (!HxChatHelper.isLoggedIn()) {
            HxChatHelper.canNotUseChatAction();
            return;
        }
        // The filter carries exactly the two actions that onReceive switches on; a third action
        // would need an entry here and a case there.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welriren.myapreg.newMessage");
        intentFilter.addAction("com.welriren.myapreg.logout");
        receiver = new Receiver();
        LocalBroadcastManager.getInstance(NewConversationActivity.this).registerReceiver(receiver, intentFilter);
        // 会话列表
        conversationFragment = new ConversationListFragment();
        // Added into view_container, which comes from the layout returned by contentLayout.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.view_container, conversationFragment)
                .commit();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(NewConversationActivity.this).unregisterReceiver(receiver);
    }

    @Override
    public ChatPresenter initPresenter() {
        return new ChatPresenter(this);
    }

    /**
     * Handles the new-message and logout actions; a null intent or null action is skipped, and any
     * other action falls through the switch with no effect.
     */
    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "com.welriren.myapreg.newMessage"://收到新消息
                        refreshUiWithMessage();
                        break;
                    case "com.welriren.myapreg.logout":
                        finish();
                        break;
                }
            }
        }
    }

    /**
     * Posts the refresh to the UI thread; the null check covers a screen whose initialize returned
     * before the fragment was created.
     */
    public void refreshUiWithMessage() {
        runOnUiThread(() -> {
            // 刷新ui
            if (conversationFragment != null) {
                conversationFragment.refresh();
            }
        });
    }

    /**
     * Back in the title bar simply closes this screen.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_chat_new;
    }
}
