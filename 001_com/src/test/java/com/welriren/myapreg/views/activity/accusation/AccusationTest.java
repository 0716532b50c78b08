/*
 * Drives the report screen and the blacklist screen under Robolectric against the stub server that
 * the AppTestSupport rule provides, with every test starting logged in. Screens are launched from
 * a host activity and then built from the intent that host recorded as started, so each screen
 * gets the same extras its real launcher puts in. Results are read back from the UI (toasts, list
 * rows, started intents) and from the server store's per-customer records, which is how a sent
 * report is shown to have reached the server.
 */
package com.welriren.myapreg.views.activity.accusation;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.texts;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.accusation.blacklist.BlackListActivity;
import com.welriren.myapreg.views.activity.homepage.page.HomepageActivity;
import com.welriren.myapreg.views.activity.mine.MineB;
import com.welriren.stubserver.Store;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Reporting a post, comment or user with a reason; the blacklist. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AccusationTest {
    /**
     * Tests reach the stub server and its store through this rule object, and JUnit applies it
     * before setUp runs.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() {
        // Reports and blocks are stored per customer, and the store lookups below key on the
        // logged-in customer, so every test logs in first.
        app.login();
    }

    /** The report screen as the share sheet opens it for a post. */
    private AccusationActivity open(String reportId, String reportType) {
        Activity host = AppTestSupport.host();
        // Under Robolectric this only records the intent on the host; MineB.started(host) takes it
        // back so the screen is built with the extras the real launcher would send.
        AccusationActivity.launch(host, reportId, reportType);
        AccusationActivity a = Robolectric.buildActivity(AccusationActivity.class, MineB.started(host)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        // The reasons load asynchronously; five rows is the full list, and the row indexes 0 to 4
        // used by the tests depend on it.
        waitFor("reasons", () -> rv.getAdapter().getItemCount() == 5);
        return a;
    }

    private List<JsonObject> reports() {
        // Every report the stub server holds for the logged-in customer; an empty list means no
        // report reached the server.
        return app.server().store().records(MineB.custId(), "accusations");
    }

    @Test
    public void reportAPostWithAReason() {
        AccusationActivity a = open("car7", "2");
        RecyclerView rv = a.findViewById(R.id.rv);
        // Row 1 is the advertising reason, and the test expects it to be sent as reportContentType
        // 2.
        assertTrue(texts(MineB.row(rv, 1)).contains("广告营销"));
        click(MineB.row(rv, 1));
        ((EditText) a.findViewById(R.id.et_content)).setText("推销保健品");
        // The counter shows typed characters over the limit: the five-character description gives
        // 5/200.
        assertEquals("5/200", ((TextView) a.findViewById(R.id.tv_count)).getText().toString());
        click(a.findViewById(R.id.tvAccusation));
        // Sending is asynchronous; the screen finishing marks success, and only after that is the
        // store checked.
        waitFor("sent", a::isFinishing);
        assertEquals("举报成功！我们会尽快为您解决投诉问题。", ShadowToast.getTextOfLatestToast());
        JsonObject r = reports().get(0);
        assertEquals("car7", Store.str(r, "reportId"));
        assertEquals("2", Store.str(r, "reportType"));
        // reportType is the launch extra passed through unchanged, while reportContentType comes
        // from the chosen reason row.
        assertEquals("2", Store.str(r, "reportContentType"));
        assertEquals("推销保健品", Store.str(r, "reportDesc"));
    }

    @Test
    public void noReasonIsRefusedAndAServerRefusalKeepsTheScreen() {
        AccusationActivity a = open("car7", "1");
        // With no reason chosen, sending is refused with a toast on the screen itself.
        click(a.findViewById(R.id.tvAccusation));
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());

        // a page that gives nothing to report: the server's answer is shown, the screen stays
        AccusationActivity none = open(null, "5");
        click(MineB.row(none.findViewById(R.id.rv), 0));
        // only the last tapped reason is chosen
        click(MineB.row(none.findViewById(R.id.rv), 4));
        click(none.findViewById(R.id.tvAccusation));
        // String.valueOf keeps the wait from failing while no toast has been shown yet.
        waitFor("answer", () -> "缺少举报对象".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refusal keeps the screen open and stores nothing, and the empty store also shows that
        // the earlier reasonless attempt stored nothing.
        assertFalse(none.isFinishing());
        assertTrue(reports().isEmpty());
    }

    @Test
    public void blacklistShowsTheBlockedAndOpensTheirPage() {
        Activity host = AppTestSupport.host();
        BlackListActivity.launch(host);
        // Built before any block exists, so the empty-state text has to appear.
        BlackListActivity empty = Robolectric.buildActivity(BlackListActivity.class, MineB.started(host)).setup().get();
        waitFor("empty", () -> texts(empty).contains("没有记录"));

        JsonObject block = new JsonObject();
        block.addProperty("pullblackUserId", "9001");
        block.addProperty("pullblackType", "3");
        // The block is written straight into the store, so a second screen has to be launched to
        // fetch it; the first one loaded before it existed.
        app.server().store().records(MineB.custId(), "blocks").add(block);
        BlackListActivity.launch(host);
        BlackListActivity a = Robolectric.buildActivity(BlackListActivity.class, MineB.started(host)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        // Both the row count and the display name are awaited, because the block record holds only
        // the user id and type and the name has to be filled in from elsewhere.
        waitFor("list", () -> rv.getAdapter().getItemCount() == 1 && texts(a).contains("李医生"));
        click(MineB.row(rv, 0));
        Intent page = MineB.started(a);
        assertEquals(HomepageActivity.class.getName(), page.getComponent().getClassName());
        // The tapped row opens that user's page with the stored id and type passed on unchanged as
        // extras.
        assertEquals("9001", page.getStringExtra("pageUserID"));
        assertEquals("3", page.getStringExtra("pageUserType"));
    }
}
