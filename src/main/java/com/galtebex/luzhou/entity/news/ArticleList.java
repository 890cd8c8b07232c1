package com.galtebex.luzhou.entity.news;

import java.util.List;

/**
 * Articles.
 * Page holder: one page of records plus whether another page follows.
 */
public class ArticleList {
    private List<CmsArticle> list;
    private boolean hasNextPage;

    public List<CmsArticle> getList() {
        return list;
    }

    public void setList(List<CmsArticle> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
