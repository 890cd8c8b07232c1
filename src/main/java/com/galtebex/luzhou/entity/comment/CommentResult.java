package com.galtebex.luzhou.entity.comment;

/**
 * Answer of saving a comment: the saved comment.
 */
public class CommentResult {
    private CommentEntity cmsComment;

    public CommentEntity getCmsComment() {
        return cmsComment;
    }

    public void setCmsComment(CommentEntity cmsComment) {
        this.cmsComment = cmsComment;
    }
}
