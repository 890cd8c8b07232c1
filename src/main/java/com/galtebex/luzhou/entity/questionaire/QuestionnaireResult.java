/*
 * Wraps a QuestionnaireList in the pageInfo field, the same shape MessageResult uses for messages.
 */
package com.galtebex.luzhou.entity.questionaire;

public class QuestionnaireResult {
    private QuestionnaireList pageInfo;

    public QuestionnaireList getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(QuestionnaireList pageInfo) {
        this.pageInfo = pageInfo;
    }
}
