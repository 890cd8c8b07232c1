/*
 * Reuses MeetingDetailActivity for a training by overriding its hooks. TrainingModel replaces
 * MeetingModel, and the shown noun becomes the training word. Both the record and the end screens
 * open MeetingTrainingEndActivity, which takes its input from static fields set here before each
 * start.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;

import com.galtebex.luzhou.entity.activities.ActivityPojoUser;
import com.galtebex.luzhou.model.MeetingModel;
import com.galtebex.luzhou.model.TrainingModel;

import java.util.List;

/**
 * One training (党课培训), opened from a row of MeetingTrainingActivity: the meeting detail on the
 * training endpoints. Closing it and its attendance record are MeetingTrainingEndActivity's.
 */
public class MeetingTrainingDetailActivity extends MeetingDetailActivity {

    @Override
    protected MeetingModel newModel() {
        return new TrainingModel();
    }

    @Override
    protected String noun() {
        return "培训";
    }

    @Override
    protected void openRecord() {
        // The end screen reads the meeting from this static field, so it must be set before
        // startActivity.
        MeetingTrainingEndActivity.entity = meeting;
        Intent intent = new Intent(this, MeetingTrainingEndActivity.class);
        // Unlike startEnd, this launch carries the check-in extra, expects no result and leaves
        // the other static selections as they are.
        intent.putExtra("key_meeting_check_in", true);
        startActivity(intent);
    }

    @Override
    protected void startEnd(List<ActivityPojoUser> members, List<ActivityPojoUser> flow) {
        MeetingTrainingEndActivity.entity = meeting;
        // The statics outlive each end screen, so every selection left from an earlier training is
        // cleared before the new one starts.
        MeetingTrainingEndActivity.absenceUser.clear();
        MeetingTrainingEndActivity.lateLeaveUser.clear();
        MeetingTrainingEndActivity.flowSelectList.clear();
        MeetingTrainingEndActivity.presenter = null;
        MeetingTrainingEndActivity.recorder = null;
        MeetingTrainingEndActivity.teacher = "";
        MeetingTrainingEndActivity.users = members;
        MeetingTrainingEndActivity.unSelectedUsers = sortByLeave(members, MeetingTrainingEndActivity.sickLeaveUser,
                MeetingTrainingEndActivity.commonLeaveUser, MeetingTrainingEndActivity.affairLeaveUser);
        MeetingTrainingEndActivity.flowList.clear();
        // flowList is refilled in place rather than replaced, while users and unSelectedUsers are
        // reassigned.
        MeetingTrainingEndActivity.flowList.addAll(sortByLeave(flow, null, null, null));
        // REQUEST_END_MEETING lets the inherited result handling react when the end screen
        // returns.
        startActivityForResult(new Intent(this, MeetingTrainingEndActivity.class), REQUEST_END_MEETING);
    }
}
