/*
 * Covers the two live-video entry points. LiveHelper.start answers through a LiveCallBack: an
 * empty video id asks for a live stream and a non-empty one for a replay, and here both end in
 * onError with the same message. PolyvCloudClassHomeActivity forwards a replay request to the
 * PLVLCCloudClassActivity scene and then finishes itself.
 */
package com.welriren.myapreg.quote.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.mine.MineB;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A live lecture or replay through the live-video stand-in (its service can't be reached). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LiveTest {

    @Test
    public void aLiveOrReplayReportsTheServiceUnreachable() {
        // Records every callback in order, including the success ones under fixed labels. A wrong
        // success path would therefore show up as a different or extra entry.
        List<String> errors = new ArrayList<>();
        LiveHelper.LiveCallBack callBack = new LiveHelper.LiveCallBack() {
            @Override
            public void onLive(boolean isAlone) {
                errors.add("live");
            }

            @Override
            public void onPlayBack(boolean isLandscape, int videoListType) {
                errors.add("playback");
            }

            @Override
            public void onError(String msg) {
                errors.add(msg);
            }
        };
        LiveHelper helper = LiveHelper.getInstance(AppTestSupport.host());
        helper.start("u1", "secret", "ch1", "", "app1", callBack);
        helper.start("u1", "secret", "ch1", "v1", "app1", callBack);
        // Both answers arrive asynchronously, so waitFor polls until there are two entries before
        // the list is compared.
        AppTestSupport.waitFor("answers", () -> errors.size() == 2);
        assertEquals(List.of("直播数据请求失败", "直播数据请求失败"), errors);
    }

    @Test
    public void theCloudClassEntryOpensTheReplayScene() {
        Activity from = AppTestSupport.host();
        // This call only asks for the home screen to be started. The home screen is then built
        // from MineB.started(from), and during setup it starts the scene with channelId and vid
        // extras and finishes itself.
        PolyvCloudClassHomeActivity.startActivityForPlayBack(from, "v1", "ch1", "u1", true, 0);
        PolyvCloudClassHomeActivity home = Robolectric.buildActivity(PolyvCloudClassHomeActivity.class, MineB.started(from)).setup().get();
        Intent scene = shadowOf(home).getNextStartedActivity();
        assertEquals(PLVLCCloudClassActivity.class.getName(), scene.getComponent().getClassName());
        assertEquals("ch1", scene.getStringExtra("channelId"));
        assertEquals("v1", scene.getStringExtra("vid"));
        assertTrue(home.isFinishing());
    }
}
