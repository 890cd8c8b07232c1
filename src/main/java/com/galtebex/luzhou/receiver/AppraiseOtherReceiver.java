package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its callback that another member has been appraised (AppraiseOthersActivity sends
 * APPRAISE_OTHER after a successful submit), so the lists can reload.
 */
public class AppraiseOtherReceiver extends BroadcastReceiver {

    private OnAppraiseOther callback;

    public AppraiseOtherReceiver(OnAppraiseOther cb) {
        callback = cb;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback == null) return;

        if (CustomIntent.ACTION_APPRAISE_OTHER.equals(intent.getAction())) {
            callback.onAppraiseOtherSuccess();
        }
    }

    public interface OnAppraiseOther {
        void onAppraiseOtherSuccess();
    }
}
