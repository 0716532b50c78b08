package com.welriren.myapreg.utils.camera;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import android.hardware.Camera;

import com.welriren.myapreg.app.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The preview size the diet camera asks for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@SuppressWarnings("deprecation")
public class CameraUtilsTest {

    @Test
    public void aScreenWidthNoPreviewHeightMatchesKeepsTheCurrentPreviewSize() {
        Camera camera = Camera.open();
        try {
            Camera.Parameters params = camera.getParameters();
            params.setPreviewSize(320, 240);
            // the camera offers 320x240 and 640x480: none is as high as the screen is wide
            Camera.Size size = CameraUtils.getBestSize(params, new Point(1080, 1920));
            assertEquals(320, size.width);
            assertEquals(240, size.height);
        } finally {
            camera.release();
        }
    }
}
