/*
 * Forwards the PartyMeeting carried by the meeting-changed broadcast to the callback supplied at
 * construction, ignoring other actions.
 */
package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galtebex.luzhou.entity.meeting.PartyMeeting;

public class MeetingChangeReceiver extends BroadcastReceiver {

    private OnMeetingChangedCallback callback;

    public MeetingChangeReceiver(OnMeetingChangedCallback cb){
        callback = cb;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback == null)return;

        if (CustomIntent.ACTION_MEETING_CHANGED.equals(intent.getAction())){
            // No null check follows, so a broadcast without this extra still calls
            // onMeetingChanged, with null, and implementations must handle that.
            PartyMeeting meeting = intent.getParcelableExtra("key_meeting_changed");
            callback.onMeetingChanged(meeting);
        }
    }


    public interface OnMeetingChangedCallback{
        void onMeetingChanged(PartyMeeting meeting);
    }
}
