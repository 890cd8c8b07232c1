package com.galtebex.luzhou.circle.bean;

import java.util.List;

/**
 * Comments of a moment.
 * Page holder: one page of records plus whether another page follows.
 */
public class CircleCommentList {
    private List<CommentItem> list;
    private boolean hasNextPage;

    public List<CommentItem> getList() {
        return list;
    }

    public void setList(List<CommentItem> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
