/*
 * Adapts Glide to the EasyPhotos image-loading interface, so the picker's photo, GIF and
 * cached-bitmap requests all go through one shared Glide-backed instance. Each method starts a new
 * Glide request bound to the given context, and Glide loads into the view the picker passes in.
 */
package com.welriren.myapreg.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class Glide4Engine implements ImageEngine {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static Glide4Engine instance = null;

    private Glide4Engine() {
    }

    public static Glide4Engine getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (null == instance) {
            synchronized (Glide4Engine.class) {
                if (null == instance) {
                    instance = new Glide4Engine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, Uri photoUri, ImageView imageView) {
        Glide.with(context)
                .load(photoUri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public void loadGifAsBitmap(Context context, Uri gifUri, ImageView imageView) {
        Glide.with(context)
                .asBitmap()
                .load(gifUri)
                .into(imageView);
    }

    @Override
    public void loadGif(Context context, Uri gifUri, ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(gifUri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri imageUri, int maxWidth, int maxHeight) throws Exception {
        // get() blocks the calling thread until Glide delivers a bitmap requested at maxWidth by
        // maxHeight; load or decode failures reach the caller as the thrown exception.
        return Glide.with(context).asBitmap().load(imageUri).submit(maxWidth, maxHeight).get();
    }
}
