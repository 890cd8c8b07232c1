/*
 * Holds a list of PartyReviewSelf records; the setter stores the given list reference itself, and
 * null is accepted.
 */
package com.galtebex.luzhou.entity.democratic;

import java.util.List;

/**
 * @entityName 查看互评-实体类
 */
public class AppraiseOthersResult {

    private List<PartyReviewSelf> reviewEvaluateList;

    public List<PartyReviewSelf> getReviewEvaluateList() {
        return reviewEvaluateList;
    }

    public void setReviewEvaluateList(List<PartyReviewSelf> reviewEvaluateList) {
        this.reviewEvaluateList = reviewEvaluateList;
    }
}
