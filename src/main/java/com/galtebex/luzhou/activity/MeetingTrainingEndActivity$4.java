package com.galtebex.luzhou.activity;

import android.app.Activity;

import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.util.ToastUtil;

/**
 * Save callback holding its activity explicitly. On success it shows a toast, returns RESULT_OK
 * and closes the screen.
 */
class MeetingTrainingEndActivity$4 extends BaseActivity.ActivityResultDisposer<EmptyEntity> {
    final  MeetingTrainingEndActivity activity;
    MeetingTrainingEndActivity$4(MeetingTrainingEndActivity activity) { activity.super(); this.activity=activity; }
                        @Override
                        public void onSuccess(EmptyEntity result) {
                            ToastUtil.textToast(activity, "结束活动成功");
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }

                        @Override
                        public void onComplete() {
                            // Dismisses the progress dialog shown before the save request.
                            super.onComplete();
                            activity.dismiss();
                        }
                    }
