// Stand-in for EasyPhotos: the picker's settings; start() opens EasyPhotosActivity for a result.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;

public class AlbumBuilder {
    private final Activity activity;
    private final Intent intent;

    public AlbumBuilder(Activity activity, boolean isShowCamera) {
        this.activity = activity;
        this.intent = new Intent(activity, EasyPhotosActivity.class).putExtra(EasyPhotosActivity.EXTRA_CAMERA, isShowCamera);
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        intent.putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, authority);
        return this;
    }

    // At most this many photos in the result, the photos already selected included.
    public AlbumBuilder setCount(int count) {
        intent.putExtra(EasyPhotosActivity.EXTRA_COUNT, count);
        return this;
    }

    // Videos instead of pictures.
    public AlbumBuilder setVideo(boolean video) {
        intent.putExtra(EasyPhotosActivity.EXTRA_VIDEO, video);
        return this;
    }

    // These stay selected: the result starts with them.
    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> selected) {
        intent.putParcelableArrayListExtra(EasyPhotosActivity.EXTRA_SELECTED, selected);
        return this;
    }

    /**
     * The argument is ignored here, as it is in setCleanMenu and setCameraLocation, while in
     * EasyPhotos these change the album screen's buttons and camera placement.
     */
    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean show) {
        return this;
    }

    public AlbumBuilder setCameraLocation(int location) {
        return this;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
