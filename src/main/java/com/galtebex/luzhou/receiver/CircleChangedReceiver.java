/*
 * Passes the CircleItem from the circle-changed broadcast to the listener given at construction;
 * the null check and the action match sit in one condition, so if either fails the receiver does
 * nothing.
 */
package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galtebex.luzhou.circle.bean.CircleItem;

public class CircleChangedReceiver extends BroadcastReceiver {

    private CircleChangedReceiverListener circleChangedReceiverListener;

    public CircleChangedReceiver (CircleChangedReceiverListener listener){
        this.circleChangedReceiverListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (circleChangedReceiverListener != null && CustomIntent.ACTION_CIRCLE_CHANGED.equals(intent.getAction())){
            // getParcelableExtra returns null when the key is absent, and that null reaches
            // onCircleChanged unfiltered.
            CircleItem circleItem = intent.getParcelableExtra("key_circle_changed");
            circleChangedReceiverListener.onCircleChanged(circleItem);
        }
    }

    public interface CircleChangedReceiverListener {
        void onCircleChanged(CircleItem circleItem);
    }
}
