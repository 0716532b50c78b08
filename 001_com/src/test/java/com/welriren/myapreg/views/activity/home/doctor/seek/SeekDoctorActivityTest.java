/*
 * Finds doctors on SeekDoctorActivity with region and department filters, search text and
 * pull-to-refresh. The checks read the screen's loaded list through getParam(). Filters are chosen
 * in a pop-up with two columns. The test gives the pop-up's content a fixed size so its lists lay
 * out rows, then taps a row in each column. Each step waits for the reload, because requests are
 * async. A refresh must restart at page 1 and replace the list, not add to it.
 */
package com.welriren.myapreg.views.activity.home.doctor.seek;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.idle;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.home.HomeTests.text;
import static com.welriren.myapreg.views.activity.home.HomeTests.userPause;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.bean.home.doctor.seek.DoctorListBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Finding a doctor by region and department, by search text; a refresh reloads the list from page 1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SeekDoctorActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * The names come from the screen's loaded data, not from the shown rows, so they match the
     * last response even before the list is drawn.
     */
    private static List<String> names(SeekDoctorActivity screen) {
        List<String> names = new ArrayList<>();
        for (DoctorListBean.ListBean d : screen.getParam().getList()) {
            names.add(d.getUserName());
        }
        return names;
    }

    /** Taps the filter button, then the rows at these positions of the first and second columns of its pop. */
    private static void pick(SeekDoctorActivity screen, int button, int one, int two) {
        // The filter buttons are tapped several times in a row; the pause keeps a repeat inside
        // 500 ms from being dropped.
        userPause();
        click(screen.findViewById(button));
        // The pop-up shown by the tap is the latest one the application has opened.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = pop.getContentView();
        // A pop-up's content is never measured or laid out here, and a RecyclerView has no row
        // views until it is laid out, so findViewByPosition would return null.
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 720, 1280);
        click(((RecyclerView) content.findViewById(R.id.rv_one)).getLayoutManager().findViewByPosition(one));
        // The first tap fills the second column, so the content is laid out again before that
        // column's row is looked up.
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 720, 1280);
        click(((RecyclerView) content.findViewById(R.id.rv_two)).getLayoutManager().findViewByPosition(two));
        // Pending work runs, so the pop-up closes and the filtered request is sent.
        idle();
    }

    @Test
    public void doctorsFilteredByRegionAndDepartment() {
        app.login();
        SeekDoctorActivity screen = Robolectric.buildActivity(SeekDoctorActivity.class).setup().get();
        // With no filter all four doctors load; the filter data loads separately, so it is waited
        // for on its own.
        waitFor("all doctors", () -> screen.getParam().getList().size() == 4);
        waitFor("filters", () -> screen.getParam().getListRegion().size() == 3 && screen.getParam().getListOffice().size() == 4);

        // Row 2 of each column: the province, then the city within it.
        pick(screen, R.id.ll_region, 2, 2); // 广东省 › 深圳市
        assertEquals("深圳市", text(screen, R.id.tv_region));
        waitFor("Shenzhen", () -> names(screen).equals(List.of("赵丽")));

        // Row 0 of the second column picks the whole province, so both of its doctors are listed.
        pick(screen, R.id.ll_region, 2, 0); // 广东省 (whole province)
        waitFor("Guangdong", () -> names(screen).equals(List.of("陈明", "赵丽")));
        // The department filter adds to the region already chosen; only the doctor in both
        // remains.
        pick(screen, R.id.ll_office, 2, 1); // 内分泌科 › 妊娠糖尿病门诊
        assertEquals("妊娠糖尿病门诊", text(screen, R.id.tv_office));
        waitFor("Guangdong endocrinology", () -> names(screen).equals(List.of("陈明")));
        // The shown list holds the same single doctor as the loaded data.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rv_doctor)).getAdapter().getItemCount());
    }

    @Test
    public void aFilterPopFillsTheScreenBelowItsButton() {
        app.login();
        SeekDoctorActivity screen = Robolectric.buildActivity(SeekDoctorActivity.class).setup().get();
        waitFor("filters", () -> screen.getParam().getListRegion().size() == 3);
        click(screen.findViewById(R.id.ll_region));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A height of 0 would mean the pop-up has no room to show under its button.
        assertTrue(pop.getHeight() > 0);
    }

    @Test
    public void searchTextAndRefreshStartFromTheFirstPage() {
        app.login();
        SeekDoctorActivity screen = Robolectric.buildActivity(SeekDoctorActivity.class).setup().get();
        waitFor("all doctors", () -> screen.getParam().getList().size() == 4);

        EditText search = screen.findViewById(R.id.et_search);
        search.setText("糖尿病");
        // The search is sent on the keyboard's search action, not while typing.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("found", () -> names(screen).equals(List.of("李静", "陈明")));

        // The search text is cleared first, so the refresh asks for all doctors.
        search.setText("");
        ((SmartRefreshLayout) screen.findViewById(R.id.refresh_layout)).autoRefresh();
        waitFor("refreshed", () -> names(screen).size() == 4);
        ((SmartRefreshLayout) screen.findViewById(R.id.refresh_layout)).autoRefresh();
        // A second refresh still leaves page 1 and four doctors; if it appended, the list would
        // hold eight.
        waitFor("refreshed again", () -> screen.getParam().getPage() == 1 && names(screen).size() == 4);
        // Remaining tasks run so the adapter has taken the last list before it is counted.
        idle();
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.rv_doctor)).getAdapter().getItemCount());
    }
}
