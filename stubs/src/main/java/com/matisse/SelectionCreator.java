// Stand-in for Matisse: the picker's settings; forResult() opens MatisseActivity for a result.
package com.matisse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.matisse.engine.ImageEngine;
import com.matisse.entity.CaptureStrategy;
import com.matisse.listener.NoticeConsumer;
import com.matisse.widget.CropImageView;

import java.util.Set;

public final class SelectionCreator {
    // The settings of the picker being opened (read by MatisseActivity).
    static SelectionCreator current;

    private final Activity activity;
    final Set<String> mimeTypes;
    int maxSelectable = 1;
    boolean capture;
    CaptureStrategy captureStrategy;
    boolean crop;
    int cropFocusWidthPx;
    NoticeConsumer noticeConsumer;
    StatusBarFuture statusBarFuture;

    /** Styles the picker screen's status bar; the view is the screen's root. */
    public interface StatusBarFuture {
        Object invoke(MatisseActivity activity, View view);
    }

    SelectionCreator(Activity activity, Set<String> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator maxSelectable(int max) {
        maxSelectable = max;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) {
        captureStrategy = strategy;
        return this;
    }

    public SelectionCreator isCrop(boolean enable) {
        crop = enable;
        return this;
    }

    public SelectionCreator cropFocusWidthPx(int px) {
        cropFocusWidthPx = px;
        return this;
    }

    /**
     * Ignored here: the crop is always a square cropFocusWidthPx wide.
     */
    public SelectionCreator cropFocusHeightPx(int px) {
        return this;
    }

    public SelectionCreator setNoticeConsumer(NoticeConsumer consumer) {
        noticeConsumer = consumer;
        return this;
    }

    public SelectionCreator setStatusBarFuture(StatusBarFuture future) {
        statusBarFuture = future;
        return this;
    }

    // Looks of the in-app gallery, which the system picker replaces.
    public SelectionCreator theme(int themeId) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    /**
     * Ignored: the crop stays a square here, with no circular crop as Matisse offers.
     */
    public SelectionCreator isCircleCrop(boolean circle) {
        return this;
    }

    public SelectionCreator cropStyle(CropImageView.Style style) {
        return this;
    }

    /**
     * No compression happens here: copies keep the source's bytes unless they are cropped.
     */
    public SelectionCreator setIsInnerCompress(boolean compress) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator spanCount(int count) {
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    /**
     * The picker screen's orientation is not restricted here.
     */
    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        return this;
    }

    public void forResult(int requestCode) {
        current = this;
        activity.startActivityForResult(new Intent(activity, MatisseActivity.class), requestCode);
    }
}
