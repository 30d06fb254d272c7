/*
 * Walks a checked-in promoter from the SellOut menu through SalesReport to LastStepSubmit, then
 * checks the sale the backend records and the achievement it adds up. Products are picked from a
 * category dialog, then added, removed or raised in quantity on SalesReport, and quantities can be
 * edited again on LastStepSubmit before a confirmed submit. Sell in also carries a partner chosen
 * from the store's other promoters, and without a check-in the menu's report buttons only warn.
 * openReport and pickGroup hold the steps the tests share.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.confirm;
import static com.sytelio.rephillips.AppFlow.latestDialog;
import static com.sytelio.rephillips.AppFlow.tapInRow;
import static com.sytelio.rephillips.AppFlow.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sytelio.rephillips.view.activity.LastStepSubmit;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.SalesReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A promoter's sales report (SellOut menu, SalesReport, LastStepSubmit) after a check-in. */
@RunWith(RobolectricTestRunner.class)
public class SalesReportTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.backend();
    }

    /** Opens the SellOut menu of a checked-in promoter and taps one of its report buttons. */
    static SalesReport openReport(String nik, int store, int button) throws Exception {
        // Without a check-in the report buttons only warn and open nothing, as the last test
        // shows.
        AppFlow.checkIn(nik, store);
        MainActivity main = AppFlow.login(nik, "123456", MainActivity.class);
        AppFlow.drawer(main, R.id.sidesellout);
        // The report buttons live in the sellout fragment, so the button is looked up in that
        // fragment's view.
        main.getSupportFragmentManager().findFragmentByTag("sellout").getView().findViewById(button).performClick();
        SalesReport report = AppFlow.follow(main, SalesReport.class);
        return report;
    }

    /** Picks the product group at the position in the category dialog and waits for its products. */
    static RecyclerView pickGroup(android.app.Activity screen, int position) {
        AppFlow.click(screen, R.id.chooseproduct);
        // The categories fill the dialog's own list asynchronously, hence the wait before tapping.
        RecyclerView groups = latestDialog().findViewById(R.id.rv);
        AppFlow.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        tapRow(groups, position);
        // The products land in the screen's list, not the dialog's, and also arrive later, so a
        // second wait is needed before returning.
        RecyclerView products = screen.findViewById(R.id.rv);
        AppFlow.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        return products;
    }

    @Test
    public void sellOutOfTwoProductsIsPostedAndCountsInHistoryAndAchievement() throws Exception {
        SalesReport report = openReport("PRM001", 1, R.id.sellout);
        assertEquals("Sell Out", report.getTitle().toString());
        RecyclerView products = pickGroup(report, 0);
        tapInRow(products, 0, R.id.add);
        tapInRow(products, 1, R.id.add);
        // "Hapus" takes a row out of the selection; added again, it is still one line.
        tapInRow(products, 1, R.id.delete_layout);
        // angka counts the selected lines: two added and one removed leave 1.
        assertEquals("1", ((TextView) report.findViewById(R.id.angka)).getText().toString());
        tapInRow(products, 1, R.id.add);
        // Increase raises row 1's quantity to 2 without adding a line; the history below shows
        // that quantity.
        tapInRow(products, 1, R.id.increase);
        assertEquals("2", ((TextView) report.findViewById(R.id.angka)).getText().toString());
        AppFlow.click(report, R.id.submit);

        LastStepSubmit last = AppFlow.follow(report, LastStepSubmit.class);
        RecyclerView rows = last.findViewById(R.id.rv);
        // Sell out has no partner, so the partner field stays hidden.
        assertEquals(View.GONE, last.findViewById(R.id.partner).getVisibility());
        assertEquals(2, rows.getAdapter().getItemCount());
        // Editing a quantity: an empty entry keeps the dialog open, a number replaces the quantity.
        tapInRow(rows, 0, R.id.add);
        EditText qty = latestDialog().findViewById(R.id.qty);
        // OK with the field empty is refused and the dialog stays open.
        AppFlow.pressOk();
        assertEquals(true, latestDialog().isShowing());
        qty.setText("3");
        AppFlow.pressOk();
        // The entry replaces the quantity rather than adding to it, as the posted quantity of 3
        // confirms.
        assertEquals("3", ((TextView) AppFlow.row(rows, 0).findViewById(R.id.qty)).getText().toString());

        AppFlow.click(last, R.id.submit);
        confirm("Anda yakin data sudah benar?");
        AppFlow.sweet("Sell Out berhasil disimpan Silahkan Periksa pada history anda!");

        // Only this one sale is listed, with its lines in the order they were chosen on
        // SalesReport.
        JsonArray history = AppFlow.get("PRM001", "sales/2").getAsJsonArray();
        assertEquals(1, history.size());
        JsonArray detail = history.get(0).getAsJsonObject().getAsJsonArray("detail");
        assertEquals("Blender 2 Liter", detail.get(0).getAsJsonObject().get("product_name").getAsString());
        assertEquals(3, detail.get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals(2, detail.get(1).getAsJsonObject().get("quantity").getAsInt());
        JsonObject achievement = AppFlow.get("PRM001", "achievement/2").getAsJsonObject();
        // Worked number: 3 × 650000 + 2 × 450000 = 1950000 + 900000 = 2850000, compared within 0.1
        // because actual_da is read as a double.
        assertEquals(3 * 650000 + 2 * 450000, achievement.get("actual_da").getAsDouble(), 0.1);
    }

    @Test
    public void demonstratorSellInCarriesThePartnerChosenFromTheStoresPromoters() throws Exception {
        // PRM002 checks in at the same store as PRM001, who becomes the only partner offered.
        SalesReport report = openReport("PRM002", 1, R.id.sellin);
        RecyclerView products = pickGroup(report, 0);
        tapInRow(products, 0, R.id.add);
        tapInRow(products, 2, R.id.add);
        AppFlow.click(report, R.id.submit);
        LastStepSubmit last = AppFlow.follow(report, LastStepSubmit.class);

        AppFlow.click(last, R.id.partner);
        AppFlow.waitFor(() -> latestDialog() instanceof MaterialDialog);
        RecyclerView partners = latestDialog().findViewById(R.id.rv);
        // The dialog lists exactly one partner, the store's other promoter.
        assertEquals(1, partners.getAdapter().getItemCount());
        tapRow(partners, 0);
        // Picking the partner asks for confirmation, and the dialog's text must name the chosen
        // promoter.
        confirm("beririsan dengan Putri Ayuningtyas");
        // After confirming, the screen shows the chosen partner's NIK.
        assertEquals("PRM001", ((TextView) last.findViewById(R.id.nik)).getText().toString());
        AppFlow.click(last, R.id.submit);
        confirm("Anda yakin data sudah benar?");
        AppFlow.sweet("Sell In berhasil disimpan");

        JsonObject sale = AppFlow.get("PRM002", "sales/1").getAsJsonArray().get(0).getAsJsonObject();
        JsonObject line = sale.getAsJsonArray("detail").get(1).getAsJsonObject();
        assertEquals("Rice Cooker 2 Liter", line.get("product_name").getAsString());
        // The partner is recorded on the sale line under irisan, with its NIK.
        assertEquals("PRM001", line.getAsJsonObject("irisan").get("nik").getAsString());
        JsonObject achievement = AppFlow.get("PRM002", "achievement/1").getAsJsonObject();
        // Worked number: the two lines add up to 650000 + 900000 = 1550000 in PRM002's
        // achievement.
        assertEquals(650000 + 900000, achievement.get("actual_da").getAsDouble(), 0.1);
    }

    @Test
    public void withoutCheckInTheReportButtonsWarnAndOpenNothing() throws Exception {
        MainActivity main = AppFlow.login("PRM001", "123456", MainActivity.class);
        AppFlow.drawer(main, R.id.sidesellout);
        View menu = main.getSupportFragmentManager().findFragmentByTag("sellout").getView();
        // sellin, retdistributor and tbat are each checked in turn.
        for (int button : new int[]{R.id.sellin, R.id.retdistributor, R.id.tbat}) {
            menu.findViewById(button).performClick();
            AppFlow.sweet("Anda harus checkin terlebih dahulu!");
            // getNextStartedActivity removes what it returns, so each round sees only the tap just
            // made; null means nothing was started.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }
}
