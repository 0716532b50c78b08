/*
 * Tests the circle detail screen against the test server reached through app.server(). open builds
 * the activity with a "circleId" extra and blocks until the title has text, which marks the
 * asynchronous detail load as done, so every test can read views right away. The tests cover
 * joining a free circle through CircleFreeDialog, liking and unliking a post, the lock on an
 * unpaid paid circle and its release, pinned posts, the group-chat and leader intents, and an
 * unknown id closing the screen. likes and sleep are package-visible because other test classes
 * reuse them, DealDialogTest among them.
 */
package com.welriren.myapreg.views.activity.circle;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.quote.hx.GroupChatActivity;
import com.welriren.myapreg.views.activity.homepage.page.HomepageActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.stubserver.CircleArea;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CircleDetailsActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    private ActivityController<CircleDetailsActivity> open(String circleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailsActivity.class);
        intent.putExtra("circleId", circleId);
        ActivityController<CircleDetailsActivity> c = Robolectric.buildActivity(CircleDetailsActivity.class, intent).setup();
        // Without this wait the title, counts and join button would still hold their layout
        // defaults when the tests read them.
        waitFor("circle detail", () -> text(c.get(), R.id.tvTitle).length() > 0);
        return c;
    }

    /**
     * Reads a TextView by id as a plain String so it can be compared with assertEquals.
     */
    private static String text(CircleDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView posts(CircleDetailsActivity a) {
        return a.findViewById(R.id.postsRecyclerView);
    }

    @Test
    public void freeCircleShowsInfoAndPostsAndJoins() {
        app.login();
        CircleDetailsActivity a = open("c1").get();
        assertEquals("妊娠糖尿病圈", text(a, R.id.tvTitle));
        assertEquals("成员 120  帖子 4", text(a, R.id.tvCircleCount));
        // For a circle the user has not joined, the join button is shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvJoin).getVisibility());
        waitFor("posts", () -> posts(a).getAdapter().getItemCount() == 3);

        click(a.findViewById(R.id.tvJoin));
        // The join button adds a dialog fragment tagged "CircleFreeDialog"; its name field must
        // show the circle's title and its confirm button sends the join.
        CircleFreeDialog dialog = (CircleFreeDialog) a.getSupportFragmentManager().findFragmentByTag("CircleFreeDialog");
        assertEquals("妊娠糖尿病圈", ((TextView) dialog.getView().findViewById(R.id.tvName)).getText().toString());
        click(dialog.getView().findViewById(R.id.bConfirm));
        // A successful join is detected by the join button going GONE; afterwards the add-post
        // button shows and the lock mask ll_pop_write stays hidden, which is what tells a free
        // circle apart from the paid c3 below.
        waitFor("joined", () -> a.findViewById(R.id.tvJoin).getVisibility() == View.GONE);
        // the count goes up by one (it was built as text: "120" + "1")
        assertEquals("成员 121  帖子 4", text(a, R.id.tvCircleCount));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivPostsAdd).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_pop_write).getVisibility());
    }

    @Test
    public void likeAndUnlikeAPost() {
        app.login();
        CircleDetailsActivity a = open("c1").get();
        waitFor("posts", () -> posts(a).getAdapter().getItemCount() == 3);
        RecyclerView list = posts(a);
        // RecyclerView gets no real layout pass here, so it is measured and laid out in a 1000 by
        // 5000 box, otherwise findViewByPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        View row = list.getLayoutManager().findViewByPosition(0);
        click(row.findViewById(R.id.ivLike));
        // The row is fetched again on every poll so the text is read from whatever view is bound
        // to position 0 now, not from the one captured before the tap.
        waitFor("liked", () -> "1".equals(((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvLike)).getText().toString()));
        // The server side is checked too: the first row is post p3, and its praisedBy list now
        // holds one entry.
        assertEquals(1, likes(app, "p3"));
        sleep(); // PreventClicksUtil drops a second tap on the same view within 500 ms
        click(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.ivLike));
        waitFor("unliked", () -> "0".equals(((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvLike)).getText().toString()));
    }

    /**
     * Scans the store's shared "circlePosts" list for the given carId and returns the size of its
     * praisedBy array, 0 when that field is absent and -1 when no post has the id, so -1 means a
     * wrong id, not an unliked post.
     */
    static int likes(AppTestSupport app, String carId) {
        for (com.google.gson.JsonObject p : app.server().store().shared("circlePosts")) {
            if (carId.equals(p.get("carId").getAsString())) {
                return p.has("praisedBy") ? p.getAsJsonArray("praisedBy").size() : 0;
            }
        }
        return -1;
    }

    /**
     * Sleeps 550 ms, just past the 500 ms double-tap window; an interrupt is rethrown unchecked so
     * callers need no throws clause.
     */
    static void sleep() {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void paidCircleStaysLockedUntilPaid() {
        app.login();
        ActivityController<CircleDetailsActivity> c = open("c3");
        CircleDetailsActivity a = c.get();
        click(a.findViewById(R.id.tvJoin));
        CircleFreeDialog dialog = (CircleFreeDialog) a.getSupportFragmentManager().findFragmentByTag("CircleFreeDialog");
        click(dialog.getView().findViewById(R.id.bConfirm));
        // For the paid circle c3 confirming the join does not open posting: the lock mask appears
        // and the add-post button stays GONE.
        waitFor("locked", () -> a.findViewById(R.id.ll_pop_write).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.ivPostsAdd).getVisibility());

        // the mask opens the complete-info page with the membership's order
        click(a.findViewById(R.id.iv_pop_write));
        // getNextStartedActivity removes the intent it returns, so each call reads the next launch
        // in order and a later call cannot see this one again.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://app.example/service/modify", web.getStringExtra("url"));
        // param3 carries the order number; only its "NO" prefix is asserted.
        assertTrue(web.getStringExtra("param3").startsWith("NO"));

        // Payment is recorded straight in the store for the current user and c3; the local
        // broadcast is then sent with the action the screen listens for, and the pause and resume
        // run the screen's resume path, after which the mask must be gone and the add-post button
        // back.
        CircleArea.pay(app.server().store(), CacheManager.getCustId(), "c3");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(a)
                .sendBroadcast(new Intent("com.welriren.myapreg.webCommunityPerfectComplete"));
        AppTestSupport.idle();
        c.pause().resume();
        waitFor("unlocked", () -> a.findViewById(R.id.ll_pop_write).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivPostsAdd).getVisibility());
    }

    @Test
    public void pinnedPostsShowWithoutTopics() {
        app.login();
        CircleDetailsActivity a = open("c2").get();
        // Circle c2 has one pinned post, and the header that holds pinned posts must then be
        // visible.
        waitFor("pinned", () -> ((RecyclerView) a.findViewById(R.id.topRecyclerView)).getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.postsHeadView).getVisibility());
    }

    @Test
    public void groupChatEntryAndLeaderPage() {
        app.login();
        CircleDetailsActivity a = open("c1").get();
        click(a.findViewById(R.id.llFunctionGroup));
        // The group entry starts GroupChatActivity with the group's hx id as "userId" and its name
        // as "gn".
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("hxg1", chat.getStringExtra("userId"));
        assertEquals("控糖交流群", chat.getStringExtra("gn"));

        click(a.findViewById(R.id.llLeader));
        // The leader entry starts HomepageActivity with the leader's id and type passed as
        // strings, "9001" and "3".
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomepageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("9001", page.getStringExtra("pageUserID"));
        assertEquals("3", page.getStringExtra("pageUserType"));
    }

    @Test
    public void allPinnedPostsOpenTheirPages() {
        app.login();
        // TopPostActivity is built directly for c1 rather than reached through the details screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.welriren.myapreg.views.activity.circle.more.top.TopPostActivity.class)
                .putExtra("circleId", "c1");
        com.welriren.myapreg.views.activity.circle.more.top.TopPostActivity a =
                Robolectric.buildActivity(com.welriren.myapreg.views.activity.circle.more.top.TopPostActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler);
        // The adapter's data list is checked instead of getItemCount, because the item count of
        // this adapter type can also include header, footer or empty views.
        waitFor("pinned", () -> ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().size() == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        View row = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("控糖饮食要点", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());
        // The tag text starts with a space; the expected value keeps it.
        assertEquals(" #置顶#", ((TextView) row.findViewById(R.id.tvTag)).getText().toString());
        click(row);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Tapping the pinned row opens WebViewActivity with the post id p1 in "param2".
        assertEquals("p1", web.getStringExtra("param2"));
    }

    @Test
    public void unknownCircleCloses() {
        app.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailsActivity.class).putExtra("circleId", "nope");
        CircleDetailsActivity a = Robolectric.buildActivity(CircleDetailsActivity.class, intent).setup().get();
        // An id the server does not know makes the screen finish on its own, and nothing else is
        // started.
        waitFor("closed", a::isFinishing);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
