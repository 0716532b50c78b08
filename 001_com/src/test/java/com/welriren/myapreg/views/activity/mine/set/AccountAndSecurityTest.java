/*
 * Tests the account and security screen: changing the password and then logging in with it,
 * refusing a wrong old password or a mismatched confirmation, and cancelling the account with an
 * SMS code. The @Before step logs in and opens the account screen, and the stub server's store and
 * last-sent code show what reached the server. The cancel test passes through the notice screen,
 * the code screen started for a result, and back to the notice with that result.
 */
package com.welriren.myapreg.views.activity.mine.set;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.mine.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.login.main.LoginActivity;
import com.welriren.myapreg.views.activity.mine.Ui;
import com.welriren.myapreg.views.activity.mine.set.account.AccountAndSecurityActivity;
import com.welriren.myapreg.views.activity.mine.set.account.FetchVerificationCodeActivity;
import com.welriren.myapreg.views.activity.mine.set.account.LogOffActivity;
import com.welriren.myapreg.views.activity.mine.set.password.PwdSetActivity;
import com.welriren.myapreg.views.fragment.login.LoginFragment;
import com.welriren.mylib.cache.CacheManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Account and security: change password (then log in with it), cancel the account with an SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AccountAndSecurityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();
    private AccountAndSecurityActivity account;

    @Before
    public void open() {
        app.login();
        // Built after login, so every test starts from a signed-in account screen.
        account = Robolectric.buildActivity(AccountAndSecurityActivity.class).setup().get();
    }

    private PwdSetActivity passwordScreen() {
        click(account.findViewById(R.id.ll_setpws));
        // The row starts the password screen, and next builds the started activity so the test can
        // type into it.
        return next(PwdSetActivity.class);
    }

    /**
     * Fills the old, new and confirmation fields and then submits.
     */
    private static void type(PwdSetActivity p, String old, String first, String again) {
        ((EditText) p.findViewById(R.id.old)).setText(old);
        ((EditText) p.findViewById(R.id.newpwd)).setText(first);
        ((EditText) p.findViewById(R.id.sure_pwd)).setText(again);
        click(p.findViewById(R.id.rtv_submit));
    }

    @Test
    public void newPasswordThenLoginWithIt() {
        PwdSetActivity p = passwordScreen();
        // On this path the screen shows the old-password row, which must be filled.
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_old).getVisibility());
        type(p, AppTestSupport.PASSWORD, "newpass88", "newpass88");
        waitFor("changed", p::isFinishing);
        // After a change the app starts login from the application context, so it is read from the
        // application's shadow, not the password screen's.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The stub store's password map holds the new value once the change succeeds.
        assertEquals("newpass88", app.server().store().passwords.get(AppTestSupport.PHONE));

        // the login screen, with the new password
        CacheManager.getInstance("login").save("isLogin", false);
        // isLogin was cleared just before, so the final wait passes only through a new login with
        // the new password.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        AppTestSupport.idle();
        // The agreement has to be accepted on this screen before the login page takes input.
        AppTestSupport.acceptAgreement(screen);
        View page = AppTestSupport.fragment(screen, LoginFragment.class).getView();
        ((EditText) page.findViewById(R.id.et_psw)).setText("newpass88");
        click(page.findViewById(R.id.iv_check));
        click(page.findViewById(R.id.rtv_login));
        waitFor("logged in", () -> CacheManager.getInstance("login").read("isLogin", false));
    }

    @Test
    public void wrongOldPasswordOrMismatchIsRefused() {
        PwdSetActivity p = passwordScreen();
        // A mismatch is caught on the screen itself, so its toast is there at once, with no wait.
        type(p, AppTestSupport.PASSWORD, "newpass88", "newpass89");
        assertEquals("两次输入密码不一致", AppTestSupport.toast());
        AppTestSupport.pause();
        type(p, "wrong999", "newpass88", "newpass88");
        // A wrong old password is refused by the server. The screen stays open and the stored
        // password keeps its original value.
        waitFor("refused", () -> "原密码错误".equals(AppTestSupport.toast()));
        assertFalse(p.isFinishing());
        assertEquals(AppTestSupport.PASSWORD, app.server().store().passwords.get(AppTestSupport.PHONE));
    }

    @Test
    public void accountIsCancelledWithTheCodeSentToMyPhone() {
        click(account.findViewById(R.id.ll_log_off));
        LogOffActivity notice = next(LogOffActivity.class);
        click(notice.findViewById(R.id.tv_confirm));
        ShadowActivity.IntentForResult started = shadowOf(notice).getNextStartedActivityForResult();
        // The notice screen starts the code screen for a result, using RC_CODE as the request
        // code.
        assertEquals(FetchVerificationCodeActivity.RC_CODE, started.requestCode);
        FetchVerificationCodeActivity vc = Robolectric.buildActivity(FetchVerificationCodeActivity.class, started.intent).setup().get();
        // The phone number is shown with its middle four digits masked.
        assertEquals("138****8000", text(vc.getWindow().getDecorView(), R.id.tvCustPhone));
        click(vc.findViewById(R.id.rtvFetch));
        // The stub server records each code it sends, and that is how the test knows a code went
        // out.
        waitFor("code", () -> app.server().lastSmsCode(AppTestSupport.PHONE) != null);
        assertEquals(View.VISIBLE, vc.findViewById(R.id.etValidCodeView).getVisibility());

        ((EditText) vc.findViewById(R.id.etValidCodeView)).setText("000000".equals(app.server().lastSmsCode(AppTestSupport.PHONE)) ? "111111" : "000000");
        // The code typed just before always differs from the one sent: "000000", or "111111" when
        // the sent code is "000000".
        click(vc.findViewById(R.id.rtvConfirm));
        waitFor("refused", () -> "验证码错误或已失效".equals(AppTestSupport.toast()));
        // A wrong code leaves the account in place.
        assertNotNull(app.server().store().user(AppTestSupport.PHONE));

        ((EditText) vc.findViewById(R.id.etValidCodeView)).setText(app.server().lastSmsCode(AppTestSupport.PHONE));
        AppTestSupport.pause();
        // Now the real code is entered, so the cancellation goes through.
        click(vc.findViewById(R.id.rtvConfirm));
        waitFor("cancelled", vc::isFinishing);
        assertEquals("账号注销成功!", AppTestSupport.toast());
        assertNull(app.server().store().user(AppTestSupport.PHONE));
        // The code screen reports success with RC_CODE as its result code; passing that to the
        // notice screen makes it finish too.
        assertEquals(FetchVerificationCodeActivity.RC_CODE, shadowOf(vc).getResultCode());
        shadowOf(notice).receiveResult(started.intent, FetchVerificationCodeActivity.RC_CODE, null);
        assertTrue(notice.isFinishing());
    }
}
