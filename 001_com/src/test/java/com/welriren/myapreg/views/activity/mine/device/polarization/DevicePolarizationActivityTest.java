/*
 * Robolectric tests for the sensor polarization screen: it caches its start time on opening, shows
 * the reference button once thirty minutes have passed on the main looper, and accepts or refuses
 * values typed into the reference dialog. Every test opens the screen through open(), which sets
 * the address, device id and name that the monitoring screen receives afterwards. A test that
 * seeds the cached start time does so before open(), because the screen reads that time while
 * starting. cached() reads back what the screen saved.
 */
package com.welriren.myapreg.views.activity.mine.device.polarization;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.idle;
import static com.welriren.myapreg.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.utils.DateUtil;
import com.welriren.myapreg.views.activity.mine.device.everyday.DeviceMonitorActivity;
import com.welriren.mylib.cache.CacheManager;

import java.time.Duration;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sensor's 30-minute polarization, then the reference glucose (3 to 20 mmol/L) that starts monitoring. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DevicePolarizationActivityTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    /**
     * The address extra, checked later to arrive unchanged at the monitoring screen.
     */
    private static final String MAC = "C0:11:22:33:44:55";

    /** As the binding screen opens it (DevicePresenter.goPolarizationDevice). */
    private static DevicePolarizationActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DevicePolarizationActivity.class)
                .putExtra("address", MAC).putExtra("deviceId", "1").putExtra("deviceName", "动态血糖仪");
        // setup() takes the activity through create, start and resume, so the countdown is already
        // running and the start time is already cached when this returns.
        return Robolectric.buildActivity(DevicePolarizationActivity.class, intent).setup().get();
    }

    private static String text(DevicePolarizationActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String cached(String key) {
        // Each key is read from a cache instance named after that same key. The value "0" comes
        // back when nothing was saved, which lets the range test prove that no refused value was
        // stored.
        return CacheManager.getInstance(key).read(key, "0");
    }

    /** Types the value into the reference dialog and taps 确定. */
    private static Dialog enter(Dialog dialog, String value) {
        ((EditText) dialog.findViewById(R.id.et_value)).setText(value);
        // Runs the dialog's own confirm handler rather than dismissing the dialog from the test.
        dialog.findViewById(R.id.btn_yes).performClick();
        // Idling lets toasts and dismissals posted to the main looper run before the caller
        // asserts.
        idle();
        return dialog;
    }

    @Test
    public void afterPolarizationTheReferenceStartsMonitoring() {
        // Read before open(), so the start time that the screen writes during setup equals this
        // value or comes a moment after it.
        long start = DateUtil.getSecondTimestamp(new Date());   // the app's clock
        DevicePolarizationActivity screen = open();
        assertEquals("动态血糖仪", text(screen, R.id.tv_title));
        assertEquals("预计还需要", text(screen, R.id.tv_bar_explain));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.id_create_short_video).getVisibility());
        // The delta of 2 seconds absorbs clock ticks between reading start and the screen saving
        // its own timestamp.
        assertEquals(start, Long.parseLong(cached("blood_glucose_start_polarization")), 2);
        assertTrue(texts(screen).contains("什么是传感器？"));

        // 31 minutes is one past the 30-minute polarization, so the finished state is reached
        // without depending on the exact final tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertEquals("已用时", text(screen, R.id.tv_bar_explain));
        // Once finished, the bar switches to the elapsed label and reads 30 rather than counting
        // on.
        assertEquals("30", text(screen, R.id.tv_bar_time));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.id_create_short_video).getVisibility());

        click(screen.findViewById(R.id.id_create_short_video));
        // The latest dialog is the one the button click just opened.
        Dialog dialog = enter(ShadowDialog.getLatestDialog(), "6.5");
        assertFalse(dialog.isShowing());
        assertEquals("6.5", cached("blood_glucose"));
        assertEquals(DateUtil.getSecondTimestamp(new Date()), Long.parseLong(cached("blood_glucose_time")), 2);
        // A valid reference finishes this screen and starts monitoring with the same three extras
        // that open() passed.
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DeviceMonitorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MAC, next.getStringExtra("address"));
        assertEquals("1", next.getStringExtra("deviceId"));
        assertEquals("动态血糖仪", next.getStringExtra("deviceName"));
    }

    @Test
    public void referencesOutOfRangeAreRefused() {
        // A start 31 minutes in the past makes the screen open already finished, so the button can
        // be clicked at once.
        CacheManager.getInstance("blood_glucose_start_polarization").save("blood_glucose_start_polarization",
                DateUtil.getSecondTimestamp(new Date()) - 31 * 60);
        DevicePolarizationActivity screen = open();
        click(screen.findViewById(R.id.id_create_short_video));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty entry gets its own prompt toast, different from the range message.
        enter(dialog, "");
        assertEquals("请输入参比血糖", ShadowToast.getTextOfLatestToast());
        // The refused inputs include the bounds 3 and 20 themselves, values beyond them, two
        // decimal places and non-numbers. The message argument names whichever input failed.
        for (String wrong : new String[]{"3", "2.5", "20", "25.1", "6.55", "abc"}) {
            enter(dialog, wrong);
            assertEquals(wrong, "请输入3~20之间的一位小数", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        }
        // Still the default "0" after every refusal, so nothing was saved.
        assertEquals("0", cached("blood_glucose"));
        assertFalse(screen.isFinishing());
        // 19.9 lies inside the range with one decimal, so it is accepted.
        enter(dialog, "19.9");
        assertEquals("19.9", cached("blood_glucose"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void reopenedTheCountdownGoesOnFromItsStart() {
        // 10*60 - 30 puts the start 570 s back, which leaves 1230 s of the 1800 s to run.
        CacheManager.getInstance("blood_glucose_start_polarization").save("blood_glucose_start_polarization",
                DateUtil.getSecondTimestamp(new Date()) - 10 * 60 + 30);
        DevicePolarizationActivity screen = open();
        // 20.5 minutes left, so a second that passes before the screen reads the clock changes nothing
        assertEquals("21", text(screen, R.id.tv_bar_time));
        // After 19 minutes, 1.5 minutes are still left and the button stays hidden. Two more
        // minutes pass the 20.5 mark. A countdown that restarted from zero would still hide the
        // button here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(19));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.id_create_short_video).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.id_create_short_video).getVisibility());
    }
}
