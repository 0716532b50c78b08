/*
 * Tests the fans list and the follows list against the stub server's per-user follows records.
 * Setup creates a second user with a nickname and stores that user's follow of the logged-in user,
 * so that user shows up as a fan. Following back or unfollowing changes the logged-in user's own
 * follows records and the label on the row.
 */
package com.welriren.myapreg.views.activity.mine.fans;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.mine.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.mine.Ui;
import com.welriren.myapreg.views.activity.mine.concerns.ConcernsListActivity;
import com.welriren.stubserver.Store;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My fans and my follows, following back and unfollowing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FansAndFollowsTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();
    /**
     * custId of the logged-in user.
     */
    private String me;
    /**
     * custId of the second user, who follows the logged-in user from setup onward.
     */
    private String fan;

    @Before
    public void open() {
        app.login();
        Store store = app.server().store();
        me = Store.str(store.user(AppTestSupport.PHONE), "custId");
        JsonObject other = app.server().addUser("13700137000", "abc123456");
        // The nickname is set on the store's user record, and the fans row shows it as its title.
        store.user("13700137000").addProperty("custNickname", "麦粉");
        fan = Store.str(other, "custId");
        JsonObject follow = new JsonObject();
        // A follow record names the followed user in relationId; userType is "1" in every record
        // this class creates.
        follow.addProperty("relationId", me);
        follow.addProperty("userType", "1");
        store.records(fan, "follows").add(follow);
    }

    /**
     * A RecyclerView binds no view holders until it is measured and laid out, and without this
     * findViewHolderForAdapterPosition returns null. The exact 1080 by 4000 size leaves room for
     * the rows. It is called again for every check because a rebind after a change may give a new
     * holder.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aFanIsFollowedBackThenShownAsMutual() {
        FansListActivity fans = Robolectric.buildActivity(FansListActivity.class).setup().get();
        RecyclerView rv = fans.findViewById(R.id.list_activity);
        waitFor("fans", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("麦粉", text(row(rv, 0), R.id.tv_title));
        // Only the fan follows, so the row offers 关注.
        assertEquals("关注", text(row(rv, 0), R.id.tv_focus_fans));
        click(row(rv, 0).findViewById(R.id.ll_focus_fans));
        // Follows now run both ways, so the label becomes mutual.
        waitFor("mutual", () -> "互相关注".equals(text(row(rv, 0), R.id.tv_focus_fans)));
        // The new follow sits in the logged-in user's records and points at the fan.
        assertNotNull(app.server().store().find(me, "follows", "relationId", fan));

        // the avatar opens the fan's community page
        AppTestSupport.pause();
        click(row(rv, 0).findViewById(R.id.iv_pic));
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The community page is chosen by the fan's custId and userType "1".
        assertEquals(fan, page.getStringExtra("pageUserID"));
        assertEquals("1", page.getStringExtra("pageUserType"));
    }

    @Test
    public void followsListUnfollows() {
        JsonObject f = new JsonObject();
        f.addProperty("relationId", fan);
        f.addProperty("userType", "1");
        // Adds the logged-in user's follow of the fan; with setup's record the two follow each
        // other, so the row starts as mutual.
        app.server().store().records(me, "follows").add(f);
        ConcernsListActivity follows = Robolectric.buildActivity(ConcernsListActivity.class).setup().get();
        RecyclerView rv = follows.findViewById(R.id.lv_my_collection);
        waitFor("follows", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("互相关注", text(row(rv, 0), R.id.tv_focus_fans));
        click(row(rv, 0).findViewById(R.id.ll_focus_fans));
        waitFor("unfollowed", () -> "关注".equals(text(row(rv, 0), R.id.tv_focus_fans)));
        // Unfollowing removes the logged-in user's record; the fan's follow from setup is not
        // checked.
        assertNull(app.server().store().find(me, "follows", "relationId", fan));
    }
}
