package com.sytelio.rephillips;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.shadows.ShadowDialog;

/**
 * Shared steps of the sales, stock and suggestion-order tests: a check-in posted to the backend the
 * way the check-in dialog posts it, reads of the backend, list rows and SweetAlert dialogs.
 */
final class SalesSteps {
    private SalesSteps() {
    }

    /** Checks the user in at a store through attendance/1; AppFlow.login then restores it as LoginActivity does. */
    static void checkIn(String nik, int storeId) throws Exception {
        checkIn(nik, storeId, 1);
    }

    /** is_store 0 checks in at a place (an office, a warehouse) instead of a store. */
    static void checkIn(String nik, int storeId, int isStore) throws Exception {
        JsonElement r = http("POST", "attendance/1", token(nik),
                "{\"store_id\":" + storeId + ",\"is_store\":" + isStore + ",\"is_other\":0,\"longitude\":106.8,\"latitude\":-6.2,\"address\":\"Jl. Test\"}");
        assertTrue(r.toString(), r.getAsJsonObject().get("status").getAsBoolean());
    }

    /** What the backend answers the user on a GET of the path. */
    static JsonElement get(String nik, String path) throws Exception {
        return http("GET", path, token(nik), null);
    }

    private static String token(String nik) throws Exception {
        return http("POST", "login", null, "nik=" + nik + "&password=123456").getAsJsonObject().get("token").getAsString();
    }

    private static JsonElement http(String method, String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.base.url") + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new JsonParser().parse(out.toString("UTF-8"));
        }
    }

    /** The row view of a list, laid out if the list has not been drawn yet. */
    static View row(RecyclerView rv, int position) {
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

    static void tap(RecyclerView rv, int position, int id) {
        View row = row(rv, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog shown last. */
    static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a SweetAlertDialog whose text contains the words, and returns it. */
    static SweetAlertDialog sweet(String words) {
        AppFlow.waitFor(() -> dialog() instanceof SweetAlertDialog && dialog().isShowing()
                && String.valueOf(((SweetAlertDialog) dialog()).getContentText()).contains(words));
        return (SweetAlertDialog) dialog();
    }

    /** Taps OK on the MaterialDialog shown last. */
    static void ok() {
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void confirm(String words) {
        sweet(words).findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
