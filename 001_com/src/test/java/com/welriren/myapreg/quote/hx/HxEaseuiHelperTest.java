/*
 * Tests the IM session under Robolectric, from login at the main screen through to logout. Each
 * test starts from a reset IM with the main screen logged in. A local-broadcast receiver records
 * every intent sent on five watched actions, so assertions can check what the app announced and
 * read the extras. Incoming messages are built with peer or peerCustom from attribute pairs and
 * pushed in through ChatTestSupport.receive. Results are read back from EMClient conversations,
 * HxChatHelper's cached mention lists and the shadow NotificationManager, after
 * AppTestSupport.idle has drained the posted work.
 */
package com.welriren.myapreg.quote.hx;

import static com.welriren.myapreg.quote.hx.ChatTestSupport.peer;
import static com.welriren.myapreg.quote.hx.ChatTestSupport.peerCustom;
import static com.welriren.myapreg.quote.hx.ChatTestSupport.receive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.HxChatHelper;
import com.hyphenate.easeui.utils.MntEaseRecallManager;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.activity.main.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The IM session (login at the main screen, forced logout, messages counted, notified, recalled, @-cache, commands). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HxEaseuiHelperTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Every intent received on the watched actions, in arrival order. JUnit builds a new test
     * object for each test, so the list starts empty every time.
     */
    private final List<Intent> broadcasts = new ArrayList<>();
    /**
     * The logged-in main screen. Tests that need the app in the background pause and stop it
     * through this controller.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // The IM is reset before the login, so the login and the conversations the tests read come
        // only from this test.
        ChatTestSupport.freshIm();
        main = ChatTestSupport.imLogin(app);
        IntentFilter filter = new IntentFilter();
        // Only these five actions are recorded: logout, new message, consultation refresh, circle
        // change and recall. Any other broadcast never reaches actions().
        for (String action : new String[]{"com.welriren.myapreg.logout", "com.welriren.myapreg.newMessage", "REFRESH_PITENT_INFO",
                "com.welriren.myapreg.circleChange", MntEaseRecallManager.MESSAGE_RECALL}) {
            filter.addAction(action);
        }
        // LocalBroadcastManager keeps one instance per application, so this receiver hears the
        // local broadcasts sent from anywhere in the app, not just from the main screen.
        LocalBroadcastManager.getInstance(main.get()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, filter);
    }

    /**
     * Maps the recorded intents to their actions in the same order. indexOf on this list therefore
     * gives the position of the matching intent in broadcasts, where its extras can be read.
     */
    private List<String> actions() {
        List<String> actions = new ArrayList<>();
        for (Intent i : broadcasts) {
            actions.add(i.getAction());
        }
        return actions;
    }

    @Test
    public void theMainScreenLogsInAndALoginElsewhereLogsOut() {
        // The hx code stored in the GreenDao session must equal the IM user that imLogin logged
        // in.
        assertEquals(GreenDaoManager.getInstance().getSession().getCustHxCode(), ChatTestSupport.me());
        assertTrue(HxEaseuiHelper.getInstance().isLoggedIn());

        // A login on another device must end the session. idle lets the connection listener's
        // posted work run before the asserts.
        EMClient.getInstance().disconnect(EMError.USER_LOGIN_ANOTHER_DEVICE);
        AppTestSupport.idle();
        assertTrue(actions().contains("com.welriren.myapreg.logout"));
        // both flags: the chat screens and the call receiver check HxChatHelper's
        assertFalse(HxEaseuiHelper.getInstance().isLoggedIn());
        assertFalse(HxChatHelper.isLoggedIn());
    }

    @Test
    public void otherDisconnectsKeepTheSession() {
        // A disconnect with any code other than the login-elsewhere one must leave HxChatHelper
        // logged in and send no logout broadcast.
        EMClient.getInstance().disconnect(2);
        AppTestSupport.idle();
        assertTrue(HxChatHelper.isLoggedIn());
        assertFalse(actions().contains("com.welriren.myapreg.logout"));
    }

    @Test
    public void aMessageInTheBackgroundIsCountedAndNotified() {
        // With the main screen paused and stopped the app is in the background. An incoming
        // message then raises the unread count, sends the new-message broadcast and posts exactly
        // one notification. Its text is the sender name from attribute "n", then ": ", then the
        // message body.
        main.pause().stop();
        receive(peer("d_9001", "记得测餐后血糖", "n", "李医生", "t", "3"));
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("d_9001").getUnreadMsgCount());
        assertTrue(actions().contains("com.welriren.myapreg.newMessage"));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        assertEquals("李医生: 记得测餐后血糖", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText().toString());
    }

    @Test
    public void aMessageWhileTheAppIsShownIsNotNotified() {
        // The main screen is still resumed here, so the same kind of message must post no
        // notification.
        receive(peer("d_9001", "你好", "n", "李医生"));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void mentionsAreCachedAndARecallDropsTheMentionAndMarksTheMessage() {
        Application ctx = RuntimeEnvironment.getApplication();
        // A group message whose em_at_list holds the current user's id counts as a mention of me.
        // It is cached under the group id hxg1, and the cached entry keeps the sender name from
        // "n".
        EMMessage at = peer("d_9001", "@小麦 今天的血糖记录发一下", "n", "李医生", "ga", "", "gn", "控糖交流群", "gt", "1");
        at.setChatType(EMMessage.ChatType.GroupChat);
        at.setTo("hxg1");
        at.setAttribute("em_at_list", new JSONArray(Collections.singletonList(ChatTestSupport.me())));
        receive(at);
        List<Map<String, String>> cached = HxChatHelper.getAtList(ctx, "hxg1");
        assertEquals(1, cached.size());
        assertEquals("李医生", cached.get(0).get("n"));

        // An MNTRecall custom message from the same sender, with recall_id set to the earlier
        // message's id. After it arrives, the original is marked recalled, the recall message
        // itself is not stored, hxg1's mention cache is empty and the recall broadcast carries the
        // original id.
        EMMessage recall = peerCustom("d_9001", "MNTRecall", Collections.singletonMap("recall_id", at.getMsgId()), "n", "李医生");
        recall.setChatType(EMMessage.ChatType.GroupChat);
        recall.setTo("hxg1");
        receive(recall);
        EMConversation group = EMClient.getInstance().chatManager().getConversation("hxg1");
        assertTrue(MntEaseRecallManager.isReceivedRecallMessage(group.getMessage(at.getMsgId(), false)));
        assertNull(group.getMessage(recall.getMsgId(), false));
        assertEquals(0, HxChatHelper.getAtList(ctx, "hxg1").size());
        assertEquals(at.getMsgId(), broadcasts.get(actions().indexOf(MntEaseRecallManager.MESSAGE_RECALL)).getStringExtra(MntEaseRecallManager.MESSAGE_ID));
    }

    @Test
    public void aRecallFromAnotherSenderChangesNothing() {
        EMMessage m = peer("d_9001", "原话", "n", "李医生");
        m.setChatType(EMMessage.ChatType.GroupChat);
        m.setTo("hxg1");
        receive(m);
        // The recall comes from a different sender than the message it names, so the original
        // stays unmarked and no recall broadcast is sent.
        EMMessage recall = peerCustom("h_9002", "MNTRecall", Collections.singletonMap("recall_id", m.getMsgId()));
        recall.setChatType(EMMessage.ChatType.GroupChat);
        recall.setTo("hxg1");
        receive(recall);
        assertFalse(MntEaseRecallManager.isReceivedRecallMessage(m));
        assertFalse(actions().contains(MntEaseRecallManager.MESSAGE_RECALL));
    }

    @Test
    public void commandsRefreshAConsultationAndJoinGroups() {
        // A teleOrderDidFinish command passes its orderCode attribute into the extras of the
        // REFRESH_PITENT_INFO broadcast.
        EMMessage finish = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
        finish.addBody(new EMCmdMessageBody("teleOrderDidFinish"));
        finish.setFrom("d_doc1");
        finish.setAttribute("orderCode", "ZX1001");
        receive(finish);
        Intent refresh = broadcasts.get(actions().indexOf("REFRESH_PITENT_INFO"));
        assertEquals("ZX1001", refresh.getStringExtra("orderCode"));

        // An addCommunitySuccess command carries its groups as a JSON array in a string attribute.
        // For the listed group, a message with gn set to the group name is written into that
        // group's conversation and circleChange is broadcast.
        EMMessage joined = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
        joined.addBody(new EMCmdMessageBody("addCommunitySuccess"));
        joined.setAttribute("commu2ClusterList", "[{\"clusterHxCode\":\"hxg1\",\"clusterName\":\"控糖交流群\",\"clusterHeadPortrait\":\"g1.png\"}]");
        receive(joined);
        EMMessage welcome = EMClient.getInstance().chatManager().getConversation("hxg1").getLastMessage();
        assertNotNull(welcome);
        assertEquals("控糖交流群", welcome.getStringAttribute("gn", null));
        assertTrue(actions().contains("com.welriren.myapreg.circleChange"));
    }
}
