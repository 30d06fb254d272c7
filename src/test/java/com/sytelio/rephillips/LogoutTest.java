/*
 * Tests logout from both main screens. logOut opens the drawer item, checks the question dialog
 * and confirms it. It then waits for the next screen and checks that the main activity is
 * finishing, that TinyDb holds no token, role or login flag, and that the server now refuses the
 * old token. It returns the new login screen. The promoter test then logs in as another user, and
 * a further test shows that logout is refused while checked in.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.confirm;
import static com.sytelio.rephillips.AppFlow.follow;
import static com.sytelio.rephillips.AppFlow.http;
import static com.sytelio.rephillips.AppFlow.waitFor;
import static com.sytelio.rephillips.HomeJobs.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.sytelio.rephillips.helper.SessionHelper;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.view.activity.LoginActivity;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.MainNonPromotor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging out from either main screen ends the session at the backend and on the device. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Before
    public void setUp() throws Exception {
        AppFlow.backend();
    }

    /** Logs out through the drawer and returns the login screen it leads to. */
    private LoginActivity logOut(Activity main) {
        // The token is read before logging out because TinyDb no longer holds it afterwards, and
        // the server check needs it.
        String token = new TinyDb(main).getString("token");
        AppFlow.drawer(main, R.id.sidelogout);
        assertEquals("Anda yakin ingin Logout?", dialogText());
        confirm();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(main.isFinishing());
        TinyDb tinyDb = new TinyDb(main);
        assertEquals("", tinyDb.getString("token"));
        assertEquals("", tinyDb.getString("mobile_access"));
        assertFalse(tinyDb.getBoolean("isLogin"));
        try {
            // A null answer to the profile request is taken as the server refusing the old token.
            assertNull("the old token is refused", http("GET", "profile", token, null));
        } catch (Exception e) {
            // http declares a checked exception, which logOut does not declare, so it is rethrown
            // as a test failure.
            throw new AssertionError(e);
        }
        LoginActivity login = follow(main, LoginActivity.class);
        assertNotNull(login.findViewById(R.id.nik));
        // The fresh login screen must not move on by itself, since no session is left.
        assertNull(shadowOf(login).getNextStartedActivity());
        return login;
    }

    @Test
    public void promoterLogsOutAndCanLogInAgain() throws Exception {
        // A photo is uploaded for PRM001 as a multipart body with boundary "b" before login. The
        // returned photo value is what TinyDb must hold after login.
        String photo = http("POST", "set-profile", AppFlow.token("PRM001"), "--b\r\nContent-Disposition: form-data; "
                + "name=\"photo\"; filename=\"p.jpg\"\r\nContent-Type: image/jpeg\r\n\r\nphoto\r\n--b--\r\n",
                "multipart/form-data; boundary=b").getAsJsonObject().get("photo").getAsString();
        MainActivity main = AppFlow.login("PRM001", "123456", MainActivity.class);
        assertEquals(photo, new TinyDb(main).getString("photo"));
        LoginActivity login = logOut(main);

        // A second user logs in on the same device, so values stored for PRM001 must not leak into
        // this session.
        AppFlow.type(login, R.id.nik, "PRM002");
        AppFlow.type(login, R.id.password, "123456");
        AppFlow.click(login, R.id.login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        follow(login, MainActivity.class);
        assertEquals("Dewi Lestari", new TinyDb(login).getString("name"));
        // PRM002 has no photo: the drawer must not keep showing PRM001's
        AppFlow.settle();
        assertEquals("", new TinyDb(login).getString("photo"));
    }

    @Test
    public void districtManagerLogsOutFromMainNonPromotor() {
        logOut(AppFlow.login("DM001", "123456", MainNonPromotor.class));
    }

    @Test
    public void logoutIsRefusedWhileCheckedIn() throws Exception {
        AppFlow.checkIn("PRM001", 1);
        MainActivity main = AppFlow.login("PRM001", "123456", MainActivity.class);
        // The check-in made before login shows up in the app's session state.
        assertTrue(new SessionHelper(main).getStatusCheckIn());

        AppFlow.drawer(main, R.id.sidelogout);
        assertEquals("Anda harus checkout terlebih dahulu!", dialogText());
        assertFalse(main.isFinishing());
        // The token still works on the server, so the refused logout ended nothing.
        assertNotNull(http("GET", "profile", new TinyDb(main).getString("token"), null));
    }
}
