/*
 * Tests the login screen against the AppTestSupport stub server. open() builds LoginActivity as
 * the splash does, idles the looper so the agreement dialog appears, and accepts it. The tests
 * then fill the password form in LoginFragment or the SMS form in RegisterFragment, tick the
 * agreement box and tap login. They check where the app goes and what the login, userinfo and
 * isFull caches and the GreenDao session hold. Other tests cover refusal toasts, the
 * forgotten-password link, declining the agreement, the logout that opening the screen performs,
 * and the update dialog driven by the stored app versions.
 */
package com.welriren.myapreg.views.activity.login.main;

import static com.welriren.myapreg.AppTestSupport.PASSWORD;
import static com.welriren.myapreg.AppTestSupport.PHONE;
import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.fragment;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.activity.login.perfection.InfoCollectionActivity;
import com.welriren.myapreg.views.activity.login.retrieve.ForgetPwdActivity;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.myapreg.views.fragment.login.LoginFragment;
import com.welriren.myapreg.views.fragment.login.RegisterFragment;
import com.welriren.mylib.cache.CacheManager;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The agreement dialog, then login by password or by SMS code; the update check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoginActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /** The login screen as the splash opens it (a plain Intent), the agreement accepted. */
    private static LoginActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        // The agreement dialog is looked for only after queued main-looper work has run; the
        // declined test idles the same way before finding DealDialog.
        AppTestSupport.idle();
        AppTestSupport.acceptAgreement(login);
        return login;
    }

    /**
     * Picks the account tab by its visible text; the password form is LoginFragment's view.
     */
    private static View accountPage(LoginActivity login) {
        click(withText(login.getWindow().getDecorView(), "账号登录"));
        return fragment(login, LoginFragment.class).getView();
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void passwordLoginStoresTheSessionAndOpensTheMainScreen() {
        app.server().addUser(PHONE, PASSWORD);
        LoginActivity login = open();
        // Accepting the agreement clears isFirst in the login cache.
        assertFalse(CacheManager.getInstance("login").read("isFirst", true));
        View page = accountPage(login);
        type(page, R.id.et_username, PHONE);
        type(page, R.id.et_psw, PASSWORD);
        // iv_check ticks the agreement box; without it login is refused, as the refusal test
        // shows.
        click(page.findViewById(R.id.iv_check));
        click(page.findViewById(R.id.rtv_login));
        next(MainActivity.class);
        assertTrue(CacheManager.getInstance("login").read("isLogin", false));
        // The stored token must be 32 characters long, not merely present.
        assertEquals(32, CacheManager.getInstance("userinfo").read("token", "").length());
        assertEquals(PHONE, CacheManager.getCustomer().getCustPhone());
        assertEquals("小麦", GreenDaoManager.getInstance().getSession().getCustNickname());
        assertEquals(4, (int) CacheManager.getInstance("isFull").read("isFull", 0));
        // the installed version is the released one: no update offered
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void smsLoginRegistersANewPhoneAndOpensProfileCompletion() {
        LoginActivity login = open();
        // The SMS form needs no tab change; its fragment's view is read directly.
        View page = fragment(login, RegisterFragment.class).getView();
        type(page, R.id.et_tlenum, "13700001111");
        click(page.findViewById(R.id.rtv_code));
        TextView sendCode = page.findViewById(R.id.rtv_code);
        waitFor("code sent", () -> "验证码已发送!".equals(ShadowToast.getTextOfLatestToast()));
        // Right after sending, the countdown reads 59 seconds.
        assertEquals("59秒后可\n重新发送", sendCode.getText().toString());
        // Idling the main looper over 60 seconds of fake time runs the whole countdown, after
        // which the button offers a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取\n验证码", sendCode.getText().toString());
        // The code is read back from the stub server for this phone.
        type(page, R.id.et_code, app.server().lastSmsCode("13700001111"));
        click(page.findViewById(R.id.iv_check));
        click(page.findViewById(R.id.rtv_login));
        InfoCollectionActivity info = next(InfoCollectionActivity.class);
        // A phone with no account logs in and lands on profile completion with status 0, with the
        // login screen finishing behind it.
        assertEquals(0, info.getIntent().getIntExtra("status", -1));
        assertTrue(login.isFinishing());
        assertTrue(CacheManager.getInstance("login").read("isLogin", false));
        assertEquals("13700001111", CacheManager.getCustomer().getCustPhone());
    }

    @Test
    public void wrongInputIsRefusedWithTheCodesMessages() {
        app.server().addUser(PHONE, PASSWORD);
        LoginActivity login = open();
        View page = accountPage(login);
        // The checks run in order: phone format (7 digits here), then password length (5
        // characters, under 6), then the agreement box, and only then the server.
        type(page, R.id.et_username, "1380013");
        type(page, R.id.et_psw, PASSWORD);
        click(page.findViewById(R.id.rtv_login));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(page, R.id.et_username, PHONE);
        type(page, R.id.et_psw, "12345");
        click(page.findViewById(R.id.rtv_login));
        assertEquals("密码为6到20位数字或字母", ShadowToast.getTextOfLatestToast());
        // wrong1234 is 9 characters and passes the length check, so the next refusal is the
        // unticked box.
        type(page, R.id.et_psw, "wrong1234");
        click(page.findViewById(R.id.rtv_login));
        assertEquals("请阅读服务协议并勾选", ShadowToast.getTextOfLatestToast());
        click(page.findViewById(R.id.iv_check));
        click(page.findViewById(R.id.rtv_login));
        // Only this refusal comes from the server, so it is waited for rather than read at once.
        waitFor("refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(CacheManager.getInstance("login").read("isLogin", false));
        // A failed login starts no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        // the SMS page: a malformed phone gets no code
        View sms = fragment(login, RegisterFragment.class).getView();
        // This ten-digit number is refused before any code is requested, so the stub server holds
        // none for it.
        type(sms, R.id.et_tlenum, "2380013800");
        click(sms.findViewById(R.id.rtv_code));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(app.server().lastSmsCode("2380013800"));
    }

    @Test
    public void forgottenPasswordOpensWithThePhone() {
        LoginActivity login = open();
        View page = accountPage(login);
        type(page, R.id.et_username, PHONE);
        click(page.findViewById(R.id.rtv_repsw));
        // The typed phone is handed to ForgetPwdActivity as phoneNum.
        Intent forget = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), forget.getComponent().getClassName());
        assertEquals(PHONE, forget.getStringExtra("phoneNum"));
    }

    @Test
    public void declinedAgreementClosesTheScreenAndComesBack() {
        // Built without open(), so the agreement dialog is left showing to be declined.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.idle();
        click(login.getSupportFragmentManager().findFragmentByTag("DealDialog").getView().findViewById(R.id.bCancel));
        assertTrue(login.isFinishing());
        // Declining leaves nothing that skips the dialog: a fresh screen shows it again.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.idle();
        assertNotNull(again.getSupportFragmentManager().findFragmentByTag("DealDialog"));
    }

    @Test
    public void openingTheLoginScreenLogsOutAndDropsTheToken() {
        // Logs in first so there is a session for opening the screen to clear.
        app.login();
        open();
        assertFalse(CacheManager.getInstance("login").read("isLogin", true));
        assertEquals("", CacheManager.getInstance("userinfo").read("token", ""));
        assertNull(CacheManager.getCustId());
    }

    @Test
    public void aNewerReleaseOffersTheUpdate() {
        // A deep copy of the stored release with a higher versionNo and its own description; the
        // copy is appended, so the original entry stays unchanged.
        JsonObject release = app.server().store().shared("appVersions").get(0).deepCopy();
        release.addProperty("versionNo", 2);
        release.addProperty("versionDesc", "新增饮食记录");
        app.server().store().shared("appVersions").add(release);
        open();
        // The dialog is waited for instead of read at once; its title and message come from the
        // newer release.
        waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        assertEquals("新增饮食记录", shadowOf(dialog).getMessage().toString());
    }
}
