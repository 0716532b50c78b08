/*
 * Checks how HealthTaskHelper.launchTask turns a HealthTaskBean into a started screen. For each
 * task type and record type code, the tests assert the component, url and extras of the intent
 * that started() returns. The four-argument call with true is the reminder path and the
 * three-argument call is the home tab path. The tests show these differ in extras such as param7
 * on the introduction page. Every launch goes from AppTestSupport.host() with a fixed day; an
 * empty day or an unknown code must start nothing.
 */
package com.welriren.myapreg.views.activity.homepage;

import static com.welriren.myapreg.views.fragment.find.FindTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.circle.publish.PublishActivity;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.fragment.home.main.model.HealthTaskBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Launching a health task from a reminder (as the reminder list calls it) and from the home tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HealthTaskHelperTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * A fixed day, so the taskTime extras can be compared exactly whatever the clock says.
     */
    private static final String DAY = "2024-03-15";

    /**
     * Builds a bare task from its two codes and a single task id. The record code may be null for
     * the list-style tasks, which are told apart by their type alone.
     */
    private static HealthTaskBean task(String type, String recordType) {
        HealthTaskBean t = new HealthTaskBean();
        t.setTaskType(type);
        t.setTaskRecordType(recordType);
        t.setTaskIds("task1");
        return t;
    }

    @Test
    public void anActionTaskFromAReminderOpensPublishingAsAnUrgedTask() {
        app.login();
        // One community is attached so the test can check that it is carried into the posts extra
        // of the publishing screen.
        HealthTaskBean action = task("3", "27");
        PostListResponse circle = new PostListResponse();
        circle.setCommunityId("c1");
        action.setCommunities(new ArrayList<>(Collections.singletonList(circle)));
        HealthTaskHelper.launchTask(AppTestSupport.host(), action, DAY, true);

        Intent publish = started();
        assertEquals(PublishActivity.class.getName(), publish.getComponent().getClassName());
        assertTrue(publish.getBooleanExtra("isUrgeTask", false));
        assertEquals("27", publish.getStringExtra("recordType"));
        assertEquals("task1", publish.getStringExtra("taskId"));
        assertEquals(DAY, publish.getStringExtra("taskTime"));
        assertEquals("c1", ((List<PostListResponse>) publish.getSerializableExtra("posts")).get(0).getCommunityId());
        // the meal slot of a supper task is kept for the record pages
        assertEquals("2", BaseApplication.getInstance().getTimeInterval());

        // with an introduction the action's page opens first, told it came from a reminder
        action.setTaskDesc("每天散步30分钟");
        action.setTaskUri("walk");
        HealthTaskHelper.launchTask(AppTestSupport.host(), action, DAY, true);
        Intent intro = started();
        assertEquals(WebViewActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("https://h5.example/action", intro.getStringExtra("url"));
        assertEquals("1", intro.getStringExtra("param7"));
        // from the home tab it is an ordinary task
        HealthTaskHelper.launchTask(AppTestSupport.host(), action, DAY);
        // The home tab path leaves param7 out entirely; it is null, not some other value.
        assertNull(started().getStringExtra("param7"));
    }

    @Test
    public void eachTaskTypeOpensItsScreen() {
        app.login();
        // A list-style task carries its subtasks in tasks, and the whole list reaches
        // DietTaskActivity as the data extra (one entry here).
        HealthTaskBean diet = task("RecordDiet", null);
        diet.setTasks(new ArrayList<>(Collections.singletonList(task("2", "1"))));
        HealthTaskHelper.launchTask(AppTestSupport.host(), diet, DAY, true);
        Intent dietTasks = started();
        assertEquals("com.welriren.myapreg.views.activity.diet.DietTaskActivity", dietTasks.getComponent().getClassName());
        assertEquals(1, ((List<?>) dietTasks.getSerializableExtra("data")).size());

        // The sugar list is launched from the home tab and is handed the day as taskTime instead
        // of a list.
        HealthTaskHelper.launchTask(AppTestSupport.host(), task("RecordSugar", null), DAY);
        Intent sugarTasks = started();
        assertEquals("com.welriren.myapreg.views.activity.diet.SugarTaskActivity", sugarTasks.getComponent().getClassName());
        assertEquals(DAY, sugarTasks.getStringExtra("taskTime"));

        // record tasks: code 7 is glucose type 3, code 28 the afternoon snack
        HealthTaskHelper.launchTask(AppTestSupport.host(), task("2", "7"), DAY);
        Intent sugar = started();
        assertEquals("https://h5.example/sugar", sugar.getStringExtra("url"));
        assertEquals("3", sugar.getStringExtra("param3"));
        HealthTaskHelper.launchTask(AppTestSupport.host(), task("2", "28"), DAY);
        Intent meal = started();
        assertEquals("https://h5.example/nfood/add", meal.getStringExtra("url"));
        assertEquals("4", meal.getStringExtra("param3"));
        // a scale task
        HealthTaskHelper.launchTask(AppTestSupport.host(), task("3", "26"), DAY);
        assertEquals("https://h5.example/service/formdetail", started().getStringExtra("url"));
    }

    @Test
    public void nothingOpensWithoutADayOrForAnUnknownType() {
        app.login();
        // An empty day stops even a known record task; the next two calls use an unknown type and
        // an unknown record code.
        HealthTaskHelper.launchTask(AppTestSupport.host(), task("2", "7"), "");
        HealthTaskHelper.launchTask(AppTestSupport.host(), task("9", "7"), DAY);
        HealthTaskHelper.launchTask(AppTestSupport.host(), task("2", "99"), DAY);
        // A single null from started() after all three calls shows that none of them started a
        // screen.
        assertNull(started());
    }
}
