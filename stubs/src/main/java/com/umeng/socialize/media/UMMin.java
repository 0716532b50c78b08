// Stand-in for UMeng share: a WeChat mini-program to share (fallback URL, page path, program id).
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    public final String url;
    public String path;
    public String userName;

    public UMMin(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
