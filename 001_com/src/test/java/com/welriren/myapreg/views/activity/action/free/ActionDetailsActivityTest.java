/*
 * Covers the free community page: its header and counts, following and unfollowing through the
 * stub server, its post list, and the check-in button that hands over to today's tasks. The page
 * is launched through actionStart from a host and built from the recorded intent, so it gets the
 * same extras as in the app. A paid community is checked to refuse following until its service is
 * bought.
 */
package com.welriren.myapreg.views.activity.action.free;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.AppTestSupport.host;
import static com.welriren.myapreg.AppTestSupport.pause;
import static com.welriren.myapreg.views.DietTestSupport.start;
import static com.welriren.myapreg.views.DietTestSupport.started;
import static com.welriren.myapreg.views.DietTestSupport.texts;
import static com.welriren.myapreg.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.DietTestSupport;
import com.welriren.myapreg.views.activity.action.clock.main.TodayTaskActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A free community's page: its info, follow and unfollow, its posts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = DietTestSupport.SCREEN)
public class ActionDetailsActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    private static ActionDetailsActivity open(String communityId) {
        // actionStart only records the intent on the host; started() takes it back and start()
        // builds the page from it.
        ActionDetailsActivity.actionStart(host(), communityId);
        return start(ActionDetailsActivity.class, started(ActionDetailsActivity.class));
    }

    private static String text(ActionDetailsActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void theCommunityIsFollowedAndItsPostsShow() {
        app.login();
        ActionDetailsActivity page = open("C1");
        ListView posts = page.findViewById(R.id.lv_action);
        // Both of C1's posts have to be shown before the header is read.
        waitFor("the posts", () -> posts.getChildCount() == 2);
        assertEquals("控糖饮食打卡", text(page, R.id.tv_top_name));
        assertEquals("每天晒出三餐，一起学会吃对食物", text(page, R.id.tv_said));
        // The icon view holds a text badge marking a free community; the paid page below expects a
        // different one.
        assertEquals("免", text(page, R.id.iv_top_icon));
        assertEquals("2", text(page, R.id.tv_top_num_clock));
        // No followers yet, so the button offers to follow.
        assertEquals("0", text(page, R.id.tv_top_num_focus));
        assertEquals("121", text(page, R.id.tv_top_num_browse));
        assertEquals("+ 关注", text(page, R.id.tv_top_focus));
        assertTrue(texts(posts.getChildAt(0)).startsWith("李营养师|2026-01-06 15:00:00|今日加餐推荐"));

        click(page.findViewById(R.id.ll_top_focus));
        // Following changes the label and raises the follower count from 0 to 1, and unfollowing
        // reverses both.
        waitFor("followed", () -> "取消关注".equals(text(page, R.id.tv_top_focus)));
        assertEquals("1", text(page, R.id.tv_top_num_focus));
        pause();
        click(page.findViewById(R.id.ll_top_focus));
        waitFor("unfollowed", () -> "+ 关注".equals(text(page, R.id.tv_top_focus)));
        assertEquals("0", text(page, R.id.tv_top_num_focus));

        click(page.findViewById(R.id.btn_clock_action));
        Intent tasks = started(TodayTaskActivity.class);
        assertEquals("C1", tasks.getStringExtra("communityId"));
        // The check-in button passes this community on as free and closes the page.
        assertEquals("free", tasks.getStringExtra("circleTag"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPaidCommunityIsNotFollowedWithoutItsService() {
        app.login();
        ActionDetailsActivity page = open("C2");
        waitFor("the info", () -> "妊娠糖尿病管理营".equals(text(page, R.id.tv_top_name)));
        assertEquals("付", text(page, R.id.iv_top_icon));
        click(page.findViewById(R.id.ll_top_focus));
        // The refusal arrives as a toast, and the follow label stays unchanged.
        waitFor("the refusal", () -> "付费圈子需开通服务后加入".equals(toast()));
        assertEquals("+ 关注", text(page, R.id.tv_top_focus));
    }
}
