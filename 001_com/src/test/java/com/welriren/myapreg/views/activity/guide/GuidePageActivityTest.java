/*
 * Tests `GuidePageActivity`, the four-page first-run guide. Only the bottom image of the last page
 * acts, and where it leads depends on state. With no login it leads to `LoginActivity`, after
 * logging in to `MainActivity`, and when opened with "from"="setting" it only closes. The first
 * test reaches the guide from the app's launch screen by running the main looper through its
 * countdown.
 */
package com.welriren.myapreg.views.activity.guide;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.idle;
import static com.welriren.myapreg.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.login.main.LoginActivity;
import com.welriren.myapreg.views.activity.main.MainActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The first-run guide: four pages; the last page's bottom image leads on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GuidePageActivityTest {

    /**
     * Top image resources in page order. `bottomOf` uses them to tell which pager child shows
     * which page.
     */
    private static final int[] TOPS = {R.mipmap.guide_topim1, R.mipmap.guide_topim2, R.mipmap.guide_topim3, R.mipmap.guide_topim4};

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /** Swipes to the page and returns its bottom image. */
    private static ImageView bottomOf(Activity guide, int page) {
        ViewPager pager = guide.findViewById(R.id.viewpager);
        pager.setCurrentItem(page);
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View item = pager.getChildAt(i);
            ImageView top = item.findViewById(R.id.item_top_im);
            if (shadowOf(top.getDrawable()).getCreatedFromResId() == TOPS[page]) {
                return item.findViewById(R.id.item_bottom_im);
            }
        }
        // `fail` throws, so the `return null` after it only satisfies the compiler.
        fail("page " + page + " not shown");
        return null;
    }

    @Test
    public void firstRunGuideEndsInLogin() {
        Activity welcome = AppTestSupport.launch();
        // Advancing one second makes the skip control visible; six more let the countdown run out
        // and move on to the guide without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View skip = welcome.findViewById(R.id.rtv_skip);
        AppTestSupport.waitFor("countdown", () -> skip.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Activity guide = next(GuidePageActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        click(bottomOf(guide, 0));
        // On the first page the bottom image starts nothing.
        assertNull(shadowOf(guide).getNextStartedActivity());
        click(bottomOf(guide, 3));
        // The last page finishes the guide, and with nobody logged in the next screen is login.
        assertEquals(true, guide.isFinishing());
        next(LoginActivity.class);
    }

    @Test
    public void loggedInGuideEndsInTheMainScreen() {
        app.login();
        Activity guide = Robolectric.buildActivity(GuidePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuidePageActivity.class)).setup().get();
        click(bottomOf(guide, 3));
        // A logged-in user skips login and goes to the main screen.
        next(MainActivity.class);
    }

    @Test
    public void fromSettingsTheLastPageOnlyCloses() {
        Activity guide = Robolectric.buildActivity(GuidePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuidePageActivity.class).putExtra("from", "setting")).setup().get();
        click(bottomOf(guide, 3));
        assertEquals(true, guide.isFinishing());
        // Opened from settings, the guide finishes without starting any screen, returning the user
        // to where they came from.
        assertNull(shadowOf(guide).getNextStartedActivity());
    }
}
