package com.galtebex.luzhou.entity.partyfee;

import java.util.List;

/**
 * Carries only a list of PartyMember entries in payMemberList, the same field name and type that
 * ParamPay uses.
 */
public class ParamSetPartyFee {
    private List<PartyMember> payMemberList;

    public List<PartyMember> getPayMemberList() {
        return payMemberList;
    }

    public void setPayMemberList(List<PartyMember> payMemberList) {
        this.payMemberList = payMemberList;
    }
}
