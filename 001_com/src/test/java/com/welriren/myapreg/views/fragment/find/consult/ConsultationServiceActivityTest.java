/*
 * Drives the expert consultation screens end to end against the stub server, after a login through
 * the AppTestSupport rule. Each test opens a screen through the app's own launch paths or builds
 * it with Robolectric. It then waits for server data to fill a list or layout, and checks the
 * shown texts, visibilities and the intent a tap starts. The list helper reaches a screen's
 * RecyclerView through the fragment at a given index, so the tests depend on the order in which
 * each screen adds its fragments.
 */
package com.welriren.myapreg.views.fragment.find.consult;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.host;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.fragment.find.FindTests.row;
import static com.welriren.myapreg.views.fragment.find.FindTests.started;
import static com.welriren.myapreg.views.fragment.find.FindTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.quote.hx.DocChatActivity;
import com.welriren.myapreg.utils.MntUrlJumper;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.fragment.find.consult.more.ConsultationMoreActivity;
import com.welriren.myapreg.views.fragment.find.consult.search.ConsultationServiceSearchActivity;
import com.welriren.myapreg.views.fragment.find.consult.search.fragments.ConsultDoctorActivity;
import com.welriren.myapreg.views.fragment.find.consult.search.fragments.ConsultTreatmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Expert consultation: departments, a subject's and a department's doctors, search, treatment records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ConsultationServiceActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Looks the fragment up by position in the fragment manager and reads R.id.rv from its view.
     * The fragment must already have a created view, so call it only after the screen is set up.
     */
    private static RecyclerView list(FragmentActivity host, int fragment) {
        Fragment f = host.getSupportFragmentManager().getFragments().get(fragment);
        return f.getView().findViewById(R.id.rv);
    }

    @Test
    public void departmentsSubjectDoctorsAndDoctorPage() {
        app.login();
        MntUrlJumper.jumpToConsultationService(host());
        ConsultationServiceActivity home = next(ConsultationServiceActivity.class);
        LinearLayout depts = home.findViewById(R.id.llDv);
        // The departments arrive after the screen starts, so the count is checked through waitFor
        // rather than asserted at once. Two children means both department blocks are built.
        waitFor("departments", () -> depts.getChildCount() == 2);
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_banner).getVisibility());
        View ob = depts.getChildAt(0);
        View soon = depts.getChildAt(1);
        assertEquals("产科", text(ob, R.id.tvDepTitle));
        // Only the first department shows its more link; the second, not yet open, hides it.
        assertEquals(View.VISIBLE, ob.findViewById(R.id.llMore).getVisibility());
        assertEquals(View.GONE, soon.findViewById(R.id.llMore).getVisibility());

        // a subject not yet open
        click(row(soon.findViewById(R.id.rvDep), 0));
        assertEquals("敬请期待！", ShadowToast.getTextOfLatestToast());

        // a subject's experts
        click(row(ob.findViewById(R.id.rvDep), 0));
        ConsultDoctorActivity subject = next(ConsultDoctorActivity.class);
        assertEquals("专家咨询", text(subject.getWindow().getDecorView(), R.id.tv_title));
        // Index 0 is the subject screen's doctor list fragment; exactly one doctor is expected in
        // it.
        RecyclerView doctors = list(subject, 0);
        waitFor("doctors", () -> doctors.getAdapter().getItemCount() == 1);
        View li = row(doctors, 0);
        assertEquals("李医生", text(li, R.id.tvDocName));
        assertEquals("￥30", text(li, R.id.tvTextPrice));
        assertEquals("￥80", text(li, R.id.tvVideoPrice));
        assertEquals("去咨询", text(li, R.id.tvToConsult));
        click(li);
        // The doctor's page opens as a web screen with the doctor id 9001 in param2, the same id
        // the treatment-records test launches with.
        Intent page = started();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("9001", page.getStringExtra("param2"));

        // the department's "more": all its doctors, a free consultation shown as such
        click(ob.findViewById(R.id.llMore));
        ConsultationMoreActivity more = next(ConsultationMoreActivity.class);
        RecyclerView all = more.findViewById(R.id.rv);
        waitFor("department doctors", () -> all.getAdapter().getItemCount() == 3); // header + 2
        assertEquals("产科", text(more.getWindow().getDecorView(), R.id.tv_title));
        // Row 2 is the second doctor, after the header at 0: the text price shows as 免费 and the
        // video price block is hidden.
        assertEquals("免费", text(row(all, 2), R.id.tvTextPrice));
        assertEquals(View.GONE, row(all, 2).findViewById(R.id.llVideo).getVisibility());
    }

    @Test
    public void searchDoctorsAndRecordsWithRecommendationsWhenNothingMatches() {
        app.login();
        // Built directly rather than through the jumper; setup takes the screen through create,
        // start, resume and visible, which is enough for the search link to take a click.
        ConsultationServiceActivity home = Robolectric.buildActivity(ConsultationServiceActivity.class).setup().get();
        click(home.findViewById(R.id.llSearch));
        ConsultationServiceSearchActivity search = next(ConsultationServiceSearchActivity.class);
        // The search screen holds doctors at fragment index 0 and treatment records at index 1;
        // each starts with a full list of two items.
        RecyclerView doctors = list(search, 0);
        RecyclerView records = list(search, 1);
        waitFor("all", () -> doctors.getAdapter().getItemCount() == 2 && records.getAdapter().getItemCount() == 2);

        EditText box = search.findViewById(R.id.etSearch);
        box.setText("营养");
        // The query runs on the keyboard's search action, sent here directly to the EditText.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("matches", () -> doctors.getAdapter().getItemCount() == 1);
        assertEquals("王医生", text(row(doctors, 0), R.id.tvDocName));
        // no record mentions it: all records as a recommendation, with the notice
        View recordsPage = search.getSupportFragmentManager().getFragments().get(1).getView();
        waitFor("recommended records", () -> recordsPage.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        assertEquals(2, records.getAdapter().getItemCount());

        // A second search uses a term one record contains. The list narrows to that record and the
        // notice hides again, so the notice follows each search, not only the first.
        box.setText("血糖");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("record match", () -> records.getAdapter().getItemCount() == 1
                && recordsPage.findViewById(R.id.tvEmpty).getVisibility() == View.GONE);
        assertEquals("孕26周空腹血糖偏高", text(row(records, 0), R.id.tvStoryTitle));
    }

    @Test
    public void aDoctorsTreatmentRecordsOpenTheirDetail() {
        app.login();
        // Opens the records of doctor 9001 directly; the subject screen's doctor carries the same
        // id.
        ConsultTreatmentActivity.launch(host(), "9001");
        ConsultTreatmentActivity records = next(ConsultTreatmentActivity.class);
        RecyclerView rv = list(records, 0);
        waitFor("records", () -> rv.getAdapter().getItemCount() == 2);
        // Name and position are joined with a full-width space.
        assertEquals("李医生　主任医师", text(row(rv, 0), R.id.tvNamePosition));
        click(row(rv, 1));
        Intent detail = started();
        assertEquals(DocChatActivity.class.getName(), detail.getComponent().getClassName());
        // The second record opens a chat screen with its order id in the extra spelled oderid.
        assertEquals("ao2", detail.getStringExtra("oderid"));
    }

    @Test
    public void expertsReadingAnAssessmentAndAnUnknownOne() {
        app.login();
        // Opens the doctor list in its assessment mode for as1; here the row button reads 问医生
        // rather than 去咨询.
        ConsultDoctorActivity.launchExplain(host(), "as1");
        ConsultDoctorActivity explain = next(ConsultDoctorActivity.class);
        RecyclerView rv = list(explain, 0);
        waitFor("experts", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("问医生", text(row(rv, 0), R.id.tvToConsult));
        SmartRefreshLayout refresh = explain.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.refresh);
        assertFalse(refresh.autoRefresh()); // one page, no refresh

        // An id the server does not know: the screen still opens, and the error shows only as a
        // toast.
        ConsultDoctorActivity.launchExplain(host(), "nope");
        next(ConsultDoctorActivity.class);
        waitFor("error", () -> "测评不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
