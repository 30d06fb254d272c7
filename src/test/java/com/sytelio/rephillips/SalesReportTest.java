package com.sytelio.rephillips;

import static com.sytelio.rephillips.SalesSteps.confirm;
import static com.sytelio.rephillips.SalesSteps.dialog;
import static com.sytelio.rephillips.SalesSteps.tap;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sytelio.rephillips.view.activity.LastStepSubmit;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.SalesReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J10: a promoter's sales report (SellOut menu, SalesReport, LastStepSubmit) after a check-in. */
@RunWith(RobolectricTestRunner.class)
public class SalesReportTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.backend();
    }

    /** Opens the SellOut menu of a checked-in promoter and taps one of its report buttons. */
    static SalesReport openReport(String nik, int store, int button) throws Exception {
        SalesSteps.checkIn(nik, store);
        MainActivity main = AppFlow.login(nik, "123456", MainActivity.class);
        AppFlow.drawer(main, R.id.sidesellout);
        main.getSupportFragmentManager().findFragmentByTag("sellout").getView().findViewById(button).performClick();
        SalesReport report = AppFlow.follow(main, SalesReport.class);
        return report;
    }

    /** Picks the product group at the position in the category dialog and waits for its products. */
    static RecyclerView pickGroup(android.app.Activity screen, int position) {
        AppFlow.click(screen, R.id.chooseproduct);
        RecyclerView groups = dialog().findViewById(R.id.rv);
        AppFlow.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        tap(groups, position, 0);
        RecyclerView products = screen.findViewById(R.id.rv);
        AppFlow.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        return products;
    }

    @Test
    public void sellOutOfTwoProductsIsPostedAndCountsInHistoryAndAchievement() throws Exception {
        SalesReport report = openReport("PRM001", 1, R.id.sellout);
        assertEquals("Sell Out", report.getTitle().toString());
        RecyclerView products = pickGroup(report, 0);
        tap(products, 0, R.id.add);
        tap(products, 1, R.id.add);
        tap(products, 1, R.id.increase);
        assertEquals("2", ((TextView) report.findViewById(R.id.angka)).getText().toString());
        AppFlow.click(report, R.id.submit);

        LastStepSubmit last = AppFlow.follow(report, LastStepSubmit.class);
        RecyclerView rows = last.findViewById(R.id.rv);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Editing a quantity: an empty entry keeps the dialog open, a number replaces the quantity.
        tap(rows, 0, R.id.add);
        EditText qty = dialog().findViewById(R.id.qty);
        SalesSteps.ok();
        assertEquals(true, dialog().isShowing());
        qty.setText("3");
        SalesSteps.ok();
        assertEquals("3", ((TextView) SalesSteps.row(rows, 0).findViewById(R.id.qty)).getText().toString());

        AppFlow.click(last, R.id.submit);
        confirm("Anda yakin data sudah benar?");
        SalesSteps.sweet("Sell Out berhasil disimpan Silahkan Periksa pada history anda!");

        JsonArray history = SalesSteps.get("PRM001", "sales/2").getAsJsonArray();
        assertEquals(1, history.size());
        JsonArray detail = history.get(0).getAsJsonObject().getAsJsonArray("detail");
        assertEquals("Blender 2 Liter", detail.get(0).getAsJsonObject().get("product_name").getAsString());
        assertEquals(3, detail.get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals(2, detail.get(1).getAsJsonObject().get("quantity").getAsInt());
        JsonObject achievement = SalesSteps.get("PRM001", "achievement/2").getAsJsonObject();
        assertEquals(3 * 650000 + 2 * 450000, achievement.get("actual_da").getAsDouble(), 0.1);
    }
}
