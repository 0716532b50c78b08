/*
 * Checks the Mine tab of MainActivity against the test server: the header it fills from the
 * logged-in user's record, and the screen each row starts. Setup logs in, gives the stored user a
 * maiDou count and a second user who follows them, then opens MainActivity on tab 4. It waits for
 * the name before any test reads the page. Row checks click a view and read the Intent that
 * Robolectric's shadow application recorded for that click.
 */
package com.welriren.myapreg.views.fragment.mine;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.mine.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.myapreg.views.activity.mine.Ui;
import com.welriren.stubserver.Store;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Mine tab: its header from the server, its rows opening their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MineFragmentTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();
    /**
     * Root view of the MineFragment inside MainActivity, found once in setup; every read and click
     * in the tests goes through it.
     */
    private View page;

    @Before
    public void open() {
        app.login();
        Store store = app.server().store();
        JsonObject me = store.user(AppTestSupport.PHONE);
        // Set before the activity is built, so the first load already shows 12 in the header.
        me.addProperty("maiDou", 12);
        // another user follows me
        JsonObject fan = app.server().addUser("13700137000", "abc123456");
        // The follow is stored among the new user's records and points at the logged-in user's
        // custId. That user ends with one fan and follows nobody, so the header expects 1 and 0.
        JsonObject follow = new JsonObject();
        follow.addProperty("relationId", Store.str(me, "custId"));
        follow.addProperty("userType", "1");
        store.records(Store.str(fan, "custId"), "follows").add(follow);
        // The tab extra 4 opens MainActivity on the Mine tab, whose fragment is then looked up by
        // class.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 4)).setup().get();
        AppTestSupport.idle();
        page = AppTestSupport.fragment(main, MineFragment.class).getView();
        // The name appears only once the server's profile has been applied, so waiting on it keeps
        // the tests from reading a header that has not been filled yet.
        waitFor("header", () -> "小麦".equals(text(page, R.id.tv_fragment_mine_name)));
    }

    /**
     * Returns the class name of the activity the row starts. getNextStartedActivity removes the
     * Intent it returns, so each call sees only the one its own click started. A row that starts
     * nothing gives null and fails here with a NullPointerException.
     */
    private String opens(int row) {
        AppTestSupport.pause();
        click(page.findViewById(row));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void headerShowsTheProfileAndCounts() {
        assertEquals("怀孕中", text(page, R.id.tv_fragment_mine_state));
        assertEquals("12", text(page, R.id.tv_fragment_mine_mai_dou));
        assertEquals("1", text(page, R.id.tv_fragment_mine_info_fans));
        assertEquals("0", text(page, R.id.tv_fragment_mine_info_focus));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_fragment_mine_sex).getVisibility());
        assertEquals("女", text(page, R.id.tv_fragment_mine_sex));
    }

    @Test
    public void rowsOpenTheirScreens() {
        String mine = "com.welriren.myapreg.views.activity.mine.";
        assertEquals(mine + "info.main.UserInfoActivity", opens(R.id.cl_fragment_mine_info_edit));
        assertEquals(mine + "fans.FansListActivity", opens(R.id.ll_fragment_mine_info_fans));
        assertEquals(mine + "concerns.ConcernsListActivity", opens(R.id.ll_fragment_mine_info_focus));
        // The home page row is checked inline because its Intent must also carry no userID extra.
        AppTestSupport.pause();
        click(page.findViewById(R.id.cl_fragment_mine_homepage));
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(mine + "home.MineHomeActivity", home.getComponent().getClassName());
        assertNull(home.getStringExtra("userID"));
        assertEquals(mine + "question.main.MyQuestionsActivity", opens(R.id.cl_fragment_mine_questions_answers));
        AppTestSupport.pause();
        // For this row only the title extra is checked, not the class it starts.
        click(page.findViewById(R.id.cl_fragment_mine_doctor));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("我的医生", web.getStringExtra("title"));
        assertEquals(mine + "device.mine.DeviceMineActivity", opens(R.id.cl_fragment_mine_equipment));
        assertEquals(mine + "service.purchased.PurchasedServiceActivity", opens(R.id.cl_fragment_mine_service));
        assertEquals(mine + "set.main.SettingActivity", opens(R.id.cl_fragment_mine_set));
        assertEquals(mine + "collect.MyCollectionActivity", opens(R.id.cl_fragment_mine_collect));
        assertEquals(mine + "report.ReportActivity", opens(R.id.clReport));
    }
}
