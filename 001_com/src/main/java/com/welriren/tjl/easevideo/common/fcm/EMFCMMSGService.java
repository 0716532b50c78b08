/*
 * Receives Firebase Cloud Messaging pushes and passes the "alert" value of any data payload to the
 * EaseUI notifier.
 */
package com.welriren.tjl.easevideo.common.fcm;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.hyphenate.easeui.EaseUI;

/**
 * A service that listens for firebase cloud messages.
 *
 */
public class EMFCMMSGService extends FirebaseMessagingService {
    private final static String TAG = "EMFCMMSGService";

    /**
     * {@inheritDoc}
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Messages with an empty data map are ignored. A data map without an "alert" key still
        // reaches the notifier, with a null message.
        if(remoteMessage.getData().size() > 0){
            String message = remoteMessage.getData().get("alert");
            Log.i(TAG, "onMessageReceived: " + message);
            EaseUI.getInstance().getNotifier().notify(message);
        }
    }
}
