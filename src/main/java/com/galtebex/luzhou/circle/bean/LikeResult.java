package com.galtebex.luzhou.circle.bean;

/**
 * The like just added or removed.
 */
public class LikeResult {
    private FavortItem like;

    public FavortItem getLike() {
        return like;
    }

    public void setLike(FavortItem like) {
        this.like = like;
    }
}
