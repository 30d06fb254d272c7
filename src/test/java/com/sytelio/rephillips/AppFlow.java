package com.sytelio.rephillips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import cn.pedant.SweetAlert.SweetAlertDialog;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * Test plumbing: the replacement backend on this machine (started, and called over HTTP as any client
 * would), the main looper, the program's own start (InitialActivity, then each activity it starts, as
 * Android would), and the list rows and dialogs every screen uses.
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
        // The first main screen of a run also opens Dexter's permission screen; later steps follow the app's own.
        Intent next = shadowOf(main).peekNextStartedActivity();
        if (next != null && next.getComponent().getClassName().startsWith("com.karumi.dexter")) {
            shadowOf(main).getNextStartedActivity();
        }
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

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // ---------------------------------------------------------------------------------------------
    // Lists and dialogs

    /** The row view of a list, laid out (as in a 1080 x 4000 window) if the list has not drawn it yet. */
    public static View row(RecyclerView rv, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
        }
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    public static void tapRow(RecyclerView rv, int position) {
        row(rv, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with the id inside the row at the position of a list. */
    public static void tapInRow(RecyclerView rv, int position, int id) {
        row(rv, position).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds the product at the position with the quantity typed in the quantity dialog. */
    public static void addProduct(RecyclerView products, int position, String quantity) {
        tapInRow(products, position, R.id.add);
        ((EditText) latestDialog().findViewById(R.id.qty)).setText(quantity);
        pressOk();
    }

    /** The dialog shown last. */
    public static Dialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a SweetAlertDialog whose text contains the words, and returns it. */
    public static SweetAlertDialog sweet(String words) {
        waitFor(() -> latestDialog() instanceof SweetAlertDialog && latestDialog().isShowing()
                && String.valueOf(((SweetAlertDialog) latestDialog()).getContentText()).contains(words));
        return (SweetAlertDialog) latestDialog();
    }

    /** Waits for the SweetAlertDialog with the words and taps its confirm button ("Ya", OK). */
    public static void confirm(String words) {
        sweet(words).findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the confirm button of the SweetAlertDialog shown last. */
    public static void confirm() {
        latestDialog().findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps OK on the MaterialDialog shown last. */
    public static void pressOk() {
        ((MaterialDialog) latestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---------------------------------------------------------------------------------------------
    // The backend over HTTP: test data posted before the app starts, and what the backend holds after.

    /** One call with a bearer token (or none); a body starting with { goes as JSON, any other as a form. */
    public static JsonElement http(String method, String path, String token, String body) throws IOException {
        return http(method, path, token, body, body != null && body.startsWith("{")
                ? "application/json" : "application/x-www-form-urlencoded");
    }

    /**
     * One call with a body of the content type. Returns the parsed reply; a refused login or token
     * (401) gives null, and any other error reply fails with its body.
     */
    public static JsonElement http(String method, String path, String token, String body, String contentType)
            throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.base.url") + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        if (code == 401) {
            return null;
        }
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            String reply = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (code >= 400) {
                throw new AssertionError(method + " " + path + " answered " + code + ": " + reply);
            }
            return new JsonParser().parse(reply);
        }
    }

    /** Logs the user in through the API with the seed password and returns the session token. */
    public static String token(String nik) throws IOException {
        return token(nik, "123456");
    }

    /** The session token of a login through the API, or null when the backend refuses the password. */
    public static String token(String nik, String password) throws IOException {
        JsonElement reply = http("POST", "login", null, "nik=" + URLEncoder.encode(nik, "UTF-8")
                + "&password=" + URLEncoder.encode(password, "UTF-8"));
        return reply == null ? null : reply.getAsJsonObject().get("token").getAsString();
    }

    /** What the backend answers the user on a GET of the path. */
    public static JsonElement get(String nik, String path) throws IOException {
        return http("GET", path, token(nik), null);
    }

    /** Checks the user in at a store through attendance/1; AppFlow.login then restores it as LoginActivity does. */
    public static void checkIn(String nik, int storeId) throws IOException {
        checkIn(nik, storeId, 1);
    }

    /** isStore 0 checks in at a place (an office, a warehouse) instead of a store. */
    public static void checkIn(String nik, int storeId, int isStore) throws IOException {
        JsonElement reply = http("POST", "attendance/1", token(nik), attendanceBody(storeId, isStore));
        assertTrue(String.valueOf(reply), reply.getAsJsonObject().get("status").getAsBoolean());
    }

    /** The body the check-in dialog posts to attendance/{1 in, 2 out}. */
    public static String attendanceBody(int storeId, int isStore) {
        return "{\"store_id\":" + storeId + ",\"is_store\":" + isStore + ",\"is_other\":0,\"longitude\":106.8,"
                + "\"latitude\":-6.2,\"address\":\"Jl. Test\"}";
    }
}
