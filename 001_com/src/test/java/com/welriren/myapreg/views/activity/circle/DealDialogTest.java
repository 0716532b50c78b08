/*
 * Tests the consent dialog that LoginActivity shows as a fragment tagged "DealDialog". login
 * builds a fresh LoginActivity and idles before deal looks the fragment up, and deal returns null
 * once the dialog is gone or was never shown. Accepting writes isFirst false to the "login" cache,
 * after which a new login screen shows no dialog; declining finishes the login screen and leaves
 * the flag unset.
 */
package com.welriren.myapreg.views.activity.circle;

import static com.welriren.myapreg.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.login.main.LoginActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.mylib.cache.CacheManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The consent dialog for the service agreement and privacy policy, as the login screen shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DealDialogTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    private static LoginActivity login() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.idle();
        return a;
    }

    private static DealDialog deal(LoginActivity a) {
        return (DealDialog) a.getSupportFragmentManager().findFragmentByTag("DealDialog");
    }

    @Test
    public void linksOpenTheTermsAndAcceptingIsRemembered() {
        LoginActivity a = login();
        DealDialog d = deal(a);
        assertTrue(d.getDialog().isShowing());
        // The dialog cannot be cancelled, so only its two buttons can close it.
        assertFalse(shadowOf(d.getDialog()).isCancelable());
        TextView text = d.getView().findViewById(R.id.tvDeal);
        // The agreement text must hold exactly two ClickableSpans, the first for the terms and the
        // second for the privacy policy; they are invoked directly on the text view.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        Intent terms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("https://portal.example/arg", terms.getStringExtra("url"));
        CircleDetailsActivityTest.sleep(); // PreventClicksUtil drops a second tap on the same view within 500 ms
        links[1].onClick(text);
        assertEquals("https://portal.example/policy", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));

        click(d.getView().findViewById(R.id.bConfirm));
        // Read with a default of true, so false proves the confirm button wrote the flag.
        assertFalse(CacheManager.getInstance("login").read("isFirst", true));
        assertNull(deal(a));
        // Accepting closes only the dialog; the login screen stays open.
        assertFalse(a.isFinishing());
        // not asked again
        assertNull(deal(login()));
    }

    @Test
    public void decliningClosesTheLoginScreen() {
        LoginActivity a = login();
        click(deal(a).getView().findViewById(R.id.bCancel));
        assertTrue(a.isFinishing());
        // Still reads as true, because the decline path writes no false value.
        assertTrue(CacheManager.getInstance("login").read("isFirst", true));
    }
}
