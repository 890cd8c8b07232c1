/*
 * Relays the news-comment broadcast to a listener as a boolean taken from the intent.
 */
package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 *  监听到新增评论的广播接收器
 */
public class CommentReceiver extends BroadcastReceiver {

    private CommentReceivedListener listener;

    public CommentReceiver(CommentReceivedListener l){
        listener = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null)return;

        if (CustomIntent.ACTION_NEWS_COMMENT.equals(intent.getAction())){
            // Without the extra the flag defaults to false, so the listener receives the same
            // value as when a sender reports no added comment.
            boolean isAdd = intent.getBooleanExtra("key_is_add_comment",false);
            listener.onCommentReceived(isAdd);
        }
    }

    public interface CommentReceivedListener{
        void onCommentReceived(boolean isAdd);
    }
}
