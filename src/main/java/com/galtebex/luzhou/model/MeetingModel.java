/*
 * Wraps each meeting endpoint of the inherited apiService in a void method that builds the call
 * and hands it, with the caller's ResultDisposer, to BaseModel's enqueue. The class declares no
 * fields, so no call depends on an earlier one. Results come back only through the disposer, whose
 * type differs per method. TrainingModel redeclares every public method here to reach training
 * endpoints, so a MeetingModel reference may stand for either kind.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.activities.ActSituationImageResult;
import com.galtebex.luzhou.entity.activities.ActivityPhotoResult;
import com.galtebex.luzhou.entity.activities.PhotoResult;
import com.galtebex.luzhou.entity.meeting.MeetingAttendanceResult;
import com.galtebex.luzhou.entity.meeting.MeetingDetailResult;
import com.galtebex.luzhou.entity.meeting.MeetingFileResult;
import com.galtebex.luzhou.entity.meeting.MeetingFlowResult;
import com.galtebex.luzhou.entity.meeting.MeetingJoinInfo;
import com.galtebex.luzhou.entity.meeting.MeetingJoinUserResult;
import com.galtebex.luzhou.entity.meeting.MeetingResult;
import com.galtebex.luzhou.entity.request.PageRequest;

import java.util.HashMap;

public class MeetingModel extends BaseModel {

    /**
     * Empty constructor, so any setup of apiService or enqueue is whatever BaseModel's own
     * construction provides.
     */
    public MeetingModel() {
    }

    //保存
    public void saveMeeting(HashMap<String,String> stringHashMap, ResultDisposer<EmptyEntity> emptyEntityResultDisposer) {
        // The form map goes to apiService.saveMeeting without change by this method, and the
        // disposer is typed for EmptyEntity, so no meeting object comes back through this
        // signature.
        enqueue(
                apiService.saveMeeting(stringHashMap),
                emptyEntityResultDisposer
        );
    }

    //离开
    public void leaveMeeting(long id, long joinUserId, ResultDisposer<EmptyEntity> emptyEntityResultDisposer){
        // The meeting id and the joining user's id are forwarded in that order; both are long, so
        // swapping them at a call site still compiles.
        enqueue(
                apiService.leaveMeeting(id,joinUserId),
                emptyEntityResultDisposer
        );
    }

    /**
     * The PageRequest is passed as given, so page and filter values are whatever the caller set on
     * it.
     */
    public void getMeetingList(PageRequest request, ResultDisposer<MeetingResult> resultDisposer){
        enqueue(
                apiService.getMeetingList(request),
                resultDisposer
        );
    }

    /**
     * status is forwarded as a plain int with no range check here, so any value the caller
     * supplies reaches apiService.changeMeetingStatus.
     */
    public void changeMeetingStatus(long id, int status, ResultDisposer<EmptyEntity> stringResultDisposer){
        enqueue(
                apiService.changeMeetingStatus(id,status),
                stringResultDisposer
        );
    }

    /**
     * Takes only the meeting id; the MeetingDetailResult disposer is the single channel for the
     * detail.
     */
    public void getMeetingDetail(long id, ResultDisposer<MeetingDetailResult> resultDisposer){
        enqueue(
                apiService.getMeetingDetail(id),
                resultDisposer
        );
    }

    /**
     * Same meeting id as getMeetingDetail, but a separate endpoint and a MeetingJoinUserResult
     * disposer.
     */
    public void getMeetingJoinList(long id, ResultDisposer<MeetingJoinUserResult> resultDisposer){
        enqueue(
                apiService.getMeetingJoinList(id),
                resultDisposer
        );
    }

    /**
     * Uses the same id as getMeetingJoinList but asks a different endpoint and delivers
     * MeetingFlowResult instead.
     */
    public void getMeetingFlowPartyJoinList(long id, ResultDisposer<MeetingFlowResult> resultDisposer){
        enqueue(
                apiService.getMeetingFlowPartyJoinList(id),
                resultDisposer
        );
    }

    /**
     * saveMeetingImage, saveMeetingSingImage and saveMeetingRecordImage share the map argument and
     * the ActivityPhotoResult disposer but call three different apiService methods, so choosing
     * the wrong one still compiles.
     */
    public void saveMeetingImage(HashMap<String, String> strHashMap, ResultDisposer<ActivityPhotoResult> entityResultDisposer){
        enqueue(
                apiService.saveMeetingImage(strHashMap),
                entityResultDisposer
        );
    }

    //活动签到保存图片
    public void saveMeetingSingImage(HashMap<String, String> strHashMap, ResultDisposer<ActivityPhotoResult> resultDisposer){
        // Same map and disposer types as saveMeetingImage; only the endpoint,
        // apiService.saveMeetingSingImage, differs.
        enqueue(
                apiService.saveMeetingSingImage(strHashMap),
                resultDisposer
        );
    }

    /**
     * The long goes straight to apiService.delMeetingImage; since meeting ids are plain longs too,
     * the compiler cannot catch one passed in place of the other.
     */
    public void delMeetingImage(long id, ResultDisposer<EmptyEntity> entityResultDisposer){
        enqueue(
                apiService.delMeetingImage(id),
                entityResultDisposer
        );
    }

    /**
     * The rename is sent as a map rather than id plus name, so the keys the caller puts in decide
     * what apiService.changeMeetingImageName receives.
     */
    public void changeMeetingImageName(HashMap<String,String> strHashMap, ResultDisposer<EmptyEntity> entityResultDisposer){
        enqueue(
                apiService.changeMeetingImageName(strHashMap),
                entityResultDisposer
        );
    }
    //查询活动现场图片
    public void getMeetingImageList(long id, ResultDisposer<PhotoResult> resultDisposer){
        // Delivers PhotoResult, the same type as getMeetingSingImageList, so one disposer class
        // can serve both lists.
        enqueue(
                apiService.getMeetingImageList(id),
                resultDisposer
        );
    }


    /**
     * Meeting id in, MeetingFileResult out through the disposer; nothing is cached between calls.
     */
    public void getMeetingFileList(long id, ResultDisposer<MeetingFileResult> resultDisposer){
        enqueue(
                apiService.getMeetingFileList(id),
                resultDisposer
        );
    }

    /**
     * Attendance detail for one meeting id, reached through its own endpoint and
     * MeetingAttendanceResult disposer.
     */
    public void getMeetingAttendanceDetail(long id, ResultDisposer<MeetingAttendanceResult> resultDisposer){
        enqueue(
                apiService.getMeetingAttendanceDetail(id),
                resultDisposer
        );
    }


    public void saveMeetingUserDetail(MeetingJoinInfo meetingJoinInfo, ResultDisposer<EmptyEntity> entity){
        // Unlike the map-based saves, this takes a typed MeetingJoinInfo object and forwards it to
        // apiService.saveMeetingUserDetail.
        enqueue(
                apiService.saveMeetingUserDetail(meetingJoinInfo),
                entity
        );
    }


    //查询活动签到图片
    public void getMeetingSingImageList(long id, ResultDisposer<PhotoResult> resultDisposer){
        // Pairs with saveMeetingSingImage and shares PhotoResult with getMeetingImageList.
        enqueue(
                apiService.getMeetingSingImageList(id),
                resultDisposer
        );
    }

    //查询活动记录图片
    public void getMeetingRecordImageList(long id, ResultDisposer<ActSituationImageResult> resultDisposer){
        // Unlike the other two image lists, this one delivers ActSituationImageResult, so a
        // PhotoResult disposer cannot be reused here.
        enqueue(
                apiService.getMeetingRecordImageList(id),
                resultDisposer
        );
    }

    //保存活动记录图片
    public void saveMeetingRecordImage(HashMap<String,String> hashMap, ResultDisposer<ActivityPhotoResult> resultDisposer){
        // Saves into the record set read by getMeetingRecordImageList, yet replies with
        // ActivityPhotoResult like the other image saves.
        enqueue(
                apiService.saveMeetingRecordImage(hashMap),
                resultDisposer
        );
    }


}
