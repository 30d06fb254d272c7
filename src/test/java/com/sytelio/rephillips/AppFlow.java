package com.sytelio.rephillips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import backend.Backend;

/**
 * Test plumbing: the replacement backend on this machine, the main looper, and the program's own start
 * (InitialActivity, then each activity it starts, as Android would).
 */
public final class AppFlow {
    private static Backend backend;

    private AppFlow() {
    }

    /** Starts a replacement backend with fresh seed data and points the app's base URL at it. */
    public static Backend backend() throws java.io.IOException {
        if (backend != null) {
            backend.stop();
        }
        backend = Backend.start(0);
        clicksEnabled();
        System.setProperty("api.base.url", "http://127.0.0.1:" + backend.port() + "/api/");
        return backend;
    }

    /** ButterKnife's click guard is one static flag: a test that ends right after a click leaves it off. */
    private static void clicksEnabled() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The program's start: InitialActivity, LoginActivity, then the main screen of the user's role. */
    public static <T extends Activity> T login(String nik, String password, Class<T> mainScreen) {
        Activity login = follow(Robolectric.buildActivity(InitialActivity.class).setup().get(),
                com.sytelio.rephillips.view.activity.LoginActivity.class);
        type(login, R.id.nik, nik);
        type(login, R.id.password, password);
        click(login, R.id.login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        T main = follow(login, mainScreen);
        settle();
        return main;
    }

    /** Waits until every call the app has made is answered and handled (e.g. the home screen's loads). */
    public static void settle() {
        waitFor(() -> dispatcher().runningCallsCount() == 0 && dispatcher().queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static okhttp3.Dispatcher dispatcher() {
        try {
            java.lang.reflect.Field client = com.sytelio.rephillips.api.ApiClient.class.getDeclaredField("client");
            client.setAccessible(true);
            return ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a side-menu item; its ripple layout hands clicks to its child. */
    public static void drawer(Activity main, int id) {
        ((ViewGroup) main.findViewById(id)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (Retrofit answers on the main thread). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity that {@code from} started last, checking its class. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
    }
}
