package com.galtebex.luzhou.circle.bean;

/**
 * Holds one CircleCommentList, which stays null until set.
 */
public class CircleCommentListResult {
    private CircleCommentList commentList;

    public CircleCommentList getCommentList() {
        return commentList;
    }

    public void setCommentList(CircleCommentList commentList) {
        this.commentList = commentList;
    }
}
