package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.galtebex.luzhou.util.ActivityUtil;

/**
 * Receives the system's connectivity and Wi-Fi broadcasts (registered on a Context, not on the
 * local broadcast manager) and tells its listener when the network is connected again, so failed
 * loads can be repeated. The sticky broadcast delivered at registration is not a change and is
 * skipped.
 */
public class NetworkConnectionChangedReceiver extends BroadcastReceiver {

    private NetworkChangedListener listener;

    public NetworkConnectionChangedReceiver(NetworkChangedListener l) {
        listener = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null || isInitialStickyBroadcast()) return;

        String action = intent.getAction();
        boolean networkAction = ConnectivityManager.CONNECTIVITY_ACTION.equals(action)
                || WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)
                || WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action);
        if (networkAction && ActivityUtil.isNetworkConnected(context)) {
            listener.onNetworkChanged();
        }
    }

    public interface NetworkChangedListener {
        void onNetworkChanged();
    }
}
