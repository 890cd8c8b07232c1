/*
 * Relays the backlog-refreshed broadcast to a listener as a plain count; broadcasts with other
 * actions are dropped, and so is everything when no listener was given.
 */
package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 *  待办数量刷新广播接收器
 */
public class BacklogRefreshedReceiver extends BroadcastReceiver {

    private OnBacklogRefreshedListener listener;

    public BacklogRefreshedReceiver (OnBacklogRefreshedListener l){
        listener = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null)return;

        if (CustomIntent.ACTION_BACKLOG_REFRESHED.equals(intent.getAction())){
            // A missing extra reads as 0, so a listener cannot tell an absent count from an empty
            // backlog.
            int count = intent.getIntExtra("key_backlog_count",0);
            listener.onBacklogRefreshed(count);
        }
    }

    public interface OnBacklogRefreshedListener{
        void onBacklogRefreshed(int count);
    }
}
