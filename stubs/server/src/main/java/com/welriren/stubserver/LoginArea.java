// The server stand-in: launch, login, registration, password recovery, profile completion, user info.
package com.welriren.stubserver;

public class LoginArea implements Area {
    @Override
    public void register(StubServer s) {
    }
}
