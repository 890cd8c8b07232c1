/*
 * Signals circle deletion to a listener with no payload; only the action name is checked, so any
 * extras on the intent are ignored.
 */
package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CircleDeletedReceiver extends BroadcastReceiver {

    private CircleDeletedListener deletedListener;

    public CircleDeletedReceiver (CircleDeletedListener listener){
        deletedListener = listener;
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        if (deletedListener != null && CustomIntent.ACTION_CIRCLE_DELETED.equals(intent.getAction())){
            deletedListener.circleDeleted();
        }
    }

    /**
     * Implementers learn only that some deletion happened, not which circle.
     */
    public interface CircleDeletedListener {
        void circleDeleted();
    }
}
