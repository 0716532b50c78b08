/*
 * Read-only access and refresh token strings. Nothing here assigns them, so a missing key leaves
 * null.
 */
package com.welriren.mylib.user;

/**
 * OAuth令牌（userinfo中的tokenInfo）
 */
public class TokenInfo {

    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
