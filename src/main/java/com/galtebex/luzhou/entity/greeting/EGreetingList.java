package com.galtebex.luzhou.entity.greeting;

import java.util.List;

/**
 * All greeting cards of the logged-in member.
 */
public class EGreetingList {
    private List<EGreeting> list;

    public List<EGreeting> getList() {
        return list;
    }

    public void setList(List<EGreeting> list) {
        this.list = list;
    }
}
