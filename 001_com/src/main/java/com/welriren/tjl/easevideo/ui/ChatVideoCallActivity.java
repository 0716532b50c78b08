/*
 * Hosts a video call in a VideoCallFragment. actionStart packs the caller name, the incoming flag
 * and the customer into an intent, and onCreate copies them into the fragment's arguments and
 * shows the fragment. Later intents, user-leave hints, back presses and kick-outs are forwarded to
 * that fragment. Destroying the activity sends a REFRESH_CHAT_PAGE local broadcast.
 */
package com.welriren.tjl.easevideo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hyphenate.easeui.model.Customer;
import com.hyphenate.easeui.utils.ChatPermissionHelper;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.tjl.easevideo.R;
import com.welriren.tjl.easevideo.ui.fragment.VideoCallFragment;

public class ChatVideoCallActivity extends BaseActivity {
    private static final String TAG = ChatVideoCallActivity.class.getSimpleName();
    public static final String REFRESH_CHAT_PAGE = "REFRESH_CHAT_PAGE";

    private VideoCallFragment fragment;

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null when no call screen is
     * live.
     */
    private static ChatVideoCallActivity instance;

    EaseTitleBar titleBar;

    public static void actionStart(Context context, String username, boolean isComingCall, Customer customer) {
        Intent intent = new Intent(context, ChatVideoCallActivity.class);
        intent.putExtra("username", username);
        intent.putExtra("isComingCall", isComingCall);
        intent.putExtra("customer", customer);
        // customer must not be null, since toJson is called on it here.
        Log.e(TAG, "CallActivity customer = " + customer.toJson());

        // Incoming calls start from a receiver's context, which is not an activity, so the
        // new-task flag is needed there.
        if (isComingCall) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static ChatVideoCallActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_common_fragment);
        //防止锁屏或者切后台的时候，视频会暂停
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setVisibility(View.GONE);
        fragment = new VideoCallFragment();
        Bundle args = new Bundle();
        args.putString("username", getIntent().getStringExtra("username"));
        args.putBoolean("isComingCall", getIntent().getBooleanExtra("isComingCall", false));
        args.putSerializable("customer", getIntent().getSerializableExtra("customer"));
        args.putBoolean("isVideoFree", false);
        // isVideoFree is always false here. callPlaced is true only when the activity is being
        // recreated from saved state.
        args.putBoolean("callPlaced", savedInstanceState != null);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, fragment).commit();
        instance = this;

        initPermission();
    }

    private void initPermission() {
        ChatPermissionHelper.setupAllPermission(needPermissions);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean isClickByFloat = intent.getBooleanExtra("isClickByFloat", false);
        // The float flag is copied onto the activity's own intent so that later getIntent reads
        // see it.
        getIntent().putExtra("isClickByFloat", isClickByFloat);
        if (fragment != null && fragment.isAdded()) {
            fragment.onNewIntent(intent);
        }
    }

    @Override
    protected void onUserLeaveHint() {
        if (fragment != null && fragment.isAdded()) {
            fragment.onUserLeaveHint();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the system only when there is no fragment or the fragment's isBackPress
        // flag is set. Otherwise the fragment handles it.
        if (fragment == null || fragment.isBackPress) {
            super.onBackPressed();
        } else {
            fragment.onBackPress();
        }
    }

    public void onKickOut() {
        // Hangs up through the fragment, ignoring any exception, including one from a null
        // fragment.
        try {
            fragment.hangupAction();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        instance = null;
        // The refresh broadcast goes out before super.onDestroy, and a failure to send is printed
        // without stopping destruction.
        try {
            LocalBroadcastManager.getInstance(ChatVideoCallActivity.this).sendBroadcast(new Intent(REFRESH_CHAT_PAGE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
