/*
 * Runs ChatActivity with the stub server and an IM client that ChatTestSupport resets and logs in
 * before each test. open starts the chat from a host activity and builds the activity from it. The
 * chat fragment is added later, so chat waits for it. Tests send and receive messages through
 * ChatTestSupport and check the conversation held by EMClient and the rendered rows. They also
 * check the hint dialogs that server state brings up and the activities the chat starts.
 */
package com.welriren.myapreg.quote.hx;

import static com.welriren.myapreg.quote.hx.ChatTestSupport.messageList;
import static com.welriren.myapreg.quote.hx.ChatTestSupport.peer;
import static com.welriren.myapreg.quote.hx.ChatTestSupport.peerCustom;
import static com.welriren.myapreg.quote.hx.ChatTestSupport.receive;
import static com.welriren.myapreg.quote.hx.ChatTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.model.Customer;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.homepage.page.HomepageActivity;
import com.welriren.myapreg.views.activity.mine.MineB;
import com.welriren.myapreg.views.custom.dialog.VideoBottomDialog;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.stubserver.ChatArea;
import com.welriren.stubserver.FindArea;
import com.welriren.tjl.easevideo.ui.ChatVideoCallActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Chat with a friend doctor or manager: send, a reply, a recalled reply; not a friend, resting, a video call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ChatActivityTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() throws Exception {
        // Reset first and logged in after, so the login applies to the fresh client.
        ChatTestSupport.freshIm();
        ChatTestSupport.imLogin(app);
    }

    private ChatActivity open(String hx, String name) {
        android.app.Activity from = AppTestSupport.host();
        ChatActivity.launch(from, hx, name);
        // launch is called on the host; the activity is then built with setup() from the intent
        // MineB.started returns for that host.
        return Robolectric.buildActivity(ChatActivity.class, MineB.started(from)).setup().get();
    }

    private static String title(ChatActivity a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * The fragment is attached after setup, so this waits through AppTestSupport.waitFor before
     * looking it up.
     */
    private static Fragment chat(ChatActivity a) {
        AppTestSupport.waitFor("chat", () -> hasChat(a));
        return AppTestSupport.fragment(a, EaseChatFragment.class);
    }

    /**
     * Looks only at fragments held directly by the activity's support fragment manager.
     */
    private static boolean hasChat(ChatActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof EaseChatFragment) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void sendAMessageGetAReplyAndSeeItRecalled() {
        // Following doctor 9001 on the server store for the logged-in customer makes d_9001 a
        // friend, so no hint dialog interrupts the chat.
        FindArea.followDoctor(app.server().store(), CacheManager.getCustId(), "9001");
        ChatActivity a = open("d_9001", "李医生");
        Fragment chat = chat(a);
        assertEquals("李医生", title(a));

        ChatTestSupport.send(chat, "医生您好，餐后两小时7.2正常吗");
        // The send is checked on the conversation's last message. That message must have succeeded
        // and carry the attributes "n" and "t" the chat adds.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("d_9001").getLastMessage();
        assertEquals("医生您好，餐后两小时7.2正常吗", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals(EMMessage.Status.SUCCESS, sent.status());
        assertEquals("小麦", sent.getStringAttribute("n", null));
        assertEquals("3", sent.getStringAttribute("t", null));

        EMMessage reply = peer("d_9001", "稍高，注意晚餐主食", "n", "李医生");
        receive(reply);
        // Own messages render as bare text and the peer's as name|text, so the reply is the second
        // row. With the chat open, the conversation has no unread messages left.
        List<String> rows = rows(messageList(chat));
        assertEquals(2, rows.size());
        assertEquals("医生您好，餐后两小时7.2正常吗", rows.get(0));
        assertEquals("李医生|稍高，注意晚餐主食", rows.get(1));
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("d_9001").getUnreadMsgCount());
        // the doctor's avatar opens the doctor's page
        AppTestSupport.click(ChatTestSupport.find(messageList(chat).getChildAt(1), android.widget.ImageView.class));
        // Clicking the first ImageView in the reply's row must have started HomepageActivity with
        // pageUserType "3".
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(HomepageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("3", page.getStringExtra("pageUserType"));

        // The custom MNTRecall message names the reply by its message id in recall_id. That row
        // stays second, but its text becomes the recall notice.
        receive(peerCustom("d_9001", "MNTRecall", Collections.singletonMap("recall_id", reply.getMsgId()), "n", "李医生"));
        assertEquals("李医生|\"李医生\" 撤回了一条消息", rows(messageList(chat)).get(1));
    }

    @Test
    public void notAFriendAnyMoreClosesTheChatAndDeletesIt() {
        // The message arrives before the chat opens, so the conversation exists. With no follow on
        // the server the hint appears, and confirming it finishes the activity and deletes the
        // conversation.
        receive(peer("h_9002", "您好", "n", "张管理师"));
        ChatActivity a = open("h_9002", "张管理师");
        chat(a);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("您已不是对方好友", ((TextView) hint.findViewById(R.id.tvTitle)).getText().toString());
        AppTestSupport.click(hint.findViewById(R.id.bConfirm));
        assertTrue(a.isFinishing());
        assertNull(EMClient.getInstance().chatManager().getConversation("h_9002"));
    }

    @Test
    public void aRestingDoctorIsShownAndAnUnknownOneClosesTheChat() {
        FindArea.followDoctor(app.server().store(), CacheManager.getCustId(), "9001");
        // Marks the doctor as not to be disturbed on the server. Opening with a null name still
        // reaches the chat and shows the rest hint.
        ChatArea.setDisturb(app.server().store(), "d_9001", true);
        ChatActivity a = open("d_9001", null);
        chat(a);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("医生正在休息，暂时不能接收消息", ((TextView) hint.findViewById(R.id.tvTitle)).getText().toString());

        // An id the server does not know makes the activity finish itself asynchronously, so the
        // test waits for it.
        ChatActivity unknown = open("nobody", null);
        AppTestSupport.waitFor("closed", unknown::isFinishing);
    }

    @Test
    public void videoCallWithTheDoctor() {
        FindArea.followDoctor(app.server().store(), CacheManager.getCustId(), "9001");
        ChatActivity a = open("d_9001", "李医生");
        Fragment chat = chat(a);
        // The video entry opens VideoBottomDialog. Its button starts ChatVideoCallActivity with
        // the hx id and a Customer carrying the chat name.
        AppTestSupport.click(AppTestSupport.withText(chat.getView(), "视频"));
        VideoBottomDialog sheet = AppTestSupport.fragment(a, VideoBottomDialog.class);
        AppTestSupport.click(sheet.getView().findViewById(R.id.llDialogVideoBtn));
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatVideoCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("d_9001", call.getStringExtra("username"));
        assertEquals("李医生", ((Customer) call.getSerializableExtra("customer")).getN());
    }

    @Test
    public void withoutTheImLoginThereIsNoChat() {
        // With the IM login flag cleared, the fragment is never added, while the title still comes
        // from the name passed to open.
        com.hyphenate.easeui.utils.HxChatHelper.imLoginStatus = false;
        ChatActivity a = open("d_9001", "李医生");
        AppTestSupport.idle();
        assertFalse(hasChat(a));
        assertEquals("李医生", title(a));
    }
}
