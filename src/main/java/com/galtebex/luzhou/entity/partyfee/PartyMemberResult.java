/*
 * Wraps the list of PartyMember entries for a branch; it is null until set, stored by reference
 * and not filtered.
 */
package com.galtebex.luzhou.entity.partyfee;

import java.util.List;

/**
 * Members whose party fee the branch manages.
 */
public class PartyMemberResult {
    private List<PartyMember> memberList;

    public List<PartyMember> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<PartyMember> memberList) {
        this.memberList = memberList;
    }
}
