/*
 * Holds one page of CommentEntity items with a next-page flag and an overall count, as plain
 * fields.
 */
package com.galtebex.luzhou.entity.comment;

import java.util.List;

/**
 * A page of comments (PageHelper PageInfo shape) with the total count.
 */
public class CommentList {
    private List<CommentEntity> list;
    private boolean hasNextPage;
    /**
     * total is a separate count and need not equal list.size(); nothing here checks the two
     * against each other.
     */
    private int total;

    public List<CommentEntity> getList() {
        return list;
    }

    public void setList(List<CommentEntity> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
