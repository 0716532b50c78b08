// Stand-in for EasyPhotos: opens a picker over the device's own gallery/camera; the result comes back
// to the activity's onActivityResult as Photo items under RESULT_PHOTOS.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        // imageEngine is ignored here, while EasyPhotos uses it to load thumbnails.
        return new AlbumBuilder(activity, isShowCamera);
    }
}
