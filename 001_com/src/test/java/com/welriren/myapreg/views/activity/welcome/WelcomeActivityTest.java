/*
 * Checks the splash screen from app launch: the startup image with its skip countdown, the page
 * opened by tapping the image, and where the app goes next. A first run goes to the guide. A later
 * run while logged out goes to login when the countdown ends. A logged-in user reaches the main
 * screen, or goes to profile completion when the server reports an unfinished profile, or goes to
 * login with a toast when the tokens have expired. Time moves only when the main looper is idled
 * for a given duration.
 */
package com.welriren.myapreg.views.activity.welcome;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.guide.GuidePageActivity;
import com.welriren.myapreg.views.activity.login.main.LoginActivity;
import com.welriren.myapreg.views.activity.login.perfection.InfoCollectionActivity;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.mylib.cache.CacheManager;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The splash: startup image with a skip countdown, then the route by first run and login state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WelcomeActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /** Launches the app; after 1 s the startup page arrives and its countdown shows. */
    private Activity splash() {
        // Starts the app as a user would and returns the activity in front, which must be the
        // splash.
        Activity welcome = AppTestSupport.launch();
        assertTrue(welcome instanceof WelcomeActivity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView skip = welcome.findViewById(R.id.rtv_skip);
        // The skip control shows only once the startup page answer has been handled.
        AppTestSupport.waitFor("countdown", () -> skip.getVisibility() == View.VISIBLE);
        return welcome;
    }

    @Test
    public void firstRunShowsTheCountdownThenSkipOpensTheGuide() {
        Activity welcome = splash();
        TextView skip = welcome.findViewById(R.id.rtv_skip);
        // The countdown starts at 5 seconds and each idled second lowers it by one, so one more
        // second makes it read 4.
        assertEquals("跳过5秒", skip.getText().toString());
        // the startup image the stand-in serves (a pink placeholder, files/startup.png)
        ImageView ad = welcome.findViewById(R.id.advert);
        AppTestSupport.waitFor("startup image", () -> ad.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ad.getDrawable()).getBitmap().getPixel(1, 1) == 0xFFFFC0CB);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过4秒", skip.getText().toString());
        click(skip);
        // Skipping leads to the guide because nothing marks this run as a later one.
        next(GuidePageActivity.class);
    }

    @Test
    public void countdownEndRoutesOnItsOwn() {
        // Marks the run as not the first, so the route passes over the guide.
        CacheManager.getInstance("login").save("isFirst", false);
        splash();
        // The countdown read 5 seconds when splash returned; 6 idle seconds take it past zero. It
        // then routes on its own to login, since no one is logged in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        next(LoginActivity.class);
    }

    @Test
    public void tappingTheImageOpensItsPage() {
        Activity welcome = splash();
        click(welcome.findViewById(R.id.advert));
        Intent page = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.example/activity/spring", page.getStringExtra("url"));
        // The page learns through isWelcome that the splash opened it.
        assertTrue(page.getBooleanExtra("isWelcome", false));
    }

    @Test
    public void loggedInUserIsLoggedInAgainAndReachesTheMainScreen() {
        app.login();
        click(splash().findViewById(R.id.rtv_skip));
        next(MainActivity.class);
    }

    @Test
    public void incompleteProfileGoesOnWithProfileCompletion() {
        app.login();
        // A stored custPerfectProcess of 2 sends the route to profile completion.
        app.server().store().user(AppTestSupport.PHONE).addProperty("custPerfectProcess", 2);
        click(splash().findViewById(R.id.rtv_skip));
        Activity info = next(InfoCollectionActivity.class);
        assertEquals(2, info.getIntent().getIntExtra("status", -1));
        // The same value arrives as the status extra and is cached under isFull; the -1 defaults
        // show that both were written.
        assertEquals(2, (int) CacheManager.getInstance("isFull").read("isFull", -1));
    }

    @Test
    public void expiredLoginGoesToTheLoginScreenLoggedOut() {
        app.login();
        // Every token the server has issued is rejected from now on, so the automatic login fails.
        app.server().expireTokens();
        click(splash().findViewById(R.id.rtv_skip));
        next(LoginActivity.class);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        // Read with a default of true, a false value shows that the login flag was written as
        // logged out.
        assertFalse(CacheManager.getInstance("login").read("isLogin", true));
    }
}
