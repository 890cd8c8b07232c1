package com.galtebex.luzhou.activity;

import com.galtebex.luzhou.model.MeetingModel;
import com.galtebex.luzhou.model.TrainingModel;

/**
 * Names and uploads a sign-in photo of a training (MeetingTrainingEndActivity): the meeting's photo
 * form, saved on the training endpoints.
 */
public class MeetingTrainingEditPhotoActivity extends MeetingEditPhotoActivity {

    @Override
    protected MeetingModel newModel() {
        return new TrainingModel();
    }
}
