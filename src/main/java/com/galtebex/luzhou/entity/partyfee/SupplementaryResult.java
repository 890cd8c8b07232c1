/*
 * Holds extraMemberList, a list of PartyMember entries. It is null until setExtraMemberList is
 * called, and the getter returns that same list.
 */
package com.galtebex.luzhou.entity.partyfee;

import java.util.List;

public class SupplementaryResult {
    private List<PartyMember> extraMemberList;

    public List<PartyMember> getExtraMemberList() {
        return extraMemberList;
    }

    public void setExtraMemberList(List<PartyMember> extraMemberList) {
        this.extraMemberList = extraMemberList;
    }
}
