package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its callback that the user's messages were read, so the unread count can be fetched again.
 */
public class MessageReadReceiver extends BroadcastReceiver {

    private MessageReadCallback callback;

    public MessageReadReceiver(MessageReadCallback cb) {
        callback = cb;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback == null) return;

        if (CustomIntent.ACTION_MESSAGE_READ.equals(intent.getAction())) {
            callback.onMessageRead();
        }
    }

    public interface MessageReadCallback {
        void onMessageRead();
    }
}
