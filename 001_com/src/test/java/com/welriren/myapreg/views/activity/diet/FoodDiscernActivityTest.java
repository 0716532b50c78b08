/*
 * Covers photo recognition from the camera screen. pick feeds a gallery choice back to
 * MNTCameraActivity as if the Matisse picker had answered; the picture is uploaded to the test
 * server, and the camera then starts FoodDiscernActivity with the candidates. From a candidate, or
 * from 手动添加, the result screen starts FoodRecordActivity, and the tests read the extras it passes.
 * An empty file is refused before any result screen opens, and a result with an empty candidate
 * list shows the empty page.
 */
package com.welriren.myapreg.views.activity.diet;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.AppTestSupport.host;
import static com.welriren.myapreg.views.DietTestSupport.picture;
import static com.welriren.myapreg.views.DietTestSupport.row;
import static com.welriren.myapreg.views.DietTestSupport.start;
import static com.welriren.myapreg.views.DietTestSupport.started;
import static com.welriren.myapreg.views.DietTestSupport.texts;
import static com.welriren.myapreg.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.matisse.MatisseActivity;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.DietTestSupport;
import com.welriren.myapreg.views.bean.home.deit.UploadResultsBean;

import java.io.File;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A dish recognised from a photo, then recorded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = DietTestSupport.SCREEN)
public class FoodDiscernActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /** The camera screen, a picture picked from the gallery (the picker's answer). */
    private MNTCameraActivity pick(File file) {
        // launch goes through the host, and started reads back the Intent it sent, so the camera
        // is built with those extras.
        MNTCameraActivity.launch(host(), false);
        MNTCameraActivity camera = start(MNTCameraActivity.class, started(MNTCameraActivity.class));
        click(camera.findViewById(R.id.btn_gallary));
        // The gallery button must have started the picker; the picker's Intent is what
        // receiveResult answers.
        Intent picker = started(MatisseActivity.class);
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(file));
        // RESULT_OK with the chosen Uri listed under extra_result_selection makes the camera go on
        // with that file.
        shadowOf(camera).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", picked));
        return camera;
    }

    @Test
    public void aPhotoFromTheGalleryIsRecognisedAndADishRecorded() {
        app.login();
        File photo = picture("dish.jpg");
        pick(photo);
        // The answer comes later, so the test polls until the camera has started its next
        // activity; peek leaves that Intent queued, so started can still read it.
        waitFor("the result", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        FoodDiscernActivity result = start(FoodDiscernActivity.class, started(FoodDiscernActivity.class));
        assertEquals(View.VISIBLE, result.findViewById(R.id.clData).getVisibility());
        RecyclerView list = result.findViewById(R.id.rvFoodDiscern);
        assertEquals(3, list.getAdapter().getItemCount());
        String first = texts(row(result, list, 0));
        // The dish name is whatever the server returns first, so the test fixes only the shape
        // name|相似度90%|记录 and cuts the name at the first "|".
        assertTrue(first, first.matches(".+\\|相似度90%\\|记录"));
        String dish = first.substring(0, first.indexOf('|'));
        // The first candidate scores 90% and the third 40%.
        assertTrue(texts(row(result, list, 2)).contains("相似度40%"));

        click(row(result, list, 0).findViewById(R.id.tvRecord));
        Intent record = started(FoodRecordActivity.class);
        assertEquals(dish, record.getStringExtra(FoodRecordActivity.FOOD_NAME));
        // A recognised candidate sends origin 1, as a cookbook pick does in
        // FoodRecordActivityTest, and the weight starts at 100 g.
        assertEquals("1", record.getStringExtra(FoodRecordActivity.FOOD_ORIGIN));
        assertEquals(100, record.getIntExtra(FoodRecordActivity.FOOD_WEIGHT, 0));

        // 手动添加: the picture is kept with a dish named by hand
        click(result.findViewById(R.id.tvAdd));
        Intent manual = started(FoodRecordActivity.class);
        // With no name, the record screen opens for manual entry with origin 3, keeping both the
        // local photo path and the URL of the uploaded copy.
        assertNull(manual.getStringExtra(FoodRecordActivity.FOOD_NAME));
        assertEquals(photo.getPath(), manual.getStringExtra(FoodRecordActivity.FOOD_IMG));
        assertEquals("3", manual.getStringExtra(FoodRecordActivity.FOOD_ORIGIN));
        String scan = manual.getStringExtra(FoodRecordActivity.FOOD_SCANIMG);
        // The uploaded copy is served by the test server under /files/ with the discern_ prefix.
        assertTrue(scan, scan.startsWith(app.server().url() + "/files/discern_"));
        // the server keeps the picture it was sent
        String key = scan.substring(scan.lastIndexOf('/') + 1);
        // Equal byte counts show the whole file reached the server.
        assertEquals(photo.length(), app.server().store().files.get(key).length);
    }

    @Test
    public void anEmptyPictureIsRefusedAndNoCandidateShowsTheEmptyPage() {
        app.login();
        // A zero-byte picture, which the recognition path refuses.
        File empty = new File(RuntimeEnvironment.getApplication().getFilesDir(), "empty.jpg");
        try {
            // createNewFile returns false if the file already exists, so this also checks that the
            // test starts without it; the IOException is rethrown unchecked because the test
            // method declares none.
            assertTrue(empty.createNewFile());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        pick(empty);
        waitFor("the refusal", () -> "图片识别失败".equals(toast()));
        // No started activity means the camera did not go on to a result screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Intent nothing = new Intent(RuntimeEnvironment.getApplication(), FoodDiscernActivity.class)
                .putExtra("bean", new Gson().fromJson("{\"list\":[]}", UploadResultsBean.class));
        FoodDiscernActivity result = start(FoodDiscernActivity.class, nothing);
        assertEquals(View.VISIBLE, result.findViewById(R.id.clEmpty).getVisibility());
        // The empty page replaces the data area rather than showing alongside it.
        assertEquals(View.GONE, result.findViewById(R.id.clData).getVisibility());
    }
}
