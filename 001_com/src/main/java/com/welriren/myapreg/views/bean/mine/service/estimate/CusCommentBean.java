/*
 * Read-only service review; the grade arrives as a string, so parse it before any numeric use.
 */
package com.welriren.myapreg.views.bean.mine.service.estimate;

/** 服务评价 */
public class CusCommentBean {
    private String commentGrade;
    private String commentContent;

    public String getCommentGrade() {
        return commentGrade;
    }

    public String getCommentContent() {
        return commentContent;
    }
}
