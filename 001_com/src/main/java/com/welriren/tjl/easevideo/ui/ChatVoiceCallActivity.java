/*
 * Voice-call screen that hosts VideoCallFragment with isVideo forced to false. actionStart packs
 * the peer's username, call direction and Customer into the Intent, and onCreate copies all extras
 * into the fragment's arguments. Back presses go to the fragment until it marks the call as over,
 * and every destruction broadcasts a local refresh for chat pages.
 */
package com.welriren.tjl.easevideo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hyphenate.easeui.model.Customer;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.tjl.easevideo.R;
import com.welriren.tjl.easevideo.ui.fragment.VideoCallFragment;

/**
 * 语音通话页：与视频通话页相同，通话页面不开视频
 */
public class ChatVoiceCallActivity extends BaseActivity {
    private VideoCallFragment fragment;

    public static void actionStart(Context context, String username, boolean isComingCall, Customer customer) {
        Intent intent = new Intent(context, ChatVoiceCallActivity.class);
        intent.putExtra("username", username);
        intent.putExtra("isComingCall", isComingCall);
        intent.putExtra("customer", customer);
        if (isComingCall) {
            // Incoming calls add FLAG_ACTIVITY_NEW_TASK, which Android requires when the starting
            // context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_common_fragment);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        findViewById(R.id.title_bar).setVisibility(android.view.View.GONE);
        fragment = new VideoCallFragment();
        Bundle args = new Bundle(getIntent().getExtras());
        args.putBoolean("isVideo", false);
        // A non-null saved state means the Activity is being recreated. The fragment is then told
        // the call was already placed, so it does not dial again.
        args.putBoolean("callPlaced", savedInstanceState != null);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // Until isBackPress is set, back hangs up through the fragment, which finishes the
        // Activity. After that, back behaves normally.
        if (fragment == null || fragment.isBackPress) {
            super.onBackPressed();
        } else {
            fragment.onBackPress();
        }
    }

    @Override
    protected void onDestroy() {
        // Sent on every destruction, recreation included, through the process-local
        // LocalBroadcastManager and before super.onDestroy.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ChatVideoCallActivity.REFRESH_CHAT_PAGE));
        super.onDestroy();
    }
}
