/*
 * Drives the report list screen under Robolectric against a stub server. Each test seeds reports
 * into the server store for the logged-in customer, opens ReportActivity the way the mine screen
 * would, and then waits on the RecyclerView adapter count, because the list fills asynchronously.
 * The tests check row text and the new badge, and which web page a row opens. They also check the
 * empty view, paging in steps of ten with a pull-up to load more, and that resuming reloads from
 * the first page instead of appending.
 */
package com.welriren.myapreg.views.activity.mine.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.mine.MineB;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.stubserver.MineServiceArea;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The reports list, each report opening its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ReportTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() {
        // Reports are stored and fetched per customer id from MineB.custId(), so every test needs
        // a logged-in session first.
        app.login();
    }

    /**
     * actionStart records the intent the app itself would send, and MineB.started(mine) hands that
     * intent to buildActivity, so the screen sees the same extras as in real navigation; setup()
     * runs create, start and resume.
     */
    private ReportActivity open() {
        Activity mine = AppTestSupport.host();
        ReportActivity.actionStart(mine);
        return Robolectric.buildActivity(ReportActivity.class, MineB.started(mine)).setup().get();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void reportsListedAndOpenTheirPage() {
        // The returned id is kept because opening this report must pass it to the web page as
        // param1.
        String id = MineServiceArea.addReport(app.server().store(), MineB.custId(), "DynamicBloodSugarReport", "动态血糖报告", "妊娠糖尿病管理服务", "2024-03-01至2024-03-14");
        MineServiceArea.addReport(app.server().store(), MineB.custId(), "other_report", "其他报告", "孕期体检", "2024-02-01");
        ReportActivity a = open();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // A count of 2 means both seeded reports arrived; asserting before this wait would see an
        // empty adapter.
        AppTestSupport.waitFor("reports", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, a.findViewById(R.id.llEmpty).getVisibility());
        // Row 1 holds the first report added, so the list shows newer reports first; the paging
        // test confirms this with the eleventh report at row 0.
        View first = MineB.row(rv, 1);
        assertEquals("动态血糖报告", text(first, R.id.tvTitle));
        assertEquals("服务名称：妊娠糖尿病管理服务", text(first, R.id.tvName));
        assertEquals("服务日期：2024-03-01至2024-03-14", text(first, R.id.tvServerTime));
        assertEquals(View.VISIBLE, first.findViewById(R.id.im_new).getVisibility());

        // Only the DynamicBloodSugarReport type maps to a web page; its intent carries the report
        // id as param1 and the customer id as param2.
        AppTestSupport.click(first);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("监测报告", page.getStringExtra("title"));
        assertEquals("https://reports.example/report/bloodsugar", page.getStringExtra("url"));
        assertEquals(id, page.getStringExtra("param1"));
        assertEquals(MineB.custId(), page.getStringExtra("param2"));

        // The other_report type has no mapping, so tapping it shows the unknown-type toast and
        // starts nothing, which is why the next started activity is null.
        AppTestSupport.click(MineB.row(rv, 0));
        assertEquals("未知报告类型", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void noReportShowsEmptyAndMorePagesLoadUntilTheLast() {
        // With nothing seeded, the empty view becomes visible once the first load answers.
        ReportActivity empty = open();
        AppTestSupport.waitFor("empty", () -> empty.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);

        // Eleven reports with a page size of ten: the first load shows 10, one pull-up fetches the
        // last 1, and a second pull finds nothing left, shows the all-loaded toast and leaves the
        // count at 11.
        for (int i = 1; i <= 11; i++) {
            MineServiceArea.addReport(app.server().store(), MineB.custId(), "exam_stage_analysis_report", "阶段分析报告", "第" + i + "周", "2024-01-01");
        }
        ReportActivity a = open();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor("page 1", () -> rv.getAdapter().getItemCount() == 10);
        assertEquals("服务名称：第11周", text(MineB.row(rv, 0), R.id.tvName));
        SmartRefreshLayout refresh = a.findViewById(R.id.smartRefresh);
        // Pulling with false asks for the next page, as the count growing from 10 to 11 shows.
        AppTestSupport.pull(refresh, false);
        AppTestSupport.waitFor("page 2", () -> rv.getAdapter().getItemCount() == 11);
        AppTestSupport.pull(refresh, false);
        assertEquals("已加载全部数据", ShadowToast.getTextOfLatestToast());
        assertEquals(11, rv.getAdapter().getItemCount());
    }

    @Test
    public void comingBackAfterMorePagesShowsEachReportOnce() {
        for (int i = 1; i <= 11; i++) {
            MineServiceArea.addReport(app.server().store(), MineB.custId(), "exam_stage_analysis_report", "阶段分析报告", "第" + i + "周", "2024-01-01");
        }
        Activity mine = AppTestSupport.host();
        ReportActivity.actionStart(mine);
        ActivityController<ReportActivity> screen = Robolectric.buildActivity(ReportActivity.class, MineB.started(mine)).setup();
        RecyclerView rv = screen.get().findViewById(R.id.recyclerView);
        AppTestSupport.waitFor("page 1", () -> rv.getAdapter().getItemCount() == 10);
        AppTestSupport.pull(screen.get().findViewById(R.id.smartRefresh), false);
        AppTestSupport.waitFor("page 2", () -> rv.getAdapter().getItemCount() == 11);
        // Pausing and resuming re-runs the load. The count must return to 10, not stay at 11 or
        // grow to 21, which shows the resume resets to page one and replaces the rows.
        screen.pause().resume();
        AppTestSupport.waitFor("page 1 again", () -> rv.getAdapter().getItemCount() == 10);
        assertEquals("服务名称：第11周", text(MineB.row(rv, 0), R.id.tvName));
    }
}
