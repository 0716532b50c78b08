/*
 * Drives the voice and video call screens through the EMClient call manager that ChatTestSupport
 * sets up before each test; answerCall, endCall and receiveCall play the other side of the call.
 * Robolectric only records a startActivity Intent, so started() builds and sets up the recorded
 * call activity itself. Setup resets the IM state and logs in. One test then clears
 * HxChatHelper.imLoginStatus to show that incoming calls are ignored without it.
 */
package com.welriren.tjl.easevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hyphenate.chat.EMCallManager;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.model.Customer;
import com.hyphenate.easeui.utils.HxChatHelper;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.quote.hx.ChatTestSupport;
import com.welriren.tjl.easevideo.ui.ChatVideoCallActivity;
import com.welriren.tjl.easevideo.ui.ChatVoiceCallActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Voice and video calls through the call stand-in, outgoing and incoming. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CallTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * The call manager whose session and state the tests read after each step.
     */
    private EMCallManager calls;

    @Before
    public void setUp() throws Exception {
        ChatTestSupport.freshIm();
        ChatTestSupport.imLogin(app);
        calls = EMClient.getInstance().callManager();
    }

    /** The call screen the app starts next (started as the system would). */
    private ActivityController<? extends Activity> started() {
        // Takes the next recorded Intent, which getNextStartedActivity removes, so each call
        // screen is built once. A missing start fails with a NullPointerException.
        Intent intent = shadowOf(context).getNextStartedActivity();
        // Any component other than the video screen is built as the voice screen.
        Class<? extends Activity> type = ChatVideoCallActivity.class.getName().equals(intent.getComponent().getClassName())
                ? ChatVideoCallActivity.class : ChatVoiceCallActivity.class;
        return Robolectric.buildActivity(type, intent).setup();
    }

    private Activity next() {
        return started().get();
    }

    private static List<String> texts(Activity a) {
        return AppTestSupport.texts(a);
    }

    @Test
    public void anOutgoingVideoCallIsAnsweredThenHungUp() {
        List<String> refreshed = new ArrayList<>();
        // Collects refresh broadcasts; after hanging up and destroying the screen, exactly one is
        // expected.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                refreshed.add(intent.getAction());
            }
        }, new IntentFilter(ChatVideoCallActivity.REFRESH_CHAT_PAGE));
        Customer doctor = new Customer();
        doctor.setN("李医生");
        ChatVideoCallActivity.actionStart(com.welriren.myapreg.AppTestSupport.host(), "d_9001", false, doctor);
        ActivityController<? extends Activity> screen = started();
        Activity call = screen.get();
        // Before the answer, the screen shows the callee's name and a waiting text.
        assertTrue(texts(call).containsAll(List.of("李医生", "正在等待对方接受邀请…")));
        assertEquals("d_9001", calls.getCurrentCallSession().getRemoteName());
        assertTrue(calls.getCurrentCallSession().isVideo());
        // the callee gets the caller's profile
        assertTrue(calls.getCurrentCallSession().getExt().contains("\"n\":\"小麦\""));

        // answerCall plays the callee accepting; idling lets the state change reach the screen.
        calls.answerCall();
        AppTestSupport.idle();
        assertTrue(texts(call).contains("通话中"));
        // Hanging up finishes the screen and clears the session at once, before any idling.
        AppTestSupport.click(AppTestSupport.withText(call.getWindow().getDecorView(), "挂断"));
        assertTrue(call.isFinishing());
        assertNull(calls.getCurrentCallSession());
        // The broadcast is checked only after pause, stop, destroy and an idle, and a list is used
        // so that a second broadcast would show.
        screen.pause().stop().destroy();
        AppTestSupport.idle();
        assertEquals(List.of(ChatVideoCallActivity.REFRESH_CHAT_PAGE), refreshed);
    }

    @Test
    public void anOutgoingVoiceCallIsNotPlacedAgainWhenTheScreenIsRecreated() {
        ChatVoiceCallActivity.actionStart(AppTestSupport.host(), "d_9001", false, new Customer());
        ActivityController<? extends Activity> screen = started();
        calls.answerCall();
        AppTestSupport.idle();
        // recreate builds a new activity from the same Intent; if it placed the call again, the
        // state would no longer be ACCEPTED.
        screen.recreate();
        AppTestSupport.idle();
        assertEquals(EMCallStateChangeListener.CallState.ACCEPTED, calls.getCallState());
    }

    @Test
    public void anIncomingVideoCallOpensWithTheCallersName() {
        // The ext JSON carries the caller's name under n, which the screen shows.
        calls.receiveCall(context, "d_9001", true, "{\"n\":\"李医生\",\"t\":3}");
        AppTestSupport.idle();
        Activity call = next();
        assertTrue(call instanceof ChatVideoCallActivity);
        assertTrue(texts(call).containsAll(List.of("李医生", "邀请你进行视频通话", "接听")));
        AppTestSupport.click(AppTestSupport.withText(call.getWindow().getDecorView(), "接听"));
        assertTrue(texts(call).contains("通话中"));
        // the caller hangs up
        calls.endCall();
        // The caller ending the call finishes the screen once the looper is idled.
        AppTestSupport.idle();
        assertTrue(call.isFinishing());
    }

    @Test
    public void anIncomingVoiceCallWithoutTheCallersProfileStillOpens() {
        // With an empty ext the screen shows the remote name in place of a caller's name.
        calls.receiveCall(context, "d_9001", false, "");
        AppTestSupport.idle();
        Activity call = next();
        assertTrue(call instanceof ChatVoiceCallActivity);
        assertTrue(texts(call).containsAll(List.of("d_9001", "邀请你进行语音通话")));
    }

    @Test
    public void withoutTheImLoginNoCallScreenOpens() {
        // With the static IM login flag false, the incoming call starts no activity at all.
        HxChatHelper.imLoginStatus = false;
        calls.receiveCall(context, "d_9001", true, "{}");
        AppTestSupport.idle();
        assertNull(shadowOf(context).getNextStartedActivity());
    }
}
