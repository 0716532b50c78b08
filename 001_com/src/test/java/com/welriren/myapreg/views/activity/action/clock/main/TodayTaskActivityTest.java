/*
 * Checks the today's-tasks screen: it lists a community's open check-in tasks from the stub
 * server, hands the chosen task to the publishing screen, and answers the publish broadcast on the
 * EventBus with a success popup. The second test first publishes through the app's own Retrofit
 * API, so the server marks a task done before the list loads, and the list is expected to leave
 * that task out. Screens are built through DietTestSupport.start, and the intents they send out
 * are read back with started.
 */
package com.welriren.myapreg.views.activity.action.clock.main;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.DietTestSupport.api;
import static com.welriren.myapreg.AppTestSupport.pause;
import static com.welriren.myapreg.views.DietTestSupport.start;
import static com.welriren.myapreg.views.DietTestSupport.started;
import static com.welriren.myapreg.views.DietTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.views.DietTestSupport;
import com.welriren.myapreg.views.activity.action.clock.dynamic.PublishCircleActivity;
import com.welriren.myapreg.views.activity.action.free.ActionDetailsActivity;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.cache.CacheManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A community's check-in tasks for today. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = DietTestSupport.SCREEN)
public class TodayTaskActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /** As the community pages open it. */
    private static TodayTaskActivity open(String communityId, String circleTag) {
        // communityId selects whose tasks load, and circleTag is free or pay, the two values the
        // tests use.
        return start(TodayTaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), TodayTaskActivity.class)
                .putExtra("communityId", communityId).putExtra("circleTag", circleTag));
    }

    @Test
    public void todaysTasksLeadToTheirCheckInAndAPublishedOneShowsTheSuccessPopup() {
        app.login();
        TodayTaskActivity tasks = open("C1", "free");
        RecyclerView list = tasks.findViewById(R.id.rv_today_task);
        // C1 has two open tasks when nothing is done yet, and the rows load asynchronously.
        waitFor("the tasks", () -> list.getChildCount() == 2);
        assertEquals("早餐打卡|打卡", texts(list.getChildAt(0)));
        assertEquals("午餐打卡|打卡", texts(list.getChildAt(1)));
        pause();
        // The check-in button of the second row belongs to the lunch task.
        click(list.getChildAt(1).findViewById(R.id.tv_daka));
        Intent checkIn = started(PublishCircleActivity.class);
        assertEquals("1", checkIn.getStringExtra("FROM_TAG"));
        assertEquals("C1", checkIn.getStringExtra("communityId"));
        // The lunch task is sent as recordType 2 and taskId T12, and FROM_TAG 1 goes with the free
        // circleTag.
        assertEquals(2, checkIn.getIntExtra("recordType", 0));
        assertEquals("T12", checkIn.getStringExtra("taskId"));
        // Opening a task also stores a time interval on the application, and the test expects 3
        // for this task.
        assertEquals("3", BaseApplication.getInstance().getTimeInterval());

        // the check-in screen tells of its post
        EventBus.getDefault().post(new EventMessage<>(10013, "free,C1"));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup's button opens the community page for C1 and closes the task list.
        click(popup.getContentView().findViewById(R.id.tv_check_active));
        assertEquals("C1", started(ActionDetailsActivity.class).getStringExtra("communityId"));
        assertTrue(tasks.isFinishing());
    }

    @Test
    public void aTaskDoneByAPostLeavesTheListAndPublishingWithoutATaskIsOpen() {
        app.login();
        HashMap<String, Object> post = new HashMap<>();
        post.put("carContent", "今天早餐吃了燕麦粥和鸡蛋，很饱");
        post.put("carPersonId", CacheManager.getCustId());
        post.put("communityId", "C1");
        post.put("taskIds", "T11");
        // Publishing with taskIds T11 marks the breakfast task done on the server, and the reply
        // pairs the circle tag with the community.
        assertEquals("free,C1", api(new RetrofitHelper().getMntApi().addPosts(post)).getForwardCommunityId());
        TodayTaskActivity tasks = open("C1", "pay");
        RecyclerView list = tasks.findViewById(R.id.rv_today_task);
        // Only the lunch task is left, so the list has one row.
        waitFor("the open task", () -> list.getChildCount() == 1);
        assertEquals("午餐打卡|打卡", texts(list.getChildAt(0)));

        // Publishing from the list itself sends no task, FROM_TAG 2 follows the pay circleTag it
        // was opened with, and the list closes.
        click(tasks.findViewById(R.id.tv_publish));
        Intent publish = started(PublishCircleActivity.class);
        assertEquals("2", publish.getStringExtra("FROM_TAG"));
        assertNull(publish.getStringExtra("taskId"));
        assertTrue(tasks.isFinishing());
    }
}
