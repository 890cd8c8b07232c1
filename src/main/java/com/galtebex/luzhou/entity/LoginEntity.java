package com.galtebex.luzhou.entity;

/**
 * The answer to a login: the session token and the logged-in member.
 */
public class LoginEntity {
    private String token;
    private PartyUser party;

    public String getToken() {
        return token;
    }

    public PartyUser getParty() {
        return party;
    }
}
