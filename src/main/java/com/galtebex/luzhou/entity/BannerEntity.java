package com.galtebex.luzhou.entity;

/**
 * One banner slide of the home pages: the picture url and the article it opens.
 */
public class BannerEntity {
    private long articleId;
    private String url;

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
