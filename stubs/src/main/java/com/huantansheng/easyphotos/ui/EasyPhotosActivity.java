// Stand-in for EasyPhotos: the picker screen. It opens the system picker (with the camera offered
// through the FileProvider authority given), copies each picked item into the app's cache and
// returns the selection (the photos already selected first, at most "count") as Photo items.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_CAMERA = "camera";
    public static final String EXTRA_AUTHORITY = "authority";
    public static final String EXTRA_COUNT = "count";
    public static final String EXTRA_VIDEO = "video";
    public static final String EXTRA_SELECTED = "selected";

    private File captureFile;
    private Uri captureUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            captureFile = (File) savedInstanceState.getSerializable("captureFile");
            captureUri = savedInstanceState.getParcelable("captureUri");
            return;
        }
        boolean video = getIntent().getBooleanExtra(EXTRA_VIDEO, false);
        // The system ACTION_GET_CONTENT picker takes the place of EasyPhotos' own album grid, so
        // the count only switches multiple selection on or off and does not stop the user picking
        // more.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType(video ? "video/*" : "image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_COUNT, 1) > 1);
        Intent start = pick;
        String authority = getIntent().getStringExtra(EXTRA_AUTHORITY);
        if (!video && authority != null && getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            try {
                File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                captureFile = new File(dir != null ? dir : getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
                captureUri = FileProvider.getUriForFile(this, authority, captureFile);
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                start = Intent.createChooser(pick, "选择图片").putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            } catch (IllegalArgumentException e) {   // the authority is not a FileProvider of this app
                captureFile = null;
            }
        }
        startActivityForResult(start, 1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("captureFile", captureFile);
        outState.putParcelable("captureUri", captureUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<Photo> photos = getIntent().getParcelableArrayListExtra(EXTRA_SELECTED);
        ArrayList<Photo> result = photos != null ? new ArrayList<>(photos) : new ArrayList<>();
        int count = getIntent().getIntExtra(EXTRA_COUNT, 1);
        new Thread(() -> {
            if (uris.isEmpty() && captureFile != null && captureFile.length() > 0) {
                result.add(photo(captureUri, captureFile, "image/jpeg"));
            }
            for (int i = 0; i < uris.size() && result.size() < count; i++) {
                Photo photo = copy(uris.get(i), i);
                if (photo != null) {
                    result.add(photo);
                }
            }
            // The count is enforced only after picking, here and in the copy loop, while
            // EasyPhotos' grid refuses a selection past the count as the user makes it.
            while (result.size() > count) {
                result.remove(result.size() - 1);
            }
            runOnUiThread(() -> {
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, result));
                finish();
            });
        }).start();
    }

    private Photo copy(Uri uri, int index) {
        String name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "picked";
        try (Cursor c = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                name = c.getString(0);
            }
        } catch (RuntimeException ignored) {
        }
        File dir = new File(getCacheDir(), "easyphotos");
        dir.mkdirs();
        // Each pick is copied into the cache and path names that copy, while EasyPhotos returns
        // the item's own media store path without copying it.
        File file = new File(dir, System.currentTimeMillis() + "_" + index + "_" + name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
        String type = getContentResolver().getType(uri);
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(name);
        }
        return photo(uri, file, type != null ? type : "image/jpeg");
    }

    private static Photo photo(Uri uri, File file, String type) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        // duration is always 0, even for videos, unlike EasyPhotos, which fills in a video's
        // length.
        return new Photo(file.getName(), uri, file.getPath(), file.length(), bounds.outWidth, bounds.outHeight,
                file.lastModified(), 0, type);
    }
}
