/*
 * Forwards the PartyVote carried by the vote-refreshed broadcast to a listener, dropping
 * broadcasts that lack it.
 */
package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galtebex.luzhou.entity.vote.PartyVote;

public class VoteChangedReceiver extends BroadcastReceiver {

    private OnVoteChangedListener listener;

    public VoteChangedReceiver(OnVoteChangedListener l){
        listener = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null)return;

        if (CustomIntent.ACTION_VOTE_REFRESHED.equals(intent.getAction())){
            PartyVote vote = intent.getParcelableExtra("key_vote");
            // This guard means listeners always receive a vote object; a broadcast without the
            // extra changes nothing.
            if(vote != null) {
                listener.onVoteChanged(vote);
            }
        }
    }

    public interface OnVoteChangedListener {
        void onVoteChanged(PartyVote vote);
    }
}
