// Stand-in for Matisse: entry to the picker (MatisseActivity over the device's gallery/camera) and
// readers of its result: file Uris and paths of local copies, or the cropped image's Uri.
package com.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    public static final Companion Companion = new Companion();
    static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    static final String EXTRA_RESULT_CROP = "extra_result_crop";

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public SelectionCreator choose(Set<String> mimeTypes) {
        return choose(mimeTypes, true);
    }

    /**
     * mediaTypeExclusive is ignored here, while in Matisse it decides whether images and videos
     * may be picked together in one selection.
     */
    public SelectionCreator choose(Set<String> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(activity, mimeTypes);
    }

    public static final class Companion {
        public Matisse from(Activity activity) {
            return new Matisse(activity);
        }

        public List<Uri> obtainResult(Intent data) {
            List<Uri> uris = data == null ? null : data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
            return uris != null ? uris : new ArrayList<>();
        }

        public List<String> obtainPathResult(Intent data) {
            List<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
            return paths != null ? paths : new ArrayList<>();
        }

        public Uri obtainCropResult(Intent data) {
            return data == null ? null : data.getParcelableExtra(EXTRA_RESULT_CROP);
        }
    }
}
