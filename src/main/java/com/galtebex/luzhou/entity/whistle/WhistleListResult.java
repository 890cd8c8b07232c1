/*
 * Wraps a single WhistleList, exposed through one getter and one setter.
 */
package com.galtebex.luzhou.entity.whistle;

public class WhistleListResult {
    private WhistleList list;

    public WhistleList getList() {
        return list;
    }

    public void setList(WhistleList list) {
        this.list = list;
    }
}
