/*
 * Walks UserStateActivity into CompleteInfoFirstTimeActivity and fills that form against the stub
 * server. form() asserts that the state screen finishes and starts the form, then builds the form
 * from that same Intent, so its extras reach the form. fill() confirms each picker's preset and
 * types height and weight. The nation list arrives from the server, so fill() keeps reopening that
 * popup until a choice sticks. The tests cover saving, the order of field checks, and confirming
 * the nation before any list has arrived.
 */
package com.welriren.myapreg.views.activity.login.state;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.login.perfection.CompleteInfoFirstTimeActivity;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.myapreg.views.activity.mine.MineB;
import com.welriren.myapreg.views.activity.mine.info.status.date.PregnantCalculatorActivity;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.stubserver.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The older first-time profile form, by its Intent (nothing starts it). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UserStateActivityTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() {
        // Both the form's requests and the later MineB.custId() lookup need a logged-in user.
        app.login();
    }

    private CompleteInfoFirstTimeActivity form() {
        // Built without an Intent; the tests only need its next-step button.
        UserStateActivity state = Robolectric.buildActivity(UserStateActivity.class).setup().get();
        assertEquals("用户状态", ((TextView) state.findViewById(R.id.tv_title)).getText().toString());
        click(state.findViewById(R.id.tv_next_step));
        assertTrue(state.isFinishing());
        Intent next = shadowOf(state).getNextStartedActivity();
        assertEquals(CompleteInfoFirstTimeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CompleteInfoFirstTimeActivity.class, next).setup().get();
    }

    private static String text(CompleteInfoFirstTimeActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** 确定 in the picker the tap opened. */
    private static void pick() {
        // There is no wait here, so this relies on the picker being open by the time the preceding
        // click returns.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    private void fill(CompleteInfoFirstTimeActivity a) {
        click(a.findViewById(R.id.layout_birth));
        pick();
        // the nations come from the server; the first is chosen
        waitFor("nations", () -> {
            click(a.findViewById(R.id.layout_race));
            click(withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定"));
            return !"请选择".equals(text(a, R.id.tv_choose));
        });
        ((EditText) a.findViewById(R.id.et_pre_high)).setText("162");
        ((EditText) a.findViewById(R.id.et_pre_weight)).setText("52");
        click(a.findViewById(R.id.layout_baby_sum));
        pick();
    }

    @Test
    public void formSavesTheProfileAndOpensTheMainScreen() {
        CompleteInfoFirstTimeActivity a = form();
        assertEquals("保存", text(a, R.id.tv_other));
        fill(a);
        assertEquals("1990-06-15", text(a, R.id.tv_user_birth));
        assertEquals("汉族", text(a, R.id.tv_choose));
        assertEquals("单胎", text(a, R.id.tv_baby_sum_choose));
        click(a.findViewById(R.id.layout_due_date));
        // The calculator is only started here, not run. The post below stands in for its answer.
        assertEquals(PregnantCalculatorActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // the due-date calculator hands its date back as event 10004
        EventBus.getDefault().post(new EventMessage<>(10004, "2025-03-01"));
        // The field shows the date as soon as the post returns, with no wait.
        assertEquals("2025-03-01", text(a, R.id.tv_due_date_choose));

        click(a.findViewById(R.id.tv_other));
        // Saving is a server round trip, so the test waits for the form to finish.
        waitFor("saved", a::isFinishing);
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A saved profile sets the "isFull" cache value to "1".
        assertEquals("1", CacheManager.getInstance("isFull").read("isFull", ""));
        JsonObject user = app.server().store().user(AppTestSupport.PHONE);
        assertEquals("1990-06-15", Store.str(user, "custBirthday"));
        // The nation is shown as 汉族 but stored as the code "01".
        assertEquals("01", Store.str(user, "custNation"));
        assertEquals("162", Store.str(user, "custHeight"));
        List<JsonObject> archives = app.server().store().records(MineB.custId(), "pregArchives");
        // The newest archive is the last record, and it holds the due date and embryo count saved
        // by this form.
        JsonObject current = archives.get(archives.size() - 1);
        assertEquals("2025-03-01", Store.str(current, "pregExpectingDate"));
        // 单胎 is stored as "1".
        assertEquals("1", Store.str(current, "pregEmbryoNum"));
    }

    @Test
    public void eachFieldIsCheckedInTurn() {
        CompleteInfoFirstTimeActivity a = form();
        click(a.findViewById(R.id.tv_other));
        // On an empty form the birth date is checked first.
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
        fill(a);
        ((EditText) a.findViewById(R.id.et_pre_high)).setText("231");
        click(a.findViewById(R.id.tv_other));
        assertEquals("请填写正确身高(100-230 cm)", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_pre_high)).setText("162");
        click(a.findViewById(R.id.tv_other));
        // With height fixed, the due date is the next missing field, so the form stays open.
        assertEquals("请选择预产期", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void ethnicityConfirmedBeforeTheListHasComeStaysUnchosen() {
        // no nation has come from the server
        app.server().on("code/getCodeByKind", true, r -> new JsonArray());
        CompleteInfoFirstTimeActivity a = form();
        click(a.findViewById(R.id.layout_race));
        click(withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定"));
        // Confirming an empty popup leaves the placeholder 请选择 in place.
        assertEquals("请选择", text(a, R.id.tv_choose));
    }
}
