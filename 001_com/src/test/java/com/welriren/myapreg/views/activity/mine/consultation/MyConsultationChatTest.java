/*
 * Tests how consultation orders lead into the doctor chat, with the IM side reset and logged in
 * before each test. Setup places two orders for the same doctor: one is only paid, so it still
 * waits for the doctor, and one is paid and then handled, so it is in service. The list test
 * checks which screen each row opens and with which extras. The waiting test seeds one
 * patient-side message and checks the waiting screen's title, countdown tip, history and hidden
 * input.
 */
package com.welriren.myapreg.views.activity.mine.consultation;

import static com.welriren.myapreg.quote.hx.ChatTestSupport.find;
import static com.welriren.myapreg.quote.hx.ChatTestSupport.messageList;
import static com.welriren.myapreg.quote.hx.ChatTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.quote.hx.ChatTestSupport;
import com.welriren.myapreg.quote.hx.DocChatActivity;
import com.welriren.myapreg.quote.hx.DocChatFragment;
import com.welriren.myapreg.views.activity.mine.MineB;
import com.welriren.myapreg.views.activity.mine.consultation.detail.ConsultWaitAcceptActivity;
import com.welriren.stubserver.ChatArea;
import com.welriren.stubserver.MineServiceArea;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The consultation list opens each order's chat; an order waiting for the doctor shows its chat read-only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyConsultationChatTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    private String waiting;
    private String serving;

    @Before
    public void setUp() throws Exception {
        ChatTestSupport.freshIm();
        ChatTestSupport.imLogin(app);
        waiting = MineServiceArea.placeConsultOrder(app.server().store(), MineB.custId(), "doc1", 1, "孕28周，餐后血糖偏高");
        MineServiceArea.payConsultOrder(app.server().store(), MineB.custId(), waiting);
        serving = MineServiceArea.placeConsultOrder(app.server().store(), MineB.custId(), "doc1", 2, "想视频咨询饮食");
        MineServiceArea.payConsultOrder(app.server().store(), MineB.custId(), serving);
        // Only this order is handled, so the two orders differ just in state, and that state is
        // what sends their rows to different screens.
        MineServiceArea.handleConsultOrder(app.server().store(), MineB.custId(), serving, 4, null);
    }

    @Test
    public void theListOpensTheChatOfEachOrder() {
        Activity from = AppTestSupport.host();
        MyConsultationActivity.actionStart(from);
        MyConsultationActivity list = Robolectric.buildActivity(MyConsultationActivity.class, MineB.started(from)).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler);
        // Both orders must be listed before any row is tapped; the handled order is expected as
        // row 0.
        AppTestSupport.waitFor("orders", () -> rv.getAdapter().getItemCount() == 2);
        AppTestSupport.click(MineB.row(rv, 0));
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals(DocChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is keyed by the doctor id with a d_ prefix, and it gets the order code under
        // the extra name oderid, asserted as written.
        assertEquals("d_doc1", chat.getStringExtra("userId"));
        assertEquals(serving, chat.getStringExtra("oderid"));
        AppTestSupport.click(MineB.row(rv, 1));
        Intent wait = shadowOf(list).getNextStartedActivity();
        assertEquals(ConsultWaitAcceptActivity.class.getName(), wait.getComponent().getClassName());
        // The waiting order opens the waiting screen instead of the chat, with its code under
        // orderCode.
        assertEquals(waiting, wait.getStringExtra("orderCode"));
    }

    @Test
    public void waitingForTheDoctorShowsTheChatReadOnly() {
        ChatArea.addConsultMessage(app.server().store(), MineB.custId(), waiting, false, "医生您好，麻烦看下我的血糖", null, null);
        Activity from = AppTestSupport.host();
        ConsultWaitAcceptActivity.launch(from, waiting);
        ConsultWaitAcceptActivity a = Robolectric.buildActivity(ConsultWaitAcceptActivity.class, MineB.started(from)).setup().get();
        // The title is filled in only once the order has loaded, so waiting for its exact text
        // also waits for that load.
        AppTestSupport.waitFor("order", () -> ((TextView) a.findViewById(R.id.tv_title)).getText().toString().equals("王丽华　产科"));
        String tip = ((TextView) a.findViewById(R.id.tvTip)).getText().toString();
        // The tip is matched against two countdown forms rather than one fixed string, since time
        // passes between placing the order and rendering the tip.
        assertTrue(tip, tip.matches("医生将于(1天|23小时59分)前接诊，请耐心等待"));
        DocChatFragment chat = AppTestSupport.fragment(a, DocChatFragment.class);
        // The wait is for exactly one history row: the single message seeded above.
        AppTestSupport.waitFor("history", () -> rows(messageList(chat)).size() == 1);
        assertEquals("医生您好，麻烦看下我的血糖", rows(messageList(chat)).get(0));
        // The input row is reached through its EditText's parent, and a hidden row is what makes
        // the chat read-only.
        assertEquals(View.GONE, ((View) find(chat.getView(), EditText.class).getParent()).getVisibility());
    }
}
