/*
 * Handles the server's reply to saving a situation record for SituationActivity. On success it
 * shows a toast, returns the saved text to the caller as an OK result and closes the activity.
 */
package com.galtebex.luzhou.activity;

import android.app.Activity;
import android.content.Intent;

import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.util.ToastUtil;

class SaveRecordDisposer extends BaseActivity.ActivityResultDisposer<EmptyEntity> {

    final SituationActivity situationActivity;
    final String content;

    public SaveRecordDisposer(SituationActivity situationActivity, String content) {
        // ActivityResultDisposer is an inner class of BaseActivity
        situationActivity.super();
        this.situationActivity = situationActivity;
        this.content = content;
    }

    @Override
    public void onSuccess(EmptyEntity emptyEntity) {
        ToastUtil.textToast(situationActivity, "保存成功");
        Intent intent = new Intent();
        intent.putExtra(SituationActivity.KEY_NEW_CONTENT, content);
        situationActivity.setResult(Activity.RESULT_OK, intent);
        situationActivity.finish();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        situationActivity.dismiss();
    }


}
