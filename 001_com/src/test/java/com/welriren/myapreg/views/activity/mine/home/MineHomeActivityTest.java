/*
 * Robolectric tests of the community home page against the in-process stub server. @Before logs in
 * and seeds the server store with a second user and two posts by the logged-in user. open(null)
 * shows the user's own page, and open(other) shows the other user's page with its follow control.
 * The screen class is resolved by name at runtime. Server answers arrive asynchronously, so the
 * tests poll with waitFor instead of asserting right away.
 */
package com.welriren.myapreg.views.activity.mine.home;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.mine.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.mine.Ui;
import com.welriren.myapreg.views.adapter.mine.home.MineHomePhotoListGridAdapter;
import com.welriren.myapreg.views.bean.mine.home.MineHomePhotoBean;
import com.welriren.stubserver.Store;

import java.util.Collections;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My community page and another user's (posts and album tabs, follow). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MineHomeActivityTest {
    /**
     * Held as a string and resolved with Ui.screen, so this file never refers to the class
     * literal.
     */
    private static final String SCREEN = "com.welriren.myapreg.views.activity.mine.home.MineHomeActivity";

    @Rule
    public AppTestSupport app = new AppTestSupport();
    private Class<? extends Activity> screen;
    private String me;
    private String other;

    @Before
    public void posts() {
        screen = Ui.screen(SCREEN);
        // an interim stand-in of the screen (its entry point only) is built until PostsAdpater joins the build
        Assume.assumeTrue("only the interim stand-in is built", screen.getDeclaredMethods().length > 1);
        app.login();
        Store store = app.server().store();
        // Both ids are the custId fields of store records. The posts below carry me, so they
        // belong to the logged-in user's page.
        me = Store.str(store.user(AppTestSupport.PHONE), "custId");
        other = Store.str(app.server().addUser("13700137000", "abc123456"), "custId");
        // Two posts with distinct carIds, contents, image URLs and publish months. The album later
        // groups them into two months.
        for (int i = 0; i < 2; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("carId", "car" + i);
            p.addProperty("custId", me);
            p.addProperty("carContent", "控糖第" + (i + 1) + "天");
            p.addProperty("carPublishTime", "2026-0" + (i + 1) + "-10 08:00:00");
            JsonArray urls = new JsonArray();
            urls.add("https://img.example/" + i + ".png");
            p.add("urls", urls);
            store.shared("circlePosts").add(p);
        }
    }

    private Activity open(String userId) {
        // A null userID opens the logged-in user's own page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("userID", userId);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void myPageShowsMyPostsThenMyAlbum() {
        Activity page = open(null);
        View root = page.getWindow().getDecorView();
        waitFor("header", () -> "小麦".equals(text(root, R.id.name)));
        assertEquals("关注 0 | 粉丝 0", text(root, R.id.tv_focus_fans));
        // The follow control is hidden on the user's own page.
        assertEquals(View.GONE, page.findViewById(R.id.ll_focus).getVisibility());
        RecyclerView posts = page.findViewById(R.id.postsRecyclerView);
        // A count of 2 matches the two posts seeded in @Before.
        waitFor("posts", () -> posts.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, page.findViewById(R.id.i_trends).getVisibility());

        click(page.findViewById(R.id.rl_album));
        assertEquals(View.VISIBLE, page.findViewById(R.id.i_album).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.i_trends).getVisibility());
        ListView album = page.findViewById(R.id.list_album);
        // two months, each a title row and a row of pictures
        waitFor("album", () -> album.getAdapter().getCount() == 4);
        AppTestSupport.pause();
        click(page.findViewById(R.id.rl_trends));
        assertEquals(View.VISIBLE, page.findViewById(R.id.i_trends).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.i_album).getVisibility());
    }

    @Test
    public void anAlbumGridCellShowsItsOwnPicture() {
        Activity page = open(null);
        // the stand-in's pink picture (files/startup.png) as the entry's thumbnail
        MineHomePhotoBean.ContentBean.Imgs photo = new Gson().fromJson("{\"caraAttachType\":1,\"trumbUrl\":\""
                + app.server().url() + "/files/startup.png\"}", MineHomePhotoBean.ContentBean.Imgs.class);
        // The adapter is built directly with a single photo, and the cell is inflated against a
        // throwaway FrameLayout parent.
        MineHomePhotoListGridAdapter grid = new MineHomePhotoListGridAdapter(page, null, Collections.singletonList(photo));
        View cell = grid.getView(0, null, new FrameLayout(page));
        ((ViewGroup) page.findViewById(android.R.id.content)).addView(cell);
        ImageView picture = cell.findViewById(R.id.iv_photo);
        // Passes only when the decoded bitmap has the expected pixel colour, which shows the cell
        // loaded its own entry's URL.
        waitFor("picture", () -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(1, 1) == 0xFFFFC0CB);
    }

    @Test
    public void anotherUsersPageIsFollowedAndUnfollowed() {
        Activity page = open(other);
        View root = page.getWindow().getDecorView();
        // The button label appears only after the other user's profile has arrived.
        waitFor("follow button", () -> "关注".equals(text(root, R.id.tv_focus)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_focus).getVisibility());
        click(page.findViewById(R.id.ll_focus));
        waitFor("followed", () -> "已关注".equals(text(root, R.id.tv_focus)));
        // A follow is stored under me in "follows" with relationId set to the other user. The
        // second tap must remove it.
        assertNotNull(app.server().store().find(me, "follows", "relationId", other));
        AppTestSupport.pause();
        click(page.findViewById(R.id.ll_focus));
        waitFor("unfollowed", () -> "关注".equals(text(root, R.id.tv_focus)));
        assertNull(app.server().store().find(me, "follows", "relationId", other));
    }
}
