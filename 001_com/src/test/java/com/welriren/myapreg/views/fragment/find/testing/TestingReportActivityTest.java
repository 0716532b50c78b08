/*
 * Checks the assessment report screen against results stored on the stub server. A result is first
 * submitted into the server's store for a customer. open then launches the report through its own
 * launch method, pops the resulting intent and builds the activity from it, so the extras reach
 * the screen exactly as the app sets them. One test follows the logged-in user's result through
 * the report, its web-rendered conclusion and its three buttons. The other uses a result owned by
 * someone else.
 */
package com.welriren.myapreg.views.fragment.find.testing;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.fragment.find.FindTests.started;
import static com.welriren.myapreg.views.fragment.find.FindTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.fragment.find.consult.search.fragments.ConsultDoctorActivity;
import com.welriren.myapreg.views.fragment.find.testing.report.TestingReportActivity;
import com.welriren.stubserver.FindArea;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** An assessment report: the conclusion of the submitted result, recommendations, its buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TestingReportActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Every report gets scale1 as its second id, and it comes back in the answer-page intent's
     * param2.
     */
    private TestingReportActivity open(String commodityAssessId, String resultId) {
        TestingReportActivity.launch(AppTestSupport.host(),
                commodityAssessId, "scale1", resultId);
        Intent intent = started();
        assertEquals(TestingReportActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TestingReportActivity.class, intent).setup().get();
    }

    @Test
    public void reportOfASubmittedResult() {
        app.login();
        // The result is stored under the current session's customer id, so the server treats it as
        // the logged-in user's. The score 72 reappears in the conclusion HTML.
        String resultId = FindArea.submitAssessment(app.server().store(),
                GreenDaoManager.getInstance().getSession().getCustId(), "as1", 72);
        TestingReportActivity report = open("as1", resultId);
        View root = report.getWindow().getDecorView();
        waitFor("report", () -> "妊娠糖尿病风险评估".equals(text(root, R.id.tvTestingTitle)));
        // The conclusion is rendered with loadDataWithBaseURL, so its HTML is read back from the
        // WebView's shadow rather than from a loaded page.
        String html = shadowOf((WebView) report.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("得分72：高风险"));
        assertTrue(((WebView) report.findViewById(R.id.webView)).getSettings().getJavaScriptEnabled());
        // the recommended service, under the only tab with content
        assertEquals(View.VISIBLE, report.findViewById(R.id.homeHealthService).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.homeHealthClass).getVisibility());

        click(report.findViewById(R.id.tvCheckSubmit));
        Intent answers = started();
        assertEquals(WebViewActivity.class.getName(), answers.getComponent().getClassName());
        assertEquals("scale1", answers.getStringExtra("param2"));
        assertEquals(resultId, answers.getStringExtra("param3"));
        click(report.findViewById(R.id.tvProExplain));
        Intent experts = started();
        assertEquals(ConsultDoctorActivity.class.getName(), experts.getComponent().getClassName());
        assertEquals("as1", experts.getStringExtra("commodityAssessId"));
        // saved as a picture a moment later
        click(report.findViewById(R.id.tvSaveResult));
        // Saving runs on a delayed post; moving the main looper clock on by 200 ms runs it before
        // the toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aResultNotTheUsersShowsNothing() {
        app.login();
        // This result is stored under another customer id, so it does not belong to the logged-in
        // user.
        String others = FindArea.submitAssessment(app.server().store(), "someone-else", "as1", 10);
        TestingReportActivity report = open("as1", others);
        waitFor("refused", () -> "测评报告不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The title stays empty: nothing from the refused result is shown.
        assertEquals("", text(report.getWindow().getDecorView(), R.id.tvTestingTitle));
    }
}
