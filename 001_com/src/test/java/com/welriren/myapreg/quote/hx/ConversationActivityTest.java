/*
 * Checks the chat hub against three conversations received before it opens. They are a doctor's
 * with only an n attribute, a group's carrying gn, and d_9001's, which has no n and gets its title
 * only when the followed-doctor list loads from the server store. Rows are read newest first
 * through ChatTestSupport.rows, and each tap is judged by the intent it starts. Later tests cover
 * a new message moving to the top, deleting through the context menu item, and a disconnect for a
 * login on another device.
 */
package com.welriren.myapreg.quote.hx;

import static com.welriren.myapreg.quote.hx.ChatTestSupport.peer;
import static com.welriren.myapreg.quote.hx.ChatTestSupport.receive;
import static com.welriren.myapreg.quote.hx.ChatTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.stubserver.FindArea;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/** The chat hub (专家咨询): conversations with names from the doctor friends list, each opening its chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ConversationActivityTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    private ConversationActivity hub;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        ChatTestSupport.freshIm();
        ChatTestSupport.imLogin(app);
        // Follows doctor 9001 in the store before the hub opens, so the friends list can name the
        // d_9001 conversation.
        FindArea.followDoctor(app.server().store(), CacheManager.getCustId(), "9001");
        receive(peer("d_9003", "请把化验单拍给我", "n", "王医生", "t", "3"));
        EMMessage group = peer("h_9002", "今天大家记得打卡", "n", "张管理师", "ga", "g1.png", "gn", "控糖交流群", "gt", "1");
        group.setChatType(EMMessage.ChatType.GroupChat);
        group.setTo("hxg1");
        receive(group);
        // Received last, so it is the newest conversation and must head the list.
        receive(peer("d_9001", "血糖控制得不错", "t", "3"));
        hub = Robolectric.buildActivity(ConversationActivity.class).setup().get();
        // the doctor friends list arrives and names the doctor's conversation
        AppTestSupport.waitFor("doctor names", () -> rows(findList()).get(0).startsWith("李医生|"));
        list = findList();
    }

    private ListView findList() {
        // The fragment's root view is the ListView itself.
        return (ListView) AppTestSupport.fragment(hub, ConversationListFragment.class).getView();
    }

    private Intent tap(int position) {
        // Lays the list out first, so the tapped row exists as a child view.
        rows(list);
        list.performItemClick(list.getChildAt(position), position, position);
        // Consumes the started intent, so each tap reads only its own.
        return shadowOf(hub).getNextStartedActivity();
    }

    @Test
    public void conversationsNewestFirstEachOpeningItsChat() {
        assertEquals("专家咨询", ((TextView) hub.findViewById(R.id.tv_title)).getText().toString());
        List<String> rows = rows(list);
        assertEquals(3, rows.size());
        // Row 0 is d_9001's conversation: named through the friends list, showing its one message,
        // and with 1 as its last text.
        assertTrue(rows.get(0), rows.get(0).startsWith("李医生|血糖控制得不错|"));
        assertTrue(rows.get(0), rows.get(0).endsWith("|1"));
        assertTrue(rows.get(1), rows.get(1).startsWith("控糖交流群|今天大家记得打卡|"));
        assertTrue(rows.get(2), rows.get(2).startsWith("王医生|"));

        // Doctor rows open DocChatActivity with the IM id as userId. Group rows open
        // GroupChatActivity with the gn attribute and the user's own id as ui.
        Intent chat = tap(0);
        assertEquals(DocChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("d_9001", chat.getStringExtra("userId"));
        Intent groupChat = tap(1);
        assertEquals(GroupChatActivity.class.getName(), groupChat.getComponent().getClassName());
        assertEquals("控糖交流群", groupChat.getStringExtra("gn"));
        assertEquals(CacheManager.getCustId(), groupChat.getStringExtra("ui"));
        Intent doctor = tap(2);
        assertEquals(DocChatActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("d_9003", doctor.getStringExtra("userId"));
    }

    @Test
    public void aNewMessageRefreshesTheListAndAGroupWithoutItsNameStillOpensForTheUser() {
        // This message has no gn, so the row falls back to the group id hxg1, and the opened chat
        // gets a null gn but still the user's id.
        EMMessage bare = peer("h_9002", "通知", "n", "张管理师");
        bare.setChatType(EMMessage.ChatType.GroupChat);
        bare.setTo("hxg1");
        receive(bare);
        // The hub refreshes on its own, so polling waits for the new message to reach row 0.
        AppTestSupport.waitFor("refresh", () -> rows(list).get(0).startsWith("hxg1|通知|"));
        Intent groupChat = tap(0);
        assertNull(groupChat.getStringExtra("gn"));
        assertEquals(CacheManager.getCustId(), groupChat.getStringExtra("ui"));
    }

    @Test
    public void deletingAConversation() {
        rows(list);
        // There is no real long press here. The menu info for row 2 (d_9003, the oldest) is built
        // by hand and returned by the menu item, because the fragment reads it through
        // getMenuInfo.
        AdapterView.AdapterContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(list.getChildAt(2), 2, 2);
        RoboMenuItem delete = new RoboMenuItem(R.id.delete_conversation) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        };
        assertTrue(AppTestSupport.fragment(hub, ConversationListFragment.class).onContextItemSelected(delete));
        // The deletion's effects are checked only after the main looper has run.
        AppTestSupport.idle();
        assertNull(EMClient.getInstance().chatManager().getConversation("d_9003"));
        assertEquals(2, rows(list).size());
    }

    @Test
    public void aLoginElsewhereClosesTheHub() {
        // Disconnecting with the code for a login on another device must make the hub finish
        // itself.
        EMClient.getInstance().disconnect(com.hyphenate.EMError.USER_LOGIN_ANOTHER_DEVICE);
        AppTestSupport.idle();
        assertTrue(hub.isFinishing());
    }
}
