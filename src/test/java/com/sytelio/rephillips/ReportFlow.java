package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.latestDialog;
import static com.sytelio.rephillips.AppFlow.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.view.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.pedant.SweetAlert.SweetAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Test plumbing of the report jobs (ISE, promo, competitor, repair): pickers, dialogs, photos, history tabs. */
final class ReportFlow {
    private ReportFlow() {
    }

    static byte[] download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The list of the picker dialog shown last that is still open (category, region, area, store). */
    static RecyclerView dialogList() {
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.rv) != null) {
                return (RecyclerView) shown.get(i).findViewById(R.id.rv);
            }
        }
        return null;
    }

    /** Picks row pos of the open picker dialog. */
    static void pick(int pos) {
        assertNotNull("no picker open", dialogList());
        AppFlow.tapRow(dialogList(), pos);
    }

    /** Types into the quantity dialog shown last and presses OK. */
    static void enterQty(String qty) {
        MaterialDialog d = (MaterialDialog) latestDialog();
        ((EditText) d.findViewById(R.id.qty)).setText(qty);
        d.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a SweetAlert message (not the loading one) and returns its text. */
    static String message() {
        waitFor(() -> latestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) latestDialog()).getAlertType() != SweetAlertDialog.PROGRESS_TYPE);
        return ((SweetAlertDialog) latestDialog()).getContentText();
    }

    /** Logs in a user checked in at the store, once the main screen has stored the product groups. */
    static MainActivity checkedIn(String nik, int store) throws IOException {
        AppFlow.checkIn(nik, store);
        MainActivity main = AppFlow.login(nik, "123456", MainActivity.class);
        waitFor(() -> new RealmHistoryRepair(main).showGroup().size() == 3);
        return main;
    }

    /** Picks today in the date picker shown last. */
    static void pickToday() {
        ((android.app.DatePickerDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The camera: a camera app is installed, the screen's camera button is pressed, the "camera"
     * writes the bytes into the file handed over in EXTRA_OUTPUT and answers RESULT_OK.
     */
    static void takePhoto(Fragment fragment, View cameraButton, byte[] jpeg) throws IOException {
        takePhoto(fragment.getActivity(), cameraButton::performClick, jpeg);
    }

    /** The same, where choosing the camera takes the steps given. */
    static void takePhoto(Activity activity, Runnable chooseCamera, byte[] jpeg) throws IOException {
        ShadowActivity.IntentForResult started = startCamera(activity, chooseCamera, jpeg);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The same up to the camera's answer: the photo is written and the camera's intent returned. */
    static ShadowActivity.IntentForResult startCamera(Activity activity, Runnable chooseCamera, byte[] jpeg)
            throws IOException {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Camera";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // As on a device, Pictures lies under the external storage root that the FileProvider's
        // external-path names (Robolectric keeps them apart); the provider caches that root statically.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        try {
            java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        chooseCamera.run();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("camera not started", started);
        Uri out = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(Environment.getExternalStorageDirectory(), out.getPath().substring("/external_files".length()));
        try (FileOutputStream w = new FileOutputStream(file)) {
            w.write(jpeg);
        }
        return started;
    }

    /** Opens the history screen on the tab of the page class and returns that page. */
    static <T extends Fragment> T historyTab(android.support.v7.app.AppCompatActivity main, int tab, Class<T> page) {
        AppFlow.drawer(main, R.id.history);
        Fragment histori = main.getSupportFragmentManager().findFragmentByTag("history");
        ((android.support.design.widget.TabLayout) histori.getView().findViewById(R.id.tabrepair)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : histori.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) return page.cast(f);
        }
        throw new AssertionError("no " + page.getSimpleName() + " tab");
    }

    static byte[] jpeg(String label) {
        return ("\u00ff\u00d8\u00ff\u00e0 test photo " + label).getBytes(StandardCharsets.ISO_8859_1);
    }
}
