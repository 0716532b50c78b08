/*
 * Checks the screen that lists the user's bought assessments. Two assessments of the same
 * commodity as1 are added to the server store, with states "2" and "1". The state "2" row shows
 * only the report action, which opens TestingReportActivity. The state "1" row shows only the test
 * action, which opens the web page for it. With nothing bought, the list holds one hint row whose
 * action opens TestingServiceActivity.
 */
package com.welriren.myapreg.views.activity.mine.testing;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.mine.Ui.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.mine.MineB;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.fragment.find.testing.TestingServiceActivity;
import com.welriren.myapreg.views.fragment.find.testing.report.TestingReportActivity;
import com.welriren.stubserver.MineServiceArea;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My assessments, each row's one action by its state; none bought offers the assessment list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyTestingActivityTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() {
        app.login();
    }

    /**
     * Starts the screen through its launch method and builds it from the Intent that call left, so
     * the screen reads the extras the app itself sends.
     */
    private MyTestingActivity open() {
        Activity host = AppTestSupport.host();
        MyTestingActivity.launch(host);
        return Robolectric.buildActivity(MyTestingActivity.class, MineB.started(host)).setup().get();
    }

    @Test
    public void assessmentsListedWithTheActionOfTheirState() {
        // Rows keep the order in which they were added: the state "2" assessment is row 0 and the
        // state "1" one is row 1.
        MineServiceArea.addAssessment(app.server().store(), MineB.custId(), "as1", "2");
        MineServiceArea.addAssessment(app.server().store(), MineB.custId(), "as1", "1");
        MyTestingActivity a = open();
        assertEquals("我的测评", text(a.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView rv = a.findViewById(R.id.rv);
        // The list fills from an asynchronous answer, so the count is awaited before any row is
        // read.
        waitFor("assessments", () -> rv.getAdapter().getItemCount() == 2);

        View report = MineB.row(rv, 0);
        assertEquals("孕期抑郁自评量表", text(report, R.id.tvItemTitle));
        assertEquals("￥9.90", text(report, R.id.tvPrice));
        assertEquals(View.VISIBLE, report.findViewById(R.id.tvCheckReport).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.tvTestNow).getVisibility());
        click(report.findViewById(R.id.tvCheckReport));
        // Reads the Intent the click started from the screen itself, not from the host.
        Intent page = MineB.started(a);
        assertEquals(TestingReportActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("as1", page.getStringExtra("commodityAssessId"));
        // The report page needs both the commodity assessment id and the scale id.
        assertEquals("scale1", page.getStringExtra("scaleId"));

        View untaken = MineB.row(rv, 1);
        assertEquals(View.GONE, untaken.findViewById(R.id.tvCheckReport).getVisibility());
        click(untaken.findViewById(R.id.tvTestNow));
        Intent test = MineB.started(a);
        assertEquals(WebViewActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("https://h5.example/eva/new", test.getStringExtra("url"));
        // The assessment id reaches the web page as param2, next to its address.
        assertEquals("as1", test.getStringExtra("param2"));
    }

    @Test
    public void noneBoughtOffersTheAssessments() {
        MyTestingActivity a = open();
        RecyclerView rv = a.findViewById(R.id.rv);
        // A count of 1 alone could also mean one assessment row, so the wait also requires the
        // hint view that marks the row as the empty one.
        waitFor("empty", () -> rv.getAdapter().getItemCount() == 1 && MineB.row(rv, 0).findViewById(R.id.tvHint) != null);
        View empty = MineB.row(rv, 0);
        assertEquals("你还没有购买过测评哦~", text(empty, R.id.tvHint));
        click(empty.findViewById(R.id.tvJumpAction));
        assertEquals(TestingServiceActivity.class.getName(), MineB.started(a).getComponent().getClassName());
    }
}
