/*
 * Checks the health monitor's summary cards against the stub server as a logged-in user. stored()
 * seeds records under the member id before the screen opens. open() waits until the summary has
 * filled the weight card. The drink card's button opens the water dialog, which checks the amount
 * and the period before a water record is saved.
 */
package com.welriren.myapreg.views.activity.home.tools.health.monitor;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.home.HomeTests.userPause;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.activity.home.tools.health.monitor.view.UnitViewGroup;
import com.welriren.mylib.utils.DateUtils;
import com.welriren.stubserver.Store;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The four cards with the latest records, and logging water from the drink card (1~1000 ml, a period). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HealthMonitorActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    private static String text(UnitViewGroup card, int id) {
        // Reads the text of a TextView inside one of the screen's cards by its view id.
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** A record as the record screens left it on the server. */
    private void stored(String kind, String... fields) {
        // fields alternate name and value. An odd count would read past the end of the array and
        // throw ArrayIndexOutOfBoundsException.
        JsonObject o = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            o.addProperty(fields[i], fields[i + 1]);
        }
        // Records go under the member id from GreenDaoManager, the same key the later store checks
        // use.
        app.server().store().add(GreenDaoManager.findMemberId(), kind, "id", o);
    }

    private HealthMonitorActivity open() {
        // The screen is built without an intent. The weight card's name showing is the sign that
        // the summary reply has been applied, so later card checks see loaded values.
        HealthMonitorActivity screen = Robolectric.buildActivity(HealthMonitorActivity.class).setup().get();
        waitFor("summary", () -> "孕期体重".equals(text(screen.uvgWeight, R.id.tv_name)));
        return screen;
    }

    private Dialog waterDialog(HealthMonitorActivity screen) {
        // The dialog checked is the latest one shown after the drink card's button is clicked.
        click(screen.uvgDrink.findViewById(R.id.button));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void cardsShowLatestRecordsAndWaterIsLogged() {
        app.login();
        // Today comes from DateUtils in the yyyy-MM-dd form the records carry, so the seeded
        // records are dated today.
        String today = DateUtils.getUserDate("yyyy-MM-dd");
        stored("pressures", "pressureDate", today, "pressureTime", "08:00", "pressureSystolic", "125",
                "pressureDiastolic", "82", "pressureCompareDetail", "3");
        stored("sugars", "sugarDate", today, "sugarTime", "09:30", "sugarTimeInterval", "2", "sugarValue", "6.1",
                "sugarCompare", "0");
        stored("weights", "weightDate", today, "weightTime", "07:00", "weightValue", "58.5", "weightCompare", "0");
        HealthMonitorActivity screen = open();
        // Blood pressure joins systolic and diastolic with a slash before the unit: 125 and 82
        // read 125/82 mmHg.
        assertEquals("125/82 mmHg", text(screen.uvgBp, R.id.tv_value));
        assertEquals("6.1 mmol/L", text(screen.uvgBg, R.id.tv_value));
        // Interval code 2 is shown on the glucose card as 早餐后.
        assertEquals("早餐后", text(screen.uvgBg, R.id.tv_state));
        assertEquals("58.5 kg", text(screen.uvgWeight, R.id.tv_value));
        // No water is stored yet, so the drink card shows its no-data view.
        assertEquals(View.VISIBLE, screen.uvgDrink.findViewById(R.id.tv_no_data).getVisibility());

        Dialog dialog = waterDialog(screen);
        ((EditText) dialog.findViewById(R.id.et_value)).setText("250");
        // the period as its label names it: 餐后2小时内 is code 3
        click(AppTestSupport.withText(dialog.getWindow().getDecorView(), "餐后2小时内"));
        click(dialog.findViewById(R.id.btn_yes));
        waitFor("water card", () -> "250 ml".equals(text(screen.uvgDrink, R.id.tv_value)));
        assertEquals("250", text(screen.uvgDrink, R.id.tv_drink_value));
        List<JsonObject> water = app.server().store().records(GreenDaoManager.findMemberId(), "waters");
        assertEquals(1, water.size());
        // The saved record carries period code 3, the code of the label picked in the dialog.
        assertEquals("3", Store.str(water.get(0), "waterTimeInterval"));
    }

    @Test
    @Config(qualifiers = "de")
    public void theWaterCardShowsWhereACommaMarksDecimals() {
        app.login();
        stored("waters", "waterDate", DateUtils.getUserDate("yyyy-MM-dd"), "waterTime", "08:00:00", "waterCapacity", "950");
        HealthMonitorActivity screen = open();
        waitFor("water card", () -> "950 ml".equals(text(screen.uvgDrink, R.id.tv_value)));
    }

    @Test
    public void waterOutside1To1000OrWithoutPeriodIsRefused() {
        app.login();
        HealthMonitorActivity screen = open();
        Dialog dialog = waterDialog(screen);
        EditText amount = dialog.findViewById(R.id.et_value);
        // Each case pairs an amount with the toast expected. Empty is refused first, 0 and 1001
        // fall just outside 1 to 1000, and a valid 300 with no period picked is refused for the
        // missing period.
        String[][] cases = {{"", "请输入饮水量"}, {"0", "请输入1~1000之间的饮水量"}, {"1001", "请输入1~1000之间的饮水量"},
                {"300", "请选择饮水时段"}};
        for (String[] c : cases) {
            amount.setText(c[0]);
            userPause();
            click(dialog.findViewById(R.id.btn_yes));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            // Every refusal leaves the dialog open, so the next case reuses the same input.
            assertTrue(dialog.isShowing());
        }
        // No case reached the server, so no water record exists for the member.
        assertTrue(app.server().store().records(GreenDaoManager.findMemberId(), "waters").isEmpty());
    }
}
