/*
 * Runs promoter PRM001's suggestion-order flow. It opens the single store with suggestions,
 * inspects its five suggested products and sends them to an owner email through the send dialog.
 * It then checks that the backend list for store 1 is emptied and that the email is kept in TinyDb
 * history.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.latestDialog;
import static com.sytelio.rephillips.AppFlow.tapInRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.view.activity.DetailSO;
import com.sytelio.rephillips.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Suggestion order (SuggestionOrder, DetailSO, DialogPO, oos-so). */
@RunWith(RobolectricTestRunner.class)
public class SuggestionOrderTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.backend();
    }

    @Test
    public void orderOfTheSuggestedProductsIsSentToTheStoreOwner() throws Exception {
        MainActivity main = AppFlow.login("PRM001", "123456", MainActivity.class);
        AppFlow.drawer(main, R.id.sideso);
        RecyclerView stores = main.getSupportFragmentManager().findFragmentByTag("so").getView().findViewById(R.id.rv);
        // Waits for exactly one store, so row 0 is Electronic City Senayan, the title checked
        // next.
        AppFlow.waitFor(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() == 1);
        tapInRow(stores, 0, R.id.clickProduk);

        DetailSO detail = AppFlow.follow(main, DetailSO.class);
        assertEquals("Electronic City Senayan", detail.getTitle().toString());
        RecyclerView products = detail.findViewById(R.id.rv);
        AppFlow.waitFor(() -> products.getAdapter() != null);
        assertEquals(5, products.getAdapter().getItemCount());
        // 43.0 is the total shown for the five products; it is compared as text, so its format
        // matters too.
        assertEquals("43.0", ((TextView) detail.findViewById(R.id.totaljumlah)).getText().toString());

        AppFlow.click(detail, R.id.fabsend);
        Dialog po = latestDialog();
        EditText email = po.findViewById(R.id.autoCompleteTextView1);
        // An address with no domain is refused with the sweet message below, and the dialog stays
        // open for a second try.
        email.setText("owner@");
        po.findViewById(R.id.send).performClick();
        AppFlow.sweet("Isi email Store Owner atau alamat email tidak valid!");
        // The trailing space is accepted; the history check below shows the address is stored
        // trimmed.
        email.setText("owner@electronic-city.co.id ");
        ((EditText) po.findViewById(R.id.notes)).setText("Kirim minggu ini");
        po.findViewById(R.id.send).performClick();
        AppFlow.confirm("Suggestion order berhasil dikirim");
        assertTrue(detail.isFinishing());

        // Sending removes store 1's suggestions, so the list reads as an empty JSON array.
        assertEquals("[]", AppFlow.get("PRM001", "get-product-so/1").toString());
        assertEquals("owner@electronic-city.co.id", new TinyDb(main).getListString("history").get(0));
    }
}
