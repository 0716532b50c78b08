// Stand-in for UCloud's WebRTC renderer: only its frame listener is used.
package org.wrtca.api;

import java.nio.ByteBuffer;

/**
 * Renders nothing in this stub.
 */
public class EglRenderer {
    public interface FrameListener {
        void onFrame(ByteBuffer buffer, int width, int height);
    }
}
