/*
 * Fills a logged-in promoter's repair request through its chain of picker dialogs, attaches photos
 * from a simulated camera and checks what the backend receives. The pickers must run in order
 * because the area list needs a chosen region, and each picker's list arrives from the server, so
 * choose waits for enough rows before tapping. The form refuses to send without a photo, holds at
 * most three, and Cancel clears both the choices and the photos.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.confirm;
import static com.sytelio.rephillips.AppFlow.get;
import static com.sytelio.rephillips.AppFlow.text;
import static com.sytelio.rephillips.ReportFlow.message;
import static com.sytelio.rephillips.ReportFlow.pick;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.fragment.Repair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Repair / maintenance request with area, store and up to three photos. */
@RunWith(RobolectricTestRunner.class)
public class RepairTest {
    private MainActivity main;
    private Repair form;

    @Before
    public void setUp() throws Exception {
        AppFlow.backend();
        main = AppFlow.login("PRM001", "123456", MainActivity.class);
        AppFlow.drawer(main, R.id.siderepair);
        form = (Repair) main.getSupportFragmentManager().findFragmentByTag("repair");
    }

    private View in(int id) {
        return form.getView().findViewById(id);
    }

    /** Picks row pos of the list the server fills into the dialog opened by the button. */
    private void choose(int button, int pos) {
        shadowOf(Looper.getMainLooper()).idle(); // ends the debounce of the previous tap
        in(button).performClick();
        // The list fills in from the server, so tapping before row pos exists would hit nothing.
        AppFlow.waitFor(() -> ReportFlow.dialogList() != null && ReportFlow.dialogList().getAdapter() != null
                && ReportFlow.dialogList().getAdapter().getItemCount() > pos);
        pick(pos);
    }

    /** KA, MR, Jabodetabek, Jakarta Selatan, Hypermart Tebet, POSM and a report text. */
    private void fill() {
        // Worked mapping to the sent request: kategori 0 gives KA, channel 1 MR, region 0
        // region_id 1, area 0 area_id 1, store 1 store_id 2, tipe 1 POSM.
        choose(R.id.kategori, 0);
        choose(R.id.channel, 1);
        // Region comes before area because the area button refuses to open without one.
        choose(R.id.region, 0);
        choose(R.id.area, 0);
        choose(R.id.store, 1);
        choose(R.id.tipe, 1);
        ((EditText) in(R.id.report)).setText("Rak display miring");
    }

    private void photo(String label) throws Exception {
        // The picture button opens the camera and, once three photos are held, refuses with a
        // message instead.
        ReportFlow.takePhoto(form, in(R.id.picture), ReportFlow.jpeg(label));
    }

    private JsonArray send() throws Exception {
        in(R.id.kirim).performClick();
        confirm();
        // The backend is read only after the success message, so the request has been accepted by
        // then.
        assertEquals("Data berhasil dikirim!", message());
        return get("PRM001", "maintenancereport").getAsJsonArray();
    }

    @Test
    public void requestWithTwoPhotosReachesTheBackend() throws Exception {
        fill();
        // Store position 1 shows as its code and name in the store label.
        assertEquals("#STR-0002 - Hypermart Tebet", text(form.getView(), R.id.txt_store));
        in(R.id.kirim).performClick();
        // All pickers are filled but there is no photo yet, so the form still refuses.
        assertEquals("Isi semua data!", message());
        // A photo taken and removed again leaves the request without one.
        photo("rak-0");
        // Removing the only photo through its close button takes the form back to having none.
        AppFlow.tapInRow((RecyclerView) in(R.id.rv), 0, R.id.closeImage);
        in(R.id.kirim).performClick();
        assertEquals("Isi semua data!", message());
        photo("rak-1");
        photo("rak-2");
        assertEquals(2, ((RecyclerView) in(R.id.rv)).getAdapter().getItemCount());

        JsonObject sent = send().get(0).getAsJsonObject();
        assertEquals("2", sent.get("store_id").getAsString());
        assertEquals("1", sent.get("region_id").getAsString());
        assertEquals("1", sent.get("area_id").getAsString());
        assertEquals("KA", sent.get("category").getAsString());
        assertEquals("MR", sent.get("channel").getAsString());
        assertEquals("POSM", sent.get("type").getAsString());
        assertEquals("Rak display miring", sent.get("report").getAsString());
        assertEquals(2, sent.getAsJsonArray("photos").size());
        // Photos keep the order they were taken: the second entry is rak-2, and the removed rak-0
        // is gone.
        assertArrayEquals(ReportFlow.jpeg("rak-2"), ReportFlow.download(sent.getAsJsonArray("photos").get(1).getAsString()));
        // After a successful send the category label shows its placeholder again, so the form has
        // been reset.
        assertEquals("Kategori", text(form.getView(), R.id.txt_kategori));
    }

    @Test
    public void areaNeedsARegionPhotosStopAtThreeAndCancelDropsThem() throws Exception {
        in(R.id.area).performClick();
        // Area without a region only warns; nothing has been chosen yet.
        assertEquals("Pilih Region Terlebih Dahulu", message());

        fill();
        photo("a");
        photo("b");
        photo("c");
        // A fourth press is refused and the list stays at three.
        in(R.id.picture).performClick();
        assertEquals("Tidak bisa mengambil lebih dari 3 foto!", message());
        assertEquals(3, ((RecyclerView) in(R.id.rv)).getAdapter().getItemCount());

        // Cancel resets the store label and drops all three photos, so the request sent next
        // carries only photo d.
        in(R.id.cancel).performClick();
        assertEquals("Store", text(form.getView(), R.id.txt_store));
        fill();
        photo("d");
        JsonArray photos = send().get(0).getAsJsonObject().getAsJsonArray("photos");
        assertEquals(1, photos.size());
        assertArrayEquals(ReportFlow.jpeg("d"), ReportFlow.download(photos.get(0).getAsString()));
    }
}
