/*
 * Reads exam records a page at a time, a CreditTotal and a ScoreRankResult ranking from the
 * inherited apiService. Each read goes through enqueue with the caller's ResultDisposer.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.credit.CreditResult;
import com.galtebex.luzhou.entity.credit.CreditTotal;
import com.galtebex.luzhou.entity.credit.ScoreRankResult;
import com.galtebex.luzhou.entity.request.PageRequest;

public class CreditModel extends BaseModel {

    public void getPartyExamList(PageRequest pageRequest, ResultDisposer<CreditResult> resultDisposer) {
        enqueue(apiService.getPartyExamList(pageRequest), resultDisposer);

    }

    /**
     * Takes no user id, so which total is returned is decided by apiService alone.
     */
    public void getPartyCredit(ResultDisposer<CreditTotal> resultDisposer) {
        enqueue(apiService.getPartyCredit(), resultDisposer);
    }

    public void getExamRankParty(ResultDisposer<ScoreRankResult> resultDisposer) {
        enqueue(apiService.getExamRankParty(), resultDisposer);
    }


}
