/*
 * Runs the expert-consultation screen: a title bar, a "my doctors" row, a "find a doctor" row and
 * a ConversationListFragment placed in llChatList. Each onResume starts a ConversationNetPresenter
 * request for the doctor friend list. On success the presenter saves the list and calls
 * refreshUiWithMessage, which refreshes the fragment on the UI thread. A local broadcast receiver,
 * registered in initViews and unregistered in onDestroy, refreshes the list on a new-message
 * action and closes the screen on a logout action. The static isConversationShow flag is true from
 * onResume until onDestroy.
 */
package com.welriren.myapreg.quote.hx;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.quote.hx.presenter.ConversationNetPresenter;
import com.welriren.myapreg.utils.MntUrlJumper;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.user.CustManager;
import com.welriren.mylib.view.LoadingHelper;

public class ConversationActivity extends BaseActivity {
    /**
     * ButterKnife.bind in onCreate assigns these view fields, so they stay null until it runs.
     */
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.llDoctor)
    LinearLayout llDoctor;
    @BindView(R.id.llDoctorSearch)
    LinearLayout llDoctorSearch;
    @BindView(R.id.llChatList)
    LinearLayout llChatList;

    /**
     * Static, so it is shared by every instance of this screen; onResume sets it true and
     * onDestroy sets it false.
     */
    public static boolean isConversationShow;

    private Receiver receiver;
    /**
     * 是否注册广播
     */
    private boolean mReceiverTag = false;
    /**
     * 对话列表
     */
    private ConversationListFragment conversationFragment;
    /**
     * Holds this activity once initViews runs; the doctor-page launch and the receiver
     * unregistration use it.
     */
    private Context context;
    /**
     * Loading dialog created in initViews; onStop dismisses it if it is still showing.
     */
    private Dialog progress;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ConversationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        // Binding has to come before initViews, which sets the font and text on ivBack and
        // tvTitle.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // progress is set in initViews during onCreate, so it exists by the time onStop runs.
        if (progress.isShowing()) {
            progress.dismiss();
        }
    }

    private void initViews() {
        context = ConversationActivity.this;
        progress = LoadingHelper.create(ConversationActivity.this);
        // The back label is drawn with a glyph from the iconfont asset, which is why the icon_back
        // string needs this typeface.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(iconfont);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvTitle.setText("专家咨询");

        //注册收到消息广播
        if (!mReceiverTag) {
            // The tag stops a second registration and tells onDestroy whether there is anything to
            // unregister.
            mReceiverTag = true;
            IntentFilter intentFilter = new IntentFilter();
            // These two actions match the cases handled in Receiver.onReceive.
            intentFilter.addAction("com.welriren.myapreg.newMessage");
            intentFilter.addAction("com.welriren.myapreg.logout");
            receiver = new Receiver();
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
        }
        // Kept in a field so refreshUiWithMessage can call refresh on the same instance.
        conversationFragment = new ConversationListFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.llChatList, conversationFragment).commit();//使fragment和Activity联系起来
    }

    @OnClick({R.id.iv_back, R.id.llDoctor, R.id.llDoctorSearch})
    public void onViewClicked(View view) {
        // The ids handled here are the three listed in @OnClick.
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //我的医生
            case R.id.llDoctor:
                // The userinfo store is initialised first, before any customer fields are read.
                CacheManager.getInstance().initSharePreferences(BaseApplication.getInstance(), "userinfo");
                String custId = CustManager.getInstance(this).getCustomer().getCustId();
                String custName = CustManager.getInstance(this).getCustomer().getCustName();
                String custNickname = CustManager.getInstance(this).getCustomer().getCustNickname();

                // Both id and nickname must be non-null, or nothing opens. A non-empty real name
                // takes priority over the nickname. For example, custName "" with nickname "nick"
                // gives userName "nick".
                if (custId != null && custNickname != null) {
                    String userName = custNickname;
                    if (custName != null && !"".equals(custName)) {
                        userName = custName;
                    }
                    WebViewActivity.actionStart(context, "我的医生",
                            "https://app.example/doc/list",
                            CustManager.getInstance(context).getCustomer().getCustId(), userName, null, null, null);
                }
                break;
            //找医生
            case R.id.llDoctorSearch:
                MntUrlJumper.jumpToConsultationService(context);
                break;
        }
    }

    /**
     * 收到消息刷新聊天列表
     */
    public void refreshUiWithMessage() {
        // runOnUiThread runs the block at once when already on the UI thread and otherwise posts
        // it there, so callers on any thread can use this method.
        runOnUiThread(() -> {
            // 刷新conversation list
            if (conversationFragment != null) {
                conversationFragment.refresh();
            }
        });
    }

    /**
     * 获取医生好友列表
     */
    private void getDoctorList() {
        // A new presenter is built on every call. It shows the loading dialog and, if the result
        // is non-empty, calls back into refreshUiWithMessage.
        new ConversationNetPresenter(ConversationActivity.this).getDoctorListHx();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, coming back to the screen fetches the doctor list
        // again.
        getDoctorList();//获取医生列表
        isConversationShow = true;
    }

    @Override
    public void onDestroy() {
        // Unregisters only when registration happened, then clears the tag.
        if (mReceiverTag) {
            mReceiverTag = false;
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
        isConversationShow = false;
        super.onDestroy();
    }


    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Switching on a null String throws NullPointerException, so a missing intent or
            // action returns early.
            if (intent == null || intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case "com.welriren.myapreg.newMessage":
                    refreshUiWithMessage();
                    break;
                case "com.welriren.myapreg.logout":
                    // A logout broadcast closes this screen.
                    finish();
                    break;
            }
        }
    }

}
