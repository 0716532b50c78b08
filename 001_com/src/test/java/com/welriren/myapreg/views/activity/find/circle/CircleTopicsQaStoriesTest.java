/*
 * Tests circle sub-pages: a circle's topics, hot topics, health Q&A, patient stories and health
 * stories. Each page loads its list from the server asynchronously into `recycler`. `list` waits
 * for the expected row count, then lays the list out so rows can be read and tapped. Taps are
 * checked through `started`, which asserts the target class of the next started intent.
 */
package com.welriren.myapreg.views.activity.find.circle;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.circle.publish.TopicDetailActivity;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.activity.find.circle.gambit.MoreGambitActivity;
import com.welriren.myapreg.views.activity.find.circle.health.QuestionActivity;
import com.welriren.myapreg.views.activity.find.circle.healthstory.HealthStoryActivity;
import com.welriren.myapreg.views.activity.find.circle.hotissue.HotIssueActivity;
import com.welriren.myapreg.views.activity.find.circle.patientstory.PatientStoryActivity;
import com.welriren.myapreg.views.activity.homepage.page.HomepageActivity;
import com.welriren.myapreg.views.activity.main.QuizActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** A circle's topics and the hot topics; its health Q&A; patient and health stories. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CircleTopicsQaStoriesTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Builds and fully starts the activity with only a "communityId" extra.
     */
    private static <T extends Activity> T open(Class<T> type, String communityId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("communityId", communityId);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits until the adapter holds `count` rows, then measures and lays out at 1000×5000 so every
     * row in these short lists is bound. Without the layout, `row` would return null.
     */
    private static RecyclerView list(Activity a, int count) {
        RecyclerView rv = a.findViewById(R.id.recycler);
        waitFor(count + " rows", () -> rv.getAdapter().getItemCount() == count);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        return rv;
    }

    /**
     * Returns null for any position not laid out, which is why `list` is called first.
     */
    private static View row(RecyclerView rv, int position) {
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A pull up on the list's refresh layout (load more). */
    private static void pullUp(View refresh) {
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 500, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 10, 100, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, 10, 100, 0));
        AppTestSupport.idle();
    }

    private static Intent started(Class<?> type) {
        // Throws a `NullPointerException` if nothing was started, and fails the assertion if a
        // different activity was.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void aCirclesTopicsOpenTheirPages() {
        app.login();
        MoreGambitActivity a = open(MoreGambitActivity.class, "c1");
        RecyclerView rv = list(a, 5);
        assertEquals("控糖日记", text(row(rv, 0), R.id.tv_title));
        assertEquals("1人参与", text(row(rv, 0), R.id.tv_participator));
        click(row(rv, 1));
        assertEquals("t2", started(TopicDetailActivity.class).getStringExtra("topicId"));
    }

    @Test
    public void hotTopicsPageToTheEnd() {
        app.login();
        HotIssueActivity a = open(HotIssueActivity.class, "c1");
        RecyclerView rv = list(a, 3);
        assertEquals("热门话题", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("控糖日记", text(row(rv, 0), R.id.tvHotIssueTitle));
        // The creation time is shown with a suffix appended directly to the timestamp.
        assertEquals("2024-03-01 09:00:00创建", text(row(rv, 0), R.id.tvCreateTime));
        // one page holds all three: a load-more sends nothing
        pullUp(a.findViewById(R.id.refresh));
        // This toast is the evidence that the extra page was not requested.
        assertEquals("已加载全部内容", ShadowToast.getTextOfLatestToast());
        click(row(rv, 2));
        assertEquals("t5", started(TopicDetailActivity.class).getStringExtra("topicId"));
    }

    /**
     * `QuestionActivity` needs both "communityId" and the circle list under "posts". Asking hands
     * the same list on to `QuizActivity`.
     */
    @Test
    public void circleQuestionsLikeAndAsk() {
        app.login();
        ArrayList<PostListResponse> circles = new ArrayList<>();
        PostListResponse c1 = new PostListResponse();
        c1.setCommunityId("c1");
        circles.add(c1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)
                .putExtra("communityId", "c1").putExtra("posts", circles);
        QuestionActivity a = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        RecyclerView rv = list(a, 1);
        assertEquals("餐后两小时血糖多少算正常？", text(row(rv, 0), R.id.tv_intro));
        assertEquals("糖妈妈", text(row(rv, 0), R.id.tv_name));
        click(row(rv, 0).findViewById(R.id.iv_like));
        // `list` is called again inside the wait so the row is laid out anew and the rebound like
        // count is read, not a stale view.
        waitFor("liked", () -> "1".equals(text(row(list(a, 1), 0), R.id.tv_like)));

        click(a.findViewById(R.id.tv_other));
        Intent quiz = started(QuizActivity.class);
        // The extra comes back as `Serializable`, so the cast to the list type is unchecked.
        assertEquals("c1", ((ArrayList<PostListResponse>) quiz.getSerializableExtra("posts")).get(0).getCommunityId());
        click(row(rv, 0));
        assertEquals("q1", started(WebViewActivity.class).getStringExtra("param2"));
    }

    @Test
    public void patientStoriesAndHealthStories() {
        app.login();
        PatientStoryActivity stories = open(PatientStoryActivity.class, "c1");
        RecyclerView rv = list(stories, 1);
        assertEquals("我的控糖故事", text(row(rv, 0), R.id.tvTitle));
        // Only the avatar opens the author's homepage, with their user id and user type as
        // strings.
        click(row(rv, 0).findViewById(R.id.ivHead));
        Intent page = started(HomepageActivity.class);
        assertEquals("9101", page.getStringExtra("pageUserID"));
        assertEquals("1", page.getStringExtra("pageUserType"));

        // This page is opened with "circleId" as its community id. Its second story opens the web
        // page with `param2` "hs2".
        HealthStoryActivity health = open(HealthStoryActivity.class, "circleId");
        RecyclerView hs = list(health, 2);
        assertEquals("孕28周确诊后的三个月", text(row(hs, 0), R.id.tvTitle));
        click(row(hs, 1));
        assertEquals("hs2", started(WebViewActivity.class).getStringExtra("param2"));
    }
}
