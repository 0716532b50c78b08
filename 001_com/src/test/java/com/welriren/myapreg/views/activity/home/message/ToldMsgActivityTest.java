/*
 * Tests the doctors' reminder screens. remind() seeds exhort records, optionally with a plan link
 * and one day holding one task. ToldMsgActivity lists one row per doctor with the latest reminder
 * and an unread count. ToldMsgRecordActivity, opened with a doctorId extra, lists that doctor's
 * reminders and the task buttons nested inside them. Read state and task completion live on the
 * server. The screens show changes only after they request again, on resume or when a task button
 * is clicked.
 */
package com.welriren.myapreg.views.activity.home.message;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.idle;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.home.HomeScreens.give;
import static com.welriren.myapreg.AppTestSupport.pull;
import static com.welriren.myapreg.views.activity.home.HomeScreens.row;
import static com.welriren.myapreg.views.activity.home.HomeScreens.rows;
import static com.welriren.myapreg.views.DietTestSupport.texts;
import static com.welriren.myapreg.views.activity.home.HomeScreens.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.home.message.warn.details.ToldMsgRecordActivity;
import com.welriren.myapreg.views.activity.home.message.warn.main.ToldMsgActivity;
import com.welriren.mylib.cache.CacheManager;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Doctors' reminders (叮嘱): the doctors with unread counts, one doctor's reminders, checking a task done. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ToldMsgActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /** A doctor's reminder to the user: type 1 plain, 3 daily check with a task of the day. */
    private JsonObject remind(String doctorId, String time, int type, String content, String taskType) {
        // Uses a fixed task day for tests that do not care which day it is.
        return remind(doctorId, time, type, content, taskType, "2024-05-10");
    }

    /**
     * With taskType null the reminder is plain, with no plan link and no tasks. Otherwise a
     * message object is added holding planText and planUrl, plus dataArr with one day on date.
     * That day has one task, whose taskUri and taskIds the opened article receives.
     */
    private JsonObject remind(String doctorId, String time, int type, String content, String taskType, String date) {
        JsonObject e = new JsonObject();
        e.addProperty("doctorId", doctorId);
        e.addProperty("createTime", time);
        e.addProperty("messageType", type);
        e.addProperty("messageContent", content);
        e.addProperty("targetUserName", "王麦");
        e.addProperty("relationName", "本人");
        if (taskType != null) {
            JsonObject task = new JsonObject();
            task.addProperty("taskName", "学习：控糖饮食");
            task.addProperty("taskType", taskType);
            task.addProperty("taskRecordType", "20");
            task.addProperty("taskUri", "k301");
            task.addProperty("taskIds", "t9");
            JsonArray tasks = new JsonArray();
            tasks.add(task);
            JsonObject day = new JsonObject();
            day.addProperty("date", date);
            day.add("data", tasks);
            JsonArray days = new JsonArray();
            days.add(day);
            JsonObject message = new JsonObject();
            message.addProperty("planText", "查看饮食方案");
            message.addProperty("planUrl", "https://h5.example/plan/1");
            message.add("dataArr", days);
            e.add("message", message);
        }
        return give(app, "exhorts", "id", e);
    }

    /**
     * The controller is returned so tests can pause and resume the screen to make it request
     * again.
     */
    private ActivityController<ToldMsgRecordActivity> record(String doctorId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToldMsgRecordActivity.class).putExtra("doctorId", doctorId);
        return Robolectric.buildActivity(ToldMsgRecordActivity.class, intent).setup();
    }

    /** The task button of the first day of a reminder row. */
    private static View taskButton(RecyclerView records, int i) {
        RecyclerView days = row(records, i).findViewById(R.id.rvList);
        RecyclerView tasks = row(days, 0).findViewById(R.id.rvClockIn);
        return row(tasks, 0).findViewById(R.id.tvClockInBtn);
    }

    @Test
    public void doctorsWithUnreadCountsAndOneDoctorsReminders() {
        app.login();
        // The first doctor gets two reminders and the second gets one.
        remind("d501", "2024-05-01 09:00:00", 1, "按时测血糖", null);
        remind("d501", "2024-05-02 09:00:00", 3, "每天学习一篇", "1");
        remind("d502", "2024-04-30 09:00:00", 1, "下周复查", null);
        ActivityController<ToldMsgActivity> c = Robolectric.buildActivity(ToldMsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ToldMsgActivity.class)).setup();
        RecyclerView doctors = c.get().findViewById(R.id.rv_told_msg);
        // Reminders are grouped into one row per doctor.
        waitFor("doctors", () -> doctors.getAdapter().getItemCount() == 2);
        // Each doctor row shows his latest reminder and unread count. The doctor's name and title
        // are not seeded here, so they come from the server by doctorId. The doctor with the newer
        // latest reminder comes first, and the last row also carries the list-end footer.
        assertEquals(Arrays.asList(
                "李医生|主任医师|市妇幼保健院|2024-05-02 09:00:00|每天学习一篇|服务人：王麦(本人)|2",
                "王医生|副主任医师|人民医院|2024-04-30 09:00:00|下周复查|服务人：王麦(本人)|1|已经到底了~"), rows(doctors));

        click(row(doctors, 0));
        ToldMsgRecordActivity r = next(ToldMsgRecordActivity.class);
        assertEquals("d501", r.getIntent().getStringExtra("doctorId"));
        RecyclerView records = r.findViewById(R.id.rv_told_record);
        waitFor("reminders", () -> records.getAdapter().getItemCount() == 2);
        List<String> shown = rows(records);
        // Inside a doctor's page the oldest reminder comes first, the reverse of the doctors list.
        // The served-person text here uses full-width brackets.
        assertEquals("2024-05-01 09:00:00|李医生|主任医师|市妇幼保健院|按时测血糖|服务人：王麦（本人）", shown.get(0));
        // Only the type-3 reminder with a plan shows the plan link text.
        assertEquals("2024-05-02 09:00:00|李医生|主任医师|市妇幼保健院|每天学习一篇|服务人：王麦（本人）|查看饮食方案", shown.get(1));
        // The task is not done yet, so its button shows the not-done label.
        assertEquals("去学习", texts(taskButton(records, 1)));
        // The plan link starts an activity whose "url" extra is planUrl.
        click(row(records, 1).findViewById(R.id.tvToldLink));
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://h5.example/plan/1", link.getStringExtra("url"));

        // read now: back on the doctors' list the badge is gone
        c.pause().resume();
        waitFor("read", () -> rows(doctors).get(0).endsWith("服务人：王麦(本人)"));
    }

    @Test
    public void aTaskNotDoneOpensItAndIsDoneOnReturnATaskDoneMeanwhileIsMarkedAtOnce() {
        app.login();
        remind("d501", "2024-05-02 09:00:00", 3, "每天学习一篇", "1");
        ActivityController<ToldMsgRecordActivity> c = record("d501");
        RecyclerView records = c.get().findViewById(R.id.rv_told_record);
        waitFor("reminder", () -> records.getAdapter().getItemCount() == 1);

        // A task not yet done opens the article in the web screen with the user id, taskUri,
        // taskIds and the task's day.
        click(taskButton(records, 0));
        List<String> opened = web("科普详情", "https://h5.example/wiki/article");
        assertEquals(Arrays.asList(CacheManager.getCustId(), "k301", "t9", "2024-05-10"), opened.subList(0, 4));
        // the task is done elsewhere; back on this screen the reminder is asked for again
        JsonObject done = new JsonObject();
        done.addProperty("date", "2024-05-10");
        done.addProperty("taskRecordType", "20");
        done.addProperty("taskType", "1");
        give(app, "taskDone", "doneId", done);
        // On resume the reminder is requested again, and the button takes the done label.
        c.pause().resume();
        waitFor("done", () -> "已学习".equals(texts(taskButton(records, 0))));

        // a task done elsewhere after the list was shown: checking it marks it done without opening anything
        remind("d502", "2024-05-03 09:00:00", 3, "继续学习", "1", "2024-05-11");
        RecyclerView list = record("d502").get().findViewById(R.id.rv_told_record);
        waitFor("reminder", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("去学习", texts(taskButton(list, 0)));
        // Only the date changes, so the record now matches the new task. deepCopy gives the store
        // an object separate from the one given before.
        done.addProperty("date", "2024-05-11");
        give(app, "taskDone", "doneId", done.deepCopy());
        // The button is clicked without a reload, so the screen must check with the server at
        // click time. It marks the task done and starts no activity.
        click(taskButton(list, 0));
        waitFor("marked", () -> "已学习".equals(texts(taskButton(list, 0))));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void olderRemindersComeOnTopWhenPulledDown() {
        app.login();
        // Six plain reminders from one doctor, one per day from day 1 to day 6.
        for (int d = 1; d <= 6; d++) {
            remind("d502", "2024-05-0" + d + " 09:00:00", 1, "第" + d + "条", null);
        }
        ActivityController<ToldMsgRecordActivity> c = record("d502");
        RecyclerView records = c.get().findViewById(R.id.rv_told_record);
        // The first page holds the newest five, shown oldest first, so row 0 is day 2 and row 4 is
        // day 6.
        waitFor("newest five", () -> records.getAdapter().getItemCount() == 5);
        assertTrue(rows(records).get(0).startsWith("2024-05-02"));
        assertTrue(rows(records).get(4).startsWith("2024-05-06"));
        // Pulling down (true) on this screen loads the older page above the current rows instead
        // of replacing them.
        pull(c.get().findViewById(R.id.smart_refresh), true);
        waitFor("older on top", () -> records.getAdapter().getItemCount() == 6);
        assertTrue(rows(records).get(0).startsWith("2024-05-01"));
    }
}
