/*
 * Robolectric tests for the profile fragment and EditProfileActivity, with the backend started in
 * setUp. openProfile and editProfile return only once their loaded data is shown. serverProfile
 * reads the profile back through the HTTP API with the stored token, so each change is checked on
 * the server as well as on screen. The photo tests drive the camera through ReportFlow with a
 * small byte array and compare the uploaded file's length with it. The last test destroys and
 * recreates the screen while the camera result is pending.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.confirm;
import static com.sytelio.rephillips.AppFlow.follow;
import static com.sytelio.rephillips.AppFlow.http;
import static com.sytelio.rephillips.AppFlow.waitFor;
import static com.sytelio.rephillips.HomeJobs.dialogText;
import static com.sytelio.rephillips.HomeJobs.find;
import static com.sytelio.rephillips.HomeJobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.view.activity.EditProfileActivity;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.MainNonPromotor;
import com.sytelio.rephillips.view.fragment.Profile;

import java.io.InputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The profile screen and editing the profile (name/email, password, photo). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Before
    public void setUp() throws Exception {
        AppFlow.backend();
    }

    /**
     * Uses the token TinyDb holds for this login, so it returns the current user's profile.
     */
    private static JsonObject serverProfile(Activity a) throws Exception {
        return http("GET", "profile", new TinyDb(a).getString("token"), null).getAsJsonObject();
    }

    private static Profile openProfile(Activity main) {
        AppFlow.drawer(main, R.id.profile);
        // Cast because find takes a FragmentActivity while the parameter is a plain Activity.
        Profile profile = find((android.support.v4.app.FragmentActivity) main, Profile.class);
        // A non-empty name marks the server load as done.
        waitFor(() -> !text(profile, R.id.namaprofile).isEmpty());
        return profile;
    }

    private EditProfileActivity editProfile(MainActivity main) {
        AppFlow.click(main, R.id.btn_edit_pr);
        EditProfileActivity edit = follow(main, EditProfileActivity.class);
        // A filled email field marks the form as loaded from the server.
        waitFor(() -> !((TextView) edit.findViewById(R.id.email)).getText().toString().isEmpty());
        return edit;
    }

    @Test
    public void profileShowsTheServersDataWithTheLoginsNikAndRole() {
        Profile profile = openProfile(AppFlow.login("PRM001", "123456", MainActivity.class));
        assertEquals("Putri Ayuningtyas", text(profile, R.id.namaprofile));
        assertEquals("PRM001", text(profile, R.id.nik));
        assertEquals("putri.ayu@example.com", text(profile, R.id.email));
        assertEquals("Promoter", text(profile, R.id.status));
        assertEquals("Mon, 03 June 2019", text(profile, R.id.join_date));
        assertEquals("B", text(profile, R.id.grading));
        assertEquals("Product Knowledge DA", text(profile, R.id.sertifikat));
    }

    @Test
    public void profileWithoutCertificateSaysSo() {
        // DM001 logs in to MainNonPromotor and has no certificate.
        Profile profile = openProfile(AppFlow.login("DM001", "123456", MainNonPromotor.class));
        assertEquals("District Manager", text(profile, R.id.status));
        assertEquals("Tidak ada sertifikat", text(profile, R.id.sertifikat));
    }

    @Test
    public void editProfileChangesNameEmailAndPassword() throws Exception {
        MainActivity main = AppFlow.login("PRM001", "123456", MainActivity.class);
        EditProfileActivity edit = editProfile(main);

        // An empty name is refused on the device before any confirm dialog.
        AppFlow.type(edit, R.id.name, "");
        AppFlow.click(edit, R.id.save);
        assertEquals("Isi semua data!", dialogText());

        AppFlow.type(edit, R.id.name, "Putri Ayu");
        AppFlow.type(edit, R.id.email, "putri@example.com");
        AppFlow.click(edit, R.id.save);
        assertEquals("Anda yakin data sudah benar?", dialogText());
        // Answers yes to the confirm; the save request then runs asynchronously.
        confirm();
        waitFor(() -> dialogText().equals("Profil berhasil diubah"));
        // Both new values must be stored on the server.
        assertEquals("Putri Ayu", serverProfile(edit).get("name").getAsString());
        assertEquals("putri@example.com", serverProfile(edit).get("email").getAsString());

        // The restarted main screen shows the new name and email in the drawer.
        confirm();
        // Confirming the success alert starts MainActivity with FLAG_ACTIVITY_CLEAR_TASK; the test
        // builds that activity from the recorded intent.
        Intent restart = shadowOf(edit).getNextStartedActivity();
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("Putri Ayu", ((TextView) again.findViewById(R.id.name)).getText().toString());
        assertEquals("putri@example.com", ((TextView) again.findViewById(R.id.email)).getText().toString());

        // The edit screen stays usable here because the restart was only recorded as an intent.
        AppFlow.type(edit, R.id.password, "rahasia1");
        AppFlow.type(edit, R.id.confirm_password, "rahasia2");
        AppFlow.click(edit, R.id.save_password);
        assertEquals("Password tidak sama!", dialogText());
        AppFlow.type(edit, R.id.confirm_password, "rahasia1");
        AppFlow.click(edit, R.id.save_password);
        waitFor(() -> dialogText().equals("Password berhasil diubah"));
        // The old password no longer yields a token, and the new one does.
        assertNull(AppFlow.token("PRM001", "123456"));
        assertNotNull(AppFlow.token("PRM001", "rahasia1"));
    }

    @Test
    public void cameraPhotoIsUploadedAsTheNewProfilePhoto() throws Exception {
        EditProfileActivity edit = editProfile(AppFlow.login("PRM001", "123456", MainActivity.class));
        AppFlow.settle(); // the screen's own profile load is answered first
        ReportFlow.takePhoto(edit, () -> {
            AppFlow.click(edit, R.id.change_photo);
            AppFlow.tapRow(((MaterialDialog) AppFlow.latestDialog()).getRecyclerView(), 0); // "Kamera"
        }, new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});

        waitFor(() -> dialogText().equals("Foto profil berhasil diubah"));
        String url = serverProfile(edit).get("photo").getAsString();
        // The stored photo URL equals the one on the server.
        assertEquals(url, new TinyDb(edit).getString("photo"));
        try (InputStream in = new URL(url).openStream()) {
            // Seven bytes, the length of the array handed to the camera.
            assertEquals(7, in.readAllBytes().length);
        }
    }

    /** The screen is destroyed and recreated from its saved state while the camera is open. */
    @Test
    public void cameraPhotoIsUploadedWhenTheScreenWasRecreatedMeanwhile() throws Exception {
        MainActivity main = AppFlow.login("PRM001", "123456", MainActivity.class);
        AppFlow.click(main, R.id.btn_edit_pr);
        // Takes the intent so that the screen can be built twice from it.
        Intent open = shadowOf(main).getNextStartedActivity();
        ActivityController<EditProfileActivity> screen = Robolectric.buildActivity(EditProfileActivity.class, open).setup();
        EditProfileActivity edit = screen.get();
        AppFlow.settle();
        // The camera request is kept so it can be answered later on the recreated screen.
        ShadowActivity.IntentForResult camera = ReportFlow.startCamera(edit, () -> {
            AppFlow.click(edit, R.id.change_photo);
            AppFlow.tapRow(((MaterialDialog) AppFlow.latestDialog()).getRecyclerView(), 0); // "Kamera"
        }, new byte[]{(byte) 0xFF, (byte) 0xD8, 4, 5, (byte) 0xFF, (byte) 0xD9});

        Bundle state = new Bundle();
        // Full teardown, so the saved state holds whatever the screen keeps for the pending photo.
        screen.pause().stop().saveInstanceState(state).destroy();
        EditProfileActivity again = Robolectric.buildActivity(EditProfileActivity.class, open).setup(state).get();
        AppFlow.settle();
        // The result carries an empty Intent, so the photo has to be found from state saved before
        // the screen was destroyed.
        shadowOf(again).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        waitFor(() -> dialogText().equals("Foto profil berhasil diubah"));
        String url = serverProfile(again).get("photo").getAsString();
        try (InputStream in = new URL(url).openStream()) {
            // Six bytes, matching the second array.
            assertEquals(6, in.readAllBytes().length);
        }
    }
}
