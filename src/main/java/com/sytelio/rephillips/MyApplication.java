package com.sytelio.rephillips;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.sytelio.rephillips.helper.ConnectivityReceiver;

/**
 * Gives ConnectivityReceiver a context without an activity and passes connectivity changes on to
 * the screen set as listener. The receiver is registered here because connectivity broadcasts
 * no longer reach receivers declared only in the manifest.
 */
public class MyApplication extends Application {
    private static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }
}
