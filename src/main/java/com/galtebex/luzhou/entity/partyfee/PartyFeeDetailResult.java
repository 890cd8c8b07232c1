/*
 * Pairs one PartyPayDues record with a list of PartyMember entries. Both fields stay null until
 * their setters run, and the getters return the stored objects themselves.
 */
package com.galtebex.luzhou.entity.partyfee;

import java.util.List;

public class PartyFeeDetailResult {
    private PartyPayDues partyPayDues;
    private List<PartyMember> payMemberList;

    public PartyPayDues getPartyPayDues() {
        return partyPayDues;
    }

    public void setPartyPayDues(PartyPayDues partyPayDues) {
        this.partyPayDues = partyPayDues;
    }

    public List<PartyMember> getPayMemberList() {
        return payMemberList;
    }

    public void setPayMemberList(List<PartyMember> payMemberList) {
        this.payMemberList = payMemberList;
    }
}
