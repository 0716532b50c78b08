// Stand-in for the Polyv live SDK: a channel's live status ("status,scene" text).
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveStatusVO {
    private String data;

    public String getData() {
        return data;
    }
}
