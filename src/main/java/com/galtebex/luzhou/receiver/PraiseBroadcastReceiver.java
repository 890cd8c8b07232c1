package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Local receiver for the praise broadcast that NewsDetailActivity sends after a successful praise.
 */
public class PraiseBroadcastReceiver extends BroadcastReceiver {

    private PraiseBroadcastCallback callback;

    public PraiseBroadcastReceiver(PraiseBroadcastCallback cb) {
        callback = cb;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback == null) return;

        // Same literal as NewsDetailActivity.ACTION_PRAISE.
        if ("intent.local.action.PRAISE".equals(intent.getAction())) {
            callback.onPraiseReceived();
        }
    }

    public interface PraiseBroadcastCallback {
        void onPraiseReceived();
    }
}
