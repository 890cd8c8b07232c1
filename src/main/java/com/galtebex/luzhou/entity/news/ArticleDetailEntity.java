/*
 * Wraps a single CmsArticle in the article field, with a plain getter and setter.
 */
package com.galtebex.luzhou.entity.news;

public class ArticleDetailEntity {
    private CmsArticle article;

    public CmsArticle getArticle() {
        return article;
    }

    public void setArticle(CmsArticle article) {
        this.article = article;
    }
}
