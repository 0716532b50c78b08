/*
 * Tests the three daily task lists: the diet record list, the blood sugar list and the diet action
 * list. Each test writes its tasks as a JSON array, and `open` turns that into the activity's
 * "data" extra, adding an optional "taskTime". The test then taps rows of `rv_task` and reads the
 * intent the tap started: a web page or the publishing page, with the extras derived from the
 * task's fields. Every test logs in through the rule before opening a list.
 */
package com.welriren.myapreg.views.activity.diet;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.views.DietTestSupport.memberId;
import static com.welriren.myapreg.views.DietTestSupport.start;
import static com.welriren.myapreg.views.DietTestSupport.started;
import static com.welriren.myapreg.views.DietTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.DietTestSupport;
import com.welriren.myapreg.views.activity.circle.publish.PublishActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.fragment.home.main.model.HealthTaskBean;
import com.welriren.mylib.base.EventMessage;

import java.time.LocalDate;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The daily task lists (diet record, blood sugar, diet action), as the home page opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = DietTestSupport.SCREEN)
public class TaskListsTest {

    /**
     * Supplies the login, the click helper and the server state that the started pages read from.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Parses the task JSON into beans, puts the list under "data", and starts the activity through
     * `DietTestSupport.start`, so each list is built from exactly the tasks a test names.
     */
    private static <T extends Activity> T open(Class<T> type, String tasks, String taskTime) {
        // The `TypeToken` keeps the element type `HealthTaskBean`, so Gson builds beans rather
        // than maps. Gson reads strings leniently, which lets the tests' unquoted keys and
        // single-quoted values parse.
        ArrayList<HealthTaskBean> data = new Gson().fromJson(tasks, new TypeToken<ArrayList<HealthTaskBean>>() {
        }.getType());
        // `ArrayList` has no dedicated `putExtra` overload, so the list goes in through the
        // `Serializable` form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("data", data);
        // With a null `taskTime` the extra is left out entirely. The first test shows the diet
        // list then falls back to today: `param2` equals `LocalDate.now()`.
        if (taskTime != null) {
            intent.putExtra("taskTime", taskTime);
        }
        return start(type, intent);
    }

