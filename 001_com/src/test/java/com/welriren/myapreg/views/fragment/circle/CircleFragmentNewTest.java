/*
 * Tests for CircleFragmentNew and CircleFragment, added to the AppTestSupport host against the
 * server the rule supplies. Each test logs in, sometimes joins a circle in the store first, then
 * opens the page and waits for its asynchronous answers. Taps are checked through the activities
 * they start, read one at a time by started, or through the dialog and popup they show. One test
 * also sends the page a post-change broadcast and checks that a post not in the list changes
 * nothing.
 */
package com.welriren.myapreg.views.fragment.circle;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.circle.CircleFreeDialog;
import com.welriren.myapreg.views.activity.circle.CircleSquareActivity;
import com.welriren.myapreg.views.activity.circle.CircleSquareActivityTest;
import com.welriren.myapreg.views.activity.circle.publish.PublishActivity;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.activity.find.circle.gambit.MoreGambitActivity;
import com.welriren.myapreg.views.activity.find.circle.health.QuestionActivity;
import com.welriren.myapreg.views.activity.find.circle.patientstory.PatientStoryActivity;
import com.welriren.myapreg.views.activity.home.health.education.AllHealthTeachActivity;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;
import com.welriren.myapreg.views.activity.circle.recommend.live.RecommendLiveChairActivity;
import com.welriren.myapreg.views.custom.dialog.ChooseGroupDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The find tab's circle page: my circles, or all circles to join when none is joined. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CircleFragmentNewTest {

    /**
     * Supplies the login, the server and the wait and click helpers.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Adds a new circle page to the shared host and attaches it with commitNow, so getView works
     * at once; callers log in first.
     */
    private CircleFragmentNew open() {
        FragmentActivity host = AppTestSupport.host();
        CircleFragmentNew f = new CircleFragmentNew();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    /**
     * Returns the next started activity and removes it from the queue, so each call reads the next
     * tap's start.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void joinFromAllCirclesThenMyCircleShows() {
        app.login();
        CircleFragmentNew f = open();
        View v = f.getView();
        RecyclerView all = v.findViewById(R.id.allRecyclerView);
        // No circle is joined yet, so the page lists all three circles with the not-joined panel
        // shown.
        waitFor("all circles", () -> all.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, v.findViewById(R.id.llNotJoin).getVisibility());

        // Measuring and laying out makes the layout manager create row views; findViewByPosition
        // returns null without this step.
        all.measure(0, 0);
        all.layout(0, 0, 1000, 3000);
        click(all.getLayoutManager().findViewByPosition(0).findViewById(R.id.btnJoin));
        // The join button shows a CircleFreeDialog as a child fragment under that tag, and its
        // confirm button does the join.
        CircleFreeDialog dialog = (CircleFreeDialog) f.getChildFragmentManager().findFragmentByTag("CircleFreeDialog");
        click(dialog.getView().findViewById(R.id.bConfirm));

        // After the join the page switches to the joined circle and shows its name.
        waitFor("my circle", () -> v.findViewById(R.id.myJoinView).getVisibility() == View.VISIBLE
                && "妊娠糖尿病圈".equals(((TextView) v.findViewById(R.id.tvCircleName)).getText().toString()));
        RecyclerView posts = v.findViewById(R.id.postsRecyclerView);
        waitFor("posts", () -> posts.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, v.findViewById(R.id.llNotJoin).getVisibility());

        // the circle's functions open with this circle
        click(v.findViewById(R.id.tvFunctionQa));
        // The question screen gets the joined circle's id, c1.
        Intent qa = started();
        assertEquals(QuestionActivity.class.getName(), qa.getComponent().getClassName());
        assertEquals("c1", qa.getStringExtra("communityId"));
        click(v.findViewById(R.id.tvFunctionStory));
        assertEquals(PatientStoryActivity.class.getName(), started().getComponent().getClassName());
        click(v.findViewById(R.id.tvFunctionLive));
        Intent live = started();
        assertEquals(RecommendLiveChairActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("c1", live.getStringExtra("communityId"));
        // The manager icon opens the circle square.
        click(v.findViewById(R.id.iv_manager));
        assertEquals(CircleSquareActivity.class.getName(), started().getComponent().getClassName());

        // topics: one opens its page, "more" the circle's topics
        click(((android.view.ViewGroup) v.findViewById(R.id.llTopics)).getChildAt(0));
        // The first topic row starts a screen with that topic's id.
        assertEquals("t1", started().getStringExtra("topicId"));
        click(v.findViewById(R.id.tvMoreTopic));
        Intent more = started();
        assertEquals(MoreGambitActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("c1", more.getStringExtra("communityId"));

        // elite posts only
        click(v.findViewById(R.id.tvElite));
        // getData holds only the posts without any header or footer rows, and after the elite
        // filter one post is left.
        waitFor("elite", () -> ((com.chad.library.adapter.base.BaseQuickAdapter) posts.getAdapter()).getData().size() == 1);
    }

    @Test
    public void postMenuOpensPublishWithTheCircle() {
        app.login();
        // Joining in the store before the fragment opens makes the page show this circle straight
        // away.
        CircleSquareActivityTest.join(app, "c1");
        CircleFragmentNew f = open();
        View v = f.getView();
        waitFor("my circle", () -> "妊娠糖尿病圈".equals(((TextView) v.findViewById(R.id.tvCircleName)).getText().toString()));
        click(v.findViewById(R.id.ivPostsAdd));
        // The add button shows a popup window, and the latest one is the publish menu.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(menu.findViewById(R.id.ll_clock_in));
        Intent publish = started();
        assertEquals(PublishActivity.class.getName(), publish.getComponent().getClassName());
        // The publish screen receives a serializable list of post types, and the first one carries
        // the circle's id.
        List<PostListResponse> posts = (List<PostListResponse>) publish.getSerializableExtra("posts");
        assertEquals("c1", posts.get(0).getCommunityId());
    }

    @Test
    public void severalGroupsOpenAPicker() {
        app.login();
        // Circle c2 has more than one group, which is why the group function shows a picker and
        // not a single group.
        CircleSquareActivityTest.join(app, "c2");
        CircleFragmentNew f = open();
        View v = f.getView();
        waitFor("my circle", () -> "孕期营养圈".equals(((TextView) v.findViewById(R.id.tvCircleName)).getText().toString()));
        click(v.findViewById(R.id.llFunctionGroup));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(ChooseGroupDialog.class, ShadowDialog.getLatestDialog().getClass());
    }

    @Test
    public void aLikeOnAPostNotListedLeavesTheFirstPostAsItWas() {
        app.login();
        CircleSquareActivityTest.join(app, "c1");
        CircleFragmentNew f = open();
        RecyclerView posts = f.getView().findViewById(R.id.postsRecyclerView);
        // The list is read once before the posts arrive; the wait below relies on the adapter
        // filling this same list object.
        List<PostBeanNew> data = ((BaseQuickAdapter<PostBeanNew, ?>) posts.getAdapter()).getData();
        waitFor("posts", () -> data.size() == 3);
        String likes = data.get(0).getPraises();
        // The change names an id that is not in the list, so no row should take the new like
        // count.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("com.welriren.myapreg.postsGlobalChange")
                .putExtra("id", "a post of another circle").putExtra("praise", true).putExtra("praiseNum", 99));
        // idle runs the broadcast receiver before the compare.
        AppTestSupport.idle();
        assertEquals(likes, data.get(0).getPraises());
    }

    /** The older circle page (its 帖子 tab lists all posts, newest first) and the task page's education card. */
    @Test
    public void olderCirclePageListsAllPostsAndTaskPageItsEducation() {
        app.login();
        FragmentActivity host = AppTestSupport.host();
        // The older page is added in place of the newer one, and its posts are read from the
        // host's layout.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CircleFragment()).commitNow();
        RecyclerView posts = host.findViewById(R.id.postsRecyclerView);
        BaseQuickAdapter<PostBeanNew, ?> adapter = (BaseQuickAdapter<PostBeanNew, ?>) posts.getAdapter();
        waitFor("posts", () -> adapter.getData().size() == 4);
        assertEquals("第一周小结：餐后走路二十分钟效果明显", adapter.getData().get(0).getCarTitle());
        // A tap on the author's head opens the author's page with pageUserType 3.
        click(posts.getLayoutManager().findViewByPosition(0).findViewById(R.id.ivHead));
        assertEquals("3", started().getStringExtra("pageUserType"));

        // The task page for circle c1 replaces the older page in the same container.
        CircleTaskFragment task = CircleTaskFragment.getInstance("c1");
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, task).commitNow();
        // idle lets the task page's request finish before the text is looked for.
        AppTestSupport.idle();
        // The expected text ends in an ellipsis, so it is matched as it shows, cut short.
        AppTestSupport.withText(task.getView(), " B超单应该怎么看，教你了解每项内容说明情况超单应该怎么看，教你...");
        click(task.getView().findViewById(R.id.tvMore));
        assertEquals(AllHealthTeachActivity.class.getName(), started().getComponent().getClassName());
    }
}
