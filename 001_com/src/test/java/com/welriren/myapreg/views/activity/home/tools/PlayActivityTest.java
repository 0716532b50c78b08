/*
 * Checks the play guides list against the stub server. Guides load ten a page, a tap opens the
 * guide's own page, and pulling loads the next page. open() logs in itself, so the tests that seed
 * guides do it first, while holding the store's lock. The last test shows that a page which failed
 * offline is asked for again rather than skipped.
 */
package com.welriren.myapreg.views.activity.home.tools;

import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.AppTestSupport.pull;
import static com.welriren.myapreg.views.activity.home.HomeScreens.row;
import static com.welriren.myapreg.views.activity.home.HomeScreens.rows;
import static com.welriren.myapreg.views.activity.home.HomeScreens.web;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.home.tools.play.PlayActivity;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Play guides (玩转麦芽): ten a page; a guide opens its own page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PlayActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    private PlayActivity open() {
        app.login();
        return Robolectric.buildActivity(PlayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)).setup().get();
    }

    @Test
    public void guidesAndOneOpened() {
        PlayActivity a = open();
        RecyclerView list = a.findViewById(R.id.rv_play);
        waitFor("guides", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("如何记录血糖|2024-03-01", "如何加入圈子|2024-03-05", "如何向医生提问|2024-03-10"), rows(list));
        row(list, 1).performClick();
        // A guide page is opened with no extra values, so all five entries are null.
        assertEquals(Arrays.asList(null, null, null, null, null), web("如何加入圈子", "https://h5.example/guide/circle"));
    }

    @Test
    public void moreGuidesPageByPage() {
        synchronized (app.server().store()) {
            // Nine guides join the three seeded ones, twelve in all. Page one holds ten and page
            // two the remaining two.
            for (int i = 0; i < 9; i++) {
                JsonObject g = new JsonObject();
                g.addProperty("title", "指南" + i);
                g.addProperty("url", "https://h5.example/guide/" + i);
                app.server().store().shared("sysGuides").add(g);
            }
        }
        PlayActivity a = open();
        RecyclerView list = a.findViewById(R.id.rv_play);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 10);
        pull(a.findViewById(R.id.srl_layout), false);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 12);
        // Index 11 is the last guide added, 指南8, so the added guides follow the seeded three.
        assertEquals("指南8", rows(list).get(11));
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() {
        synchronized (app.server().store()) {
            for (int i = 0; i < 9; i++) {
                JsonObject g = new JsonObject();
                g.addProperty("title", "指南" + i);
                app.server().store().shared("sysGuides").add(g);
            }
        }
        PlayActivity a = open();
        RecyclerView list = a.findViewById(R.id.rv_play);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 10);
        // offline runs the pull with the network down and waits until the error dialog is gone.
        AppTestSupport.offline(() -> pull(a.findViewById(R.id.srl_layout), false),
                () -> !ShadowDialog.getLatestDialog().isShowing());
        // This pull must ask for page two again. Had the failed page been counted, it would ask
        // for page three, get nothing, and the count would stay at ten. Index 10 holding 指南7 shows
        // the retried page is the second one.
        pull(a.findViewById(R.id.srl_layout), false);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 12);
        assertEquals("指南7", rows(list).get(10));
    }
}
