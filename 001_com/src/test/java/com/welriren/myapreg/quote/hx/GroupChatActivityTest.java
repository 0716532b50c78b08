/*
 * Tests the group chat for circle c1's group hxg1. joinCircle writes the user's membership into
 * the server store. open launches the screen and drains any start-for-result intents already
 * recorded, and each test then drives the EaseChatFragment inside. Typing @ starts
 * AtChatMembersActivity only after the members have loaded. The picker's result is fed back by
 * hand, and the sent message's attributes and its recall are read from the IM conversation.
 */
package com.welriren.myapreg.quote.hx;

import static com.welriren.myapreg.quote.hx.ChatTestSupport.find;
import static com.welriren.myapreg.quote.hx.ChatTestSupport.messageList;
import static com.welriren.myapreg.quote.hx.ChatTestSupport.peer;
import static com.welriren.myapreg.quote.hx.ChatTestSupport.receive;
import static com.welriren.myapreg.quote.hx.ChatTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.MntEaseRecallManager;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.chat.AtChatMembersActivity;
import com.welriren.myapreg.views.activity.homepage.page.HomepageActivity;
import com.welriren.myapreg.views.activity.mine.MineB;
import com.welriren.mylib.cache.CacheManager;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A circle's group chat: members for @-mentions, a mention sent, a message recalled, a member's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GroupChatActivityTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() throws Exception {
        ChatTestSupport.freshIm();
        ChatTestSupport.imLogin(app);
    }

    /** The user has joined the circle c1 (its group hxg1). */
    private void joinCircle() {
        JsonObject m = new JsonObject();
        m.addProperty("communityId", "c1");
        m.addProperty("apply", true);
        // under the store's lock: the main screen's requests may still be served
        synchronized (app.server().store()) {
            app.server().store().records(CacheManager.getCustId(), "circleMembers").add(m);
        }
    }

    private GroupChatActivity open() {
        Activity from = AppTestSupport.host();
        GroupChatActivity.launch(from, "hxg1", "g1.png", "控糖交流群", "1", CacheManager.getCustId());
        GroupChatActivity a = Robolectric.buildActivity(GroupChatActivity.class, MineB.started(from)).setup().get();
        // Draining leaves the queue empty, so a later peek shows only what the test's own actions
        // start.
        while (shadowOf(a).getNextStartedActivityForResult() != null) {
            // the screens started so far are not this one's
        }
        return a;
    }

    private static Fragment chat(GroupChatActivity a) {
        return AppTestSupport.fragment(a, EaseChatFragment.class);
    }

    @Test
    public void mentionAMemberAndRecallTheMessage() {
        joinCircle();
        GroupChatActivity a = open();
        assertEquals("控糖交流群", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        EditText input = find(chat(a).getView(), EditText.class);
        // "@" asks for a member once the members have come
        AppTestSupport.waitFor("members", () -> {
            // Clears the input and types @ again on each poll, because an @ typed before the
            // members arrive starts nothing.
            input.setText("");
            input.append("@");
            return shadowOf(a).peekNextStartedActivityForResult() != null;
        });
        // Consumes the picker intent and builds the picker as its own activity from it.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AtChatMembersActivity.class.getName(), pick.getComponent().getClassName());
        AtChatMembersActivity members = Robolectric.buildActivity(AtChatMembersActivity.class, pick).setup().get();
        RecyclerView rv = members.findViewById(R.id.rv_member);
        // Exactly one member is listed for the circle.
        assertEquals(1, rv.getAdapter().getItemCount());
        AppTestSupport.click(MineB.row(rv, 0));
        // The picker's result is handed back by hand, and the chat then turns the @ into @, the
        // member's name and a space.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(members).getResultIntent());
        assertEquals("@李医生 ", input.getText().toString());

        input.append("今天的打卡记录发了");
        AppTestSupport.click(AppTestSupport.withText(chat(a).getView(), "发送"));
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("hxg1").getLastMessage();
        assertEquals(EMMessage.ChatType.GroupChat, sent.getChatType());
        assertEquals("控糖交流群", sent.getStringAttribute("gn", null));
        assertEquals(CacheManager.getCustId(), sent.getStringAttribute("ui", null));
        // em_at_list holds a JSON array of the mentioned member's IM id, here d_9001 alone.
        assertEquals(new JSONArray().put("d_9001").toString(), sent.getStringAttribute("em_at_list", null));

        ListView list = messageList(chat(a));
        rows(list);
        // The sent message is row 0. The recall goes through the long-press popup's llRecall and
        // then the confirm dialog's btn_yes.
        list.getChildAt(0).performLongClick();
        AppTestSupport.idle();
        AppTestSupport.click(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.llRecall));
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        // The same EMMessage object that was read before the recall is now marked recalled.
        assertTrue(MntEaseRecallManager.isSendRecallMessage(sent));
        assertEquals("你撤回了一条消息", rows(messageList(chat(a))).get(0));
    }

    @Test
    public void aMembersAvatarOpensTheirPage() {
        joinCircle();
        GroupChatActivity a = open();
        // A member's group message with ui 9001, whose avatar is the first ImageView in its row.
        EMMessage m = peer("d_9001", "大家好", "n", "李医生", "ui", "9001", "gn", "控糖交流群");
        m.setChatType(EMMessage.ChatType.GroupChat);
        m.setTo("hxg1");
        receive(m);
        ListView list = messageList(chat(a));
        rows(list);
        AppTestSupport.click(find(list.getChildAt(0), android.widget.ImageView.class));
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(HomepageActivity.class.getName(), page.getComponent().getClassName());
        // The member page gets ui as pageUserID, with pageUserType 3.
        assertEquals("9001", page.getStringExtra("pageUserID"));
        assertEquals("3", page.getStringExtra("pageUserType"));
    }

    @Test
    public void outsideTheCircleThereAreNoMembersToMention() {
        GroupChatActivity a = open();
        // Without joinCircle, loading the members is refused with a toast, and a later @ starts no
        // picker.
        AppTestSupport.waitFor("refused", () -> "您不在该群中".equals(ShadowToast.getTextOfLatestToast()));
        find(chat(a).getView(), EditText.class).append("@");
        assertNull(shadowOf(a).peekNextStartedActivityForResult());
    }
}
