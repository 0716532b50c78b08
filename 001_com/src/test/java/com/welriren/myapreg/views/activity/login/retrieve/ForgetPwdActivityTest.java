/*
 * Opens ForgetPwdActivity with a phone number, as the login screen does, and goes through the
 * reset: send an SMS code, enter the code and the new password twice, submit. logsIn() then opens
 * LoginActivity and reports whether a password leads to MainActivity, which proves that only the
 * new password works. Other tests cover mismatched passwords, wrong codes and unregistered phones,
 * and a code request made while offline: it must show one toast, send no code, and still allow a
 * later request.
 */
package com.welriren.myapreg.views.activity.login.retrieve;

import static com.welriren.myapreg.AppTestSupport.PASSWORD;
import static com.welriren.myapreg.AppTestSupport.PHONE;
import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.fragment;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.login.main.LoginActivity;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.myapreg.views.fragment.login.LoginFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A forgotten password: an SMS code, the new password twice; then only the new one logs in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ForgetPwdActivityTest {

    /**
     * Different from AppTestSupport.PASSWORD, so the two logins in the first test can tell old and
     * new apart.
     */
    private static final String NEW_PASSWORD = "newpass88";

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /** The screen as the login screen's 忘记密码 opens it, with the phone typed there. */
    private static Activity open(String phone) {
        // The phone arrives under "phoneNum" and is shown on the screen rather than typed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActivity.class).putExtra("phoneNum", phone);
        return Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** 发送验证码: waits for the answer's toast. */
    private static void sendCode(Activity forget) {
        // The toast is cleared first, so the wait only ends on the answer to this tap and not on
        // an older toast.
        ShadowToast.reset();
        click(forget.findViewById(R.id.rtv_code));
        waitFor("code answer", () -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** Logs in on the login screen with the password; true when the main screen opens. */
    private static boolean logsIn(String password) {
        // A fresh LoginActivity for each attempt, with the phone as an extra. The agreement must
        // be accepted and iv_check tapped before the login button is.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("phone", PHONE)).setup().get();
        AppTestSupport.idle();
        AppTestSupport.acceptAgreement(login);
        View page = fragment(login, LoginFragment.class).getView();
        ((EditText) page.findViewById(R.id.et_psw)).setText(password);
        click(page.findViewById(R.id.iv_check));
        ShadowToast.reset();
        click(page.findViewById(R.id.rtv_login));
        // The wait ends on either outcome: a refusal toast, or a started activity.
        waitFor("login answer", () -> ShadowToast.getTextOfLatestToast() != null || shadowOf(login).peekNextStartedActivity() != null);
        // getNextStartedActivity also consumes the intent that peek only looked at. The result is
        // true only when the started activity is MainActivity.
        Intent next = shadowOf(login).getNextStartedActivity();
        return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void newPasswordReplacesTheOldOne() {
        app.server().addUser(PHONE, PASSWORD);
        Activity forget = open(PHONE);
        assertEquals(PHONE, ((TextView) forget.findViewById(R.id.phone)).getText().toString());
        sendCode(forget);
        assertEquals("验证码已发送!", ShadowToast.getTextOfLatestToast());
        // After a successful send, the code button shows a 60-second countdown instead of its
        // label.
        assertEquals("60秒", ((TextView) forget.findViewById(R.id.rtv_code)).getText().toString());
        type(forget, R.id.code, app.server().lastSmsCode(PHONE));
        type(forget, R.id.password, NEW_PASSWORD);
        type(forget, R.id.sure_password, NEW_PASSWORD);
        click(forget.findViewById(R.id.rtv_submit));
        waitFor("new password", () -> "新密码设置成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The screen closes itself once the new password is accepted.
        assertTrue(forget.isFinishing());
        assertTrue(logsIn(NEW_PASSWORD));
        // The old password must now fail with the server's refusal, which is the last toast
        // checked below.
        assertFalse(logsIn(PASSWORD));
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mismatchWrongCodeAndUnknownPhoneAreRefused() {
        app.server().addUser(PHONE, PASSWORD);
        Activity forget = open(PHONE);
        type(forget, R.id.code, "123456");
        type(forget, R.id.password, NEW_PASSWORD);
        type(forget, R.id.sure_password, NEW_PASSWORD + "x");
        click(forget.findViewById(R.id.rtv_submit));
        // Checked at once with no wait: mismatched passwords are refused on the screen, before any
        // request is made.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.sure_password, NEW_PASSWORD);
        // The previous toast is cleared, so the wait below ends on the server's answer to this
        // submit.
        ShadowToast.reset();
        click(forget.findViewById(R.id.rtv_submit));
        waitFor("refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());
        // A refused reset leaves the old password working.
        assertTrue(logsIn(PASSWORD));

        // An unregistered number is refused already at the send-code step, with its own toast.
        Activity stranger = open("13911112222");
        sendCode(stranger);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedCheckIsShownOnceAndNoCodeIsSentUntilTheNextTap() {
        app.server().addUser(PHONE, PASSWORD);
        Activity forget = open(PHONE);
        ShadowToast.reset();
        // The tap happens while the app is offline, and the test waits until some toast appears.
        AppTestSupport.offline(() -> click(forget.findViewById(R.id.rtv_code)), () -> ShadowToast.shownToastCount() > 0);
        // Two rounds of pause and idle give any repeated check or second toast time to appear
        // before the count is checked.
        for (int i = 0; i < 2; i++) {
            AppTestSupport.pause();
            AppTestSupport.idle();
        }
        assertEquals(1, ShadowToast.shownToastCount());
        // Without a connection the server records no code, so lastSmsCode stays null.
        assertNull(app.server().lastSmsCode(PHONE));
        sendCode(forget);
        assertEquals("验证码已发送!", ShadowToast.getTextOfLatestToast());
    }
}
