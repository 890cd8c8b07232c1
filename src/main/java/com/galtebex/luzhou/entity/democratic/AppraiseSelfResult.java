/*
 * Wraps a single PartyReviewSelf record behind a plain getter and setter, adding no logic of its
 * own.
 */
package com.galtebex.luzhou.entity.democratic;

/**
 * @entityName 查看自评-实体类
 */
public class AppraiseSelfResult {

    private PartyReviewSelf partyReviewSelf;

    public PartyReviewSelf getPartyReviewSelf() {
        return partyReviewSelf;
    }

    public void setPartyReviewSelf(PartyReviewSelf partyReviewSelf) {
        this.partyReviewSelf = partyReviewSelf;
    }
}
