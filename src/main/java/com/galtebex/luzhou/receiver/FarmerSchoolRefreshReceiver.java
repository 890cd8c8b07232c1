/*
 * Delivers the PartySchool parcelled into the school-refreshed broadcast to a listener; a
 * mismatched action or a null listener ends the handler early.
 */
package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galtebex.luzhou.entity.course.PartySchool;

public class FarmerSchoolRefreshReceiver extends BroadcastReceiver {

    private FarmerSchoolRefreshedListener listener;

    public FarmerSchoolRefreshReceiver(FarmerSchoolRefreshedListener l){
        listener = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null)return;

        if (CustomIntent.ACTION_SCHOOL_REFRESHED.equals(intent.getAction())){
            // When the extra is missing the listener gets null, unlike the questionnaire and vote
            // receivers, which skip null payloads.
            PartySchool school = intent.getParcelableExtra("key_school_refresh");
            listener.onFarmerSchoolRefreshed(school);
        }
    }

    public interface FarmerSchoolRefreshedListener{
        void onFarmerSchoolRefreshed(PartySchool school);
    }
}
