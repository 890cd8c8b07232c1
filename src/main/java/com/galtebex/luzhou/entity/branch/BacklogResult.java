package com.galtebex.luzhou.entity.branch;

import java.util.List;

/**
 * Answer of getBacklog: the to-do items and their count.
 */
public class BacklogResult {
    private int count;
    private List<Backlog> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Backlog> getList() {
        return list;
    }

    public void setList(List<Backlog> list) {
        this.list = list;
    }
}
