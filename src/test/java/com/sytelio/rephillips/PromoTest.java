/*
 * Drives the promo form of a promoter checked in at store 1 through Robolectric: products are
 * chosen from a dialog, a promo type and period are set, and the report is sent. Each test then
 * reads what the backend received and, in the first test, what the history tab lists. Every test
 * starts from a fresh backend and an emptied local history, and the history is emptied again
 * afterwards so a report saved by one test cannot appear in the next.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.confirm;
import static com.sytelio.rephillips.AppFlow.get;
import static com.sytelio.rephillips.AppFlow.latestDialog;
import static com.sytelio.rephillips.AppFlow.row;
import static com.sytelio.rephillips.AppFlow.tapInRow;
import static com.sytelio.rephillips.AppFlow.text;
import static com.sytelio.rephillips.ReportFlow.message;
import static com.sytelio.rephillips.ReportFlow.pick;
import static com.sytelio.rephillips.ReportFlow.pickToday;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.fragment.Promo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Own promo report with its products and photo, and its history tab. */
@RunWith(RobolectricTestRunner.class)
public class PromoTest {
    private MainActivity main;
    /**
     * The promo fragment, found by its tag once the drawer has opened it; every view lookup in the
     * tests goes through it.
     */
    private Promo form;

    @Before
    public void setUp() throws Exception {
        AppFlow.backend();
        // Clears stored history before the check-in so the history tab later shows only the report
        // sent by this test.
        new RealmHistoryRepair(RuntimeEnvironment.getApplication()).deleteAll();
        // checkedIn returns only once three product groups are stored, and the first pick in the
        // product dialog relies on them.
        main = ReportFlow.checkedIn("PRM001", 1);
        AppFlow.drawer(main, R.id.sidepromo);
        form = (Promo) main.getSupportFragmentManager().findFragmentByTag("promo");
    }

    @After
    public void tearDown() {
        new RealmHistoryRepair(RuntimeEnvironment.getApplication()).deleteAll();
    }

    private View in(int id) {
        // Scoped to the fragment's view because the history screen opened later in the same
        // activity has its own R.id.rv and nested lists of the same id.
        return form.getView().findViewById(id);
    }

    /** Domestic Appliances: taps the products at the positions in the product dialog, then OK. */
    private void products(int... positions) {
        in(R.id.chooseproduct).performClick();
        // Picks the first product group; the product dialog opens only after this pick, so the
        // wait below covers both the dialog showing and its list getting an adapter.
        pick(0);
        AppFlow.waitFor(() -> latestDialog() instanceof MaterialDialog && latestDialog().isShowing()
                && ((RecyclerView) latestDialog().findViewById(R.id.rv)).getAdapter() != null);
        MaterialDialog dialog = (MaterialDialog) latestDialog();
        for (int pos : positions) {
            // Each tap toggles a product: in products(0, 1, 0) position 0 is tapped twice and ends
            // unselected, so only position 1 is sent, as sku_id 2.
            tapInRow((RecyclerView) dialog.findViewById(R.id.rv), pos, R.id.clickProduk);
        }
        // OK hands the selection to the form's own list, whose item count the first test checks.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private void period() {
        ((EditText) in(R.id.txt_keterangan)).setText("Diskon blender dan rice cooker");
        in(R.id.periodeStart).performClick();
        // Start and end both take today, so the period is a single day.
        pickToday();
        in(R.id.periodeEnd).performClick();
        pickToday();
    }

