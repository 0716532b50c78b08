/*
 * Mutable row model. setTitle and setRead change the row in place, and read starts false until
 * set.
 */
package com.welriren.myapreg.views.bean.circle;

/** 圈子页健康教育卡片的一篇文章：标题，是否已读 */
public class EducationBean {
    private String title;
    private boolean read;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
