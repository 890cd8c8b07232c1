/*
 * Wraps one PartyReviewEvaluate record behind a plain getter and setter, and adds no fields or
 * checks of its own.
 */
package com.galtebex.luzhou.entity.democratic;

/**
 * @entityName 查看互评-详情-实体类
 */
public class AppraiseOtherDetailResult {

    private PartyReviewEvaluate partyReviewEvaluate;

    public PartyReviewEvaluate getPartyReviewEvaluate() {
        return partyReviewEvaluate;
    }

    public void setPartyReviewEvaluate(PartyReviewEvaluate partyReviewEvaluate) {
        this.partyReviewEvaluate = partyReviewEvaluate;
    }
}
