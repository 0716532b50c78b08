/*
 * Exercises DietActivity's two tabs against meals seeded on the test server through
 * DietTestSupport.eat. One tab is the day record (DietRecordFragment), with its total energy and
 * meal rows; the other is the recipe tab (RecipeFragment), whose recipe set can be changed. The
 * second test deletes a food from a meal by long press. Rows are read through
 * DietTestSupport.texts, which, as the assertions show, joins a row's texts with "|", so the
 * checks match pieces of that joined string.
 */
package com.welriren.myapreg.views.activity.diet;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.fragment;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.DietTestSupport.eat;
import static com.welriren.myapreg.views.DietTestSupport.row;
import static com.welriren.myapreg.views.DietTestSupport.start;
import static com.welriren.myapreg.views.DietTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.DietTestSupport;
import com.welriren.myapreg.views.fragment.home.diet.DietRecordFragment;
import com.welriren.myapreg.views.fragment.home.diet.RecipeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The diet hub, its day record and recommended recipe tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = DietTestSupport.SCREEN)
public class DietActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    private DietActivity open() {
        return start(DietActivity.class, new Intent(RuntimeEnvironment.getApplication(), DietActivity.class));
    }

    @Test
    public void hubShowsTheDaysMealsThenTheRecipes() {
        app.login();
        // Seeds a 150 g chicken breast eaten 12:00–12:30 in meal interval 3 (lunch). At the 133
        // kcal per 100 g the cookbook lists, this gives 133 × 150 / 100 = 199.5 kcal, the total
        // awaited below.
        eat("F07", "鸡胸肉", "3", 150, "12:00", "12:30");
        DietActivity diet = open();
        DietRecordFragment record = fragment(diet, DietRecordFragment.class);
        TextView kcal = record.getView().findViewById(R.id.diet_kcal_tv);
        waitFor("the day's energy", () -> "199.5".equals(kcal.getText().toString()));
        // The day's target sits in a separate view next to the total.
        assertEquals("/2000.0kcal", ((TextView) record.getView().findViewById(R.id.diet_actual_tv)).getText().toString());
        RecyclerView meals = record.getView().findViewById(R.id.diet_rv);
        // All six meal rows are listed although only one has food; interval 3 lands in the row at
        // index 2.
        assertEquals(6, meals.getAdapter().getItemCount());
        String lunch = texts(row(diet, meals, 2));
        assertTrue(lunch, lunch.startsWith("午餐|建议摄入600kcal|实际摄入199.5kcal"));
        assertTrue(lunch, lunch.contains("12:00~12:30") && lunch.contains("鸡胸肉|150g|199.5kcal"));

        ((CommonTabLayout) diet.findViewById(R.id.diet_tab)).setCurrentTab(1);
        // The test does not rely on moving the tab strip alone: it calls onTabSelect directly, and
        // idle lets the fragment switch run before RecipeFragment is looked up.
        diet.onTabSelect(1);
        AppTestSupport.idle();
        RecipeFragment recipes = fragment(diet, RecipeFragment.class);
        RecyclerView list = recipes.getView().findViewById(R.id.recipe_rv);
        waitFor("recipes", () -> list.getAdapter().getItemCount() == 7);
        assertTrue(texts(row(diet, list, 1)), texts(row(diet, list, 1)).contains("燕麦粥|200g"));
        // another recipe set on request
        click(recipes.getView().findViewById(R.id.recipe_change_tv));
        // recipe_change_tv asks the server for another set, so row 1 changes from 燕麦粥 to 全麦馒头.
        waitFor("another set", () -> texts(row(diet, list, 1)).contains("全麦馒头|80g"));
    }

    @Test
    public void aLongPressDeletesARecordAfterConfirming() {
        app.login();
        // Seeds 200 g of apple at 52 kcal per 100 g, which gives 104.0 kcal; interval 2 puts it in
        // the meal row at index 1.
        eat("F11", "苹果", "2", 200, "10:00", "10:10");
        DietActivity diet = open();
        DietRecordFragment record = fragment(diet, DietRecordFragment.class);
        TextView kcal = record.getView().findViewById(R.id.diet_kcal_tv);
        waitFor("the day's energy", () -> "104.0".equals(kcal.getText().toString()));
        // Each meal row holds its own inner list of foods, and the apple is that list's first
        // child.
        RecyclerView foods = row(diet, record.getView().findViewById(R.id.diet_rv), 1).findViewById(R.id.diet_item_rv);
        foods.getChildAt(0).performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否删除该条记录？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Only the positive button deletes; afterwards the day's total falls back to 0.0.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("deleted", () -> "0.0".equals(kcal.getText().toString()));
        // The server store must also hold no diet record for the member, which shows the delete
        // reached the server and not just the screen.
        assertFalse(app.server().store().records(DietTestSupport.memberId(), "dietRecords").iterator().hasNext());
    }
}
