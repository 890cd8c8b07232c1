package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its callback that an announcement was marked as read, so lists and badges can follow.
 */
public class MarkAsReadReceiver extends BroadcastReceiver {

    private MarkAsReadCallback callback;

    public MarkAsReadReceiver(MarkAsReadCallback cb) {
        callback = cb;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback == null) return;

        if (CustomIntent.ACTION_ANNOUNCEMENT.equals(intent.getAction())) {
            callback.onAsReadReceived();
        }
    }

    public interface MarkAsReadCallback {
        void onAsReadReceived();
    }
}
