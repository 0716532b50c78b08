/*
 * Drives FoodRecordActivity, where a food gets a name, a weight from a draggable scale, start and
 * end times and an eat-out flag. Saving writes a dietRecords entry for the food and a dietMeals
 * entry for the meal to the test server. The dish comes from a cookbook search reached through the
 * camera screen, from favourites, or from manual entry. The tests also cover editing a saved food
 * from the diet record, the search history kept in GreenDao under the customer id, and emptying
 * the search and favourite lists. Every test runs lunch() first, so saves land in interval 3.
 */
package com.welriren.myapreg.views.activity.diet;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.fragment;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.AppTestSupport.host;
import static com.welriren.myapreg.views.DietTestSupport.drag;
import static com.welriren.myapreg.views.DietTestSupport.memberId;
import static com.welriren.myapreg.views.DietTestSupport.pickTime;
import static com.welriren.myapreg.views.DietTestSupport.row;
import static com.welriren.myapreg.views.DietTestSupport.start;
import static com.welriren.myapreg.views.DietTestSupport.started;
import static com.welriren.myapreg.views.DietTestSupport.texts;
import static com.welriren.myapreg.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.DietTestSupport;
import com.welriren.myapreg.views.custom.diet.CheckTextView;
import com.welriren.myapreg.views.fragment.home.diet.CookBookCollectFragment;
import com.welriren.myapreg.views.fragment.home.diet.CookBookSearchFragment;
import com.welriren.myapreg.views.fragment.home.diet.DietRecordFragment;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.stubserver.DietArea;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Record a food with its weight and edit it; the cookbook picker, its search with history, favourites. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = DietTestSupport.SCREEN)
public class FoodRecordActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Before
    public void lunch() {
        app.login();
        // the meal and its times, as a meal row of the diet record sets them
        BaseApplication.getInstance().setTimeInterval("3");
        // Interval "3" is what later saves as dietTimeInterval 3 and shows in the diet record's
        // row at index 2; the tests that pick times overwrite 11:30–11:50.
        BaseApplication.getInstance().setStartTime("11:30");
        BaseApplication.getInstance().setEndTime("11:50");
    }

    private List<JsonObject> records() {
        // These records are read straight from the server store for this member, so assertions see
        // what was saved, not what the screen shows.
        return app.server().store().records(memberId(), "dietRecords");
    }

    private JsonObject lunchMeal() {
        // Only one meal is saved in each test, so the first dietMeals entry is the lunch whose
        // times and eat-out flag the save wrote.
        return app.server().store().records(memberId(), "dietMeals").get(0);
    }

    /** The scale dragged so that the weight changes by grams. */
    private static void weigh(FoodRecordActivity food, int grams) {
        View scale = food.findViewById(R.id.horizontalScale);
        // A negative distance raises the weight at 8 dp per gram: weigh(food, 50) drags 400 dp to
        // the left and takes 100 g to 150 g, and density turns dp into the pixels drag uses.
        drag(scale, -grams * 8 * scale.getResources().getDisplayMetrics().density);
    }

    private FoodRecordActivity searchAndPick(String words) {
        // the camera screen's 从菜谱库选择
        MNTCameraActivity.launch(host(), false);
        MNTCameraActivity camera = start(MNTCameraActivity.class, started(MNTCameraActivity.class));
        // recipe_tv opens CookBookActivity, and its search fragment is present without selecting a
        // tab.
        click(camera.findViewById(R.id.recipe_tv));
        CookBookActivity book = start(CookBookActivity.class, started(CookBookActivity.class));
        View search = fragment(book, CookBookSearchFragment.class).getView();
        ((EditText) search.findViewById(R.id.et_search)).setText(words);
        click(search.findViewById(R.id.tv_search));
        RecyclerView list = search.findViewById(R.id.rvCookBook);
        // The search answers later, so the test waits for at least one row.
        waitFor("results", () -> list.getAdapter().getItemCount() > 0);
        // The first hit for 鸡 is chicken breast at 133 kcal per 100 g, the basis of the 199.5 kcal
        // figures below.
        assertEquals("鸡胸肉|133kcal/100g|记录", texts(row(book, list, 0)));
        click(row(book, list, 0).findViewById(R.id.tvRecord));
        return start(FoodRecordActivity.class, started(FoodRecordActivity.class));
    }

    @Test
    public void aPickedDishIsRecordedWithItsWeightAndTimesThenEdited() {
        FoodRecordActivity food = searchAndPick("鸡");
        assertEquals("鸡胸肉", ((EditText) food.findViewById(R.id.food_name)).getText().toString());
        // A dish taken from the cookbook keeps its name: the field is disabled, unlike in manual
        // entry.
        assertFalse(food.findViewById(R.id.food_name).isEnabled());
        assertEquals("133kcal/100g", ((TextView) food.findViewById(R.id.food_heat)).getText().toString());
        weigh(food, 50);
        // The scale starts at 100 g, so adding 50 g reads 150.
        assertEquals("150", ((TextView) food.findViewById(R.id.food_weight_tv)).getText().toString());
        click(food.findViewById(R.id.food_startval_tv));
        pickTime(12, 0);
        click(food.findViewById(R.id.food_endtval_tv));
        pickTime(12, 30);
        // food_outside_cl toggles the eat-out check, and here it turns the check on.
        click(food.findViewById(R.id.food_outside_cl));
        assertTrue(((CheckTextView) food.findViewById(R.id.food_check_tv)).isChecked());
        click(food.findViewById(R.id.food_save_btn));
        // isFinishing becomes true once the save is done, and the store is read only after that.
        waitFor("saved", food::isFinishing);
        JsonObject row = records().get(0);
        assertEquals("鸡胸肉", row.get("dietFoodName").getAsString());
        assertEquals(150, row.get("dietFoodAmount").getAsInt());
        // 133 × 150 / 100 = 199.5 kcal for the weighed amount.
        assertEquals(199.5, row.get("dietFoodHeat").getAsDouble(), 0.01);
        // This interval comes from lunch().
        assertEquals(3, row.get("dietTimeInterval").getAsInt());
        assertEquals("12:00", lunchMeal().get("dietStartTime").getAsString());
        assertEquals("12:30", lunchMeal().get("dietEndTime").getAsString());
        // The checked eat-out flag is stored as 1 on the meal, not on the food record.
        assertEquals(1, lunchMeal().get("dietEatoutFlag").getAsInt());
        // the search was kept in the history
        assertEquals("鸡", GreenDaoManager.getInstance().getMyCookBookSearch(CacheManager.getCustId()).get(0).getSearch());

        // edit: the row of the diet record opens it with its weight; only the eat-out flag changes
        DietActivity diet = start(DietActivity.class, new Intent(RuntimeEnvironment.getApplication(), DietActivity.class));
        View page = fragment(diet, DietRecordFragment.class).getView();
        waitFor("the record", () -> "199.5".equals(((TextView) page.findViewById(R.id.diet_kcal_tv)).getText().toString()));
        // Interval 3 is the row at index 2, and the first child of its inner list is the saved
        // chicken.
        RecyclerView foods = row(diet, page.findViewById(R.id.diet_rv), 2).findViewById(R.id.diet_item_rv);
        // A tap opens the food for editing, whereas a long press deletes it, as in
        // DietActivityTest.
        click(foods.getChildAt(0));
        FoodRecordActivity edit = start(FoodRecordActivity.class, started(FoodRecordActivity.class));
        assertEquals("150", ((TextView) edit.findViewById(R.id.food_weight_tv)).getText().toString());
        assertTrue(((CheckTextView) edit.findViewById(R.id.food_check_tv)).isChecked());
        click(edit.findViewById(R.id.food_outside_cl));
        click(edit.findViewById(R.id.food_save_btn));
        waitFor("saved", edit::isFinishing);
        // There is still one record, so the edit replaced the saved food rather than adding a new
        // one.
        assertEquals(1, records().size());
        assertEquals(150, records().get(0).get("dietFoodAmount").getAsInt());
        // Unchecking sets the meal's flag back to 0, while the weight stays at 150.
        assertEquals(0, lunchMeal().get("dietEatoutFlag").getAsInt());
    }

    @Test
    public void aNameIsNeededAnEndBeforeTheStartAndNoWeightAreRefused() {
        // manual entry, as 手动添加 on the recognition result opens it
        FoodRecordActivity.launch(host(), null, "http://img.example/dish.jpg", "3", false);
        FoodRecordActivity food = start(FoodRecordActivity.class, started(FoodRecordActivity.class));
        // With no name given, the name field is editable and food_cookbook is offered for picking
        // a dish instead.
        assertTrue(food.findViewById(R.id.food_name).isEnabled());
        assertEquals(View.VISIBLE, food.findViewById(R.id.food_cookbook).getVisibility());
        click(food.findViewById(R.id.food_save_btn));
        // The name is checked first, before the times or the weight.
        assertEquals("请输入菜品名称", toast());

        click(food.findViewById(R.id.food_startval_tv));
        pickTime(12, 0);
        click(food.findViewById(R.id.food_endtval_tv));
        pickTime(11, 0);
        assertEquals("开始时间大于结束时间", toast());
        // The end time is refused and shows 12:00, the same as the start, not 11:00.
        assertEquals("12:00", ((TextView) food.findViewById(R.id.food_endtval_tv)).getText().toString());

        ((EditText) food.findViewById(R.id.food_name)).setText("家常豆腐");
        // Dragging the scale down by 100 g leaves the weight at 0.
        weigh(food, -100);
        assertEquals("0", ((TextView) food.findViewById(R.id.food_weight_tv)).getText().toString());
        click(food.findViewById(R.id.food_save_btn));
        waitFor("the refusal", () -> "请选择食物重量".equals(toast()));
        // Once the name passes, the zero weight is refused: the screen stays open and nothing
        // reaches the server.
        assertFalse(food.isFinishing());
        assertTrue(records().isEmpty());

        // Starting from 0, adding 120 g gives a valid weight.
        weigh(food, 120);
        click(food.findViewById(R.id.food_save_btn));
        waitFor("saved", food::isFinishing);
        assertEquals("家常豆腐", records().get(0).get("dietFoodName").getAsString());
        // A manual dish keeps origin 3 and saves the image URL it was opened with as
        // dietFoodScanImg.
        assertEquals(3, records().get(0).get("dietFoodOrigin").getAsInt());
        assertEquals("http://img.example/dish.jpg", records().get(0).get("dietFoodScanImg").getAsString());
    }

    @Test
    public void aFavouriteDishPickedFromTheCookbookFillsTheRecord() {
        // Puts F11 (苹果) into the member's favourites in the server store before the screen loads
        // them.
        DietArea.collect(app.server().store(), memberId(), "F11");
        FoodRecordActivity.launch(host(), null, "http://img.example/fruit.jpg", "3", false);
        FoodRecordActivity food = start(FoodRecordActivity.class, started(FoodRecordActivity.class));
        click(food.findViewById(R.id.food_cookbook));
        CookBookActivity book = start(CookBookActivity.class, started(CookBookActivity.class));
        // Tab 1 is favourites; onTabSelect followed by idle puts CookBookCollectFragment in place.
        book.onTabSelect(1);
        AppTestSupport.idle();
        RecyclerView list = fragment(book, CookBookCollectFragment.class).getView().findViewById(R.id.rvCookBookCollect);
        waitFor("favourites", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("苹果|52kcal/100g|记录", texts(row(book, list, 0)));
        click(row(book, list, 0).findViewById(R.id.tvRecord));
        // Recording from the picker closes it and hands the dish back to the record screen that
        // opened it.
        assertTrue(book.isFinishing());
        assertEquals("苹果", ((EditText) food.findViewById(R.id.food_name)).getText().toString());
        click(food.findViewById(R.id.food_save_btn));
        waitFor("saved", food::isFinishing);
        JsonObject row = records().get(0);
        assertEquals("F11", row.get("dietFoodId").getAsString());
        // Picking from the cookbook changes the origin from 3 to 1 and sets the food id.
        assertEquals(1, row.get("dietFoodOrigin").getAsInt());
        // 52 kcal per 100 g at the untouched 100 g gives 52.0 kcal.
        assertEquals(52.0, row.get("dietFoodHeat").getAsDouble(), 0.01);
    }

    @Test
    public void theSearchHistoryShowsOnFocusAndIsCleared() {
        // Only the search matters here, so the record screen is closed without saving.
        searchAndPick("鸡").finish();
        CookBookActivity.lunchActivity(host(), false);
        CookBookActivity book = start(CookBookActivity.class, started(CookBookActivity.class));
        View search = fragment(book, CookBookSearchFragment.class).getView();
        assertEquals(View.VISIBLE, search.findViewById(R.id.llhistory).getVisibility());
        // A history row reads as its icon, the search words and the delete mark.
        assertEquals("◷|鸡|×", texts(((RecyclerView) search.findViewById(R.id.rvHistory)).getChildAt(0)));
        // another family member chosen: the history is still the user's own
        GreenDaoManager.getInstance().getSession().setDefaultMemberId("m-2");
        click(search.findViewById(R.id.tvDelAll));
        // After clearing all, no history is left at all: the query returns null, not an empty
        // list.
        assertNull(GreenDaoManager.getInstance().getMyCookBookSearch(CacheManager.getCustId()));
        assertEquals(View.GONE, search.findViewById(R.id.llhistory).getVisibility());
    }

    @Test
    public void aSearchWithoutResultsEmptiesTheEarlierResults() {
        CookBookActivity.lunchActivity(host(), false);
        CookBookActivity book = start(CookBookActivity.class, started(CookBookActivity.class));
        View search = fragment(book, CookBookSearchFragment.class).getView();
        RecyclerView list = search.findViewById(R.id.rvCookBook);
        ((EditText) search.findViewById(R.id.et_search)).setText("鸡");
        click(search.findViewById(R.id.tv_search));
        waitFor("results", () -> list.getAdapter().getItemCount() > 0);
        ((EditText) search.findViewById(R.id.et_search)).setText("没有这道菜");
        click(search.findViewById(R.id.tv_search));
        // A search with no hits shows llEmpty and clears the earlier rows instead of leaving them
        // listed.
        waitFor("the empty view", () -> search.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aRefreshAfterTheLastFavouriteIsGoneEmptiesTheList() {
        DietArea.collect(app.server().store(), memberId(), "F11");
        CookBookActivity.lunchActivity(host(), false);
        CookBookActivity book = start(CookBookActivity.class, started(CookBookActivity.class));
        book.onTabSelect(1);
        AppTestSupport.idle();
        View favourites = fragment(book, CookBookCollectFragment.class).getView();
        RecyclerView list = favourites.findViewById(R.id.rvCookBookCollect);
        waitFor("favourites", () -> list.getAdapter().getItemCount() == 1);
        // The favourite is removed on the server only, so the screen still shows it until
        // refreshed.
        app.server().store().records(memberId(), "foodFavourites").clear();
        // Pulling smartRefresh reloads the favourites from the server.
        AppTestSupport.pull(favourites.findViewById(R.id.smartRefresh), true);
        waitFor("the empty view", () -> favourites.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
        // The empty answer clears the old row as well as showing llEmpty.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
