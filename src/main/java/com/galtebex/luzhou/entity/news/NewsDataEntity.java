/*
 * Wraps one ArticleList in the articleList field. It stays null until the setter is called.
 */
package com.galtebex.luzhou.entity.news;

public class NewsDataEntity {
    private ArticleList articleList;

    public ArticleList getArticleList() {
        return articleList;
    }

    public void setArticleList(ArticleList articleList) {
        this.articleList = articleList;
    }
}
