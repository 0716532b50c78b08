// Stand-in for UMeng share: a board entry; mKeyword names the platform (or a custom button).
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mKeyword;

    public SnsPlatform(String keyword) {
        mKeyword = keyword;
    }
}
