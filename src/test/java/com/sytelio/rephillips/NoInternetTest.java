/*
 * Tests the no-network flow by switching the shadow ConnectivityManager's active network and
 * sending the connectivity broadcast. Losing the network while the main screen is open must finish
 * that screen and open NoInternet, which stays while offline. When the network returns it restarts
 * the main screen with FLAG_ACTIVITY_CLEAR_TASK. The second test starts a main screen while
 * already offline and presses check, and the restarted screen must again lead to exactly one
 * NoInternet screen.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.follow;
import static com.sytelio.rephillips.HomeJobs.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.MainNonPromotor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The no-network screen opens when the connection drops and returns to the app once it is back. */
@RunWith(RobolectricTestRunner.class)
public class NoInternetTest {
    private NetworkInfo online;

    @Before
    public void setUp() throws Exception {
        AppFlow.backend();
        // The network present at start is remembered so that network(true) can restore exactly
        // that NetworkInfo.
        online = connectivity().getActiveNetworkInfo();
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Switches the network and lets the system's connectivity broadcast reach the app. */
    private void network(boolean on) {
        shadowOf(connectivity()).setActiveNetworkInfo(on ? online : null);
        // The broadcast is sent explicitly after the change, and idle() runs the main looper so
        // receivers handle it before the test checks anything.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    private static void assertRestartOf(Class<?> main, Intent intent) {
        assertEquals(main.getName(), intent.getComponent().getClassName());
        // Flags are a bit field, so the CLEAR_TASK bit is tested with a mask rather than by
        // equality.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void losingTheConnectionOpensNoInternetWhichReturnsWhenOnline() {
        MainActivity main = AppFlow.login("PRM001", "123456", MainActivity.class);
        network(false);
        assertTrue(main.isFinishing());
        NoInternet noInternet = follow(main, NoInternet.class);
        // While offline it stays, and starts no copy of itself.
        assertNull(shadowOf(noInternet).getNextStartedActivity());

        network(true);
        assertRestartOf(MainActivity.class, shadowOf(noInternet).getNextStartedActivity());
    }

    @Test
    public void checkWhileStillOfflineComesBackToOneNoInternetScreen() {
        AppFlow.login("DM001", "123456", MainNonPromotor.class);
        // The network is dropped without a broadcast, so the fresh MainNonPromotor finds itself
        // offline when it is created.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        MainNonPromotor offline = org.robolectric.Robolectric.buildActivity(MainNonPromotor.class).setup().get();
        NoInternet noInternet = follow(offline, NoInternet.class);
        AppFlow.click(noInternet, R.id.check);
        Intent again = shadowOf(noInternet).getNextStartedActivity();
        assertRestartOf(MainNonPromotor.class, again);
        // The restarted screen is built from the intent the check button sent, just as the system
        // would start it.
        MainNonPromotor stillOffline = org.robolectric.Robolectric.buildActivity(MainNonPromotor.class, again).setup().get();
        follow(stillOffline, NoInternet.class);
        // follow already took the one NoInternet start, so nothing else may have been started.
        assertNull(shadowOf(stillOffline).getNextStartedActivity());
    }
}
