/*
 * Tests the ISE reporting screen, where DisplayShare and Posm are child fragments of the
 * ISE_Reporting fragment tagged "ise". setUp prepares the backend, empties the RealmHistoryRepair
 * store, logs in PRM001 checked in at store 1, opens the drawer item and keeps both child
 * fragments in fields. tearDown empties the store again. The helpers pick a category, tap a cell
 * in a row and type a quantity through ReportFlow. Each test then reads what the backend received
 * from the sales/8 list (display share) or the sales/9 list (POSM).
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.confirm;
import static com.sytelio.rephillips.AppFlow.get;
import static com.sytelio.rephillips.AppFlow.tapInRow;
import static com.sytelio.rephillips.ReportFlow.enterQty;
import static com.sytelio.rephillips.ReportFlow.message;
import static com.sytelio.rephillips.ReportFlow.pick;
import static com.sytelio.rephillips.ReportFlow.takePhoto;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.fragment.DisplayShare;
import com.sytelio.rephillips.view.fragment.Posm;
import com.sytelio.rephillips.view.fragment.main.ISE_Reporting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** ISE reporting — display share and POSM (with photos) from the drawer of a checked-in promoter. */
@RunWith(RobolectricTestRunner.class)
public class IseReportingTest {
    private MainActivity main;
    private DisplayShare displayShare;
    private Posm posm;

    @Before
    public void setUp() throws Exception {
        AppFlow.backend();
        // The store is emptied before the checked-in login, so local entries from another test
        // cannot affect this one.
        new RealmHistoryRepair(RuntimeEnvironment.getApplication()).deleteAll();
        main = ReportFlow.checkedIn("PRM001", 1);
        AppFlow.drawer(main, R.id.sideisereporting);
        // The children are matched by type, not by position. If either one is missing, its field
        // stays null and the first helper call on it throws.
        ISE_Reporting ise = (ISE_Reporting) main.getSupportFragmentManager().findFragmentByTag("ise");
        for (Fragment f : ise.getChildFragmentManager().getFragments()) {
            if (f instanceof DisplayShare) displayShare = (DisplayShare) f;
            if (f instanceof Posm) posm = (Posm) f;
        }
    }

    @After
    public void tearDown() {
        new RealmHistoryRepair(RuntimeEnvironment.getApplication()).deleteAll();
    }

