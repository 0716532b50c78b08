// Stand-in for the Qiniu short-video demo module: no recorder here; it picks a video from the device
// (system picker), copies it into the app's cache and returns the copy's path as SELECTED_VIDEO_PATH
// to the screen that asked (request code 1232). A circle passed in is kept as extra "post".
package com.qiniu.pili.droid.shortvideo.demo.qiniu.custom;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyVideosActivity extends Activity {
    public static final int REQUEST_CODE = 1232;
    public static final String SELECTED_VIDEO_PATH = "SELECTED_VIDEO_PATH";

    public static void launchForPath(Activity activity) {
        launchForPath(activity, null);
    }

    public static void launchForPath(Activity activity, PostListResponse post) {
        activity.startActivityForResult(new Intent(activity, MyVideosActivity.class).putExtra("post", post), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*")
                    .addCategory(Intent.CATEGORY_OPENABLE), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (resultCode != RESULT_OK || uri == null) {
            finish();
            return;
        }
        new Thread(() -> {
            File copy = new File(getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
            boolean ok;
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                ok = true;
            } catch (IOException | RuntimeException e) {
                ok = false;
            }
            boolean copied = ok;
            runOnUiThread(() -> {
                if (copied) {
                    setResult(RESULT_OK, new Intent().putExtra(SELECTED_VIDEO_PATH, copy.getPath()));
                }
                finish();
            });
        }).start();
    }
}
