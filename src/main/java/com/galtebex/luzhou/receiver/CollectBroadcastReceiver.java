/*
 * Reports the collect state from a local broadcast to a callback as an int flag.
 */
package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CollectBroadcastReceiver extends BroadcastReceiver {

    private CollectBroadcastCallback callback;

    public CollectBroadcastReceiver(CollectBroadcastCallback cb) {
        callback = cb;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback == null) return;

        // This action is a literal rather than a CustomIntent constant, so a sender must use
        // exactly this string for the callback to fire.
        if ("intent.local.action.COLLECT".equals(intent.getAction())) {
            // An absent flag reads as 0.
            int isCollect = intent.getIntExtra("key_is_collect", 0);
            callback.onCollectReceived(isCollect);
        }
    }

    public interface CollectBroadcastCallback {
        void onCollectReceived(int isCollect);
    }
}