    private View in(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    private RecyclerView rows(Fragment f) {
        return (RecyclerView) in(f, R.id.rv);
    }

    /** Philips and All quantity of row pos of the display share list. */
    private void share(int pos, String philips, String all) {
        if (philips != null) {
            tapInRow(rows(displayShare), pos, R.id.qty1);
            enterQty(philips);
        }
        if (all != null) {
            tapInRow(rows(displayShare), pos, R.id.qty2);
            enterQty(all);
        }
    }

    private void chooseCategory(Fragment f, int pos) {
        // The adapter is remembered first because the wait below ends only when the list holds a
        // different adapter object. Each category choice must therefore install a new adapter, not
        // refill the old one.
        RecyclerView.Adapter<?> before = rows(f).getAdapter();
        in(f, R.id.chooseproduct).performClick();
        pick(pos);
        AppFlow.waitFor(() -> rows(f).getAdapter() != before);
    }

    private void posmQty(int pos, String qty) {
        tapInRow(rows(posm), pos, R.id.qty);
        enterQty(qty);
    }

    private void posmPhoto(int pos, String label) throws Exception {
        // The camera button of the given row receives the JPEG bytes made from the label. The same
        // bytes are compared later with what the backend stored.
        takePhoto(posm, AppFlow.row(rows(posm), pos).findViewById(R.id.camera), ReportFlow.jpeg(label));
    }

    @Test
    public void displayShareAndPosmWithPhotoReachTheBackend() throws Exception {
        // Display share: Domestic Appliances lists its categories Blender, Rice Cooker, Mixer.
        chooseCategory(displayShare, 0);
        assertEquals("Domestic Appliances", ((TextView) in(displayShare, R.id.groupproduct)).getText().toString());
        // Row order follows the category list: 0 Blender, 1 Rice Cooker, 2 Mixer.
        assertEquals(3, rows(displayShare).getAdapter().getItemCount());
        share(0, "5", "3");
        in(displayShare, R.id.submit).performClick();
        // Philips 5 with All 3 breaks the All >= Philips rule, so nothing is sent and only a toast
        // appears.
        assertEquals("All harus harus lebih dari atau sama dengan (>=)Phillips", ShadowToast.getTextOfLatestToast());
        // Only All of row 0 is corrected, to 8; its Philips value 5 is kept from before.
        share(0, null, "8");
        share(1, "2", "4");
        in(displayShare, R.id.submit).performClick();
        confirm();
        assertTrue(message().startsWith("Display Share berhasil disimpan"));
        JsonArray ds = get("PRM001", "sales/8").getAsJsonArray();
        assertEquals(1, ds.size());
        JsonArray lines = ds.get(0).getAsJsonObject().getAsJsonArray("detail");
        // Mixer was never filled, so only the two filled rows become detail lines, in list order.
        assertEquals(2, lines.size());
        assertEquals("Blender", lines.get(0).getAsJsonObject().get("category_name").getAsString());
        assertEquals("5", lines.get(0).getAsJsonObject().get("philips").getAsString());
        assertEquals("8", lines.get(0).getAsJsonObject().get("all").getAsString());
        assertEquals("Rice Cooker", lines.get(1).getAsJsonObject().get("category_name").getAsString());
        confirm();
        // After a successful send the submit button is hidden, so the same data cannot be sent
        // twice from this screen.
        assertEquals(View.GONE, in(displayShare, R.id.submit).getVisibility());

        // POSM: a photo with the wobbler, none with the banner: two requests, one per kind.
        chooseCategory(posm, 0);
        posmQty(0, "3");
        posmPhoto(0, "wobbler");
        posmQty(1, "2");
        in(posm, R.id.submit).performClick();
        confirm();
        assertTrue(message().startsWith("POSM berhasil disimpan Silahkan periksa di histori anda!"));
        JsonArray sent = get("PRM001", "sales/9").getAsJsonArray();
        // Two records arrive for the one submit. The one without a photo comes first, so index 0
        // is the banner even though it is row 1.
        assertEquals(2, sent.size());
        JsonObject banner = sent.get(0).getAsJsonObject().getAsJsonArray("detail").get(0).getAsJsonObject();
        JsonObject wobbler = sent.get(1).getAsJsonObject().getAsJsonArray("detail").get(0).getAsJsonObject();
        assertEquals("Standing Banner DA", banner.get("posm_name").getAsString());
        assertEquals("2", banner.get("quantity").getAsString());
        // The banner check passes whether the photo field is absent or JSON null.
        assertTrue(banner.get("photo") == null || banner.get("photo").isJsonNull());
        assertEquals("Wobbler Blender", wobbler.get("posm_name").getAsString());
        assertEquals("3", wobbler.get("quantity").getAsString());
        // The stored photo, downloaded again, must equal the exact bytes given to the camera.
        assertArrayEquals(ReportFlow.jpeg("wobbler"), ReportFlow.download(wobbler.get("photo").getAsString()));
        assertEquals(View.GONE, in(posm, R.id.submit).getVisibility());
    }

    @Test
    public void displayShareRefusesAnIncompletePairEvenWhenALaterPairIsZero() throws Exception {
        chooseCategory(displayShare, 0);
        // Row 0 has only Philips filled; row 1 is a zero pair; row 2 is complete. The incomplete
        // row 0 alone causes the refusal.
        share(0, "2", null);
        share(1, "0", "0");
        share(2, "3", "5");
        in(displayShare, R.id.submit).performClick();
        assertEquals("Lengkapi Data! Philips dan All harus terisi", ShadowToast.getTextOfLatestToast());
        // Philips 2 with All 0 gets the same "incomplete" toast, not the All >= Philips one.
        share(0, null, "0");
        in(displayShare, R.id.submit).performClick();
        assertEquals("Lengkapi Data! Philips dan All harus terisi", ShadowToast.getTextOfLatestToast());

        // A zero pair is skipped: only Blender and Mixer are sent.
        share(0, null, "2");
        in(displayShare, R.id.submit).performClick();
        confirm();
        // Waits for the result dialog; its text is not checked here.
        message();
        JsonArray lines = get("PRM001", "sales/8").getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("detail");
        // Row 1, the 0/0 pair, is left out of the detail lines.
        assertEquals(2, lines.size());
        assertEquals("Mixer", lines.get(1).getAsJsonObject().get("category_name").getAsString());
    }

    @Test
    public void posmSwitchesCategoriesRefusesAZeroWithPhotoAndKeepsItsCategoryOnFailure() throws Exception {
        TextView category = (TextView) in(posm, R.id.groupproduct);
        chooseCategory(posm, 0);
        // Switching from Domestic Appliances to Personal Care and back checks that both the label
        // and the rows follow each choice.
        chooseCategory(posm, 1);
        assertEquals("Personal Care", category.getText().toString());
        assertEquals(1, rows(posm).getAdapter().getItemCount());
        chooseCategory(posm, 0);
        assertEquals("Domestic Appliances", category.getText().toString());
        assertEquals(3, rows(posm).getAdapter().getItemCount());

        // A photo with quantity 0 is refused, also when a later row is a 0 whose photo was removed.
        posmQty(0, "0");
        posmPhoto(0, "a");
        posmQty(1, "0");
        posmPhoto(1, "b");
        // Row 1's photo is removed, so it is a plain zero. Only row 0, a zero with a photo, should
        // cause the refusal.
        tapInRow(rows(posm), 1, R.id.closeImage);
        posmQty(2, "4");
        in(posm, R.id.submit).performClick();
        assertEquals("Qty tidak boleh kosong, dan harus isi minimal 1 POSM!", ShadowToast.getTextOfLatestToast());
        // Besides the toast, no "are you sure" confirmation may be open, so the refusal happens
        // before the confirm step.
        assertFalse(AppFlow.latestDialog() instanceof SweetAlertDialog
                && "Anda yakin data sudah benar?".equals(((SweetAlertDialog) AppFlow.latestDialog()).getContentText()));

        // The session ends on the server: the refusal is shown and the category stays.
        posmQty(0, "1");
        AppFlow.http("POST", "logout/5", null, "");
        in(posm, R.id.submit).performClick();
        confirm();
        assertEquals("Token Expired", message());
        assertEquals("Domestic Appliances", category.getText().toString());
        // The backend recorded no POSM at all, so the failed submit sent nothing partial.
        assertEquals(0, get("PRM001", "sales/9").getAsJsonArray().size());
    }
}
