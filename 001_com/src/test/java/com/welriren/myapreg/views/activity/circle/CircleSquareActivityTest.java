/*
 * Tests the circle square tab and the my-circles tab of CircleSquareActivity against the test
 * server. join calls the app's own Retrofit join endpoint and blocks on it, so the membership
 * exists on the server before any screen is created; PublishActivityTest reuses it. laidOut forces
 * a layout pass so rows can be found by position, and name reads a row's circle name. The first
 * test joins from the square, switches to the joined tab, then checks its order and that a tap
 * moves a circle to the top both on screen and on the server; the second checks that a tap on a
 * circle opens its detail page.
 */
package com.welriren.myapreg.views.activity.circle;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.views.bean.circle.CircleMemberBean;
import com.welriren.mylib.cache.CacheManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** All circles and my circles (CircleSquareActivity with SquareFragment and JoinedFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CircleSquareActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /** Joins a circle through the app's own API call, as a join elsewhere in the app does. */
    public static void join(AppTestSupport app, String communityId) {
        // The member id is read from CacheManager when the call is made, so, like every caller,
        // call this only after app.login().
        CircleMemberBean m = new CircleMemberBean();
        m.setCommunityId(communityId);
        m.setMemberId(CacheManager.getCustId());
        m.setMemberType("1");
        // blockingFirst makes the call synchronous and rethrows any failure, so a refused join
        // fails the test at once.
        new RetrofitHelper().getMntApi().joinCircle(m).blockingFirst();
    }

    private static RecyclerView laidOut(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(0, 0);
        // A 1000 by 3000 box is enough to lay out every row, so findViewByPosition finds them all.
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    private static String name(RecyclerView rv, int position) {
        return ((TextView) rv.getLayoutManager().findViewByPosition(position).findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void squareJoinsAndJoinedListOrders() {
        app.login();
        join(app, "c1");
        CircleSquareActivity a = Robolectric.buildActivity(CircleSquareActivity.class).setup().get();
        waitFor("square", () -> ((RecyclerView) a.findViewById(R.id.rv_square)).getAdapter().getItemCount() == 3);
        RecyclerView square = laidOut(a.getWindow().getDecorView(), R.id.rv_square);
        // Row 0 is c1, joined before the screen opened, so its button already carries the joined
        // label.
        TextView joined = square.getLayoutManager().findViewByPosition(0).findViewById(R.id.btnJoin);
        assertEquals("已加入", joined.getText().toString());

        // join 孕期营养圈 from the square
        click(square.getLayoutManager().findViewByPosition(1).findViewById(R.id.btnJoin));
        CircleFreeDialog dialog = (CircleFreeDialog) a.getSupportFragmentManager().findFragmentByTag("CircleFreeDialog");
        click(dialog.getView().findViewById(R.id.bConfirm));
        // The list is laid out again on every poll, since rows rebound after the join are not
        // placed until a new layout pass.
        waitFor("joined c2", () -> {
            RecyclerView rv = laidOut(a.getWindow().getDecorView(), R.id.rv_square);
            return "已加入".equals(((TextView) rv.getLayoutManager().findViewByPosition(1).findViewById(R.id.btnJoin)).getText().toString());
        });

        // my circles: the last joined first; a tap moves a circle to the top
        ((CommonTabLayout) a.findViewById(R.id.circle_tab)).setCurrentTab(1);
        // onTabSelect is called on the activity as well, so the tab change runs through the
        // activity's own handler.
        a.onTabSelect(1);
        AppTestSupport.idle();
        waitFor("joined list", () -> ((RecyclerView) a.findViewById(R.id.rv_joined)).getAdapter().getItemCount() == 2);
        RecyclerView mine = laidOut(a.getWindow().getDecorView(), R.id.rv_joined);
        // c2 was joined last, so it is listed first.
        assertEquals("孕期营养圈", name(mine, 0));
        click(mine.getLayoutManager().findViewByPosition(1).findViewById(R.id.rlJoined));
        // Tapping c1's row in position 1 must move it to the top of the list on screen.
        waitFor("reordered", () -> "妊娠糖尿病圈".equals(name(laidOut(a.getWindow().getDecorView(), R.id.rv_joined), 0)));
        // The server's list answers with c1 first too, so the reorder is stored, not only redrawn.
        assertEquals("妊娠糖尿病圈", new RetrofitHelper().getMntApi().listMyCommunity(CacheManager.getCustId()).blockingFirst().getValue().get(0).getCommunityName());
    }

    @Test
    public void tappingACircleOpensItsPage() {
        app.login();
        CircleSquareActivity a = Robolectric.buildActivity(CircleSquareActivity.class).setup().get();
        waitFor("square", () -> ((RecyclerView) a.findViewById(R.id.rv_square)).getAdapter().getItemCount() == 3);
        // Position 2 is c3; its detail page must get both the id and the circle bean as extras.
        click(laidOut(a.getWindow().getDecorView(), R.id.rv_square).getLayoutManager().findViewByPosition(2));
        CircleDetailsActivity page = AppTestSupport.next(CircleDetailsActivity.class);
        assertEquals("c3", page.getIntent().getStringExtra("circleId"));
        assertTrue(page.getIntent().getSerializableExtra("circleBean") != null);
    }
}
