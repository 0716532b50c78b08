/*
 * Call page built in code: a name, a status text, and answer and hang-up buttons. Its arguments
 * choose outgoing or incoming, and video or voice. An outgoing call is placed once from
 * onCreateView, unless callPlaced says it already was. A listener added in onCreateView and
 * removed in onDestroyView moves state events onto the view's queue, where onCallState updates the
 * status or closes the page. isBackPress is the flag the host Activity reads to decide whether
 * back must hang up first.
 */
package com.welriren.tjl.easevideo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMCallManager;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.model.Customer;
import com.hyphenate.easeui.utils.MntExtendedAttribute;

/**
 * 通话页面：呼出时向对方发起视频（isVideo 为 false 时语音）通话，附上自己的资料；来电时可接听。
 * 对方接听显示“通话中”，挂断或对方挂断后关闭页面
 */
public class VideoCallFragment extends Fragment {
    /** 为 true 时返回键直接关闭页面 */
    public boolean isBackPress = false;

    private TextView tvStatus;
    private Button btnAnswer;
    private boolean isVideo;

    /**
     * Posting to the view runs onCallState on the UI thread's queue. If the view is already gone,
     * the state change is dropped.
     */
    private final EMCallStateChangeListener callStateListener = state -> {
        View view = getView();
        if (view != null) {
            view.post(() -> onCallState(state));
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView tvName = new TextView(getContext());
        tvStatus = new TextView(getContext());
        btnAnswer = new Button(getContext());
        btnAnswer.setText("接听");
        Button btnHangup = new Button(getContext());
        btnHangup.setText("挂断");
        root.addView(tvName);
        root.addView(tvStatus);
        root.addView(btnAnswer);
        root.addView(btnHangup);

        Bundle args = requireArguments();
        Customer customer = (Customer) args.getSerializable("customer");
        String username = args.getString("username");
        boolean isComingCall = args.getBoolean("isComingCall", false);
        // isVideo defaults to true when the argument is absent, so only a host that sets it false
        // gets a voice call.
        isVideo = args.getBoolean("isVideo", true);
        // Shows the Customer's getN() when present, otherwise the raw username.
        tvName.setText(customer != null && customer.getN() != null ? customer.getN() : username);
        btnAnswer.setOnClickListener(v -> EMClient.getInstance().callManager().answerCall());
        btnHangup.setOnClickListener(v -> hangupAction());

        EMCallManager callManager = EMClient.getInstance().callManager();
        // Added here and removed in onDestroyView, so each created view holds exactly one
        // registration.
        callManager.addCallStateChangeListener(callStateListener);
        if (isComingCall) {
            tvStatus.setText(isVideo ? "邀请你进行视频通话" : "邀请你进行语音通话");
        } else {
            // Outgoing calls hide the answer button; only incoming calls can be answered.
            btnAnswer.setVisibility(View.GONE);
            tvStatus.setText("正在等待对方接受邀请…");
            // A recreated page goes on with the call placed before.
            if (!args.getBoolean("callPlaced", false)) {
                if (isVideo) {
                    // The extension from MntExtendedAttribute.getCallExt() is sent with the call
                    // in both modes.
                    callManager.makeVideoCall(username, MntExtendedAttribute.getCallExt());
                } else {
                    callManager.makeVoiceCall(username, MntExtendedAttribute.getCallExt());
                }
            }
        }
        return root;
    }

    private void onCallState(EMCallStateChangeListener.CallState state) {
        // Only ACCEPTED and DISCONNECTED are handled; other states leave the page as it is.
        if (state == EMCallStateChangeListener.CallState.ACCEPTED) {
            tvStatus.setText("通话中");
            btnAnswer.setVisibility(View.GONE);
        } else if (state == EMCallStateChangeListener.CallState.DISCONNECTED) {
            // Set before finishing, so a back press during teardown takes the default path instead
            // of hanging up again.
            isBackPress = true;
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /** 挂断：结束通话并关闭页面 */
    public void hangupAction() {
        // Set first for the same reason as in onCallState. Once the fragment is detached the
        // Activity is null, and then only the call ends.
        isBackPress = true;
        EMClient.getInstance().callManager().endCall();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void onBackPress() {
        hangupAction();
    }

    /** 再次打开通话页：继续当前通话，无需处理 */
    public void onNewIntent(Intent intent) {
    }

    /** 离开页面时通话继续 */
    public void onUserLeaveHint() {
    }

    @Override
    public void onDestroyView() {
        // Pairs with the add in onCreateView, so a destroyed view receives no further state
        // events.
        EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
        super.onDestroyView();
    }
}
