/*
 * Tests the settings screen built fresh after login in @Before. Each row opens its screen. The
 * personalisation switch is stored on the server and in the local session, and a broadcast goes
 * out when the screen is destroyed. The cache row clears the cache directory, the update check
 * compares with the stub server's released versions, and logout broadcasts an exit and starts
 * login. The controller is kept so the screen's lifecycle can be driven to destruction.
 */
package com.welriren.myapreg.views.activity.mine.set;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.mine.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Switch;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.activity.accusation.blacklist.BlackListActivity;
import com.welriren.myapreg.views.activity.login.main.LoginActivity;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.myapreg.views.activity.mine.Ui;
import com.welriren.myapreg.views.activity.mine.set.about.AboutActivity;
import com.welriren.myapreg.views.activity.mine.set.accusation.AccusationSettingActivity;
import com.welriren.myapreg.views.activity.mine.set.account.AccountAndSecurityActivity;
import com.welriren.myapreg.views.activity.mine.set.feedback.main.FeedbackActivity;
import com.welriren.myapreg.views.activity.mine.set.main.SettingActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.stubserver.Store;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The settings screen: its rows, personalisation switch, cache, update check, logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SettingActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();
    private org.robolectric.android.controller.ActivityController<SettingActivity> controller;
    private SettingActivity settings;

    @Before
    public void open() {
        app.login();
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        settings = controller.get();
    }

    /**
     * Every tap pauses first, then clicks the row on the settings screen.
     */
    private void tap(int id) {
        AppTestSupport.pause();
        click(settings.findViewById(id));
    }

    @Test
    public void rowsOpenTheirScreens() {
        // Each row is followed by next(...) for the screen it must open; the accusation settings
        // row is followed one level further, to the black list.
        tap(R.id.ll_aboutus);
        next(AboutActivity.class);
        tap(R.id.ll_feedback);
        next(FeedbackActivity.class);
        tap(R.id.ll_setpws);
        next(AccountAndSecurityActivity.class);
        tap(R.id.ll_set_accusation);
        AccusationSettingActivity accusation = next(AccusationSettingActivity.class);
        click(accusation.findViewById(R.id.ll_black_list));
        next(BlackListActivity.class);
        tap(R.id.ll_policy);
        // The policy row starts the web page from the application context, with the policy title.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
    }

    @Test
    public void personalisationSwitchIsSavedOnTheServer() {
        Switch sw = settings.findViewById(R.id.swPersonalization);
        // The switch's listener is attached only after the screen's setup finishes, and a change
        // made before that would never reach the server, so the test waits for the private
        // listener field to be set.
        waitFor("switch wired", () -> ReflectionHelpers.getField(sw, "mOnCheckedChangeListener") != null);
        assertFalse(sw.isChecked());
        sw.setChecked(true);
        JsonObject user = app.server().store().user(AppTestSupport.PHONE);
        // One change should store "1" both on the server's user record and in the local session.
        waitFor("saved", () -> "1".equals(Store.str(user, "configState")));
        waitFor("kept", () -> "1".equals(GreenDaoManager.getInstance().getSession().getConfigState()));
        assertTrue(sw.isChecked());
        // an odd number of changes tells the recommend feed when the screen closes
        boolean[] told = {false};
        // The receiver is registered before the screen is destroyed. The switch changed once, an
        // odd count, so destroying the screen must send the personality-change broadcast.
        LocalBroadcastManager.getInstance(settings).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told[0] = true;
            }
        }, new IntentFilter("com.welriren.myapreg.personalityChange"));
        controller.pause().stop().destroy();
        AppTestSupport.idle();
        assertTrue(told[0]);
    }

    @Test
    public void cacheIsShownAndCleared() throws Exception {
        // A 4096-byte file in the cache directory gives the clear action something to remove.
        Files.write(new File(settings.getCacheDir(), "pic.cache").toPath(), new byte[4096]);
        tap(R.id.cl_clear);
        Ui.tapInDialog("确定");
        assertEquals("清理完成", AppTestSupport.toast());
        // After the confirm dialog, the cache size reads 0.00KB and the file is gone.
        assertEquals("0.00KB", text(settings.getWindow().getDecorView(), R.id.tv_cacheclear));
        assertFalse(new File(settings.getCacheDir(), "pic.cache").exists());
    }

    @Test
    public void updateCheckAgainstTheReleasedVersion() {
        tap(R.id.ll_updata);
        // With only the seeded version on the server, the check reports that the app is up to
        // date.
        waitFor("checked", () -> "已经是最新版本".equals(AppTestSupport.toast()));
        // A copy of the seeded version with versionNo 2 counts as a newer release, so the next
        // check offers it in a dialog whose message is the version description.
        JsonObject v2 = app.server().store().shared("appVersions").get(0).deepCopy();
        v2.addProperty("versionNo", 2);
        v2.addProperty("versionName", "1.1.0");
        v2.addProperty("versionDesc", "新增饮食拍照识别");
        app.server().store().shared("appVersions").add(v2);
        tap(R.id.ll_updata);
        waitFor("offered", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("新增饮食拍照识别", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void logoutGoesBackToTheLoginScreen() {
        boolean[] exit = {false};
        // MainActivity listens for this exit broadcast, so logout must send it as well as
        // finishing settings.
        LocalBroadcastManager.getInstance(settings).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                exit[0] = true;
            }
        }, new IntentFilter(MainActivity.EXIT_RECEIVER));
        // On this screen rtv_login is the logout button; the dialog asks for confirmation before
        // logging out.
        tap(R.id.rtv_login);
        Ui.tapInDialog("确定");
        assertEquals("退出成功!", AppTestSupport.toast());
        assertTrue(settings.isFinishing());
        assertTrue(exit[0]);
        // Login is started from the application context after logout, so it is read from the
        // application's shadow.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
