/*
 * Checks MainActivity's tab bar, the tab chosen through launchMain, the return to login when
 * tokens expire, and the logout broadcast. open() logs in, builds the screen with the plain Intent
 * the login uses and idles the looper so startup work finishes before any assertion. selectedTab
 * reads which child of ll_main_tab is selected and fails when more than one is. Tab positions are
 * counted from 0, so 我的 is 4 and 百科 is 2.
 */
package com.welriren.myapreg.views.activity.main;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.http.ApiController;
import com.welriren.myapreg.views.activity.login.main.LoginActivity;
import com.welriren.mylib.cache.sharedPreferences.SharedPreferencesManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The main screen: its tabs, launchMain's tab, an expired login, logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MainActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /** The main screen as the login opens it (a plain Intent), for a logged-in user. */
    private ActivityController<MainActivity> open() {
        app.login();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        AppTestSupport.idle();
        return main;
    }

    /** The index of the selected tab title. */
    private static int selectedTab(MainActivity main) {
        ViewGroup tabs = main.findViewById(R.id.ll_main_tab);
        // It stays -1 when no child is selected. A second selected child fails the assertion
        // before it can overwrite the first.
        int selected = -1;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).isSelected()) {
                assertEquals("one tab selected", -1, selected);
                selected = i;
            }
        }
        return selected;
    }

    @Test
    public void tabsSwitchOnTap() {
        MainActivity main = open().get();
        // A fresh main screen starts on the first tab.
        assertEquals(0, selectedTab(main));
        click(withText(main.getWindow().getDecorView(), "我的"));
        assertEquals(4, selectedTab(main));
        click(withText(main.getWindow().getDecorView(), "百科"));
        assertEquals(2, selectedTab(main));
    }

    @Test
    public void launchMainOpensTheAskedTab() {
        ActivityController<MainActivity> main = open();
        // launchMain only starts an Intent with FLAG_ACTIVITY_CLEAR_TOP. The running screen
        // changes tab only once that Intent is delivered to it through newIntent below.
        MainActivity.launchMain(main.get(), 4);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // the running main screen is brought back with the new Intent
        main.newIntent(intent);
        assertEquals(4, selectedTab(main.get()));
        // a new one opens on it
        MainActivity.launchMain(main.get(), 4);
        // Started again, the Intent builds a new main screen that opens directly on tab 4.
        assertEquals(4, selectedTab(next(MainActivity.class)));
    }

    @Test
    public void anExpiredLoginReturnsToTheLoginScreen() {
        MainActivity main = open().get();
        app.server().expireTokens();
        // After expireTokens, any authenticated request is refused. getUserInfo is enough to
        // trigger the logout, which finishes the screen and opens LoginActivity.
        new ApiController(null).getUserInfo();
        AppTestSupport.waitFor("logout", main::isFinishing);
        next(LoginActivity.class);
        // the stores themselves, not through CacheManager's one shared instance
        SharedPreferencesManager stores = SharedPreferencesManager.getInstance();
        // The default true makes this fail if the key was removed instead of being set to false.
        assertFalse(stores.getSharedPreferencesUtil("login").read("isLogin", true));
        // The token is cleared to an empty string.
        assertEquals("", stores.getSharedPreferencesUtil("userinfo").read("token", ""));
    }

    @Test
    public void logoutClosesIt() {
        MainActivity main = open().get();
        // The exit action is sent locally. Idling the looper delivers it before the finishing
        // check.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent(MainActivity.EXIT_RECEIVER));
        AppTestSupport.idle();
        assertTrue(main.isFinishing());
    }
}
