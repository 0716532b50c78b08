// Stand-in for Matisse: the picker screen. It opens the system picker (camera offered through
// MediaStoreCompat), copies each picked image into the app's cache (a centred square when cropping)
// and returns the copies' file Uris and paths; started by IntentUtils it only crops.
package com.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.matisse.utils.MediaStoreCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends Activity {
    public static final String EXTRA_CROP = "crop_uris";

    private SelectionCreator spec;
    private MediaStoreCompat capture;

    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spec = SelectionCreator.current != null ? SelectionCreator.current : new SelectionCreator(this, MimeTypeManager.Companion.ofImage());
        if (spec.statusBarFuture != null) {
            spec.statusBarFuture.invoke(this, getWindow().getDecorView());
        }
        if (savedInstanceState != null) {
            return;
        }
        ArrayList<Uri> toCrop = getIntent().getParcelableArrayListExtra(EXTRA_CROP);
        if (toCrop != null) {
            process(toCrop, true);
            return;
        }
        // When the set holds more than one type, only images are asked for here, whereas Matisse
        // would list every type in the set.
        Intent start = new Intent(Intent.ACTION_GET_CONTENT).setType(spec.mimeTypes.size() == 1 ? spec.mimeTypes.iterator().next() : "image/*")
                .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, spec.maxSelectable > 1);
        if (spec.capture && spec.captureStrategy != null) {
            capture = new MediaStoreCompat(this, spec.captureStrategy);
            Intent camera = capture.createCaptureIntent();
            if (camera != null) {
                start = Intent.createChooser(start, "选择图片").putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        startActivityForResult(start, 1);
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
        } else if (capture != null && capture.getCurrentPhotoPath() != null && new File(capture.getCurrentPhotoPath()).length() > 0) {
            uris.add(capture.getCurrentPhotoUri());
        }
        process(uris, false);
    }

    private void process(List<Uri> uris, boolean cropOnly) {
        // Picks beyond max are dropped silently here, whereas Matisse's own grid stops the user
        // from selecting more than maxSelectable.
        int max = cropOnly ? 1 : Math.max(1, spec.maxSelectable);
        new Thread(() -> {
            ArrayList<Uri> files = new ArrayList<>();
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < uris.size() && files.size() < max; i++) {
                File file = new File(new File(getCacheDir(), "matisse"), System.currentTimeMillis() + "_" + i + ".jpg");
                file.getParentFile().mkdirs();
                if (cropOnly || spec.crop ? crop(uris.get(i), file) : copy(uris.get(i), file)) {
                    files.add(Uri.fromFile(file));
                    paths.add(file.getPath());
                }
            }
            runOnUiThread(() -> {
                if (files.isEmpty()) {
                    if (!uris.isEmpty() && spec.noticeConsumer != null) {
                        spec.noticeConsumer.accept(this, 0, "", "图片读取失败");
                    }
                } else if (cropOnly) {
                    setResult(RESULT_OK, new Intent().putExtra(Matisse.EXTRA_RESULT_CROP, files.get(0)));
                } else {
                    setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, files)
                            .putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
                }
                finish();
            });
        }).start();
    }

    private boolean copy(Uri uri, File file) {
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    // Centred square, at most cropFocusWidthPx (else 1080) pixels wide, as JPEG.
    private boolean crop(Uri uri, File file) {
        // The crop runs with no screen for the user here, whereas Matisse opens a crop view where
        // the user moves the frame; cropFocusHeightPx plays no part.
        int size = spec.cropFocusWidthPx > 0 ? spec.cropFocusWidthPx : 1080;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= size) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return false;
            }
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            if (side > size) {
                square = Bitmap.createScaledBitmap(square, size, size, true);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                return square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
