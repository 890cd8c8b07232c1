package com.galtebex.luzhou.entity;

import java.util.List;

/**
 * A plain list payload.
 */
public class ListEntity<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
