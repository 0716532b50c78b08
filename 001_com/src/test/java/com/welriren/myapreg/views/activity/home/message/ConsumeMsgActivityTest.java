/*
 * Tests the consumption-record screen by seeding orders into the rule's server store and opening
 * ConsumeMsgActivity. Each test logs in first, and the screen requests run asynchronously, so
 * every check polls with waitFor until the adapter count settles. The first test covers paging and
 * refresh on the smart refresh layout, and a row opening its detail. The second checks that a
 * load-more that failed does not advance the page. The third checks the empty view when no orders
 * exist.
 */
package com.welriren.myapreg.views.activity.home.message;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.home.HomeScreens.give;
import static com.welriren.myapreg.AppTestSupport.pull;
import static com.welriren.myapreg.views.activity.home.HomeScreens.row;
import static com.welriren.myapreg.views.activity.home.HomeScreens.rows;
import static com.welriren.myapreg.views.DietTestSupport.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.home.message.consume.detail.ConsumeDetailActivity;
import com.welriren.myapreg.views.activity.home.message.consume.main.ConsumeMsgActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Consumption records: the user's paid orders, five a page, newest first; a row opens the detail screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ConsumeMsgActivityTest {

    /**
     * The rule supplies the server whose store order() seeds and the login each test calls first.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Amount and createTime day both come from n, so n = 6 gives "6.00" (shown as ￥6.00) and the
     * newest row has the largest n. The day is written after a fixed "0", so n must stay between 1
     * and 9.
     */
    private void order(int n, String state) {
        JsonObject o = new JsonObject();
        o.addProperty("orderAmount", n + ".00");
        o.addProperty("orderState", state);
        o.addProperty("createTime", "2024-05-0" + n + " 10:00:00");
        give(app, "orders", "orderId", o);
    }

    /**
     * setup() runs create, start and resume, so the first page request is already sent when it
     * returns. The rows arrive later, which is why callers wait.
     */
    private ConsumeMsgActivity open() {
        return Robolectric.buildActivity(ConsumeMsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConsumeMsgActivity.class)).setup().get();
    }

    @Test
    public void paidOrdersByPagesAndADetail() {
        app.login();
        // Six paid orders fill the first page of five and leave one for the second page.
        for (int n = 1; n <= 6; n++) {
            order(n, "1");
        }
        // The listed count never exceeds six, so this state-"0" order is not shown.
        order(7, "0");
        ConsumeMsgActivity a = open();
        RecyclerView list = a.findViewById(R.id.rv_consume_msg);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 5);
        assertEquals("消费记录", texts(a.findViewById(R.id.tv_title)));
        List<String> shown = rows(list);
        // The newest order comes first; the trailing field is the order state.
        assertEquals("2024-05-06 10:00:00|￥6.00|1", shown.get(0));
        // Row 4 is the last loaded row, so it also carries the list-end footer text.
        assertEquals("2024-05-02 10:00:00|￥2.00|1|已经到底了~", shown.get(4));

        // false pulls up to load more: the single remaining order is appended, giving 6, and the
        // footer moves to it.
        pull(a.findViewById(R.id.smart_refresh), false);
        waitFor("page 2 added", () -> list.getAdapter().getItemCount() == 6);
        assertEquals("2024-05-01 10:00:00|￥1.00|1|已经到底了~", rows(list).get(5));
        // true refreshes: the list is replaced by page 1, so the count drops back to 5 rather than
        // growing to 11.
        pull(a.findViewById(R.id.smart_refresh), true);
        waitFor("refreshed", () -> list.getAdapter().getItemCount() == 5);
        assertEquals("2024-05-06 10:00:00|￥6.00|1", rows(list).get(0));

        click(row(list, 0));
        ConsumeDetailActivity detail = next(ConsumeDetailActivity.class);
        assertEquals("消费详情", texts(detail.findViewById(R.id.tv_title)));
    }

    @Test
    public void aLoadMoreThatFailedAsksForTheSamePageAgain() {
        app.login();
        for (int n = 1; n <= 6; n++) {
            order(n, "1");
        }
        ConsumeMsgActivity a = open();
        RecyclerView list = a.findViewById(R.id.rv_consume_msg);
        View refresh = a.findViewById(R.id.smart_refresh);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 5);
        // The pull runs while requests fail, and the wait ends once the refresh layout's private
        // "loading" field is false. The next pull must then reach 6 rows, which shows the failed
        // attempt did not move the page forward.
        AppTestSupport.offline(() -> pull(refresh, false), () -> !(Boolean) ReflectionHelpers.getField(refresh, "loading"));
        pull(refresh, false);
        waitFor("page 2 added", () -> list.getAdapter().getItemCount() == 6);
    }

    @Test
    public void noOrdersShowsTheEmptyView() {
        app.login();
        ConsumeMsgActivity a = open();
        // With no orders the list stays empty and ll_noun becomes visible instead.
        waitFor("empty view", () -> a.findViewById(R.id.ll_noun).getVisibility() == View.VISIBLE);
    }
}
