/*
 * Tests the app's start and routing by role. The promoter and wrong-password tests go from
 * InitialActivity to LoginActivity, type the NIK and password and press login. A promoter must
 * land on MainActivity, whose fragment tagged "home" is a Main, with its role and token saved in
 * TinyDb. A district manager must reach MainNonPromotor through AppFlow.login. A wrong password
 * must leave the login screen showing the server's message and start no other screen.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.click;
import static com.sytelio.rephillips.AppFlow.follow;
import static com.sytelio.rephillips.AppFlow.type;
import static com.sytelio.rephillips.AppFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.view.activity.LoginActivity;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.MainNonPromotor;
import com.sytelio.rephillips.view.fragment.main.Main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The program's start, login and routing by role. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.backend();
    }

    private LoginActivity loginScreen() {
        // setup() runs the activity through create, start and resume; follow then gives the
        // LoginActivity it started.
        InitialActivity initial = Robolectric.buildActivity(InitialActivity.class).setup().get();
        return follow(initial, LoginActivity.class);
    }

    private void logIn(LoginActivity login, String nik, String password) {
        type(login, R.id.nik, nik);
        type(login, R.id.password, password);
        click(login, R.id.login);
    }

    @Test
    public void promoterLandsOnMainActivityWithTheMainHome() {
        LoginActivity login = loginScreen();
        logIn(login, "PRM001", "123456");
        // The login answer arrives asynchronously. peek leaves the started intent in place so that
        // follow can still read it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        MainActivity main = follow(login, MainActivity.class);
        // The home fragment is added after the activity opens, so its tag is polled for before it
        // is read.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("home") != null);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("home");
        assertTrue(home instanceof Main);
        TinyDb tinyDb = new TinyDb(main);
        // TinyDb keeps the role under mobile_access and the session token under token.
        assertEquals("Promoter", tinyDb.getString("mobile_access"));
        assertTrue(!tinyDb.getString("token").isEmpty());
    }

    @Test
    public void districtManagerLandsOnMainNonPromotor() {
        // The class passed in is the whole check: the test relies on AppFlow.login reaching
        // MainNonPromotor.
        AppFlow.login("DM001", "123456", MainNonPromotor.class);
    }

    @Test
    public void wrongPasswordStaysOnLoginWithTheServersRefusal() {
        LoginActivity login = loginScreen();
        logIn(login, "PRM001", "wrong");
        TextView message = login.findViewById(R.id.message);
        waitFor(() -> message.getText().length() > 0);
        assertEquals("Nik atau Password Salah", message.getText().toString());
        // No started activity means the refusal kept the user on this screen.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }
}
