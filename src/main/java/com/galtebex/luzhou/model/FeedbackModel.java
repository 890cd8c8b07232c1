/*
 * Submits one Feedback object through the inherited apiService and enqueue. The caller's
 * ResultDisposer gets an EmptyEntity, so success carries no data.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.Feedback;

public class FeedbackModel extends BaseModel {

    public void saveFeedBack(Feedback feedback, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.saveFeedBack(feedback), resultDisposer);
    }


}
