/*
 * Wraps one CommentList page of comments, stored under the field articleList, for the comment-list
 * answer.
 */
package com.galtebex.luzhou.entity.comment;

/**
 * Answer of an article's comment list.
 */
public class CommentDataEntity {
    private CommentList articleList;

    public CommentList getArticleList() {
        return articleList;
    }

    public void setArticleList(CommentList articleList) {
        this.articleList = articleList;
    }
}
