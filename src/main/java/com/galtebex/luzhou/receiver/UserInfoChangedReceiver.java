package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its callback that the stored user's information has changed.
 */
public class UserInfoChangedReceiver extends BroadcastReceiver {

    private UserInfoChangedCallback callback;

    public UserInfoChangedReceiver(UserInfoChangedCallback cb) {
        callback = cb;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback == null) return;

        if (CustomIntent.ACTION_USER_INFO.equals(intent.getAction())) {
            callback.onUserInfoChanged();
        }
    }

    public interface UserInfoChangedCallback {
        void onUserInfoChanged();
    }
}
