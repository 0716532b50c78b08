/*
 * Starts screen capture from the result of a media projection permission request. The caller
 * passes the result code and data intent as the "code" and "data" extras. The service turns them
 * into a MediaProjection and hands all three to ScreenCaptureManager. It can't be bound, and it
 * keeps the projection in a field.
 */
package com.welriren.tjl.easevideo.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.IBinder;

import com.superrtc.mediamanager.ScreenCaptureManager;

import java.util.Objects;

public class SRForegroundService extends Service {
    private MediaProjectionManager projectionManager;
    private MediaProjection mMediaProjection;
    private int resultCode;
    private Intent resultData;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        createNotificationChannel();
        resultCode = intent.getIntExtra("code", -1);
        resultData = intent.getParcelableExtra("data");

        projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // A missing "data" extra throws here instead of passing null to the projection manager. A
        // missing "code" defaults to -1.
        mMediaProjection = projectionManager.getMediaProjection(resultCode, Objects.requireNonNull(resultData));
        ScreenCaptureManager.getInstance().start(resultCode, resultData, mMediaProjection);

        // The projection can't be restored after the process is killed, so the system doesn't
        // restart the service without its intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
    }

    private void createNotificationChannel() {
    }
}
