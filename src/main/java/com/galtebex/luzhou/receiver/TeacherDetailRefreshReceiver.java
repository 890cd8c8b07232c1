/*
 * Relays the PartyProfessionalInformation parcelled into the teacher-refreshed broadcast to the
 * listener registered at construction.
 */
package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galtebex.luzhou.entity.course.PartyProfessionalInformation;

public class TeacherDetailRefreshReceiver extends BroadcastReceiver {

    private OnTeacherRefreshedListener listener;

    public TeacherDetailRefreshReceiver(OnTeacherRefreshedListener l){
        listener = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null)return;

        if (CustomIntent.ACTION_TEACHER_REFRESHED.equals(intent.getAction())){
            // The extra is read under its own key, so a sender that parcels under another key
            // delivers null to onTeacherRefreshed instead of being skipped.
            PartyProfessionalInformation information = intent.getParcelableExtra("key_teacher_refresh");
            listener.onTeacherRefreshed(information);
        }
    }

    public interface OnTeacherRefreshedListener {
        void onTeacherRefreshed(PartyProfessionalInformation info);
    }
}
