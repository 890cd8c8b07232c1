/*
 * Forwards the id of a removed circle comment, taken from the circle-comment-changed broadcast, to
 * a listener.
 */
package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CommentDeletedReceiver extends BroadcastReceiver {

    /**
     * The field is public, so the listener can be swapped or cleared after construction; onReceive
     * reads it again on every broadcast.
     */
    public OnCommentDeletedListener onCommentDeletedListener;

    public CommentDeletedReceiver(OnCommentDeletedListener listener) {
        onCommentDeletedListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (onCommentDeletedListener == null)
            return;

        if (CustomIntent.ACTION_CIRCLE_COMMENT_CHANGED.equals(intent.getAction())) {
            // A missing id arrives as 0L.
            long id = intent.getLongExtra("key_circle_comment_removed", 0L);
            onCommentDeletedListener.onCommentDeleted(id);
        }
    }


    public interface OnCommentDeletedListener {
        void onCommentDeleted(long comId);
    }
}
