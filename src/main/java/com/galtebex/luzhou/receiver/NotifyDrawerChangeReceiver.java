package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its listener that the drawers of a course page changed, so an open filter drawer can be
 * closed.
 */
public class NotifyDrawerChangeReceiver extends BroadcastReceiver {

    private DrawerShouldChangeListener listener;

    public NotifyDrawerChangeReceiver(DrawerShouldChangeListener l) {
        listener = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) return;

        if (CustomIntent.ACTION_DRAWER_CHANGED.equals(intent.getAction())) {
            listener.onDrawerShouldChange();
        }
    }

    public interface DrawerShouldChangeListener {
        void onDrawerShouldChange();
    }
}
