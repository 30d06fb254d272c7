/*
 * Drives the salesman sell-in flow for SLS001 under Robolectric and checks what the backend then
 * reports. The first test checks in at store 3 and logs in. It then picks two products with
 * quantities, submits them through LastStepSubmit, and reads the stored sale and the salesman
 * achievement back by path. The second test shows that the sellout menu is refused when login is
 * not preceded by a check-in. Backend setup runs before each test.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.confirm;
import static com.sytelio.rephillips.AppFlow.latestDialog;
import static com.sytelio.rephillips.AppFlow.tapInRow;
import static com.sytelio.rephillips.AppFlow.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sytelio.rephillips.view.activity.LastStepSubmit;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.fragment.SellinSales;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A salesman's sell-in (SellinSales, LastStepSubmit, sales/1) after a check-in. */
@RunWith(RobolectricTestRunner.class)
public class SalesmanSellInTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.backend();
    }

    @Test
    public void sellInIsPostedAndCountsAsAnEffectiveCall() throws Exception {
        // Check-in comes before login; withoutCheckInTheSalesMenuIsRefused shows that without it
        // the sellout menu opens no fragment.
        AppFlow.checkIn("SLS001", 3);
        MainActivity main = AppFlow.login("SLS001", "123456", MainActivity.class);
        AppFlow.drawer(main, R.id.sidesellout);
        Fragment sellin = main.getSupportFragmentManager().findFragmentByTag("sellout");
        assertTrue(sellin instanceof SellinSales);

        AppFlow.click(main, R.id.chooseproduct);
        RecyclerView groups = latestDialog().findViewById(R.id.rv);
        AppFlow.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        // Picking a group fills the fragment's product list, which the next line waits on.
        tapRow(groups, 1);
        RecyclerView products = sellin.getView().findViewById(R.id.rv);
        AppFlow.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        // An empty quantity keeps the dialog open and selects nothing.
        tapInRow(products, 0, R.id.add);
        AppFlow.pressOk();
        assertTrue(latestDialog().isShowing());
        ((EditText) latestDialog().findViewById(R.id.qty)).setText("4");
        AppFlow.pressOk();
        AppFlow.addProduct(products, 1, "2");
        // angka counts selected products: row 0 with 4 and row 1 with 2 make 2, while the refused
        // empty entry added none.
        assertEquals("2", ((TextView) sellin.getView().findViewById(R.id.angka)).getText().toString());
        sellin.getView().findViewById(R.id.submit).performClick();

        LastStepSubmit last = AppFlow.follow(main, LastStepSubmit.class);
        AppFlow.click(last, R.id.submit);
        confirm("Anda yakin data sudah benar?");
        AppFlow.sweet("Sell In berhasil disimpan");

        JsonObject sale = AppFlow.get("SLS001", "sales/1").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Toko Sinar Elektronik", sale.get("store_name_1").getAsString());
        assertEquals(4, sale.getAsJsonArray("detail").get(0).getAsJsonObject().get("quantity").getAsInt());
        JsonObject achievement = AppFlow.get("SLS001", "achievement-salesman/1").getAsJsonObject();
        // 4 × 350000 for row 0 plus 2 × 400000 for row 1 gives 2200000; the 0.1 delta covers
        // reading it as a double.
        assertEquals(4 * 350000 + 2 * 400000, achievement.get("actual_sales").getAsDouble(), 0.1);
        // One submitted sell-in counts as exactly one effective call.
        assertEquals(1, achievement.get("actual_effective_call").getAsInt());
    }

    @Test
    public void withoutCheckInTheSalesMenuIsRefused() throws Exception {
        MainActivity main = AppFlow.login("SLS001", "123456", MainActivity.class);
        AppFlow.drawer(main, R.id.sidesellout);
        AppFlow.sweet("Anda belum melakukan check In");
        // No fragment under the "sellout" tag shows that the refusal opened nothing.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("sellout"));
    }
}
