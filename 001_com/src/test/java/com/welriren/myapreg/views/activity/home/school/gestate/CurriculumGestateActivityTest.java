/*
 * Tests the pregnancy-school screens against course data the server provides for the logged-in
 * user, plus extra week-22 courses one test adds. The main screen shows the current week's card, a
 * course list, a link to more courses by week and a search entry. The more screen pages ten at a
 * time and switches weeks through a tag list. The search screen searches by tag or typed keyword
 * and shows a no-data view when nothing matches. Course taps open the web course detail with the
 * course's id.
 */
package com.welriren.myapreg.views.activity.home.school.gestate;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.AppTestSupport.pull;
import static com.welriren.myapreg.views.activity.home.HomeScreens.rows;
import static com.welriren.myapreg.views.DietTestSupport.texts;
import static com.welriren.myapreg.views.activity.home.HomeScreens.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.home.HomeScreens;
import com.welriren.myapreg.views.activity.home.school.gestate.main.CurriculumGestateActivity;
import com.welriren.myapreg.views.activity.home.school.gestate.more.MoreCurriculumGestateActivity;
import com.welriren.myapreg.views.activity.home.school.gestate.seek.SeekCurriculumGestateActivity;
import com.welriren.mylib.cache.CacheManager;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Pregnancy school: this week's course, the course list, more by week, search. The user is 20 weeks pregnant. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CurriculumGestateActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void thisWeeksCourseTheListAndTheWaysOn() {
        app.login();
        CurriculumGestateActivity a = Robolectric.buildActivity(CurriculumGestateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CurriculumGestateActivity.class)).setup().get();
        // These screens use ListView, so rows is called with the adapter and list instead of a
        // RecyclerView.
        ListView list = a.findViewById(R.id.lv_curriculum);
        waitFor("course list", () -> list.getAdapter().getCount() > 0);
        // The week card shows the current week's course and its study state.
        assertEquals("孕20周知识|未学习|孕20周：大排畸检查|检查前的准备与注意事项", texts(a.findViewById(R.id.ll_week)));
        List<String> shown = rows(list.getAdapter(), list);
        // Five courses are listed; the last row also carries the list-end footer text.
        assertEquals(5, shown.size());
        assertEquals("孕12周：孕吐缓解|呕吐严重时怎么办|已经到底了~", shown.get(4));

        click(a.findViewById(R.id.ll_week));
        // The week card opens the course detail with the user id and the course id "c201".
        assertEquals(Arrays.asList(CacheManager.getCustId(), "c201", null, null, null), web("课程详情", "http://course.example/preg/course"));
        click(a.findViewById(R.id.ll_more));
        MoreCurriculumGestateActivity more = next(MoreCurriculumGestateActivity.class);
        // The more screen receives the current week as a string extra.
        assertEquals("20", more.getIntent().getStringExtra("pregnancyWeek"));
        click(a.findViewById(R.id.cl_search));
        next(SeekCurriculumGestateActivity.class);
    }

    @Test
    public void moreByWeekPagesAndAnotherWeekReplacesTheList() {
        app.login();
        // Eleven week-22 courses are added to the shared pregCourses list while holding the store
        // lock, so the week needs two pages.
        synchronized (app.server().store()) {
            for (int i = 0; i < 11; i++) {
                JsonObject c = new JsonObject();
                c.addProperty("resId", "x" + i);
                c.addProperty("pregWeek", "22");
                c.addProperty("resTitle", "孕22周第" + i + "课");
                c.addProperty("resType", 3);
                app.server().store().shared("pregCourses").add(c);
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreCurriculumGestateActivity.class).putExtra("pregnancyWeek", "22");
        MoreCurriculumGestateActivity a = Robolectric.buildActivity(MoreCurriculumGestateActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.lv_my_collection);
        // A page holds ten courses; the load-more adds the eleventh, which then carries the
        // footer.
        waitFor("week 22", () -> list.getAdapter().getCount() == 10);
        pull(a.findViewById(R.id.refreshLayout), false);
        waitFor("page 2", () -> list.getAdapter().getCount() == 11);
        assertTrue(rows(list.getAdapter(), list).get(10).endsWith("已经到底了~"));

        // the week tags: 孕22周 is marked; a tap on 孕21周 shows that week only
        RecyclerView tags = a.findViewById(R.id.rv_tag);
        // There is one tag per week, 40 in all, so 0-based index 20 is week 21.
        assertEquals(40, tags.getAdapter().getItemCount());
        View week21 = HomeScreens.row(tags, 20);
        assertEquals("孕21周", texts(week21));
        // Tapping a week's rl_item reloads the list for that week only, replacing the week-22
        // rows.
        click(week21.findViewById(R.id.rl_item));
        waitFor("week 21", () -> list.getAdapter().getCount() == 1);
        assertEquals("未学习|孕21周：胎动怎么数|每天三次，每次一小时|已经到底了~", rows(list.getAdapter(), list).get(0));
        // getView with a null convertView builds a fresh row, and clicking its cl_item opens that
        // course's detail at a different address from the week card.
        list.getAdapter().getView(0, null, list).findViewById(R.id.cl_item).performClick();
        assertEquals(Arrays.asList(CacheManager.getCustId(), "c203", null, null, null), web("课程详情", "http://app.example/preg/course"));
    }

    @Test
    public void searchByTagOrKeywordAndNothingFound() {
        app.login();
        SeekCurriculumGestateActivity a = Robolectric.buildActivity(SeekCurriculumGestateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SeekCurriculumGestateActivity.class)).setup().get();
        ListView list = a.findViewById(R.id.lv_content);
        // A tag click fills the search box with the tag's text, searches, and hides the tag panel.
        click(a.findViewById(R.id.tv_tag_1));
        waitFor("results", () -> list.getAdapter().getCount() > 0);
        assertEquals("妊娠糖尿病", ((EditText) a.findViewById(R.id.et_content)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.ll_search_tag).getVisibility());
        assertEquals(Arrays.asList("孕20周：妊娠糖尿病的饮食|主食怎么吃，血糖更平稳|已经到底了~"), rows(list.getAdapter(), list));

        ((EditText) a.findViewById(R.id.et_content)).setText("不存在的课");
        click(a.findViewById(R.id.tv_search_btn));
        waitFor("nothing found", () -> a.findViewById(R.id.cl_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.refreshLayout).getVisibility());

        // Clearing the search brings the tag panel back.
        click(a.findViewById(R.id.delete_icon));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_search_tag).getVisibility());
    }
}
