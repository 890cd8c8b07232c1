package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Local receiver for the hit broadcast that NewsDetailActivity sends once an article view is
 * counted.
 */
public class NewsHitReceiver extends BroadcastReceiver {

    private NewsHitCallback callback;

    public NewsHitReceiver(NewsHitCallback cb) {
        callback = cb;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback == null) return;

        if (CustomIntent.ACTION_NEWS_HIT.equals(intent.getAction())) {
            callback.onHitReceiver();
        }
    }

    public interface NewsHitCallback {
        void onHitReceiver();
    }
}
