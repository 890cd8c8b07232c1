/*
 * Sends the review and appraisal calls of the inherited apiService through enqueue with the
 * caller's ResultDisposer. Every call except the paged review list takes a string HashMap, passed
 * on as built, so the caller sets its keys. Self appraisal is read by getReviewSelf and saved by
 * addReviewSelf. Appraisal of others is listed, read and saved by the three Evaluate calls.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.democratic.AppraiseOtherDetailResult;
import com.galtebex.luzhou.entity.democratic.AppraiseOthersResult;
import com.galtebex.luzhou.entity.democratic.AppraiseSelfResult;
import com.galtebex.luzhou.entity.democratic.DemocraticResult;
import com.galtebex.luzhou.entity.request.PageRequest;

import java.util.HashMap;

public class DemocraticAppraisalModel extends BaseModel {

    /**
     * The write calls here answer with EmptyEntity, so success brings back no data.
     */
    public void addReview(HashMap<String, String> map, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.addReview(map), resultDisposer);
    }

    public void getReviewList(PageRequest pageRequest, ResultDisposer<DemocraticResult> resultDisposer) {
        enqueue(apiService.getReviewList(pageRequest), resultDisposer);
    }

    public void getReviewSelf(HashMap<String, String> map, ResultDisposer<AppraiseSelfResult> resultDisposer) {
        enqueue(apiService.getReviewSelf(map), resultDisposer);
    }

    public void addReviewSelf(HashMap<String, String> map, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.addReviewSelf(map), resultDisposer);
    }

    /**
     * Lists results as AppraiseOthersResult; getReviewEvaluate then loads an
     * AppraiseOtherDetailResult, again from a map.
     */
    public void getReviewEvaluateList(HashMap<String, String> map, ResultDisposer<AppraiseOthersResult> resultDisposer) {
        enqueue(apiService.getReviewEvaluateList(map), resultDisposer);
    }

    public void getReviewEvaluate(HashMap<String, String> map, ResultDisposer<AppraiseOtherDetailResult> resultDisposer) {
        enqueue(apiService.getReviewEvaluate(map), resultDisposer);
    }

    public void addReviewEvaluate(HashMap<String, String> map, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.addReviewEvaluate(map), resultDisposer);
    }
}
