// Stand-in for Matisse: makes the camera's output file (app Pictures/<directory>) and its Uri through
// the FileProvider authority of the CaptureStrategy.
package com.matisse.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.matisse.entity.CaptureStrategy;

import java.io.File;

public class MediaStoreCompat {
    private final Activity activity;
    private final CaptureStrategy strategy;
    private Uri currentPhotoUri;
    private String currentPhotoPath;

    public MediaStoreCompat(Activity activity, CaptureStrategy strategy) {
        this.activity = activity;
        this.strategy = strategy;
    }

    // The camera intent writing to a new file, or null when the authority is not this app's FileProvider.
    public Intent createCaptureIntent() {
        // isPublic is not read here: the file always goes under the app's own Pictures folder,
        // whereas Matisse puts public captures in the shared Pictures directory.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir = new File(dir != null ? dir : activity.getFilesDir(), strategy.directory != null ? strategy.directory : "");
        dir.mkdirs();
        File file = new File(dir, "JPEG_" + System.currentTimeMillis() + ".jpg");
        try {
            currentPhotoUri = FileProvider.getUriForFile(activity, strategy.authority, file);
        } catch (IllegalArgumentException e) {
            return null;
        }
        currentPhotoPath = file.getPath();
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public Uri getCurrentPhotoUri() {
        return currentPhotoUri;
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }
}
