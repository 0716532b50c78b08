// Stand-in for the Hyphenate IM SDK: the current audio/video call (peer, kind, ext JSON).
package com.hyphenate.chat;

public class EMCallSession {
    private final String remoteName;
    private final boolean video;
    private final String ext;

    EMCallSession(String remoteName, boolean video, String ext) {
        this.remoteName = remoteName;
        this.video = video;
        this.ext = ext;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public boolean isVideo() {
        return video;
    }

    public String getExt() {
        return ext;
    }
}
