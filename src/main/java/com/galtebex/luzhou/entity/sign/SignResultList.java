package com.galtebex.luzhou.entity.sign;

import java.util.List;

/**
 * Clock-in records of one month: the time of each clock-in, in epoch milliseconds.
 */
public class SignResultList {
    private List<Long> list;

    public List<Long> getList() {
        return list;
    }

    public void setList(List<Long> list) {
        this.list = list;
    }
}
