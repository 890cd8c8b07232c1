/*
 * Lists questionnaires, fetches one, and submits a vote. Each method forwards its arguments to
 * apiService and passes the call with the disposer to BaseModel's enqueue. vId is the key shared
 * by detail and vote.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.questionaire.QuestionnaireDetailResult;
import com.galtebex.luzhou.entity.questionaire.QuestionnaireResult;
import com.galtebex.luzhou.entity.request.PageRequest;

public class QuestionnaireModel extends BaseModel {
    public QuestionnaireModel() {
    }

    public void getQuestionPaperList(PageRequest request, ResultDisposer<QuestionnaireResult> entityResultDisposer) {
        enqueue(
                apiService.getQuestionPaperList(request),
                entityResultDisposer
        );
    }

    /**
     * Takes the same vId that voteQuestionPaper needs, so a caller can read a questionnaire and
     * then vote with one id.
     */
    public void getQuestionPaperDetail(long vId, ResultDisposer<QuestionnaireDetailResult> entityResultDisposer) {
        enqueue(
                apiService.getQuestionPaperDetail(vId),
                entityResultDisposer
        );
    }

    /**
     * answer is one String, so however the caller packs its choices into it is what
     * apiService.voteQuestionPaper receives.
     */
    public void voteQuestionPaper(long vId, String answer, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.voteQuestionPaper(vId, answer), resultDisposer);
    }

}
