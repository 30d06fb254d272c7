package com.sytelio.rephillips;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;

/** Helpers of the home/account/notification/push tests: direct calls to the backend, fragments, dialogs. */
final class HomeJobs {
    private HomeJobs() {
    }

    /** A backend call as the app makes it: form fields or a JSON body, with a bearer token. */
    static JsonElement call(Backend backend, String method, String path, String token, String body, boolean json)
            throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/api/" + path)
                .openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", json ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        String text = in == null ? "" : new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        return code == 401 ? null : new JsonParser().parse(text);
    }

    /** Logs in at the backend directly and returns the session token. */
    static String token(Backend backend, String nik, String password) throws Exception {
        JsonElement r = call(backend, "POST", "login", null, "nik=" + URLEncoder.encode(nik, "UTF-8")
                + "&password=" + URLEncoder.encode(password, "UTF-8"), false);
        return r == null ? null : r.getAsJsonObject().get("token").getAsString();
    }

    static List<Fragment> fragments(FragmentManager fm) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            out.add(f);
            out.addAll(fragments(f.getChildFragmentManager()));
        }
        return out;
    }

    /** The first fragment of the given class anywhere in the activity. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentActivity a, Class<T> type) {
        ShadowLooper.shadowMainLooper().idle();
        for (Fragment f : fragments(a.getSupportFragmentManager())) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Digits only, so amounts compare whatever grouping the platform's currency format uses. */
    static String digits(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    /** Text of the latest dialog (SweetAlertDialog content). */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return ((TextView) d.findViewById(R.id.content_text)).getText().toString();
    }

    /** Taps the confirm button of the latest SweetAlertDialog. */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        ShadowLooper.shadowMainLooper().idle();
    }

    /**
     * ButterKnife ignores a click until the re-enabling it posted after the previous one has run;
     * that flag is static, so a test that ended right after a ButterKnife click leaves later tests'
     * first click ignored. Called before a test's clicks.
     */
    static void idle() {
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
