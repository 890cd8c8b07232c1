package com.galtebex.luzhou.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galtebex.luzhou.LoginActivity;

/**
 * Tells whether a user is logged in; if not, opens the login screen, which returns to the caller.
 */
public class LoginChecker {
    private final Context context;

    public LoginChecker(Context context) {
        this.context = context;
    }

    public boolean check() {
        if (!TextUtils.isEmpty(new SharePreferenceUtil(context).getToken()))
            return true;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("key_checker", "value_checker");
        context.startActivity(intent);
        return false;
    }
}
