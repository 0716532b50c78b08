/*
 * Saves a bitmap to the gallery through the app-wide ImageUtil, toasts the outcome, and reports a
 * file Uri, or null on failure, to the caller.
 */
package com.welriren.myapreg.views.activity.courseshare.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.welriren.myapreg.utils.ToastUtil;

import java.io.File;

/**
 * 把截图保存到相册
 */
public class ImageUtil {

    public interface OnSaveFinish {
        void onFinish();
    }

    public interface OnSaved {
        /**
         * @param uri 保存的图片，失败时为null
         */
        void onSaved(Uri uri);
    }

    /**
     * The finish callback runs whether or not the save succeeded.
     */
    public static void saveImage(Context context, Bitmap bitmap, OnSaveFinish finish) {
        saveImage(context, bitmap, uri -> {
            if (finish != null) {
                finish.onFinish();
            }
        });
    }

    public static void saveImage(Context context, Bitmap bitmap, OnSaved saved) {
        Uri uri = null;
        if (bitmap != null) {
            // Names the file from the current time in milliseconds, so each save gets a new name.
            String name = "myapreg_" + System.currentTimeMillis() + ".jpg";
            // Fully qualified because that class has the same simple name as this one.
            if (com.welriren.myapreg.utils.ImageUtil.saveImageToGallery(bitmap, name)) {
                // The Uri is rebuilt from the same name under the external Pictures directory
                // rather than taken from the save call.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separator + Environment.DIRECTORY_PICTURES, name);
                uri = Uri.fromFile(file);
            }
        }
        // The toast is shown before the callback. A null bitmap skips the save and is reported as
        // a failure.
        ToastUtil.showMessage(uri != null ? "已保存到相册" : "保存失败");
        if (saved != null) {
            saved.onSaved(uri);
        }
    }
}
