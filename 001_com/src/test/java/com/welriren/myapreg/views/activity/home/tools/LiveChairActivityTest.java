/*
 * Checks the live lectures screen against the stub server as a logged-in user. signUp stores an
 * apply record for a channel, which fills the top card of my sign-ups. The list below pages the
 * shared lives twenty at a time, and tapping either part opens the live's web page for its
 * channel. A local broadcast with the screen's action string makes it reload both parts from page
 * one.
 */
package com.welriren.myapreg.views.activity.home.tools;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.home.HomeScreens.give;
import static com.welriren.myapreg.AppTestSupport.pull;
import static com.welriren.myapreg.views.activity.home.HomeScreens.row;
import static com.welriren.myapreg.views.activity.home.HomeScreens.rows;
import static com.welriren.myapreg.views.DietTestSupport.texts;
import static com.welriren.myapreg.views.activity.home.HomeScreens.web;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.home.tools.live.chair.LiveChairActivity;
import com.welriren.myapreg.views.activity.home.tools.live.mine.LiveMineActivity;
import com.welriren.mylib.cache.CacheManager;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** LIVE lectures: the lives I signed up for on top, the platform's lives below (20 a page); a live opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LiveChairActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Builds the activity with a plain intent and runs it through setup. Callers log in first and
     * then wait for the loads, which finish later.
     */
    private LiveChairActivity open() {
        return Robolectric.buildActivity(LiveChairActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveChairActivity.class)).setup().get();
    }

    /**
     * Adds one record to the user's liveApplies under the applyId key through give. Only the
     * channel id is set, and the card's other texts come from the live with that channel.
     */
    private void signUp(String channelId) {
        JsonObject a = new JsonObject();
        a.addProperty("channelId", channelId);
        give(app, "liveApplies", "applyId", a);
    }

    @Test
    public void myLivesOnTopThePlatformsBelowAndMyLivesScreen() {
        app.login();
        signUp("ch402");
        LiveChairActivity a = open();
        RecyclerView list = a.findViewById(R.id.recycler);
        waitFor("lives", () -> list.getAdapter().getItemCount() == 3);
        View top = a.findViewById(R.id.top_view);
        assertEquals(View.VISIBLE, top.getVisibility());
        // One sign-up gives a count of 1 and fills only the first slot. The second slot is
        // INVISIBLE rather than GONE, so it keeps its space in the layout.
        assertEquals("1", texts(top.findViewById(R.id.tv_num)));
        assertEquals("已预约|孕晚期的睡眠|王医生 | 副主任医师|人民医院|免费|56人报名", texts(top.findViewById(R.id.one)));
        assertEquals(View.INVISIBLE, top.findViewById(R.id.two).getVisibility());
        // Rows join title, speaker line, hospital, price and sign-up count with "|". The third row
        // has no hospital and a price of 19.9, so it has four parts.
        assertEquals("妊娠糖尿病的饮食管理|李医生 | 主任医师|市妇幼保健院|免费|128人报名", rows(list).get(0));
        assertEquals("产后恢复训练|健康管理师小张|19.9|33人报名", rows(list).get(2));

        click(top.findViewById(R.id.one));
        // The signed-up card opens channel ch402 and the first list row opens ch401, each with the
        // customer id.
        assertEquals(Arrays.asList("ch402", CacheManager.getCustId(), null, null, null), web("直播", "https://live.example/webcast"));
        row(list, 0).performClick();
        assertEquals(Arrays.asList("ch401", CacheManager.getCustId(), null, null, null), web("直播", "https://live.example/webcast"));

        // tv_more leads to LiveMineActivity, which lists only the one sign-up.
        click(top.findViewById(R.id.tv_more));
        LiveMineActivity mine = next(LiveMineActivity.class);
        RecyclerView mineList = mine.findViewById(R.id.recycler);
        waitFor("my lives", () -> mineList.getAdapter().getItemCount() == 1);
        assertEquals("已预约|孕晚期的睡眠|王医生 | 副主任医师|人民医院|免费|56人报名", rows(mineList).get(0));
    }

    @Test
    public void noSignUpsHidesTheTopMorePagesLoadAndTheLivesPageReloadsIt() {
        app.login();
        synchronized (app.server().store()) {
            // Eighteen lives are added to the three already seeded, 21 in all, while the store's
            // lock is held.
            for (int i = 0; i < 18; i++) {
                JsonObject l = new JsonObject();
                l.addProperty("channelId", "x" + i);
                l.addProperty("channelName", "直播" + i);
                app.server().store().shared("lives").add(l);
            }
        }
        LiveChairActivity a = open();
        RecyclerView list = a.findViewById(R.id.recycler);
        // The first page stops at 20, and with no sign-ups the top card is GONE entirely.
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 20);
        assertEquals(View.GONE, a.findViewById(R.id.top_view).getVisibility());
        // Pulling with false loads the next page, bringing the count to 21. Index 20 is the last
        // one added, 直播17, so the added lives follow the seeded three.
        pull(a.findViewById(R.id.refresh), false);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 21);
        assertEquals("直播17|免费|0人报名", rows(list).get(20));

        // signing up happens on the live's page, which then tells this screen to reload
        signUp("x0");
        // Sending the screen's action by hand makes it reload. The top card comes back for x0 and
        // the list drops back to 20 rows, so a reload starts again at page one instead of
        // appending.
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("com.welriren.myapreg.views.activity.home.tools.live.chair"));
        waitFor("reloaded", () -> a.findViewById(R.id.top_view).getVisibility() == View.VISIBLE);
        waitFor("page 1 again", () -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void noLivesAtAllShowsTheEmptyView() {
        app.login();
        synchronized (app.server().store()) {
            // With the shared lives cleared and no sign-ups stored, the screen has nothing to
            // list.
            app.server().store().shared("lives").clear();
        }
        LiveChairActivity a = open();
        waitFor("empty", () -> a.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // The empty view replaces the scrolling content rather than sitting on top of it.
        assertEquals(View.GONE, a.findViewById(R.id.nsv_content).getVisibility());
    }
}
