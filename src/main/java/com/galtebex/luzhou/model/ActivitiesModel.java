/*
 * Wraps the activity calls of the inherited apiService so that each one goes through the inherited
 * enqueue. Each call is paired with the caller's ResultDisposer, typed to the entity that call
 * yields. The class keeps no state of its own, and every method returns void, so a result reaches
 * the caller only through the disposer passed in. Arguments are forwarded unchanged and no id is
 * checked here. The map-based methods pass the caller's HashMap on as built, so the caller decides
 * its keys and values.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.activities.ActJoinInfo;
import com.galtebex.luzhou.entity.activities.ActSituationImageResult;
import com.galtebex.luzhou.entity.activities.ActivityDetailResult;
import com.galtebex.luzhou.entity.activities.ActivityFlowResult;
import com.galtebex.luzhou.entity.activities.ActivityPhotoResult;
import com.galtebex.luzhou.entity.activities.ActivityResult;
import com.galtebex.luzhou.entity.activities.ActivityUserResult;
import com.galtebex.luzhou.entity.activities.AttendanceResult;
import com.galtebex.luzhou.entity.activities.PhotoResult;
import com.galtebex.luzhou.entity.request.PageRequest;

import java.util.HashMap;

public class ActivitiesModel extends BaseModel {

    public void getActivityList(PageRequest pageRequest, ResultDisposer<ActivityResult> resultDisposer) {
        enqueue(apiService.getActivityList(pageRequest), resultDisposer);
    }

    /**
     * Only the activity id is sent, with no user id, so this method does not choose which user
     * joins.
     */
    public void joinActivity(long activityId, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.joinActivity(activityId), resultDisposer);
    }

    /**
     * Takes a user id as well as the activity id, so the caller names who is leaving.
     */
    public void leaveActivity(long activityId, long userId, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.leaveActivity(activityId, userId), resultDisposer);
    }

    /**
     * The map goes on as built, and the reply is an EmptyEntity, so a successful add brings back
     * no data.
     */
    public void addActivity(HashMap<String, String> map, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.addActivity(map), resultDisposer);
    }

    public void getActJoinList(long userId, ResultDisposer<ActivityUserResult> resultDisposer) {
        enqueue(apiService.getActJoinList(userId), resultDisposer);
    }

    /**
     * saveActImage, saveSingImage and saveRecordImage all send a string map and all answer with
     * ActivityPhotoResult; they differ only in the apiService call each one uses.
     */
    public void saveActImage(HashMap<String, String> map, ResultDisposer<ActivityPhotoResult> resultDisposer) {
        enqueue(apiService.saveActImage(map), resultDisposer);
    }

    public void saveSingImage(HashMap<String, String> map, ResultDisposer<ActivityPhotoResult> resultDisposer) {
        enqueue(apiService.saveSingImage(map), resultDisposer);
    }

    /**
     * getActImageList and getSingImageList both look up by user id and both yield PhotoResult.
     */
    public void getActImageList(long userId, ResultDisposer<PhotoResult> resultDisposer) {
        enqueue(apiService.getActImageList(userId), resultDisposer);
    }

    public void getSingImageList(long userId, ResultDisposer<PhotoResult> resultDisposer) {
        enqueue(apiService.getSingImageList(userId), resultDisposer);
    }

    /**
     * Removal is keyed only by the given id, and the disposer gets an EmptyEntity, so success
     * carries no data.
     */
    public void delActImage(long id, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.delActImage(id), resultDisposer);
    }

    public void changeImageName(HashMap<String, String> map, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.changeImageName(map), resultDisposer);
    }

    /**
     * The status int is passed as given; its allowed values are not checked here.
     */
    public void changeActivityStatus(long id, int status, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.changeActivityStatus(id, status), resultDisposer);
    }

    public void getActivityDetail(long id, ResultDisposer<ActivityDetailResult> resultDisposer) {
        enqueue(apiService.getActivityDetail(id), resultDisposer);
    }

    public void getFlowList(long id, ResultDisposer<ActivityFlowResult> resultDisposer) {
        enqueue(apiService.getFlowList(id), resultDisposer);
    }

    /**
     * Sends a whole ActJoinInfo object rather than a string map.
     */
    public void saveAcUserDetail(ActJoinInfo actJoinInfo, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.saveAcUserDetail(actJoinInfo), resultDisposer);
    }

    public void getAttendanceDetail(long id, ResultDisposer<AttendanceResult> resultDisposer) {
        enqueue(apiService.getAttendanceDetail(id), resultDisposer);
    }

    /**
     * Fetches by id and yields ActSituationImageResult, a different type from the PhotoResult
     * returned by the other image lists.
     */
    public void getRecordImageList(long id, ResultDisposer<ActSituationImageResult> resultDisposer) {
        enqueue(apiService.getRecordImageList(id), resultDisposer);
    }

    public void saveRecordImage(HashMap<String, String> map, ResultDisposer<ActivityPhotoResult> resultDisposer) {
        enqueue(apiService.saveRecordImage(map), resultDisposer);
    }

}
