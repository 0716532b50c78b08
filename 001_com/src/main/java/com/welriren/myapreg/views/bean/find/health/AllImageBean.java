/*
 * Adds attachment type and size to PostImgsBean. Width and height are strings, and caraAttachType
 * is a boxed Integer that may be null.
 */
package com.welriren.myapreg.views.bean.find.health;

import com.welriren.myapreg.views.bean.circle.post.PostImgsBean;

/** 帖子附件 (caraAttachType 2 为视频) */
public class AllImageBean extends PostImgsBean {
    private Integer caraAttachType;
    private String width;
    private String height;

    public Integer getCaraAttachType() {
        return caraAttachType;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
