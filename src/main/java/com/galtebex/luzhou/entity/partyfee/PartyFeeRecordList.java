/*
 * Wraps a list of PartyPayDues records. The getter returns the stored list itself, so changes made
 * to it show through here.
 */
package com.galtebex.luzhou.entity.partyfee;

import java.util.List;

public class PartyFeeRecordList {
   private List<PartyPayDues> partyPayDuesList;

    public List<PartyPayDues> getPartyPayDuesList() {
        return partyPayDuesList;
    }

    public void setPartyPayDuesList(List<PartyPayDues> partyPayDuesList) {
        this.partyPayDuesList = partyPayDuesList;
    }
}
