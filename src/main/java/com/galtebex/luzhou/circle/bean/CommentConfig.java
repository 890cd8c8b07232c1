package com.galtebex.luzhou.circle.bean;

/**
 * What the comment input is open for: the moment, its position in the list and the kind of comment.
 */
public class CommentConfig {
    /**
     * PUBLIC comments on the moment itself; REPLY answers another comment.
     */
    public enum Type {
        PUBLIC, REPLY
    }

    public int circlePosition;
    public long momentId;
    public Type commentType;
}
