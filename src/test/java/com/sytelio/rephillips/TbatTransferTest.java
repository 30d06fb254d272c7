/*
 * Runs a TBAT transfer for promoter PRM002 checked in at store 2. From the sellout screen it opens
 * StoreList, picks a region and then an area, and filters the stores by search. It then fills
 * products in SalesReport and submits through LastStepSubmit. The sale posted under sales/6 must
 * name the checked-in store as source and the tapped store as destination.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.confirm;
import static com.sytelio.rephillips.AppFlow.latestDialog;
import static com.sytelio.rephillips.AppFlow.tapInRow;
import static com.sytelio.rephillips.AppFlow.tapRow;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;

import com.google.gson.JsonObject;
import com.sytelio.rephillips.adapter.AdapterArea;
import com.sytelio.rephillips.view.activity.LastStepSubmit;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.SalesReport;
import com.sytelio.rephillips.view.activity.StoreList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TBAT, goods moved from the checked-in store to a store picked in StoreList (sales/6). */
@RunWith(RobolectricTestRunner.class)
public class TbatTransferTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.backend();
    }

    @Test
    public void transferToTheStoreTappedInASearchIsPostedAndListed() throws Exception {
        // The check-in store becomes store_name_1, Hypermart Tebet, in the posted transfer.
        AppFlow.checkIn("PRM002", 2);
        MainActivity main = AppFlow.login("PRM002", "123456", MainActivity.class);
        AppFlow.drawer(main, R.id.sidesellout);
        main.getSupportFragmentManager().findFragmentByTag("sellout").getView().findViewById(R.id.tbat).performClick();
        StoreList stores = AppFlow.follow(main, StoreList.class);

        // An area before a region is refused.
        AppFlow.click(stores, R.id.area);
        AppFlow.sweet("Pilih Region Terlebih Dahulu");
        AppFlow.click(stores, R.id.region);
        // The region and area lists appear in the same dialog RecyclerView, so this one reference
        // serves both picks.
        RecyclerView choices = latestDialog().findViewById(R.id.rv);
        AppFlow.waitFor(() -> choices.getAdapter() != null);
        tapRow(choices, 0);
        AppFlow.click(stores, R.id.area);
        // Waiting on the adapter type tells the area list apart from the region list still held by
        // the same view.
        AppFlow.waitFor(() -> choices.getAdapter() instanceof AdapterArea && latestDialog().isShowing());
        tapRow(choices, 0);
        RecyclerView list = stores.findViewById(R.id.rv);
        // The chosen area holds two stores.
        AppFlow.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // "e" matches both stores of the area; the first row is Electronic City Senayan.
        SearchView search = (SearchView) ((Toolbar) stores.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        search.setQuery("e", false);
        tapRow(list, 0);
        SalesReport report = AppFlow.follow(stores, SalesReport.class);
        assertEquals("TBAT (Electronic City Senayan)", report.getTitle().toString());
        // pickGroup is SalesReportTest's group-selection helper; it returns the product list.
        RecyclerView products = SalesReportTest.pickGroup(report, 0);
        tapInRow(products, 1, R.id.add);
        // add followed by increase gives row 1 a quantity of 2, the first detail line checked
        // below.
        tapInRow(products, 1, R.id.increase);
        // Row 2 is added once, making the second of the two detail lines.
        tapInRow(products, 2, R.id.add);
        AppFlow.click(report, R.id.submit);
        LastStepSubmit last = AppFlow.follow(report, LastStepSubmit.class);
        AppFlow.click(last, R.id.submit);
        confirm("Anda yakin data sudah benar?");
        AppFlow.sweet("TBAT berhasil disimpan");

        JsonObject tbat = AppFlow.get("PRM002", "sales/6").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Hypermart Tebet", tbat.get("store_name_1").getAsString());
        // The destination is the row tapped after the search.
        assertEquals("Electronic City Senayan", tbat.get("store_destination_name_1").getAsString());
        assertEquals(2, tbat.getAsJsonArray("detail").get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals(2, tbat.getAsJsonArray("detail").size());
    }
}
