/*
 * Tests the competitor promo report. Each test checks in through ReportFlow, fills the
 * CompetitorPromo form reached from the drawer and submits it, then checks the backend's
 * competitoractivity list and the Competitor history tab. One test sends the report at once with a
 * photo. The other switches on offline mode and uploads the kept report from its history row. open
 * sets main and fill sets form, so open must run before fill, and in() only works after fill.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.confirm;
import static com.sytelio.rephillips.AppFlow.get;
import static com.sytelio.rephillips.AppFlow.row;
import static com.sytelio.rephillips.AppFlow.tapInRow;
import static com.sytelio.rephillips.AppFlow.text;
import static com.sytelio.rephillips.ReportFlow.message;
import static com.sytelio.rephillips.ReportFlow.pick;
import static com.sytelio.rephillips.ReportFlow.pickToday;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.fragment.history.Competitor;
import com.sytelio.rephillips.view.fragment.main.CompetitorPromo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Competitor promo report, sent at once or kept offline, and its history tab with the upload. */
@RunWith(RobolectricTestRunner.class)
public class CompetitorPromoTest {
    private MainActivity main;
    private CompetitorPromo form;

    @Before
    public void setUp() throws Exception {
        AppFlow.backend();
        // The Realm history is cleared before each test as well as after, so no offline entry is
        // present when a test starts.
        new RealmHistoryRepair(RuntimeEnvironment.getApplication()).deleteAll();
    }

    @After
    public void tearDown() {
        new RealmHistoryRepair(RuntimeEnvironment.getApplication()).deleteAll();
    }

    private void open(String nik, int store) throws Exception {
        main = ReportFlow.checkedIn(nik, store);
    }

    private View in(int id) {
        // Looks up views in the current form's view, so form must be set by fill first.
        return form.getView().findViewById(id);
    }

    /** Fills the form of the open competitor screen: category, competitor, type, SKU, note, period. */
    private void fill(int category, int competitor, String sku) {
        AppFlow.drawer(main, R.id.sideaddcompetitor);
        // The competitor screen opened from the drawer is found by its "competitor" tag.
        form = (CompetitorPromo) main.getSupportFragmentManager().findFragmentByTag("competitor");
        RecyclerView rv = (RecyclerView) in(R.id.rv);
        in(R.id.chooseproduct).performClick();
        pick(category);
        // The competitor list fills only after a category is picked, so the row tap waits for its
        // adapter.
        AppFlow.waitFor(() -> rv.getAdapter() != null);
        tapInRow(rv, competitor, R.id.name);
        in(R.id.choice_specialprice).performClick();
        ((EditText) in(R.id.sku)).setText(sku);
        ((EditText) in(R.id.txt_keterangan)).setText("Harga khusus akhir pekan");
        // Both period ends are set to today, so the sent start_period equals end_period.
        in(R.id.periodeStart).performClick();
        pickToday();
        in(R.id.periodeEnd).performClick();
        pickToday();
    }

    @Test
    public void reportWithPhotoReachesTheBackendAndTheHistory() throws Exception {
        open("PRM001", 1);
        fill(0, 1, "NR-DF180");
        in(R.id.submit).performClick();
        // Submitting without a photo is refused.
        assertEquals("Ambil foto promo competitor!", message());
        ReportFlow.takePhoto(form, in(R.id.previewImage), ReportFlow.jpeg("panasonic"));
        in(R.id.submit).performClick();
        confirm();
        assertEquals("Laporan kompetitor berhasil dikirim Silahkan periksa di histori anda!", message());
        // A successful send clears the SKU field.
        assertEquals("", text(form.getView(), R.id.sku));

        JsonArray sent = get("PRM001", "competitoractivity").getAsJsonArray();
        assertEquals(1, sent.size());
        JsonObject r = sent.get(0).getAsJsonObject();
        assertEquals("1", r.get("store_id").getAsString());
        // Competitor row 1 under category 0 is sent as groupcompetitor_id 2.
        assertEquals("2", r.get("groupcompetitor_id").getAsString());
        assertEquals("NR-DF180", r.get("sku").getAsString());
        assertEquals("Special Price", r.get("promo_type").getAsString());
        assertEquals(r.get("start_period").getAsString(), r.get("end_period").getAsString());
        // The uploaded photo, downloaded again, must match the original bytes exactly.
        assertArrayEquals(ReportFlow.jpeg("panasonic"), ReportFlow.download(r.getAsJsonArray("photos").get(0).getAsString()));

        Competitor history = ReportFlow.historyTab(main, 1, Competitor.class);
        View entry = row((RecyclerView) history.getView().findViewById(R.id.rv), 0);
        assertEquals("Panasonic", text(entry, R.id.nameCompetitor));
        assertEquals("NR-DF180", text(entry, R.id.sku));
        assertEquals("Berhasil", text(entry, R.id.status));
    }

    @Test
    public void offlineReportIsKeptAndUploadedFromTheHistoryWithItsDay() throws Exception {
        open("PRM003", 4);
        ((Switch) main.findViewById(R.id.offlinemode)).setChecked(true);
        fill(2, 0, "SCF-PIGEON");
        ReportFlow.takePhoto(form, in(R.id.previewImage), ReportFlow.jpeg("pigeon"));
        in(R.id.submit).performClick();
        confirm();
        assertEquals("Data tersimpan offline, silahkan upload dari histori anda!", message());
        // An offline report sends nothing to the backend.
        assertEquals(0, get("PRM003", "competitoractivity").getAsJsonArray().size());

        Competitor history = ReportFlow.historyTab(main, 1, Competitor.class);
        RecyclerView rv = (RecyclerView) history.getView().findViewById(R.id.rv);
        assertEquals("Offline", text(row(rv, 0), R.id.status));
        tapInRow(rv, 0, R.id.fab);
        confirm();
        assertEquals("Laporan kompetitor berhasil dikirim", message());
        assertEquals("Berhasil", text(row(rv, 0), R.id.status));
        // A second upload tap on a sent entry only shows the already-sent toast and adds no
        // record.
        tapInRow(rv, 0, R.id.fab);
        assertEquals("Data sudah terkirim!", ShadowToast.getTextOfLatestToast());

        JsonArray sent = get("PRM003", "competitoractivity").getAsJsonArray();
        assertEquals(1, sent.size());
        Calendar now = Calendar.getInstance();
        // The sent date has no zero padding and a 1-based month, so month 3, day 7 ends in -3-7.
        assertEquals(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH),
                sent.get(0).getAsJsonObject().get("date").getAsString());
        assertEquals("4", sent.get(0).getAsJsonObject().get("groupcompetitor_id").getAsString());
        assertArrayEquals(ReportFlow.jpeg("pigeon"), ReportFlow.download(
                sent.get(0).getAsJsonObject().getAsJsonArray("photos").get(0).getAsString()));
    }
}
