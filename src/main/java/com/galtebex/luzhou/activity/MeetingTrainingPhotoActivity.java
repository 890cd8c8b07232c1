package com.galtebex.luzhou.activity;

/**
 * A training's sign-in photos full screen, opened by MeetingTrainingEndActivity with the extras of
 * ActivitiesPhotoActivity. It is always opened with renaming off ("key_edit_enable" false), so none
 * of the meeting calls of ActivitiesPhotoActivity is made.
 */
public class MeetingTrainingPhotoActivity extends ActivitiesPhotoActivity {
}
