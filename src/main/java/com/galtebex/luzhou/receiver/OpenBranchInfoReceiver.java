package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its callback that the branch introduction should be opened (the home page's 支部介绍
 * shortcut sends OPEN_BRANCH_INFO; the 支部建设 tab opens it).
 */
public class OpenBranchInfoReceiver extends BroadcastReceiver {

    private OpenBranchInfoCallback callback;

    public OpenBranchInfoReceiver(OpenBranchInfoCallback cb) {
        callback = cb;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback == null) return;

        if (CustomIntent.ACTION_OPEN_BRANCH_INFO.equals(intent.getAction())) {
            callback.onOpenBranchInfo();
        }
    }

    public interface OpenBranchInfoCallback {
        void onOpenBranchInfo();
    }
}
