/*
 * Types systolic, diastolic and heart-rate values into BPAddActivity that break one rule each, and
 * taps save. After each tap it checks the refusal toast. At the end no pressure record may be
 * stored for the member.
 */
package com.welriren.myapreg.views.activity.home.blood.pressure.add;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.views.activity.home.HomeTests.userPause;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.mylib.utils.DateUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The systolic, diastolic and heart-rate rules; nothing is saved while one fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BPAddActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void valuesOutOfRangeOrSystolicBelowDiastolicAreRefused() {
        app.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BPAddActivity.class)
                .putExtra("date", DateUtils.getUserDate("yyyy-MM-dd"));
        BPAddActivity add = Robolectric.buildActivity(BPAddActivity.class, intent).setup().get();
        // Each row holds the systolic, diastolic and heart-rate inputs and the expected toast: 10
        // is below 15, 0 is below 1, 80 is below 90, and 45 and 201 are outside 50-200; an empty
        // rate passes its own check.
        String[][] cases = {
                {"10", "8", "", "收缩压应输入15~300的整数"},
                {"120", "0", "", "舒张压应输入1~300的整数"},
                {"80", "90", "", "收缩压不能低于舒张压"},
                {"120", "80", "45", "心率应输入50~200的整数"},
                {"120", "80", "201", "心率应输入50~200的整数"},
        };
        for (String[] c : cases) {
            ((EditText) add.findViewById(R.id.et_hvalue)).setText(c[0]);
            ((EditText) add.findViewById(R.id.et_lvalue)).setText(c[1]);
            ((EditText) add.findViewById(R.id.et_Hart_value)).setText(c[2]);
            // The same save button is tapped on each pass, so a pause is needed or the tap would
            // be dropped inside the 1 s window.
            userPause();
            click(add.findViewById(R.id.tv_other));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // Every case was refused, so the store has no "pressures" for the member.
        assertTrue(app.server().store().records(GreenDaoManager.findMemberId(), "pressures").isEmpty());
    }
}
