package com.galtebex.luzhou.entity.request;

import java.util.Map;

/**
 * The body of a paged list request: page number and size (as text), sort key and direction, and
 * the filters in whereMap.
 */
public class PageRequest {
    private String pageNum;
    private String pageSize;
    private String sortKey;
    private int sortDirection;
    private Map<String, String> whereMap;

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setSortDirection(int sortDirection) {
        this.sortDirection = sortDirection;
    }

    public void setWhereMap(Map<String, String> whereMap) {
        this.whereMap = whereMap;
    }
}
