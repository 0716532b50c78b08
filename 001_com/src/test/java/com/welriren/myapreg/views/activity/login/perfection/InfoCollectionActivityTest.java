/*
 * Drives InfoCollectionActivity step by step against the stub server and checks what the server
 * store, the GreenDao session and CacheManager hold at the end. Each step lives in its own unit
 * view: uvg_name, uvg_info and uvg_state, followed by the unit for the chosen state. The "status"
 * extra picks the unit the screen opens on, as the tests' call orders show: 0 opens on the name
 * unit, 1 on basic info and 2 on the life-state choice. The helpers chain in that order, because
 * name waits for uvg_info to appear and state waits for uvg_state. So a test must call them in the
 * order its starting status allows.
 */
package com.welriren.myapreg.views.activity.login.perfection;

import static com.welriren.myapreg.AppTestSupport.PHONE;
import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.activity.login.main.LoginActivity;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.mylib.cache.CacheManager;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Profile completion, step by step: name, basic info, life state, then the details of that state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class InfoCollectionActivityTest {

    /**
     * The rule supplies the stub server (app.server()) and the login that every test's assertions
     * read back through.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();
    /**
     * The user's record in the server store. Assertions read fields from it after the flow, so
     * they rely on it being the stored object that the server's handlers update.
     */
    private JsonObject user;

    /** A logged-in user whose profile the server has as just registered (custPerfectProcess 0). */
    @Before
    public void newUser() {
        // The login comes first so that the stored user exists; custPerfectProcess is then reset
        // to 0 so the profile looks unfinished. The full flow expects it to end at 4.
        app.login();
        user = app.server().store().user(PHONE);
        user.addProperty("custPerfectProcess", 0);
    }

    /** The screen with the extras actionStart gives it (the login's progress and life state). */
    private static Activity open(int status, String lifeState) {
        // Every test passes a null life state, so only "status" varies between them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoCollectionActivity.class)
                .putExtra("status", status).putExtra("lifestate", lifeState);
        // setup() runs the activity through create, start and resume and makes it visible, so its
        // views can be found and clicked at once.
        return Robolectric.buildActivity(InfoCollectionActivity.class, intent).setup().get();
    }

    private static void step(Activity a, int unit) {
        // Each unit has its own next_step button under the same id. Searching inside the unit
        // keeps the click on that step's button, not on whichever same-id view the activity finds
        // first.
        click(a.findViewById(unit).findViewById(R.id.next_step));
    }

    private static void waitShown(Activity a, int unit) {
        // A unit may appear only after a server answer, so this polls until the view is VISIBLE
        // instead of checking once.
        waitFor("step shown", () -> a.findViewById(unit).getVisibility() == View.VISIBLE);
    }

    /** Taps the row, then 确定 in the picker it opens (its preset value). */
    private static void pick(Activity a, int unit, int row) {
        // The dialog recorded before the tap lets the wait tell the new picker apart from a dialog
        // that ShadowDialog still reports from an earlier pick.
        Dialog before = ShadowDialog.getLatestDialog();
        click(a.findViewById(unit).findViewById(row));
        waitFor("picker", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        // Confirming keeps the picker's preset value, which is where the later expected values
        // come from, such as birthday 1990-06-15 and height 180.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    private static void name(Activity a) {
        ((EditText) a.findViewById(R.id.et_nick)).setText("麦麦");
        ((EditText) a.findViewById(R.id.et_real)).setText("李小麦");
        // The nickname 麦麦 has two characters, the lowest length the name step accepts (see the
        // refusal of 麦 below).
        step(a, R.id.uvg_name);
        waitShown(a, R.id.uvg_info);
    }

    private static void info(Activity a, int sex) {
        click(a.findViewById(sex));
        pick(a, R.id.uvg_info, R.id.cl_birthday);
        pick(a, R.id.uvg_info, R.id.cl_height);
        pick(a, R.id.uvg_info, R.id.cl_weight);
        pick(a, R.id.uvg_info, R.id.cl_nation);
        // The nation picker's preset must give 汉族; the other presets are checked only through what
        // the server receives.
        assertEquals("汉族", ((TextView) a.findViewById(R.id.tv_nation)).getText().toString());
        step(a, R.id.uvg_info);
    }

    private static void state(Activity a, int choice, int nextUnit) {
        waitShown(a, R.id.uvg_state);
        click(a.findViewById(choice));
        step(a, R.id.uvg_state);
        waitShown(a, nextUnit);
    }

    @Test
    public void pregnantWomanCompletesEveryStepAndReachesTheMainScreen() {
        // Status 0 opens on the name unit, so this flow runs every step.
        Activity a = open(0, null);
        assertEquals("信息采集", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        name(a);
        info(a, R.id.fl_woman);
        state(a, R.id.cl_pregnancy, R.id.uvg_pregnancy);
        pick(a, R.id.uvg_pregnancy, R.id.cl_date);
        pick(a, R.id.uvg_pregnancy, R.id.cl_weight);
        pick(a, R.id.uvg_pregnancy, R.id.cl_number);
        step(a, R.id.uvg_pregnancy);
        // The last step leads to MainActivity; everything checked after this is what that flow
        // left behind.
        next(MainActivity.class);
        assertTrue(CacheManager.getInstance("firstTime").read("firstTime", false));
        // 4 marks a completed profile for the pregnancy path, up from the 0 set in newUser.
        assertEquals(4, user.get("custPerfectProcess").getAsInt());
        assertEquals("李小麦", user.get("custName").getAsString());
        assertEquals("1990-06-15", user.get("custBirthday").getAsString());
        assertEquals("180", user.get("custHeight").getAsString());
        // The pregnancy date picker's preset makes the due date today plus 280 days. It is read
        // from the second pregArchives record (index 1) of the user.
        assertEquals(LocalDate.now().plusDays(280).toString(),
                app.server().store().records(user.get("custId").getAsString(), "pregArchives").get(1).get("pregExpectingDate").getAsString());
        // The nickname must land both in the GreenDao session and in CacheManager's customer,
        // since each is checked separately.
        assertEquals("麦麦", GreenDaoManager.getInstance().getSession().getCustNickname());
        assertEquals("麦麦", CacheManager.getCustomer().getCustNickname());
    }

    @Test
    public void aManEndsAfterTheBasicInfo() {
        // Status 1 starts at basic info. Choosing fl_man ends the flow there with no life-state
        // step, and custSex is saved as "1".
        Activity a = open(1, null);
        info(a, R.id.fl_man);
        next(MainActivity.class);
        assertEquals("1", user.get("custSex").getAsString());
    }

    @Test
    public void preparingAndMotherOfABabyHaveTheirOwnDetails() {
        // Status 2 opens on the life-state choice. cl_plan leads to uvg_prepare, and stepping
        // before any pick is refused with the duration toast.
        Activity a = open(2, null);
        state(a, R.id.cl_plan, R.id.uvg_prepare);
        step(a, R.id.uvg_prepare);
        assertEquals("请选择月经持续天数", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.uvg_prepare, R.id.cl_date);
        pick(a, R.id.uvg_prepare, R.id.cl_cycle);
        assertEquals("28天", ((TextView) a.findViewById(R.id.tv_cycle)).getText().toString());
        step(a, R.id.uvg_prepare);
        next(MainActivity.class);
        // Index 1 is read again: the preset picks become a duration of "7" and a cycle of "28".
        JsonObject archive = app.server().store().records(user.get("custId").getAsString(), "pregArchives").get(1);
        assertEquals("7", archive.get("menstruationDuration").getAsString());
        assertEquals("28", archive.get("menstruationCycle").getAsString());

        // A second screen for the same user takes the cl_parturition branch; its three baby
        // pickers lead to custLifeState "2".
        Activity b = open(2, null);
        state(b, R.id.cl_parturition, R.id.uvg_baby);
        pick(b, R.id.uvg_baby, R.id.cl_birthday);
        pick(b, R.id.uvg_baby, R.id.cl_style);
        pick(b, R.id.uvg_baby, R.id.cl_lactation);
        step(b, R.id.uvg_baby);
        next(MainActivity.class);
        assertEquals("2", user.get("custLifeState").getAsString());
    }

    @Test
    public void eachStepRefusesWhatIsMissing() {
        // Validation runs in a fixed order. With nothing typed the nickname is refused first; a
        // one-character nickname then fails the 2-12 rule. After a valid name, the info step asks
        // for sex and then for the birth date.
        Activity a = open(0, null);
        step(a, R.id.uvg_name);
        assertEquals("请输入您的昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_nick)).setText("麦");
        ((EditText) a.findViewById(R.id.et_real)).setText("李小麦");
        step(a, R.id.uvg_name);
        assertEquals("请输入2-12个字符！", ShadowToast.getTextOfLatestToast());
        name(a);
        step(a, R.id.uvg_info);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.fl_woman));
        step(a, R.id.uvg_info);
        assertEquals("请输入您的出生日期", ShadowToast.getTextOfLatestToast());

        // On a status 2 screen, stepping with no state chosen is refused. tv_tologin leaves for
        // LoginActivity instead.
        Activity s = open(2, null);
        step(s, R.id.uvg_state);
        assertEquals("请选择孕育状态", ShadowToast.getTextOfLatestToast());
        click(s.findViewById(R.id.tv_tologin));
        next(LoginActivity.class);
    }
}
