/*
 * Tests the personal page of a community user. HomepageActivity, opened with pageUserID and
 * pageUserType, shows the profile from the stub server, then lists works or likes in one
 * RecyclerView whose row count the tests poll. Follow and block change both the page and the
 * server store, so each step is checked on screen and by reading the store under the logged-in
 * customer. The menu is an AccusationBottomDialog found by its fragment tag after tapping the
 * title's right icon. The doctor, manager and patient variants in their own packages are opened
 * the same way to compare layouts, and actionStart is checked for which user types start anything.
 */
package com.welriren.myapreg.views.activity.homepage;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.views.activity.accusation.AccusationActivity;
import com.welriren.myapreg.views.activity.homepage.page.HomepageActivity;
import com.welriren.myapreg.views.bean.circle.PostsLikeBean;
import com.welriren.myapreg.views.custom.dialog.AccusationBottomDialog;
import com.welriren.mylib.cache.CacheManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Personal pages of patients, managers and doctors: profile, works, likes, follow, block, report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomepageActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Builds the page with the two extras it reads. setup() runs it up to resume, so its profile
     * and list requests start before the test waits.
     */
    private static <T extends Activity> T open(Class<T> type, String userId, String userType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("pageUserID", userId).putExtra("pageUserType", userType);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the size of the adapter's data, not the laid-out rows, so it needs no layout pass; the
     * raw BaseQuickAdapter cast fits whichever tab's list is showing.
     */
    private static int rows(Activity a) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter) ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter()).getData().size();
    }

    /**
     * Counts follows records kept under the logged-in customer; the stub store is the other end of
     * every follow tap.
     */
    private static int follows(AppTestSupport app) {
        return app.server().store().records(CacheManager.getCustId(), "follows").size();
    }

    @Test
    public void doctorPageFollowsAndUnfollows() {
        app.login();
        // With user type 3 the page is expected to show the doctor title and hospital line.
        HomepageActivity a = open(HomepageActivity.class, "9001", "3");
        waitFor("profile", () -> "李医生".equals(text(a, R.id.tv_name)));
        assertEquals("医生主页", text(a, R.id.tv_title));
        assertEquals("市妇幼保健院", text(a, R.id.id_tv_doctor_hospital));
        assertEquals("获赞 1", text(a, R.id.tv_like_num));
        waitFor("works", () -> rows(a) == 1);

        click(a.findViewById(R.id.tv_focus));
        waitFor("followed", () -> "已关注".equals(text(a, R.id.tv_focus)));
        assertEquals("粉丝 1", text(a, R.id.tv_fans_num));
        assertEquals(1, follows(app));
        // Queued work is drained and real time passes before the second tap, which must undo the
        // follow both on screen and in the store.
        AppTestSupport.idle();
        sleep();
        click(a.findViewById(R.id.tv_focus));
        waitFor("unfollowed", () -> "关注".equals(text(a, R.id.tv_focus)));
        assertEquals("粉丝 0", text(a, R.id.tv_fans_num));
        assertEquals(0, follows(app));

        // the likes tab: this doctor liked nothing
        click(a.findViewById(R.id.cl_right));
        // The works tab had one row; zero here shows the list was refilled from the likes answer
        // rather than left as it was.
        waitFor("likes", () -> rows(a) == 0);
    }

    @Test
    public void blockUnblockAndReport() {
        app.login();
        HomepageActivity a = open(HomepageActivity.class, "9002", "2");
        waitFor("profile", () -> "张管理师".equals(text(a, R.id.tv_name)));
        assertEquals("健康管理师主页", text(a, R.id.tv_title));

        // The right title icon opens the menu, and blocking needs the confirm dialog's yes before
        // the request goes out.
        click(a.findViewById(R.id.title_iv_right));
        click(menu(a).getView().findViewById(R.id.llDialogBlackListBtn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        waitFor("blocked", () -> "拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once blocked, the page swaps the follow button for tv_pullback.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_pullback).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_focus).getVisibility());
        // The block is stored under the logged-in customer, keyed by pullblackUserId.
        assertNotNull(app.server().store().find(CacheManager.getCustId(), "blocks", "pullblackUserId", "9002"));

        click(a.findViewById(R.id.title_iv_right));
        // Reopened after a block, the menu labels the same entry as unblock, and unblocking
        // succeeds without any confirm dialog.
        AccusationBottomDialog again = menu(a);
        assertEquals("解除拉黑", ((TextView) again.getView().findViewById(R.id.tvBlackList)).getText().toString());
        click(again.getView().findViewById(R.id.llDialogBlackListBtn));
        waitFor("unblocked", () -> "取消拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(app.server().store().find(CacheManager.getCustId(), "blocks", "pullblackUserId", "9002"));

        click(a.findViewById(R.id.title_iv_right));
        click(menu(a).getView().findViewById(R.id.llDialogAccusationBtn));
        // Reporting opens AccusationActivity with the page user's id and a report type.
        Intent report = AppTestSupport.next(AccusationActivity.class).getIntent();
        assertEquals("9002", report.getStringExtra("reportId"));
        assertEquals("5", report.getStringExtra("reportType"));
    }

    /**
     * Finds the menu by its fragment tag and fails the test at once if tapping the icon did not
     * show it.
     */
    private static AccusationBottomDialog menu(FragmentActivity a) {
        AccusationBottomDialog d = (AccusationBottomDialog) a.getSupportFragmentManager().findFragmentByTag("AccusationBottomDialog");
        assertNotNull(d);
        return d;
    }

    @Test
    public void ownPageListsWhatILikedAndHasNoMenu() {
        app.login();
        // The like goes through the real API client to the stub server before the page opens;
        // blockingFirst waits for the answer, so the record exists by the time the page asks for
        // likes.
        PostsLikeBean like = new PostsLikeBean();
        like.setCarId("p1");
        like.setCustId(CacheManager.getCustId());
        new RetrofitHelper().getMntApi().postsLike(like).blockingFirst();
        // Opening one's own id hides both the menu icon and the follow button.
        HomepageActivity a = open(HomepageActivity.class, CacheManager.getCustId(), "1");
        waitFor("profile", () -> "小麦".equals(text(a, R.id.tv_name)));
        assertEquals("用户主页", text(a, R.id.tv_title));
        assertEquals(View.GONE, a.findViewById(R.id.title_iv_right).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_focus).getVisibility());
        // the works tab's answer first, or it may fill the list after the likes tab is chosen
        waitFor("works", () -> ReflectionHelpers.getField(a, "pagerBean") != null);
        click(a.findViewById(R.id.cl_right));
        waitFor("likes", () -> rows(a) == 1);
        // Rows are created only on layout, so the list is measured and laid out in a large box
        // before the first row's title is read.
        RecyclerView rv = a.findViewById(R.id.recycler);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        assertEquals("控糖饮食要点", ((TextView) rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void onlyKnownUserTypesOpenAPage() {
        // getNextStartedActivity consumes what it returns, so a null after two calls means neither
        // type 4 nor a null type started anything, while type 3 does.
        FragmentActivity from = AppTestSupport.host();
        HomepageActivity.actionStart(from, "9001", "4");
        HomepageActivity.actionStart(from, "9001", null);
        assertNull(shadowOf(from).getNextStartedActivity());
        HomepageActivity.actionStart(from, "9001", "3");
        assertNotNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void aPageWithoutUserIdOpensAsAnotherUsersPage() {
        app.login();
        // A null user id is not taken as the logged-in user: the menu icon stays visible as on
        // someone else's page.
        HomepageActivity a = open(HomepageActivity.class, null, "1");
        assertEquals("用户主页", text(a, R.id.tv_title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.title_iv_right).getVisibility());
    }

    @Test
    public void doctorManagerAndPatientLayouts() {
        app.login();
        // The doctor variant adds an academic title field and follows like the shared page does.
        com.welriren.myapreg.views.activity.homepage.doctor.HomepageActivity doctor =
                open(com.welriren.myapreg.views.activity.homepage.doctor.HomepageActivity.class, "9001", "3");
        waitFor("doctor", () -> "李医生".equals(text(doctor, R.id.tv_name)));
        assertEquals("主任医师", text(doctor, R.id.tv_academic));
        waitFor("works", () -> rows(doctor) == 1);
        click(doctor.findViewById(R.id.tv_focus));
        waitFor("followed", () -> "已关注".equals(text(doctor, R.id.tv_focus)));

        com.welriren.myapreg.views.activity.homepage.manager.HomepageActivity manager =
                open(com.welriren.myapreg.views.activity.homepage.manager.HomepageActivity.class, "9002", "2");
        waitFor("manager", () -> "张管理师".equals(text(manager, R.id.tv_name)));
        // The manager page lists two works against the doctor's one.
        waitFor("works", () -> rows(manager) == 2);

        com.welriren.myapreg.views.activity.homepage.patient.HomepageActivity patient =
                open(com.welriren.myapreg.views.activity.homepage.patient.HomepageActivity.class, "9101", "1");
        waitFor("patient", () -> "糖妈妈".equals(text(patient, R.id.tv_name)));
        // The patient variant hides the academic field.
        assertEquals(View.GONE, patient.findViewById(R.id.tv_academic).getVisibility());
    }

    /**
     * Blocks the test thread for 550 ms of wall-clock time. An interrupt is rethrown unchecked, so
     * callers need no throws clause.
     */
    static void sleep() {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
