package com.galtebex.luzhou.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.galtebex.luzhou.LoginActivity;

/**
 * The app's stored settings: the session token and the box id of the logged-in user (both written
 * by LoginActivity), and a second file for values that outlive a logout.
 */
public class SharePreferenceUtil {
    private static final String NAME = "luzhou";
    private static final String NAME_OTHER = "luzhou_other";

    private final SharedPreferences preferences;
    private final SharedPreferences preferencesOther;

    public SharePreferenceUtil(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        preferencesOther = context.getSharedPreferences(NAME_OTHER, Context.MODE_PRIVATE);
    }

    public String getToken() {
        return getString(LoginActivity.KEY_TOKEN);
    }

    public long getUserObjectBoxId() {
        return preferences.getLong(LoginActivity.KEY_USER_OBJECT_BOX_ID, 0);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public SharedPreferences getPreferencesOther() {
        return preferencesOther;
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
