/*
 * Tests the diet-study photo flow. `UploadSelectedDietActivity` shows a grid of six meal cells for
 * today. Tapping a cell starts `MealPictureUploadActivity` for that meal, which has a top-view and
 * a side-view picture list, each filled by `pick` answering the album. Confirming uploads the
 * files and a "dietPictures" record, then `UploadSuccessActivity` opens and the day's grid
 * recounts its photos. The second test covers the empty refusal and edit mode, where stored photos
 * load back.
 */
package com.welriren.myapreg.views.activity.diet.research;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.AppTestSupport.host;
import static com.welriren.myapreg.views.DietTestSupport.memberId;
import static com.welriren.myapreg.AppTestSupport.pause;
import static com.welriren.myapreg.views.DietTestSupport.picture;
import static com.welriren.myapreg.views.DietTestSupport.start;
import static com.welriren.myapreg.views.DietTestSupport.started;
import static com.welriren.myapreg.views.DietTestSupport.texts;
import static com.welriren.myapreg.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.DietTestSupport;
import com.welriren.myapreg.views.activity.main.MainActivity;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Meal photos for the diet study: a day's meals, top and side photos of one, the success page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = DietTestSupport.SCREEN)
public class UploadSelectedDietActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Joins the texts of a grid cell, for example "未上传" before upload and "3张照片" after.
     */
    private static String cell(RecyclerView grid, int i) {
        return texts(grid.getChildAt(i));
    }

    /** Photos picked for one of the meal's two views (the album's answer). */
    private static void pick(MealPictureUploadActivity meal, int view, String... names) {
        RecyclerView pics = meal.findViewById(view).findViewById(R.id.rvPic);
        pause();
        click(pics.getChildAt(pics.getChildCount() - 1));
        Intent album = started(EasyPhotosActivity.class);
        ArrayList<Photo> photos = new ArrayList<>();
        for (String name : names) {
            File f = picture(name);
            // The file's length fills the photo's size field and "image/jpeg" its type.
            photos.add(new Photo(name, Uri.fromFile(f), f.getPath(), f.length(), 0, 0, 0, 0, "image/jpeg"));
        }
        // `receiveResult` matches the request code of the album intent just started, so the result
        // reaches the activity's `onActivityResult` as if the album had returned.
        shadowOf(meal).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        AppTestSupport.idle();
    }

    private List<JsonObject> stored() {
        return app.server().store().records(memberId(), "dietPictures");
    }

    @Test
    public void aMealsPhotosAreUploadedAndCountedOnTheDay() {
        app.login();
        UploadSelectedDietActivity.launch(host());
        UploadSelectedDietActivity days = start(UploadSelectedDietActivity.class, started(UploadSelectedDietActivity.class));
        RecyclerView grid = days.findViewById(R.id.rv);
        // Six cells for the day, the first still unuploaded, once the meals load.
        waitFor("the day's meals", () -> grid.getChildCount() == 6 && "未上传".equals(cell(grid, 0)));

        click(grid.getChildAt(0));
        Intent open = started(MealPictureUploadActivity.class);
        assertTrue(open.getBooleanExtra("isCreate", false));
        assertEquals(LocalDate.now().toString(), open.getStringExtra("dietDate"));
        // Cell 0 is meal interval "1", which titles the page as the breakfast upload. `isCreate`
        // is true because nothing is stored yet.
        assertEquals("1", open.getStringExtra("dietTimeInterval"));
        MealPictureUploadActivity meal = start(MealPictureUploadActivity.class, open);
        assertEquals("早餐图片上传", ((android.widget.TextView) meal.findViewById(R.id.tv_title)).getText().toString());
        pick(meal, R.id.customTopView, "top1.jpg", "top2.jpg");
        pick(meal, R.id.customSideView, "side1.jpg");
        ((EditText) meal.findViewById(R.id.etRemark)).setText("少油少盐");
        click(meal.findViewById(R.id.tvConfirmUpload));
        // The upload is asynchronous, so it waits until a record appears.
        waitFor("uploaded", () -> !stored().isEmpty());
        JsonObject saved = stored().get(0);
        // Two top photos and one side photo give arrays of 2 and 1. The remark is stored as typed.
        assertEquals(2, saved.getAsJsonArray("lookDownImg").size());
        assertEquals(1, saved.getAsJsonArray("sideViewImg").size());
        assertEquals("少油少盐", saved.get("remark").getAsString());
        // The stored image name is a key in the store's files, so each file is uploaded before the
        // record refers to it.
        assertTrue(app.server().store().files.containsKey(saved.getAsJsonArray("sideViewImg").get(0).getAsString()));

        UploadSuccessActivity done = AppTestSupport.next(UploadSuccessActivity.class);
        // the success page tells the day's screen to count again
        waitFor("counted", () -> "3张照片".equals(cell(grid, 0)));
        assertEquals("未上传", cell(grid, 1));
        click(done.findViewById(R.id.iv_back));
        // Back on the success page leads to `MainActivity`, not to the grid.
        started(MainActivity.class);
    }

    @Test
    public void storedPhotosComeBackForEditingAndAtLeastOneIsNeeded() {
        app.login();
        // `true` opens in create mode for interval "3". Confirming with no pictures shows a toast
        // and stores nothing.
        MealPictureUploadActivity.launch(host(), true, LocalDate.now().toString(), "3");
        MealPictureUploadActivity meal = start(MealPictureUploadActivity.class, started(MealPictureUploadActivity.class));
        click(meal.findViewById(R.id.tvConfirmUpload));
        assertEquals("请至少上传一张图片", toast());
        assertTrue(stored().isEmpty());
        pick(meal, R.id.customTopView, "a.jpg", "b.jpg");
        click(meal.findViewById(R.id.tvConfirmUpload));
        AppTestSupport.next(UploadSuccessActivity.class);

        // edit: the stored photos show again; one is taken out
        MealPictureUploadActivity.launch(host(), false, LocalDate.now().toString(), "3");
        MealPictureUploadActivity edit = start(MealPictureUploadActivity.class, started(MealPictureUploadActivity.class));
        RecyclerView top = edit.findViewById(R.id.customTopView).findViewById(R.id.rvPic);
        // Two stored photos plus the add cell make three children.
        waitFor("stored photos", () -> top.getChildCount() == 3);
        click(top.getChildAt(0).findViewById(R.id.iv_delete));
        // Deleting one leaves one photo and the add cell. The save then stores a single, non-empty
        // top image name.
        assertEquals(2, top.getChildCount());
        click(edit.findViewById(R.id.tvConfirmUpload));
        waitFor("saved", () -> stored().get(0).getAsJsonArray("lookDownImg").size() == 1);
        assertFalse(stored().get(0).getAsJsonArray("lookDownImg").get(0).getAsString().isEmpty());
    }
}