    @Test
    public void promoWithProductsAndPhotoReachesTheBackendAndTheHistory() throws Exception {
        products(0, 2);
        assertEquals(2, ((RecyclerView) in(R.id.rv)).getAdapter().getItemCount());
        in(R.id.choice_other).performClick();
        period();
        // choice_other needs its own text in txt_other; with that still empty the form refuses,
        // and since the backend's first entry later holds the Cashback text, nothing was sent
        // here.
        in(R.id.submit).performClick();
        assertEquals("Jenis promo dan keterangan harus diisi!", message());
        ((EditText) in(R.id.txt_other)).setText("Cashback 10%");
        // The preview image acts as the camera button on this form.
        ReportFlow.takePhoto(form, in(R.id.previewImage), ReportFlow.jpeg("promo"));
        in(R.id.submit).performClick();
        confirm();
        assertEquals("Laporan promo berhasil dikirim Silahkan periksa di histori anda!", message());
        assertEquals(View.GONE, in(R.id.placeresult).getVisibility());

        // Products go out as indexed keys: dialog positions 0 and 2 arrive as sku_id[0] = 1 and
        // sku_id[1] = 3.
        JsonObject sent = get("PRM001", "promoactivity").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Cashback 10%", sent.get("promo_type").getAsString());
        assertEquals("1", sent.get("store_id").getAsString());
        assertEquals("1", sent.get("sku_id[0]").getAsString());
        assertEquals("3", sent.get("sku_id[1]").getAsString());
        // The photo is sent as a URL; downloading it must give back exactly the bytes the camera
        // wrote.
        assertArrayEquals(ReportFlow.jpeg("promo"), ReportFlow.download(sent.getAsJsonArray("photos").get(0).getAsString()));

        com.sytelio.rephillips.view.fragment.history.Promo history =
                ReportFlow.historyTab(main, 2, com.sytelio.rephillips.view.fragment.history.Promo.class);
        RecyclerView rv = (RecyclerView) history.getView().findViewById(R.id.rv);
        View entry = row(rv, 0);
        assertEquals("Cashback 10%", text(entry, R.id.jenispromo));
        assertEquals("Electronic City Senayan", text(entry, R.id.store));
        // The entry's nested list holds the two chosen products.
        assertEquals(2, ((RecyclerView) entry.findViewById(R.id.rv)).getAdapter().getItemCount());

        // Long press on the button deletes the history, and the list empties at once.
        history.getView().findViewById(R.id.fab).performLongClick();
        confirm();
        assertEquals(0, rv.getAdapter().getItemCount());
        // The empty-list placeholder shows once the last entry is gone.
        assertEquals(View.VISIBLE, history.getView().findViewById(R.id.noresult).getVisibility());
    }

    /** A second delete tap on a row already being removed leaves the other product in place. */
    @Test
    public void secondDeleteTapOnARemovedProductIsIgnored() {
        products(0, 2);
        RecyclerView chosen = (RecyclerView) in(R.id.rv);
        // The delete view is kept from before the first tap so that the second tap hits the same
        // row being removed.
        View delete = row(chosen, 0).findViewById(R.id.delete_layout);
        delete.performClick();
        // Runs the removal before the second tap, so that tap reaches a row the adapter no longer
        // holds.
        shadowOf(Looper.getMainLooper()).idle();
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only one of the two products goes; the survivor is the second one chosen, now at
        // position 0.
        assertEquals(1, chosen.getAdapter().getItemCount());
        assertEquals("Rice Cooker - HD3132", text(row(chosen, 0), R.id.kategori_model));
    }

    @Test
    public void promoWithoutPhotoIsSentWithTheProductsStillChosen() throws Exception {
        products(0, 1, 0);
        // Discount is sent under its own name and needs no free text.
        in(R.id.choice_discount).performClick();
        period();
        in(R.id.submit).performClick();
        confirm();
        // Waits for the result message before the backend is read; its text is not checked here.
        message();
        JsonObject sent = get("PRM001", "promoactivity").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Discount", sent.get("promo_type").getAsString());
        assertEquals("2", sent.get("sku_id[0]").getAsString());
        // Only one product key exists because the double-tapped product dropped out.
        assertFalse(sent.has("sku_id[1]"));
        // Without a photo the photos array is still present, just empty.
        assertEquals(0, sent.getAsJsonArray("photos").size());
    }
}
