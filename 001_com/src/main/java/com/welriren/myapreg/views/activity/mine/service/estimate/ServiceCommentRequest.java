/*
 * Holds the six text fields of one service comment: content, goods id, goods type, grade, order id
 * and user. Each field has a plain getter and setter with no checks, so any value, null included,
 * is stored and returned as given.
 */
package com.welriren.myapreg.views.activity.mine.service.estimate;

/**
 * 类描述：评价
 */

public class ServiceCommentRequest {

    /**
     * commentContent : String
     * commentGoodsId : String
     * commentGoodsType : String
     * commentGrade : String
     * commentOrderId : String
     * commentUser : String
     */

    private String commentContent;
    private String commentGoodsId;
    private String commentGoodsType;
    /**
     * Stored as a String, so a numeric grade must be converted to text before it is set here.
     */
    private String commentGrade;
    private String commentOrderId;
    /**
     * Carries the commenting user's identifier, apart from the comment content and ids.
     */
    private String commentUser;

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentGoodsId() {
        return commentGoodsId;
    }

    public void setCommentGoodsId(String commentGoodsId) {
        this.commentGoodsId = commentGoodsId;
    }

    public String getCommentGoodsType() {
        return commentGoodsType;
    }

    public void setCommentGoodsType(String commentGoodsType) {
        this.commentGoodsType = commentGoodsType;
    }

    public String getCommentGrade() {
        return commentGrade;
    }

    public void setCommentGrade(String commentGrade) {
        this.commentGrade = commentGrade;
    }

    public String getCommentOrderId() {
        return commentOrderId;
    }

    public void setCommentOrderId(String commentOrderId) {
        this.commentOrderId = commentOrderId;
    }

    public String getCommentUser() {
        return commentUser;
    }

    /**
     * Like every setter here, this one overwrites the previous value with no validation.
     */
    public void setCommentUser(String commentUser) {
        this.commentUser = commentUser;
    }
}
