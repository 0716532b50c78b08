/*
 * Tests the my-courses list and the appraisal screen against the stub store. A course counts as
 * bought only after MineServiceArea.buyCourse. The first test follows a bought course from its
 * list row through a full appraisal and back to the list, and it checks both the screen and the
 * comment stored on the server. The second test covers the empty list and an appraisal that is
 * refused, first on the screen and then by the server.
 */
package com.welriren.myapreg.views.activity.mine.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.mine.MineB;
import com.welriren.myapreg.views.activity.mine.course.appraise.CourseAppraiseActivity;
import com.welriren.stubserver.MineServiceArea;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** My courses (bought only by the test's call) and appraising one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CoursesTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() {
        app.login();
    }

    private CourseActivity open() {
        Activity mine = AppTestSupport.host();
        CourseActivity.launch(mine);
        return Robolectric.buildActivity(CourseActivity.class, MineB.started(mine)).setup().get();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void boughtCourseListedThenAppraisedOnce() {
        // The purchase is seeded before opening, so the first load lists exactly one course.
        MineServiceArea.buyCourse(app.server().store(), MineB.custId(), "c1");
        CourseActivity courses = open();
        RecyclerView rv = courses.findViewById(R.id.rv);
        AppTestSupport.waitFor("answer", () -> rv.getAdapter().getItemCount() == 1);
        View row = MineB.row(rv, 0);
        assertEquals("孕期控糖饮食课", text(row, R.id.tv_title));
        assertEquals("3讲", text(row, R.id.tvCourseNum));
        assertEquals("李敏 | 营养师", text(row, R.id.tvNamePosition));
        assertEquals("评价", text(row, R.id.tvAppraise));

        AppTestSupport.click(row.findViewById(R.id.tvAppraise));
        // The list starts the appraisal for a result, so the intent is taken from the for-result
        // record and kept to hand back later.
        Intent appraise = shadowOf(courses).getNextStartedActivityForResult().intent;
        CourseAppraiseActivity a = Robolectric.buildActivity(CourseAppraiseActivity.class, appraise).setup().get();
        // The score starts at 5. Tapping child 3 of the rating bar, the fourth star counting from
        // zero, sets it to 4.
        assertEquals("5", text(a.getWindow().getDecorView(), R.id.tvScoreNum));
        AppTestSupport.click(((ViewGroup) a.findViewById(R.id.ratingBar)).getChildAt(3));
        assertEquals("4", text(a.getWindow().getDecorView(), R.id.tvScoreNum));
        RecyclerView labels = a.findViewById(R.id.rv);
        // Label rows 1 and 4 are selected, and the store later holds their two texts joined by a
        // comma.
        AppTestSupport.click(MineB.row(labels, 1));
        AppTestSupport.click(MineB.row(labels, 4));
        ((EditText) a.findViewById(R.id.etContent)).setText("讲得很实用");
        // The counter shows the typed length over the limit: 讲得很实用 is 5 characters, which gives
        // 5/500.
        assertEquals("5/500", text(a.getWindow().getDecorView(), R.id.tvCount));
        AppTestSupport.click(a.findViewById(R.id.tvSubmit));
        // The submit goes to the server, so the test waits for the screen to finish before it
        // reads the toast and the result code.
        AppTestSupport.waitFor("answer", a::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The stored comment is read straight from the stub store, with the level kept as the
        // string 4.
        JsonObject comment = MineServiceArea.courseComment(app.server().store(), MineB.custId(), "c1");
        assertEquals("4", comment.get("commentLevel").getAsString());
        assertEquals("干货多多,讲解透彻", comment.get("commentLabel").getAsString());

        // back on the list, the appraisal result reloads it
        shadowOf(courses).receiveResult(appraise, Activity.RESULT_OK, null);
        // receiveResult hands the OK result to the list, which reloads it. The row's button text
        // changing to 已评价 marks the reload as done.
        AppTestSupport.waitFor("answer", () -> "已评价".equals(text(MineB.row(rv, 0), R.id.tvAppraise)));
    }

    @Test
    public void noCourseShowsEmptyViewAndAppraisalNeedsTextAndPurchase() {
        CourseActivity courses = open();
        RecyclerView rv = courses.findViewById(R.id.rv);
        // With nothing bought, the adapter's only row is the empty hint, so waiting for row 0 is
        // enough.
        AppTestSupport.waitFor("answer", () -> MineB.row(rv, 0) != null);
        assertEquals("你还没有购买过课程哦~", text(MineB.row(rv, 0), R.id.tvTip));

        // The appraisal screen is opened directly with only a courseId, because the list has no
        // row for a course that was not bought.
        Intent intent = new Intent(courses, CourseAppraiseActivity.class).putExtra("courseId", "c1");
        CourseAppraiseActivity a = Robolectric.buildActivity(CourseAppraiseActivity.class, intent).setup().get();
        AppTestSupport.click(a.findViewById(R.id.tvSubmit));
        // The empty-content toast is asserted without any wait, so this check is made on the
        // screen before any request goes out.
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etContent)).setText("还没买也想评");
        AppTestSupport.click(a.findViewById(R.id.tvSubmit));
        // With text present the request goes out and the stub server refuses it for the course
        // that was not bought; the wait is on that toast's text.
        AppTestSupport.waitFor("answer", () -> "购买课程后才能评价".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(a.isFinishing());
        // The refusal leaves the screen open and stores no comment.
        assertNull(MineServiceArea.courseComment(app.server().store(), MineB.custId(), "c1"));
    }
}
