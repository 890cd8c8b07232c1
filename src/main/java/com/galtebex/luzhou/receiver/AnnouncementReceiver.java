package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its callback that a new announcement or message has arrived, so badges can be counted
 * again.
 */
public class AnnouncementReceiver extends BroadcastReceiver {

    private AnnouncementReceiverCallback callback;

    public AnnouncementReceiver(AnnouncementReceiverCallback cb) {
        callback = cb;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback == null) return;

        if (CustomIntent.ACTION_ANNOUNCEMENT_RECEIVED.equals(intent.getAction())) {
            callback.onAnnouncementReceived();
        }
    }

    public interface AnnouncementReceiverCallback {
        void onAnnouncementReceived();
    }
}
