/*
 * Wraps each moments feed server call. Every method builds its call from apiService and hands it,
 * together with the caller's ResultDisposer, to enqueue; both come from BaseModel. Results reach
 * the disposer rather than being returned, so nothing here returns a value. Presenters create
 * their own instance and supply disposers that update their view.
 */
package com.galtebex.luzhou.circle.mvp.modle;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.circle.bean.CircleCommentListResult;
import com.galtebex.luzhou.circle.bean.CircleCommentResult;
import com.galtebex.luzhou.circle.bean.CirclePublishEntity;
import com.galtebex.luzhou.circle.bean.CircleResult;
import com.galtebex.luzhou.circle.bean.LikeResult;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.request.PageRequest;

import java.util.HashMap;

public class CircleModel extends BaseModel {

    public void publishCircle(CirclePublishEntity circlePublishEntity, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.publishCircle(circlePublishEntity), resultDisposer);
    }

    public void getBranchMomentList(PageRequest pageRequest
            , ResultDisposer<CircleResult> resultDisposer) {
        enqueue(apiService.getBranchMomentList(pageRequest), resultDisposer);
    }

    /**
     * Serves both follow and unfollow; the presenter tells them apart with a status value of 1 or
     * 0 in whereMap.
     */
    public void follow(HashMap<String, String> whereMap, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.follow(whereMap), resultDisposer);
    }

    /**
     * Also covers both like and unlike, with status 1 or 0 sent alongside momentId.
     */
    public void circleLike(HashMap<String, String> whereMap, ResultDisposer<LikeResult> resultDisposer) {
        enqueue(apiService.circleLike(whereMap), resultDisposer);
    }

    /**
     * Expects momentId and URL-encoded content in whereMap.
     */
    public void circleComment(HashMap<String, String> whereMap, ResultDisposer<CircleCommentResult> resultDisposer) {
        enqueue(apiService.circleComment(whereMap), resultDisposer);
    }

    public void deleteCircleComment(long id, ResultDisposer<EmptyEntity> resultDisposer){
        enqueue(apiService.deleteCircleComment(id), resultDisposer);
    }

    public void deleteMoment(long id, ResultDisposer<EmptyEntity> resultDisposer){
        enqueue(apiService.deleteMoment(id), resultDisposer);
    }

    public void getBranchMomentCommentList(PageRequest pageRequest
            , ResultDisposer<CircleCommentListResult> resultDisposer) {
        enqueue(apiService.getBranchMomentCommentList(pageRequest), resultDisposer);
    }

}
