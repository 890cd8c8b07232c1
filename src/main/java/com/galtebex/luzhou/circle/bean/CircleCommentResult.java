package com.galtebex.luzhou.circle.bean;

/**
 * The comment just added to a moment.
 */
public class CircleCommentResult {
    private CommentItem comment;

    public CommentItem getComment() {
        return comment;
    }

    public void setComment(CommentItem comment) {
        this.comment = comment;
    }
}
