/*
 * onReceive ignores what the intent carries and asks ConnectivityManager afresh through
 * isConnected. It then passes the result to the static listener if one is set. isConnected reaches
 * the system service through MyApplication.getInstance, so it works only after the application's
 * onCreate has run.
 */
package com.sytelio.rephillips.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sytelio.rephillips.MyApplication;

/**
 * Tells whether the device is online and reports connectivity changes to the one listener set
 * through MyApplication.setConnectivityListener.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * This field is static and shared by every receiver instance. While it is null, changes are
     * dropped.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected());
        }
    }

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Unlike ConnectionDetector, this check counts a network that is still connecting as
        // online.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
