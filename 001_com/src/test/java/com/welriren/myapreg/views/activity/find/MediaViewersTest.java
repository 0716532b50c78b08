/*
 * Tests the post media viewers. Each activity is built directly from a hand-made intent, with no
 * login. `PicPreviewActivity` reads a URL list under "data" and a start index under "postion", the
 * key exactly as the activity reads it, and closes on a tap or when given no list. `VideoActivity`
 * plays the URL under "path" and closes from its close button.
 */
package com.welriren.myapreg.views.activity.find;

import static com.welriren.myapreg.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** A post's pictures and video (PicPreviewActivity, VideoActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MediaViewersTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void picturesOpenAtTheTappedOneAndATapCloses() {
        // Three URLs with start index 1 must show the second page first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicPreviewActivity.class)
                .putExtra("data", new ArrayList<>(Arrays.asList("https://img.example/1.png", "https://img.example/2.png", "https://img.example/3.png")))
                .putExtra("postion", 1);
        PicPreviewActivity a = Robolectric.buildActivity(PicPreviewActivity.class, intent).setup().get();
        ViewPager2 pager = a.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        // `ViewPager2` binds its pages only after measure and layout. Its first child is its
        // internal `RecyclerView`, and `findViewByPosition` returns null until then.
        pager.measure(0, 0);
        pager.layout(0, 0, 1000, 1000);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        click(pages.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_preview));
        assertTrue(a.isFinishing());
    }

    /**
     * Without a "data" extra the activity finishes during setup rather than showing an empty
     * pager.
     */
    @Test
    public void noPicturesCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicPreviewActivity.class);
        assertTrue(Robolectric.buildActivity(PicPreviewActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void videoPlaysItsPathAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("path", "https://video.example/v.mp4");
        VideoActivity a = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        VideoView video = a.findViewById(R.id.video_net);
        // The shadow records the path handed to the view. `isPlaying` shows playback starts during
        // setup, with no tap.
        assertEquals("https://video.example/v.mp4", shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        click(a.findViewById(R.id.iv_close));
        assertTrue(a.isFinishing());
    }
}
