/*
 * Runs the stock-on-hand flow for promoter PRM001 at checked-in store 1. A product suggestion
 * exists beforehand, two counted products are submitted, and the count is read back from sales/7.
 * Afterwards the HR2115 suggestion is gone.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.confirm;
import static com.sytelio.rephillips.AppFlow.latestDialog;
import static com.sytelio.rephillips.AppFlow.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sytelio.rephillips.view.activity.LastStepSubmit;
import com.sytelio.rephillips.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stock on hand from the Stocks menu (Stocks, LastStepSubmit, soh). */
@RunWith(RobolectricTestRunner.class)
public class StockOnHandTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.backend();
    }

    @Test
    public void stockCountIsPostedListedAndEndsTheReorderSuggestion() throws Exception {
        // Precondition: the suggestion list for store 1 names HR2115, so the final assertFalse
        // shows the stock count removed it rather than it never having been there.
        assertTrue(AppFlow.get("PRM001", "get-product-so/1").toString().contains("HR2115"));
        AppFlow.checkIn("PRM001", 1);
        MainActivity main = AppFlow.login("PRM001", "123456", MainActivity.class);
        AppFlow.drawer(main, R.id.sidestocks);
        Fragment stocks = main.getSupportFragmentManager().findFragmentByTag("stock");

        AppFlow.click(main, R.id.chooseproduct);
        RecyclerView groups = latestDialog().findViewById(R.id.rv);
        AppFlow.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        tapRow(groups, 0);
        RecyclerView products = stocks.getView().findViewById(R.id.rv);
        AppFlow.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        // Row 1 is left out, so detail entry 1 of the posted count is row 2's product, the 2-litre
        // rice cooker checked below.
        AppFlow.addProduct(products, 0, "12");
        AppFlow.addProduct(products, 2, "5");
        stocks.getView().findViewById(R.id.submit).performClick();

        LastStepSubmit last = AppFlow.follow(main, LastStepSubmit.class);
        AppFlow.click(last, R.id.submit);
        confirm("Anda yakin data sudah benar?");
        AppFlow.sweet("Stock On Hand berhasil disimpan");

        // The count is stored under sales/7 and read back as PRM001.
        JsonObject soh = AppFlow.get("PRM001", "sales/7").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(12, soh.getAsJsonArray("detail").get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals("Rice Cooker 2 Liter", soh.getAsJsonArray("detail").get(1).getAsJsonObject().get("product_name").getAsString());
        // The same query as the precondition, now without HR2115.
        assertFalse(AppFlow.get("PRM001", "get-product-so/1").toString().contains("HR2115"));
    }
}
