// Stand-in for the Hyphenate IM SDK: listener of the call state (calls are a plain stand-in, no media).
package com.hyphenate.chat;

public interface EMCallStateChangeListener {
    enum CallState { CONNECTING, RINGING, ACCEPTED, DISCONNECTED }

    /**
     * Hyphenate's listener also receives a CallError, but here only the state is passed.
     */
    void onCallStateChanged(CallState state);
}