    /**
     * Every task list uses the same `rv_task` id, so one helper serves all three activities.
     */
    private static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.rv_task);
    }

    /**
     * Task state 0 shows the to-do label and state 1 the done label. Only the open task leads
     * anywhere.
     */
    @Test
    public void anOpenDietTaskOpensTheMealsRecordPageAndADoneOneNothing() {
        app.login();
        DietTaskActivity diet = open(DietTaskActivity.class, "[{taskName:'记录早加餐',taskState:0,taskRecordType:'27'},"
                + "{taskName:'记录午餐',taskState:1,taskRecordType:'2'}]", null);
        assertEquals("记录早加餐|去完成", texts(rows(diet).getChildAt(0)));
        assertEquals("记录午餐|已完成", texts(rows(diet).getChildAt(1)));
        click(rows(diet).getChildAt(1));
        // Null means the tap on the done row queued no activity at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(rows(diet).getChildAt(0));
        Intent page = started(WebViewActivity.class);
        assertTrue(page.getStringExtra("url").endsWith("/nfood/add"));
        assertEquals(LocalDate.now().toString(), page.getStringExtra("param2"));
        // The task's `taskRecordType` is '27', yet `param3` is "2", so the list maps the record
        // type instead of passing it through.
        assertEquals("2", page.getStringExtra("param3"));
        assertEquals(memberId(), page.getStringExtra("param7"));
        // a published check-in (10018) closes the list
        EventBus.getDefault().post(new EventMessage(10018));
        // The list finishes as soon as the event is posted, so the subscription must be live while
        // the list is showing.
        assertTrue(diet.isFinishing());
    }

    /**
     * `taskRecordType` '10' ("after-dinner 2h") comes out as `param3` "6". The given `taskTime`
     * "2026-03-01" becomes `param2` unchanged.
     */
    @Test
    public void aSugarTaskOpensTheGlucosePageForItsSlot() {
        app.login();
        SugarTaskActivity sugar = open(SugarTaskActivity.class, "[{taskName:'空腹血糖',taskState:0,taskType:'2',taskRecordType:'5'},"
                + "{taskName:'晚餐后2h血糖',taskState:0,taskType:'2',taskRecordType:'10'}]", "2026-03-01");
        assertEquals("晚餐后2h血糖|去完成", texts(rows(sugar).getChildAt(1)));
        click(rows(sugar).getChildAt(1));
        Intent page = started(WebViewActivity.class);
        assertTrue(page.getStringExtra("url").endsWith("/sugar"));
        assertEquals("2026-03-01", page.getStringExtra("param2"));
        assertEquals("6", page.getStringExtra("param3"));
    }

    /**
     * A sugar-list task of `taskType` '1' with an empty record type bypasses the glucose page and
     * goes to publishing with `recordType` "0".
     */
    @Test
    public void aSugarTaskWithoutARecordTypeOpensPublishing() {
        app.login();
        SugarTaskActivity sugar = open(SugarTaskActivity.class, "[{taskName:'餐后散步',taskState:0,taskType:'1',taskRecordType:'',taskIds:'T7'}]", null);
        click(rows(sugar).getChildAt(0));
        assertEquals("0", started(PublishActivity.class).getStringExtra("recordType"));
    }

    /**
     * Here the record type is absent altogether (null in the bean), and it still maps to
     * `recordType` "0", the same as the empty string does in the sugar list.
     */
    @Test
    public void anActionTaskWithoutARecordTypeOpensPublishing() {
        app.login();
        ActionTaskActivity action = open(ActionTaskActivity.class, "[{taskName:'餐后散步',taskState:0,taskIds:'T7'}]", null);
        click(rows(action).getChildAt(0));
        assertEquals("0", started(PublishActivity.class).getStringExtra("recordType"));
    }

    /**
     * Row 0 (record type '3') goes straight to publishing. Row 1 (record type '0') has a
     * `taskUri`, so it opens its introduction instead. Row 2 is done and shows the check-in label.
     */
    @Test
    public void anActionTaskSetsTheMealThenOpensItsIntroductionOrPublishing() {
        app.login();
        ActionTaskActivity action = open(ActionTaskActivity.class, "[{taskName:'晒晚餐',taskState:0,taskRecordType:'3',taskIds:'T9'},"
                + "{taskName:'餐后散步',taskState:0,taskRecordType:'0',taskDesc:'饭后走20分钟',taskUri:'walk',taskIds:'T8'},"
                + "{taskName:'晒早餐',taskState:1,taskRecordType:'1'}]", "2026-03-01");
        assertEquals("晒早餐|已打卡", texts(rows(action).getChildAt(2)));
        click(rows(action).getChildAt(0));
        // The tap stores the meal's time interval on the application singleton before publishing
        // starts, and record type '3' becomes interval "5". Other screens read it from there
        // rather than from the intent.
        assertEquals("5", BaseApplication.getInstance().getTimeInterval());
        Intent publish = started(PublishActivity.class);
        assertEquals("3", publish.getStringExtra("recordType"));
        // `taskId` comes from the bean's `taskIds` field, and `taskTime` is passed along as given.
        assertEquals("T9", publish.getStringExtra("taskId"));
        assertEquals("2026-03-01", publish.getStringExtra("taskTime"));

        click(rows(action).getChildAt(1));
        Intent intro = started(WebViewActivity.class);
        assertTrue(intro.getStringExtra("url").endsWith("/action"));
        // The introduction page gets the task's `taskUri` as `param1` and its `taskIds` as
        // `param2`.
        assertEquals("walk", intro.getStringExtra("param1"));
        assertEquals("T8", intro.getStringExtra("param2"));
    }
}
