package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its listener that the server refused the session token (code 40001).
 */
public class TokenIllegalReceiver extends BroadcastReceiver {

    private OnTokenIllegalListener callback;

    public TokenIllegalReceiver(OnTokenIllegalListener cb) {
        callback = cb;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback == null) return;

        if (CustomIntent.ACTION_TOKEN_ILLEGAL.equals(intent.getAction())) {
            callback.onTokenIllegal();
        }
    }

    public interface OnTokenIllegalListener {
        void onTokenIllegal();
    }
}
