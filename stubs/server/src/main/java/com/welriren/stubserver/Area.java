// The server stand-in: one area of the app's endpoints; StubServer.areas() lists them.
package com.welriren.stubserver;

public interface Area {
    /** Adds this area's handlers with {@link StubServer#on}. */
    void register(StubServer s);
}
