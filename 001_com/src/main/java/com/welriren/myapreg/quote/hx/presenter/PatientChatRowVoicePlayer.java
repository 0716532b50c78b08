/*
 * Plays voice messages from the URL in a custom body's "remotePath" parameter, using one shared
 * MediaPlayer. Callers get the singleton with getInstance, start a clip with play and end it with
 * stop; starting a new clip stops the current one first. playingId and the caller's completion
 * listener are the shared state. play sets them, natural completion or a failed load clears them,
 * and the listener is notified whenever playback ends.
 */
package com.welriren.myapreg.quote.hx.presenter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;

import java.io.IOException;
import java.util.Map;

public class PatientChatRowVoicePlayer {

    private static final String TAG = "ConcurrentMediaPlayer";

    /**
     * Created lazily by getInstance; only the Context from the first call is ever used.
     */
    private static PatientChatRowVoicePlayer instance;
    private AudioManager audioManager;
    /**
     * One player is reused for every clip and is reset to idle after each one, so a new data
     * source can be set.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Message id of the clip being played; null after natural completion or a failed load.
     */
    private String playingId;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    /**
     * Double-checked locking takes the class lock only while no instance exists. Later calls
     * return the same object whatever Context they pass.
     */
    public static PatientChatRowVoicePlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (PatientChatRowVoicePlayer.class) {
                if (instance == null) {
                    instance = new PatientChatRowVoicePlayer(context);
                }
            }
        }
        return instance;
    }

    public MediaPlayer getPlayer() {
        return mediaPlayer;
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public String getCurrentPlayingId() {
        return playingId;
    }

    public void play(final EMMessage emMessage, final MediaPlayer.OnCompletionListener onCompletionListener) {
        // Only custom-body messages can be played; any other message returns without touching
        // current playback.
        if (!(emMessage.getBody() instanceof EMCustomMessageBody))
            return;
        // Stopping here notifies the previous clip's listener before that listener is replaced
        // below.
        if (mediaPlayer.isPlaying()) {
            stop();
        }
        //每次播放时初始化变量
        playingId = emMessage.getMsgId();
        this.onCompletionListener = onCompletionListener;

        try {
            // Audio routing is chosen before prepare, because the stream type must be set before
            // the player is prepared.
            setSpeaker();
            EMCustomMessageBody customMessageBody = (EMCustomMessageBody) emMessage.getBody();
            Map<String, String> params = customMessageBody.getParams();
            String remotePath = params.get("remotePath");
            mediaPlayer.setDataSource(remotePath);
            // prepare runs synchronously, so the calling thread waits while the remote audio
            // loads.
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // stop resets the player and notifies the caller's listener, which is still
                    // set at this point; only after that are the id and listener cleared.
                    stop();
                    playingId = null;
                    PatientChatRowVoicePlayer.this.onCompletionListener = null;
                }
            });
            mediaPlayer.start();

        } catch (IOException e) {
            e.printStackTrace();
            // Return the player to idle so the next play can call setDataSource again.
            mediaPlayer.reset();
            // The listener is copied to a local and the fields are cleared first, so
            // getCurrentPlayingId already returns null when the caller is notified.
            MediaPlayer.OnCompletionListener listener = this.onCompletionListener;
            playingId = null;
            this.onCompletionListener = null;
            if (listener != null) {
                listener.onCompletion(mediaPlayer);
            }
        }
    }

    /**
     * Unlike natural completion, stop leaves playingId and the listener set after notifying it.
     */
    public void stop() {
        mediaPlayer.stop();
        // reset returns the player to idle so the next play can call setDataSource.
        mediaPlayer.reset();
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(mediaPlayer);
        }
    }

    private PatientChatRowVoicePlayer(Context context) {
        audioManager = (AudioManager) context.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
    }

    /**
     * set speaker or headset audio
     */
    @SuppressWarnings("deprecation")
    private void setSpeaker() {
        // With the speaker setting on, the clip uses normal mode, the speakerphone and the ring
        // stream. With it off, the clip uses in-call mode, the speakerphone off and the voice-call
        // stream.
        if (EaseUI.getInstance().getSettingsProvider().isSpeakerOpened()) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        } else {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }
    }
}
