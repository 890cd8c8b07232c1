/*
 * Turns the activity-changed broadcast into a callback carrying the parcelled ActivityEntity; any
 * other action, or a null callback, is ignored.
 */
package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galtebex.luzhou.entity.activities.ActivityEntity;

/**
 * 活动变更广播接收器
 */
public class ActivityChangeReceiver extends BroadcastReceiver {

    private OnActivityChangedCallback callback;

    public ActivityChangeReceiver(OnActivityChangedCallback cb){
        callback = cb;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback == null)return;

        if (CustomIntent.ACTION_ACTIVITY_CHANGED.equals(intent.getAction())){
            // If the sender left out this extra, getParcelableExtra yields null and the callback
            // receives null, so implementations must check for it.
            ActivityEntity entity = intent.getParcelableExtra("key_activity_refresh");
            callback.onActivityChanged(entity);
        }
    }


    public interface OnActivityChangedCallback{
        void onActivityChanged(ActivityEntity entity);
    }
}
