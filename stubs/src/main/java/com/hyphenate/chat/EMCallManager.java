// Stand-in for the Hyphenate IM SDK: call manager. No media: it keeps the current call and its state,
// tells the state listeners, and receiveCall(...) broadcasts an incoming call as the SDK would.
package com.hyphenate.chat;

import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMCallManager {
    private static final String INCOMING_CALL_ACTION = "com.hyphenate.action.incomingcall";

    private final List<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    private EMCallSession currentSession;
    private EMCallStateChangeListener.CallState state = EMCallStateChangeListener.CallState.DISCONNECTED;

    public String getIncomingCallBroadcastAction() {
        return INCOMING_CALL_ACTION;
    }

    public EMCallSession getCurrentCallSession() {
        return currentSession;
    }

    public EMCallStateChangeListener.CallState getCallState() {
        return state;
    }

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.add(listener);
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.remove(listener);
    }

    private void setState(EMCallStateChangeListener.CallState newState) {
        state = newState;
        for (EMCallStateChangeListener listener : listeners) {
            listener.onCallStateChanged(newState);
        }
    }

    /**
     * There is no login or connection check and the call always starts, unlike Hyphenate, where
     * makeVideoCall throws EMServiceNotReadyException when not connected.
     */
    public void makeVideoCall(String username, String ext) {
        currentSession = new EMCallSession(username, true, ext);
        setState(EMCallStateChangeListener.CallState.CONNECTING);
    }

    public void makeVoiceCall(String username, String ext) {
        currentSession = new EMCallSession(username, false, ext);
        setState(EMCallStateChangeListener.CallState.CONNECTING);
    }

    public void answerCall() {
        // With no current call this does nothing, where Hyphenate's answerCall throws
        // EMNoActiveCallException.
        if (currentSession != null) {
            setState(EMCallStateChangeListener.CallState.ACCEPTED);
        }
    }

    public void endCall() {
        if (currentSession != null) {
            currentSession = null;
            setState(EMCallStateChangeListener.CallState.DISCONNECTED);
        }
    }

    /** A peer calls: the call rings and the incoming-call broadcast (extras "from", "type") goes out. */
    public void receiveCall(Context context, String from, boolean video, String ext) {
        currentSession = new EMCallSession(from, video, ext);
        setState(EMCallStateChangeListener.CallState.RINGING);
        Intent intent = new Intent(INCOMING_CALL_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("from", from);
        intent.putExtra("type", video ? "video" : "voice");
        context.sendBroadcast(intent);
    }
}
