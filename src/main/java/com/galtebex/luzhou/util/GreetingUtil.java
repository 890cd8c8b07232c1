package com.galtebex.luzhou.util;

import android.content.Context;

import com.galtebex.luzhou.R;

/**
 * The texts of the electronic greeting cards, filled in with the member's details.
 */
public class GreetingUtil {

    public static String birthday(Context context, String realName, String age, String deptName) {
        return context.getString(R.string.greeting_birthday, realName, age, deptName);
    }

    public static String partyBirthday(Context context, String partyTime, String deptName) {
        return context.getString(R.string.greeting_party_birthday, partyTime, deptName);
    }
}
