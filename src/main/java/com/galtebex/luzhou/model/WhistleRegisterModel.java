/*
 * Wraps the whistle list, member join, member leave and whistle save endpoints. Each method builds
 * its call from the inherited apiService and gives it, with its disposer, to enqueue, so all four
 * share BaseModel's execution and result handling.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.entity.whistle.WhistleListResult;

import java.util.HashMap;

public class WhistleRegisterModel extends BaseModel {

    public void getWhistleList(PageRequest request, ResultDisposer<WhistleListResult> disposer) {
        enqueue(apiService.getWhistleList(request), disposer);
    }

    /**
     * The result type is EmptyEntity, and the caller's map is sent exactly as given.
     */
    public void savePartyWhistUser(HashMap<String,String> map, ResultDisposer<EmptyEntity> disposer) {
        enqueue(apiService.savePartyWhistUser(map), disposer);
    }

    public void leavePartyWhistUser(HashMap<String,String> map, ResultDisposer<EmptyEntity> disposer) {
        enqueue(apiService.leavePartyWhistUser(map), disposer);
    }

    public void saveWhistle(HashMap<String,String> map, ResultDisposer<EmptyEntity> disposer) {
        enqueue(apiService.saveWhistle(map), disposer);
    }
}
