/*
 * A full-screen offline screen that moves to the app's main screen once connectivity is available.
 * The "check" card does the moving: it chooses the main activity from the stored "mobile_access"
 * role and restarts the task on it. Connectivity is tested once at creation and later reported
 * through onNetworkConnectionChanged. Either way, a connected result simulates a tap on "check".
 */
package com.sytelio.rephillips;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.IntentCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sytelio.rephillips.helper.ConnectivityReceiver;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.MainNonPromotor;

public class NoInternet extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener
{
    CardView check;
    TinyDb tinyDb;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal must come before setContentView, or the window rejects the feature
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_no_internet);
        tinyDb = new TinyDb(this);

        check = (CardView) findViewById(R.id.check);
        check.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Intent mainIntent = null;
                // Only "Promoter" and "Salesman" go to MainActivity; any other stored value goes
                // to MainNonPromotor.
                if (!tinyDb.getString("mobile_access").equals("Promoter") && !tinyDb.getString("mobile_access").equals("Salesman")) {
                    mainIntent = new Intent(NoInternet.this, MainNonPromotor.class);
                } else {
                    mainIntent = new Intent(NoInternet.this, MainActivity.class);
                }
                // A restart-task intent clears the current task and starts the chosen activity as
                // its new root, so this screen is not left underneath it.
                mainIntent = Intent.makeRestartActivityTask(mainIntent.getComponent());
                startActivity(mainIntent);
            }
        });

        // The listener is registered before the one-off check below, which covers a screen that
        // opens while the device is already online.
        MyApplication.getInstance().setConnectivityListener(this);
        checkConnection();
    }

    /**
     * While still offline this screen stays; once online it returns to the main screen as "check"
     * does.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();

        if (isConnected) {
            check.performClick();
        }
    }

    /**
     * Callback will be called when there is change
     * in network connection
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if(isConnected){
            check.performClick();
        }
    }
}
