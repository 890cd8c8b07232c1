package com.galtebex.luzhou.entity.questionaire;

import java.util.List;

/**
 * Questionnaires.
 * Page holder: one page of records plus whether another page follows.
 */
public class QuestionnaireList {
    private List<PartyQuestionPaper> list;
    private boolean hasNextPage;

    public List<PartyQuestionPaper> getList() {
        return list;
    }

    public void setList(List<PartyQuestionPaper> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
