/*
 * Write-only request body for publishing a course comment. Every value, the level and user type
 * included, is a String set through its own setter; nothing here reads the fields back or checks
 * them, so any field not set stays null.
 */
package com.welriren.myapreg.views.activity.mine.course.appraise.impl;

public class PublishCommentRequest {
    private String courseId;
    private String commentContent;
    private String commentLabel;
    private String commentLevel;
    private String commentUserId;
    private String commentUserType;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentLabel(String commentLabel) {
        this.commentLabel = commentLabel;
    }

    public void setCommentLevel(String commentLevel) {
        this.commentLevel = commentLevel;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public void setCommentUserType(String commentUserType) {
        this.commentUserType = commentUserType;
    }
}
