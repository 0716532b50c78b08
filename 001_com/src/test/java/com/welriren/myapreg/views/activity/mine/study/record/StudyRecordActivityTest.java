/*
 * Checks the study-record screen end to end for a logged-in user. The screen is first opened with
 * nothing studied, to see its single empty-state row. Two chapters are then studied through
 * CourseDetailActivity, and course c2's state is set to 0 in the server store between the two.
 * When reopened, the screen must list both records newest first. Tapping the withdrawn course must
 * only show a toast, while tapping the other must start CourseDetailActivity with its course and
 * chapter ids.
 */
package com.welriren.myapreg.views.activity.mine.study.record;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.mine.MineB;
import com.welriren.myapreg.views.activity.mine.course.detail.CourseDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Study record: the chapters studied, newest first, each opening its chapter; a course taken off is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class StudyRecordActivityTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Host activity for every launch call; the Intent each call starts is read back with
     * MineB.started.
     */
    private final Activity host = AppTestSupport.host();

    @Before
    public void setUp() {
        app.login();
        // Gives every source the course player sets a length of 600000 ms (ten minutes) and no
        // preparation delay, so the shadow player can prepare a chapter.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    /** The user studies a chapter: opens it and goes back, which saves the progress. */
    private void study(Intent intent) {
        CourseDetailActivity a = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        RecyclerView chapters = a.findViewById(R.id.rv);
        // Back is pressed only after the detail answer has filled the chapter list, so a chapter
        // is open whose progress the back press can save.
        waitFor("course detail", () -> chapters.getAdapter().getItemCount() > 0);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Waiting for the finish keeps the next study, or the record query, from running before
        // this save is done.
        waitFor("saved", a::isFinishing);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsListNewestFirstAndOpenTheirChapter() {
        StudyRecordActivity.launch(host);
        StudyRecordActivity empty = Robolectric.buildActivity(StudyRecordActivity.class, MineB.started(host)).setup().get();
        RecyclerView emptyRv = empty.findViewById(R.id.rv);
        // The answer arrives asynchronously; even with no records the list holds one row, the tip.
        waitFor("answer", () -> MineB.row(emptyRv, 0) != null);
        assertEquals("你还没有学习记录哦~", text(MineB.row(emptyRv, 0), R.id.tvTip));

        CourseDetailActivity.launch(host, "c1", "c1-1", "", false);
        study(MineB.started(host));
        // the second course is taken off before it is studied
        for (JsonObject c : app.server().store().shared("mineCourses")) {
            if ("c2".equals(c.get("id").getAsString())) {
                c.addProperty("courseState", 0);
            }
        }
        CourseDetailActivity.launch(host, "c2", "c2-1", "", false);
        study(MineB.started(host));

        StudyRecordActivity.launch(host);
        StudyRecordActivity a = Robolectric.buildActivity(StudyRecordActivity.class, MineB.started(host)).setup().get();
        assertEquals("学习记录", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.rv);
        // Two records are expected, one per studied chapter.
        waitFor("records", () -> rv.getAdapter().getItemCount() == 2);
        // Row 0 is c2's chapter because it was studied last; row 1 is c1's.
        assertEquals("孕中期散步指南", text(MineB.row(rv, 0), R.id.tvRecordTitle));
        assertEquals("认识血糖生成指数", text(MineB.row(rv, 1), R.id.tvRecordTitle));

        click(MineB.row(rv, 0));
        assertEquals("对不起，该课程已下架", ShadowToast.getTextOfLatestToast());
        // The withdrawn course shows only the toast and starts no screen.
        assertNull(shadowOf(a).getNextStartedActivity());

        click(MineB.row(rv, 1));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("c1", detail.getStringExtra("courseId"));
        assertEquals("c1-1", detail.getStringExtra("chapterId"));
        CourseDetailActivity opened = Robolectric.buildActivity(CourseDetailActivity.class, detail).setup().get();
        // The opened detail must show the same chapter the record named, once its answer arrives.
        waitFor("chapter", () -> "认识血糖生成指数".equals(((TextView) opened.findViewById(R.id.tvTitle)).getText().toString()));
    }
}
