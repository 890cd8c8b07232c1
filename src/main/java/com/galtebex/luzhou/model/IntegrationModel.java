/*
 * Records an entry through apiService.addPartyIntegrate, with an overload that fills in the score.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;

public class IntegrationModel extends BaseModel {

    public void addPartyIntegrate(int type, String userId, int score, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.addPartyIntegrate(type, userId, score), resultDisposer);
    }

    /**
     * Makes the same call with the score fixed at 0. For example, addPartyIntegrate(2, "15", d)
     * sends type 2, user "15" and score 0.
     */
    public void addPartyIntegrate(int type, String userId, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.addPartyIntegrate(type, userId, 0), resultDisposer);
    }
}
