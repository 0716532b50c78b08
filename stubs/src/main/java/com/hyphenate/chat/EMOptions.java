// Stand-in for the Hyphenate IM SDK: IM options; keeps the values it is given.
package com.hyphenate.chat;

/**
 * Each setter only stores its value and nothing in this stub reads the fields back, unlike the
 * SDK, where EMClient.init applies these options to the client.
 */
public class EMOptions {
    private boolean acceptInvitationAlways = true;
    private boolean requireAck;
    private boolean requireDeliveryAck;
    private boolean autoTransferMessageAttachments;
    private boolean autoDownloadThumbnail;
    private boolean autoLogin = true;
    private boolean useRtcConfig;

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public void setRequireAck(boolean value) {
        requireAck = value;
    }

    public void setRequireDeliveryAck(boolean value) {
        requireDeliveryAck = value;
    }

    public void setAutoTransferMessageAttachments(boolean value) {
        autoTransferMessageAttachments = value;
    }

    public void setAutoDownloadThumbnail(boolean value) {
        autoDownloadThumbnail = value;
    }

    public void setAutoLogin(boolean value) {
        autoLogin = value;
    }

    public void setUseRtcConfig(boolean value) {
        useRtcConfig = value;
    }
}
