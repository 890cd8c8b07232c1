/*
 * Wraps one PartyQuestionPaper in a field with a plain getter and setter. Unlike the paper it
 * holds, this wrapper is not Parcelable.
 */
package com.galtebex.luzhou.entity.questionaire;

public class QuestionnaireDetailResult {
    private PartyQuestionPaper partyQuestionPaper;

    public PartyQuestionPaper getPartyQuestionPaper() {
        return partyQuestionPaper;
    }

    public void setPartyQuestionPaper(PartyQuestionPaper partyQuestionPaper) {
        this.partyQuestionPaper = partyQuestionPaper;
    }
}
