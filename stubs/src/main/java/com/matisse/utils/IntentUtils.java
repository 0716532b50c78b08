// Stand-in for Matisse: opens the crop step (a centred square) for the first image; the result comes
// back with request code 69, read by Matisse.Companion.obtainCropResult.
package com.matisse.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.matisse.MatisseActivity;

import java.util.ArrayList;

public class IntentUtils {
    public static final int REQUEST_CODE_CROP = 69;

    public static void gotoImageCrop(Activity activity, ArrayList<Uri> uris) {
        activity.startActivityForResult(new Intent(activity, MatisseActivity.class)
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_CROP, uris), REQUEST_CODE_CROP);
    }
}
