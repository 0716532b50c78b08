/*
 * Drives BSAddActivity the way a user would: it types a value, taps save, and waits for the screen
 * to finish. It then reads the records saved for the current member. A null sugarId opens a new
 * record; a stored id opens that record for editing, and the save then replaces it. The second
 * test checks, in order, the refusals for a value over the limit, an empty value, and a missing
 * period, and that none of them stores anything.
 */
package com.welriren.myapreg.views.activity.home.blood.glucose.add;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.idle;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.home.HomeTests.userPause;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.mylib.utils.DateUtils;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Recording a glucose value for a period, editing it, and the value and period rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BSAddActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /** The Intent BSAddActivity.actionStart makes (no meter values). */
    private static Intent start(String sugarId, int bsType) {
        // bsDate is today in the user's yyyy-MM-dd form, so the record lands on today.
        return new Intent(RuntimeEnvironment.getApplication(), BSAddActivity.class)
                .putExtra("sugarId", sugarId).putExtra("bsType", bsType)
                .putExtra("bsDate", DateUtils.getUserDate("yyyy-MM-dd"));
    }

    private List<JsonObject> stored() {
        // The server keeps records per member and per kind; this reads the member's "sugars" list.
        return app.server().store().records(GreenDaoManager.findMemberId(), "sugars");
    }

    @Test
    public void recordThenEditKeepsOneRecordWithItsPeriod() {
        app.login();
        // A null sugarId makes this a new record, with period 3 preset.
        BSAddActivity add = Robolectric.buildActivity(BSAddActivity.class, start(null, 3)).setup().get();
        ((EditText) add.findViewById(R.id.et_value)).setText("5.1");
        click(add.findViewById(R.id.tv_other));
        // Saving is async; the screen finishes only after the save succeeds, so isFinishing marks
        // the end.
        waitFor("saved", add::isFinishing);
        assertEquals(1, stored().size());
        // The record's id comes from the store and is used below to open it for editing.
        String id = stored().get(0).get("sugarId").getAsString();
        // the detail page of the new record opens
        Intent detail = org.robolectric.Shadows.shadowOf(add).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());

        // editing: the form is filled from the record, its period (午餐前, 3) kept; the save replaces it
        BSAddActivity edit = Robolectric.buildActivity(BSAddActivity.class, start(id, 200)).setup().get();
        EditText value = edit.findViewById(R.id.et_value);
        // The form is filled only after the record loads, so this waits for the saved 5.1 to
        // appear.
        waitFor("record loaded", () -> "5.1".equals(value.getText().toString()));
        value.setText("6.3");
        // Without the pause, this second save tap within 1 s of the first would be dropped.
        userPause();
        click(edit.findViewById(R.id.tv_other));
        waitFor("saved", edit::isFinishing);
        // Still one record: the edit overwrote the stored one rather than adding a new one.
        assertEquals(1, stored().size());
        JsonObject record = stored().get(0);
        assertEquals(id, record.get("sugarId").getAsString());
        assertEquals("6.3", record.get("sugarValue").getAsString());
        assertEquals("3", record.get("sugarTimeInterval").getAsString());
    }

    @Test
    public void valueOverRangeEmptyOrWithoutPeriodIsRefused() {
        app.login();
        BSAddActivity add = Robolectric.buildActivity(BSAddActivity.class, start(null, 200)).setup().get();
        EditText value = add.findViewById(R.id.et_value);
        // on opening, the screen asks the range of its period; with none chosen the answer is a refusal, which
        // must come before the toasts below (late, it would cover them)
        waitFor("range request refused", () -> ShadowToast.showedToast("请选择测量时段"));

        // typing 2 then 6: 26 is over 25, the 6 is taken back
        value.setText("2");
        // The cursor goes after the "2", so the appended "6" makes "26", which the input rule
        // rejects because it is over 25, leaving "2".
        value.setSelection(1);
        value.getText().append("6");
        assertEquals("2", value.getText().toString());
        assertEquals("输入范围小于25", ShadowToast.getTextOfLatestToast());

        value.setText("");
        // With the field empty, the value check refuses the save before the period is looked at.
        click(add.findViewById(R.id.tv_other));
        assertEquals("请输入血糖值", ShadowToast.getTextOfLatestToast());

        value.setText("6.0");
        // The save button was tapped just above; a tap within 1 s would be dropped and show no
        // toast.
        userPause();
        click(add.findViewById(R.id.tv_other));
        assertEquals("请选择测量时段", ShadowToast.getTextOfLatestToast());
        // Pending tasks are run first, so a save that had been started would show up in the store.
        idle();
        assertTrue(stored().isEmpty());
    }
}
