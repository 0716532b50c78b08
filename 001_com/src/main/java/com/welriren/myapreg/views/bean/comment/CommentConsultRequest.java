/*
 * Request for rating a consultation order: order number, an int comment level and text. All are
 * filled through setters, and nothing here reads them back.
 */
package com.welriren.myapreg.views.bean.comment;

public class CommentConsultRequest {
    private String orderNo;
    private int commentLevel;
    private String commentContent;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setCommentLevel(int commentLevel) {
        this.commentLevel = commentLevel;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
}
