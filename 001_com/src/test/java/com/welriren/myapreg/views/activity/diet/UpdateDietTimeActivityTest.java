/*
 * Tests `UpdateDietTimeActivity`, which edits one meal's start time, end time and eat-out flag.
 * `eat` seeds a single meal of code "3" from 12:00 to 12:30. The page titles that meal as lunch
 * with a suggested window of 11:00-13:00. The first test reaches the page from the diet record
 * list; the second calls `launch` directly with a date, "0", start, end and meal code. Saved
 * values are read back from the server store's "dietMeals" records.
 */
package com.welriren.myapreg.views.activity.diet;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.fragment;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.AppTestSupport.host;
import static com.welriren.myapreg.views.DietTestSupport.eat;
import static com.welriren.myapreg.views.DietTestSupport.memberId;
import static com.welriren.myapreg.views.DietTestSupport.pickTime;
import static com.welriren.myapreg.views.DietTestSupport.row;
import static com.welriren.myapreg.views.DietTestSupport.start;
import static com.welriren.myapreg.views.DietTestSupport.started;
import static com.welriren.myapreg.views.DietTestSupport.texts;
import static com.welriren.myapreg.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.DietTestSupport;
import com.welriren.myapreg.views.fragment.home.diet.DietRecordFragment;

import java.time.LocalDate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A meal's time and eat-out flag changed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = DietTestSupport.SCREEN)
public class UpdateDietTimeActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Each test seeds exactly one meal, so the first record for the member is always that meal.
     */
    private JsonObject meal() {
        return app.server().store().records(memberId(), "dietMeals").get(0);
    }

    @Test
    public void aMealsTimesAndEatOutAreSaved() {
        app.login();
        eat("F01", "白米饭", "3", 150, "12:00", "12:30");
        DietActivity diet = start(DietActivity.class, new Intent(RuntimeEnvironment.getApplication(), DietActivity.class));
        View page = fragment(diet, DietRecordFragment.class).getView();
        // A kcal total of "174.0" means the seeded meal has loaded from the server, which must
        // happen before its row can be tapped.
        waitFor("the record", () -> "174.0".equals(((TextView) page.findViewById(R.id.diet_kcal_tv)).getText().toString()));
        // a tap on the meal opens its times
        click(row(diet, page.findViewById(R.id.diet_rv), 2));
        // `started` returns the intent the row tap sent, so the page opens with the extras the
        // record list chose and not ones the test made up.
        UpdateDietTimeActivity time = start(UpdateDietTimeActivity.class, started(UpdateDietTimeActivity.class));
        assertEquals("午餐|建议时间：11:00-13:00", texts(time.findViewById(R.id.clTop)));
        assertEquals("12:00", ((TextView) time.findViewById(R.id.tvStartTime)).getText().toString());

        // Sets the start to 11:45 and turns on eating out, then saves through `tv_other`. The end
        // time is not touched and must stay 12:30.
        click(time.findViewById(R.id.clStart));
        pickTime(11, 45);
        click(time.findViewById(R.id.clFoodOutside));
        click(time.findViewById(R.id.tv_other));
        // The page finishes only after the save completes, so the store is read after this wait
        // and not before.
        waitFor("saved", time::isFinishing);
        assertEquals("11:45", meal().get("dietStartTime").getAsString());
        assertEquals("12:30", meal().get("dietEndTime").getAsString());
        // The eat-out toggle is stored as the integer 1.
        assertEquals(1, meal().get("dietEatoutFlag").getAsInt());
        // the diet record shows the new time
        waitFor("refreshed", () -> texts(row(diet, page.findViewById(R.id.diet_rv), 2)).contains("11:45~12:30"));
    }

    /**
     * A start of 13:00 after the 12:30 end is refused on the spot. Then a dinner with no foods
     * fails on save. Neither attempt alters the stored lunch.
     */
    @Test
    public void aStartAfterTheEndIsRefusedAndAMealWithoutFoodsIsNotChanged() {
        app.login();
        eat("F01", "白米饭", "3", 150, "12:00", "12:30");
        // The last argument, "3", matches the meal code `eat` used, so this page edits the seeded
        // lunch.
        UpdateDietTimeActivity.launch(host(), LocalDate.now().toString(), "0", "12:00", "12:30", "3");
        UpdateDietTimeActivity time = start(UpdateDietTimeActivity.class, started(UpdateDietTimeActivity.class));
        click(time.findViewById(R.id.clStart));
        pickTime(13, 0);
        assertEquals("开始时间大于结束时间", toast());
        // The picker's value is dropped when refused: the label keeps 12:00.
        assertEquals("12:00", ((TextView) time.findViewById(R.id.tvStartTime)).getText().toString());

        // dinner has no foods today
        UpdateDietTimeActivity.launch(host(), LocalDate.now().toString(), "0", "18:00", "18:30", "5");
        UpdateDietTimeActivity dinner = start(UpdateDietTimeActivity.class, started(UpdateDietTimeActivity.class));
        assertEquals("晚餐|建议时间：17:00-19:00", texts(dinner.findViewById(R.id.clTop)));
        // Meal code "5" titles the page as dinner. No meal of that code was seeded, so the save is
        // rejected.
        click(dinner.findViewById(R.id.tv_other));
        waitFor("the refusal", () -> "餐次修改失败".equals(toast()));
        // On failure the page stays open, and the final check confirms the refused 13:00 never
        // reached the store either.
        assertFalse(dinner.isFinishing());
        assertEquals("12:00", meal().get("dietStartTime").getAsString());
    }
}
