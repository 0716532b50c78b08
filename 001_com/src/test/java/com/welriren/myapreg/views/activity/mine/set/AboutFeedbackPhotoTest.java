/*
 * Exercises three settings screens: about, feedback with attached photos, and the photo viewer.
 * feedback() reads the feedback records the stub server stored under the customer id of the test
 * phone's user. The feedback test follows the whole flow: an empty submit is refused, photos come
 * back through the picker result, a thumbnail opens the viewer on the right page, and the final
 * submit finishes only once the upload and post are done. The viewer test covers launching with no
 * pictures and with one URL.
 */
package com.welriren.myapreg.views.activity.mine.set;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.views.activity.mine.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.mine.Ui;
import com.welriren.myapreg.views.activity.mine.set.about.AboutActivity;
import com.welriren.myapreg.views.activity.mine.set.feedback.main.FeedbackActivity;
import com.welriren.myapreg.views.activity.mine.set.feedback.photo.CheckPhotoActivity;
import com.welriren.stubserver.Store;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** About, feedback with photos, and the photo viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AboutFeedbackPhotoTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    private List<JsonObject> feedback() {
        // The customer id comes from the user record for PHONE, so this only finds data after
        // login.
        return app.server().store().records(Store.str(app.server().store().user(AppTestSupport.PHONE), "custId"), "feedback");
    }

    @Test
    public void aboutShowsTheVersion() {
        // Opens without logging in; the version row and back button need no session.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(text(about.getWindow().getDecorView(), R.id.tv_version).startsWith("V "));
        click(about.findViewById(R.id.iv_back));
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackWithTwoPhotosIsSentAfterTheUpload() throws Exception {
        app.login();
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // An empty submit is rejected on the screen before anything is sent.
        click(a.findViewById(R.id.tv_submit));
        assertEquals("请输入反馈内容", AppTestSupport.toast());

        click(a.findViewById(R.id.tv_add_photo));
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        // 24 is the request code the screen uses for the picker; the result must be delivered with
        // this same intent to reach it.
        assertEquals(24, picker.requestCode);
        ArrayList<Photo> photos = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            // Real three-byte files are written to the cache so the upload has content, matching
            // the size 3 given to each Photo.
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(f.toPath(), new byte[]{1, 2, 3});
            photos.add(new Photo(name, Uri.fromFile(f), f.getPath(), 3, 1, 1, 0, 0, "image/jpeg"));
        }
        // Each photo returned under the picker's result key becomes one thumbnail in ll_photos.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        LinearLayout thumbs = a.findViewById(R.id.ll_photos);
        assertEquals(2, thumbs.getChildCount());

        // a thumbnail opens the viewer on that picture
        click(thumbs.getChildAt(1));
        CheckPhotoActivity viewer = next(CheckPhotoActivity.class);
        ViewPager vp = viewer.findViewById(R.id.vp);
        assertEquals(2, vp.getAdapter().getCount());
        // The viewer opens on index 1, the second thumbnail tapped, not on the first picture.
        assertEquals(1, vp.getCurrentItem());

        ((EditText) a.findViewById(R.id.et_content)).setText("血糖记录页希望能导出");
        click(a.findViewById(R.id.tv_submit));
        // The screen finishes only after the photos are uploaded and the feedback is posted.
        waitFor("sent", a::isFinishing);
        assertEquals("感谢您的反馈!", AppTestSupport.toast());
        JsonObject sent = feedback().get(0);
        assertEquals("血糖记录页希望能导出", Store.str(sent, "feedInfo"));
        // The stored feedImages field is comma-joined, one entry per uploaded photo, so two photos
        // give two parts.
        assertEquals(2, Store.str(sent, "feedImages").split(",").length);
    }

    @Test
    public void photoViewerWithoutPicturesIsEmpty() {
        // Launching with no extras must still build an adapter, with zero pages.
        CheckPhotoActivity viewer = Robolectric.buildActivity(CheckPhotoActivity.class, new Intent(RuntimeEnvironment.getApplication(), CheckPhotoActivity.class)).setup().get();
        assertEquals(0, ((ViewPager) viewer.findViewById(R.id.vp)).getAdapter().getCount());
        Bundle b = new Bundle();
        // The viewer reads its pictures from an imgUrl string array in the extras; one URL gives
        // one page.
        b.putStringArray("imgUrl", new String[]{"https://img.example/1.png"});
        CheckPhotoActivity one = Robolectric.buildActivity(CheckPhotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckPhotoActivity.class).putExtras(b)).setup().get();
        assertEquals(1, ((ViewPager) one.findViewById(R.id.vp)).getAdapter().getCount());
    }
}
