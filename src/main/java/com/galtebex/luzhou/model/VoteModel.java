/*
 * Forwards vote requests (paged list, detail lookup, casting a vote) to the inherited apiService,
 * and passes each pending call with its result disposer to BaseModel's enqueue, which owns running
 * the call and delivering the result.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.entity.vote.VoteItemResult;
import com.galtebex.luzhou.entity.vote.VoteResult;

import java.util.HashMap;

public class VoteModel extends BaseModel {

    public void getVoteList(PageRequest request, ResultDisposer<VoteResult> disposer) {
        enqueue(apiService.getVoteList(request), disposer);
    }

    /**
     * Argument order is id, then userid; the endpoint takes the member first, then the vote.
     */
    public void getVoteDetail(long id,long userid, ResultDisposer<VoteItemResult> disposer) {
        enqueue(apiService.getVoteDetail(userid,id), disposer);
    }

    /**
     * The map goes to the service unchanged, so the caller must fill every field the vote endpoint
     * expects.
     */
    public void vote(HashMap<String,String> map, ResultDisposer<EmptyEntity> disposer) {
        enqueue(apiService.vote(map), disposer);
    }
}
