/*
 * Plain holder for six strings named as token and URL pairs: consult, private and an unprefixed
 * pair. Each getter and setter reads or writes one field with no checks. Any field never set stays
 * null.
 */
package com.welriren.myapreg.views.bean;

public class QnResponse {

    /**
     * Nothing ties a token to its URL, so either value of a pair can be set without the other.
     */
    private String consultToken;
    private String consultUrl;
    private String privateToken;
    private String privateUrl;
    private String token;
    private String url;

    public String getConsultToken() {
        return consultToken;
    }

    public void setConsultToken(String consultToken) {
        this.consultToken = consultToken;
    }

    public String getConsultUrl() {
        return consultUrl;
    }

    public void setConsultUrl(String consultUrl) {
        this.consultUrl = consultUrl;
    }

    public String getPrivateToken() {
        return privateToken;
    }

    public void setPrivateToken(String privateToken) {
        this.privateToken = privateToken;
    }

    public String getPrivateUrl() {
        return privateUrl;
    }

    public void setPrivateUrl(String privateUrl) {
        this.privateUrl = privateUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
