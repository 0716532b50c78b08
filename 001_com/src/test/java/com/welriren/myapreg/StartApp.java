/*
 * Boots the stub server through the AppTestSupport rule, can store a login first, and launches the
 * app. It then advances the main looper in small steps and follows every activity the app starts.
 * Each new activity is built from its intent and printed with its visible texts and showing
 * dialogs. Text changes on the current screen are printed too. The run ends once SETTLE of looper
 * time passes with no new activity, and the last screen is printed.
 */
package com.welriren.myapreg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welriren.myapreg.app.base.BaseApplication;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start (README): boots the server stand-in and the app under Robolectric from its launcher, follows the
 * screens it opens as time passes, and prints each screen (activity, visible texts) and the one it stays on.
 * With {@code -Dstart.login=PHONE[:PASSWORD]} the phone is registered on the stand-in and logged in on the login
 * screen first, so the app starts with that stored login. Run by surefire ({@code -Dtest=StartApp}); not a test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class StartApp {

    /** App time with no new screen after which the start stays where it is. */
    private static final Duration SETTLE = Duration.ofSeconds(8);
    /**
     * Looper time advanced on each loop turn. With SETTLE at 8 s the loop runs 160 quiet turns
     * before it stops, and each turn also sleeps 10 ms of real time.
     */
    private static final Duration STEP = Duration.ofMillis(50);

    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void start() throws InterruptedException {
        System.out.println("server stand-in: " + app.server().url());
        String login = System.getProperty("start.login", "");
        if (!login.isEmpty()) {
            // Limit 2 keeps every colon after the first in the password: "p:a:b" gives phone "p"
            // and password "a:b". With no colon the AppTestSupport default password is used.
            String[] parts = login.split(":", 2);
            String password = parts.length > 1 ? parts[1] : AppTestSupport.PASSWORD;
            app.login(parts[0], password);
            System.out.println("stored login: " + parts[0] + " (password " + password + ")");
        }
        Application application = RuntimeEnvironment.getApplication();
        Activity screen = AppTestSupport.launch();
        print("launcher", screen);
        List<String> shown = AppTestSupport.texts(screen);
        Duration quiet = Duration.ZERO;
        // Only a newly started activity resets the quiet time. Changed texts are printed but do
        // not reset it, so the loop ends SETTLE after the last screen opened.
        while (quiet.compareTo(SETTLE) < 0) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            // idleFor only moves the virtual clock, so this real pause gives threads outside the
            // main looper time to answer.
            Thread.sleep(10);
            quiet = quiet.plus(STEP);
            // Each turn takes at most one started intent from the application's queue; further
            // queued intents are handled on the following turns.
            Intent started = shadowOf(application).getNextStartedActivity();
            if (started != null) {
                screen = start(started);
                print("opened", screen);
                shown = AppTestSupport.texts(screen);
                quiet = Duration.ZERO;
            } else if (!AppTestSupport.texts(screen).equals(shown)) {
                shown = AppTestSupport.texts(screen);
                System.out.println("  texts: " + shown);
            }
        }
        print("screen reached", screen);
    }

    /**
     * Resolves the activity class named by the intent's component and runs it through setup
     * (create, start, resume). A class missing from the classpath fails the run with an
     * AssertionError.
     */
    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(String what, Activity screen) {
        System.out.println(what + ": " + screen.getClass().getName() + (screen.isFinishing() ? " (finishing)" : ""));
        System.out.println("  texts: " + AppTestSupport.texts(screen));
        // Prints only the dialogs of DialogFragments held directly by the activity's support
        // fragment manager, and only while they are showing; child fragments are not searched.
        if (screen instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
                if (dialog != null && dialog.isShowing()) {
                    List<String> texts = AppTestSupport.texts(dialog.getWindow().getDecorView());
                    System.out.println("  dialog " + f.getClass().getSimpleName() + ": " + texts);
                }
            }
        }
    }
}
