/*
 * Holds a single PartyUser, which callers read and replace through the getter and setter.
 */
package com.galtebex.luzhou.entity.user;

import com.galtebex.luzhou.entity.PartyUser;

/**
 * 用户结果
 */
public class UserResult {

    private PartyUser party;

    public PartyUser getParty() {
        return party;
    }

    public void setParty(PartyUser party) {
        this.party = party;
    }

}
