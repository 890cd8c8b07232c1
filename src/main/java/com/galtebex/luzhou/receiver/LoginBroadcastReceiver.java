package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its callback that a user has logged in.
 */
public class LoginBroadcastReceiver extends BroadcastReceiver {

    private LoginBroadcastCallback callback;

    public LoginBroadcastReceiver(LoginBroadcastCallback cb) {
        callback = cb;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback == null) return;

        if (CustomIntent.ACTION_LOGIN.equals(intent.getAction())) {
            callback.onLoginReceived();
        }
    }

    public interface LoginBroadcastCallback {
        void onLoginReceived();
    }
}
