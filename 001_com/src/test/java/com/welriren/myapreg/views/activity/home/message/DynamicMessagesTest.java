/*
 * Tests the two dynamic-message screens: answers to the user's questions, and interaction messages
 * split into a comments tab and a likes-and-follows tab. message() seeds each record into the
 * server store under a kind. readState() later reads the stored msgReadState back, so a test can
 * prove that a tap marked the message read on the server. Unread dots follow msgReadState: "0" is
 * unread and "1" is read. Tapping a row either opens the post in the web screen, opens the
 * sender's homepage, or, for a follow without role, starts nothing.
 */
package com.welriren.myapreg.views.activity.home.message;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.home.HomeScreens.give;
import static com.welriren.myapreg.views.activity.home.HomeScreens.row;
import static com.welriren.myapreg.views.activity.home.HomeScreens.rows;
import static com.welriren.myapreg.views.activity.home.HomeScreens.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.home.message.answer.DynamicAnswerActivity;
import com.welriren.myapreg.views.activity.home.message.interaction.DynamicInteractionActivity;
import com.welriren.myapreg.views.activity.homepage.page.HomepageActivity;
import com.welriren.mylib.cache.CacheManager;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Q&A answers to my questions, and interaction messages (comments; likes and follows): unread dots, read on a tap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DynamicMessagesTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Fields are read as key/value pairs, two at a time, so an odd-length list throws at fields[i
     * + 1]. The object returned by give is kept because readState reads its "id" back.
     */
    private JsonObject message(String kind, String time, String... fields) {
        JsonObject m = new JsonObject();
        m.addProperty("createTime", time);
        for (int i = 0; i < fields.length; i += 2) {
            m.addProperty(fields[i], fields[i + 1]);
        }
        return give(app, kind, "id", m);
    }

    /**
     * Looks up this user's record of the given kind by id and returns its msgReadState. The lock
     * is taken on the store, as elsewhere in these tests, while the screen's requests may also use
     * it. A missing record or field makes get return null and the call throw.
     */
    private String readState(String kind, JsonObject m) {
        synchronized (app.server().store()) {
            return app.server().store().find(CacheManager.getCustId(), kind, "id", m.get("id").getAsString()).get("msgReadState").getAsString();
        }
    }

    @Test
    public void answersWithRoleBadgesAndATapReadsAndOpensThePost() {
        app.login();
        // A role-2 answer carries no title fields, yet its row shows a fixed title text, so that
        // text comes from the role, not the data.
        message("questionMsgs", "2024-05-01 10:00", "role", "2", "msgOriginUserName", "小张", "msgContent", "多喝水",
                "content", "孕吐怎么办", "carId", "p1", "msgReadState", "1");
        // A role-3 answer shows docCall, hospitalName and departmentName; it starts unread.
        JsonObject doctor = message("questionMsgs", "2024-05-02 10:00", "role", "3", "msgOriginUserName", "李医生",
                "docCall", "主任医师", "hospitalName", "市妇幼保健院", "departmentName", "产科", "msgContent", "少量多餐",
                "content", "血糖高怎么吃", "carId", "p2", "msgReadState", "0");
        DynamicAnswerActivity a = Robolectric.buildActivity(DynamicAnswerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicAnswerActivity.class)).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler);
        waitFor("answers", () -> list.getAdapter().getItemCount() == 2);
        // The later answer is listed first; each row ends with the user's own question after a
        // fixed prefix.
        assertEquals(Arrays.asList(
                "李医生|主任医师|市妇幼保健院|产科|回答了你的问题|少量多餐|2024-05-02 10:00|我：|血糖高怎么吃",
                "小张|健康管理师|回答了你的问题|多喝水|2024-05-01 10:00|我：|孕吐怎么办"), rows(list));
        // Row 0 is the unread answer, so its dot is visible. The read answer keeps its space but
        // hides the dot.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_dot).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.iv_dot).getVisibility());

        // web returns the arguments handed to the web screen opened under this title and address:
        // the user id, then carId "p2", then an empty value and two nulls.
        row(list, 0).performClick();
        assertEquals(Arrays.asList(CacheManager.getCustId(), "p2", "", null, null),
                web("帖子详情", "https://web.sample-app.example/article/postDetail"));
        // Marking read is a request, so the dot clears only after it returns. The store then holds
        // "1".
        waitFor("dot gone", () -> row(list, 0).findViewById(R.id.iv_dot).getVisibility() == View.INVISIBLE);
        assertEquals("1", readState("questionMsgs", doctor));
    }

    @Test
    public void commentsAndLikesFollowsInTwoTabsWithUnreadDots() {
        app.login();
        // A type 2 message is a comment and goes to the left tab. Types 1 (like) and 5 (follow)
        // below go to the right tab.
        JsonObject comment = message("interactMsgs", "2024-05-03 08:00", "type", "2", "msgOriginUserName", "小红", "role", "1",
                "msgContent", "写得真好", "content", "今天的早餐", "carTypeShow", "1", "carId", "p3", "msgReadState", "0");
        message("interactMsgs", "2024-05-02 08:00", "type", "1", "msgOriginUserName", "小蓝", "role", "1",
                "msgContent", "赞了你的帖子", "content", "晚餐打卡", "carTypeShow", "2", "carId", "p4", "msgReadState", "1");
        message("interactMsgs", "2024-05-04 08:00", "type", "5", "msgOriginUserName", "小绿", "role", "1",
                "msgOriginUserId", "u9", "content", "", "carTypeShow", "1", "msgReadState", "1");
        DynamicInteractionActivity a = Robolectric.buildActivity(DynamicInteractionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicInteractionActivity.class)).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler);
        // The first tab lists only the one comment.
        waitFor("comments", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("小红|写得真好|2024-05-03 08:00|我：|今天的早餐"), rows(list));
        // The left dot is shown because the comment is unread. The right dot is GONE, not
        // INVISIBLE, since both right-tab messages are read.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_left_dot).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_right_dot).getVisibility());
        row(list, 0).performClick();
        assertEquals(Arrays.asList(CacheManager.getCustId(), "p3", "", null, null),
                web("详情", "https://web.sample-app.example/article/postDetail"));
        // The read request is asynchronous, so the test polls the store rather than checking once.
        waitFor("read", () -> "1".equals(readState("interactMsgs", comment)));

        // tv_right switches to the second tab; the same RecyclerView is refilled with likes and
        // follows.
        click(a.findViewById(R.id.tv_right));
        waitFor("likes and follows", () -> list.getAdapter().getItemCount() == 2);
        // Newest first: the follow row has no post line, and the like row shows the post content
        // between dashes.
        assertEquals(Arrays.asList("小绿|关注了你|2024-05-04 08:00", "小蓝|赞了你的帖子|2024-05-02 08:00|- 晚餐打卡 -"), rows(list));
        // The left dot went away once the comment was read.
        assertEquals(View.GONE, a.findViewById(R.id.iv_left_dot).getVisibility());
        // Tapping the follow row opens the sender's homepage, passing msgOriginUserId as
        // pageUserID and role as pageUserType.
        row(list, 0).performClick();
        Intent homepage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomepageActivity.class.getName(), homepage.getComponent().getClassName());
        assertEquals("u9", homepage.getStringExtra("pageUserID"));
        assertEquals("1", homepage.getStringExtra("pageUserType"));
    }

    @Test
    public void aFollowWithoutPostOrRoleIsListedAndItsTapOpensNothing() {
        app.login();
        message("interactMsgs", "2024-05-03 08:00", "type", "2", "msgOriginUserName", "小红", "role", "1",
                "msgContent", "写得真好", "content", "今天的早餐", "carTypeShow", "1", "carId", "p3", "msgReadState", "1");
        // This follow has no role, content or carTypeShow.
        message("interactMsgs", "2024-05-04 08:00", "type", "5", "msgOriginUserName", "小绿", "msgOriginUserId", "u9", "msgReadState", "1");
        DynamicInteractionActivity a = Robolectric.buildActivity(DynamicInteractionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicInteractionActivity.class)).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler);
        waitFor("comments", () -> list.getAdapter().getItemCount() == 1);
        click(a.findViewById(R.id.tv_right));
        waitFor("follows", () -> rows(list).equals(Arrays.asList("小绿|关注了你|2024-05-04 08:00")));
        row(list, 0).performClick();
        // The row is still listed, but tapping it starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
