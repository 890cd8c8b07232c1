/*
 * Redeclares all 18 public methods of MeetingModel with identical signatures, each replacing
 * apiService's meeting call with the training one and still passing the result to the inherited
 * enqueue. None calls super, so a TrainingModel never reaches a meeting endpoint. apiService and
 * enqueue arrive through MeetingModel from BaseModel. Replies come through the meeting result
 * types, so those classes also carry training replies.
 */
package com.galtebex.luzhou.model;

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

/**
 * Training calls. The method names and result types are MeetingModel's, but every request goes to
 * the matching training endpoint on apiService, so a TrainingModel serves where a MeetingModel is
 * expected.
 */
public class TrainingModel extends MeetingModel {

    /**
     * Empty constructor; construction runs MeetingModel's empty constructor and then whatever
     * BaseModel does.
     */
    public TrainingModel() {
    }

    //保存
    public void saveMeeting(HashMap<String,String> stringHashMap, ResultDisposer<EmptyEntity> emptyEntityResultDisposer) {
        // None of these methods has @Override, so a signature change in MeetingModel would leave
        // this as an overload and calls typed as MeetingModel would reach the meeting endpoint.
        enqueue(
                apiService.saveTraining(stringHashMap),
                emptyEntityResultDisposer
        );
    }

    //离开
    public void leaveMeeting(long id, long joinUserId, ResultDisposer<EmptyEntity> emptyEntityResultDisposer){
        // Same (id, joinUserId) order as in MeetingModel, now sent to apiService.leaveTraining.
        enqueue(
                apiService.leaveTraining(id,joinUserId),
                emptyEntityResultDisposer
        );
    }

    public void getMeetingList(PageRequest request, ResultDisposer<MeetingResult> resultDisposer){
        // The PageRequest is passed as given to apiService.getTrainingList; the result is still
        // typed as MeetingResult.
        enqueue(
                apiService.getTrainingList(request),
                resultDisposer
        );
    }

    public void changeMeetingStatus(long id, int status, ResultDisposer<EmptyEntity> stringResultDisposer){
        // status is still an unchecked int, forwarded to apiService.changeTrainingStatus.
        enqueue(
                apiService.changeTrainingStatus(id,status),
                stringResultDisposer
        );
    }

    public void getMeetingDetail(long id, ResultDisposer<MeetingDetailResult> resultDisposer){
        // Detail of a training, delivered through the MeetingDetailResult disposer.
        enqueue(
                apiService.getTrainingDetail(id),
                resultDisposer
        );
    }

    public void getMeetingJoinList(long id, ResultDisposer<MeetingJoinUserResult> resultDisposer){
        // Join list of a training via apiService.getTrainingJoinList.
        enqueue(
                apiService.getTrainingJoinList(id),
                resultDisposer
        );
    }

    public void getMeetingFlowPartyJoinList(long id, ResultDisposer<MeetingFlowResult> resultDisposer){
        // Flow party join list, training variant, with the same MeetingFlowResult type.
        enqueue(
                apiService.getTrainingFlowPartyJoinList(id),
                resultDisposer
        );
    }

    public void saveMeetingImage(HashMap<String, String> strHashMap, ResultDisposer<ActivityPhotoResult> entityResultDisposer){
        // As in MeetingModel, the three image saves share argument and disposer types, so only the
        // method name chooses among the training endpoints.
        enqueue(
                apiService.saveTrainingImage(strHashMap),
                entityResultDisposer
        );
    }

    //活动签到保存图片
    public void saveMeetingSingImage(HashMap<String, String> strHashMap, ResultDisposer<ActivityPhotoResult> resultDisposer){
        // Routes to apiService.saveTrainingSingImage with the same map and disposer types.
        enqueue(
                apiService.saveTrainingSingImage(strHashMap),
                resultDisposer
        );
    }

    public void delMeetingImage(long id, ResultDisposer<EmptyEntity> entityResultDisposer){
        // The image id goes to apiService.delTrainingImage.
        enqueue(
                apiService.delTrainingImage(id),
                entityResultDisposer
        );
    }

    public void changeMeetingImageName(HashMap<String,String> strHashMap, ResultDisposer<EmptyEntity> entityResultDisposer){
        // The rename map's keys decide what apiService.changeTrainingImageName receives.
        enqueue(
                apiService.changeTrainingImageName(strHashMap),
                entityResultDisposer
        );
    }
    //查询活动现场图片
    public void getMeetingImageList(long id, ResultDisposer<PhotoResult> resultDisposer){
        // Delivers PhotoResult like getMeetingSingImageList here, so one disposer class serves
        // both.
        enqueue(
                apiService.getTrainingImageList(id),
                resultDisposer
        );
    }


    public void getMeetingFileList(long id, ResultDisposer<MeetingFileResult> resultDisposer){
        // File list of a training through the MeetingFileResult disposer.
        enqueue(
                apiService.getTrainingFileList(id),
                resultDisposer
        );
    }

    public void getMeetingAttendanceDetail(long id, ResultDisposer<MeetingAttendanceResult> resultDisposer){
        // Attendance detail of a training, typed as MeetingAttendanceResult.
        enqueue(
                apiService.getTrainingAttendanceDetail(id),
                resultDisposer
        );
    }


    public void saveMeetingUserDetail(MeetingJoinInfo meetingJoinInfo, ResultDisposer<EmptyEntity> entity){
        // The same MeetingJoinInfo object type is sent to apiService.saveTrainingUserDetail.
        enqueue(
                apiService.saveTrainingUserDetail(meetingJoinInfo),
                entity
        );
    }


    //查询活动签到图片
    public void getMeetingSingImageList(long id, ResultDisposer<PhotoResult> resultDisposer){
        // Training variant of the sign-in image list.
        enqueue(
                apiService.getTrainingSingImageList(id),
                resultDisposer
        );
    }

    //查询活动记录图片
    public void getMeetingRecordImageList(long id, ResultDisposer<ActSituationImageResult> resultDisposer){
        // Still delivers ActSituationImageResult rather than PhotoResult.
        enqueue(
                apiService.getTrainingRecordImageList(id),
                resultDisposer
        );
    }

    //保存活动记录图片
    public void saveMeetingRecordImage(HashMap<String,String> hashMap, ResultDisposer<ActivityPhotoResult> resultDisposer){
        // Saves to apiService.saveTrainingRecordImage and replies with ActivityPhotoResult.
        enqueue(
                apiService.saveTrainingRecordImage(hashMap),
                resultDisposer
        );
    }

}
