/*
 * Tests the history reports: each test first posts transactions straight to the backend with sale,
 * posm or displayShare, which return the new transaction id, then opens a report through history
 * and acts on its rows. Effects are read back with quantities, which formats one transaction from
 * GET sales/{mode} as "id x quantity" pairs, with display share read as "category x philips". Rows
 * are indexed with getChildAt, which only reaches attached rows; the tall screen qualifier gives
 * room for every row. The cases cover edits and deletes hitting only the tapped transaction's
 * line, a supervisor's read-only view, the salesman's menu, and an expired session returning to
 * login.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.confirm;
import static com.sytelio.rephillips.AppFlow.follow;
import static com.sytelio.rephillips.AppFlow.http;
import static com.sytelio.rephillips.AppFlow.text;
import static com.sytelio.rephillips.AppFlow.token;
import static com.sytelio.rephillips.AppFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sytelio.rephillips.view.activity.HistoryPromoter;
import com.sytelio.rephillips.view.activity.HistoryReport;
import com.sytelio.rephillips.view.activity.HistoryReportBySpv;
import com.sytelio.rephillips.view.activity.LoginActivity;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.MainNonPromotor;
import com.sytelio.rephillips.view.fragment.history.SalesHistory;
import com.sytelio.rephillips.view.fragment.history.Salesman;
import com.sytelio.rephillips.view.fragment.main.Histori;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Transaction history with edit and delete, and the supervisor's view of it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class HistoryTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.backend();
    }

    @Test
    public void promoterEditsAQuantityThenDeletesAnotherLineOfAReturn() throws Exception {
        // The token belongs to the same user who logs in below, so transactions posted with it
        // show up in that user's history.
        String token = token("PRM001");
        // Mode 3, store 1, pairs (1,2) and (2,3): transaction a has two lines and quantities reads
        // it as "1x2 2x3"; the second sale adds a one-line "3x4".
        int a = sale(token, 3, 1, 1, 2, 2, 3);
        sale(token, 3, 1, 3, 4);

        HistoryReport report = history(AppFlow.login("PRM001", "123456", MainActivity.class),
                SalesHistory.class, R.id.retdistributor);
        RecyclerView rv = report.findViewById(R.id.rv);
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals("Return Distributor", report.getTitle().toString());
        // newest first: the second return, then the first with its two lines
        assertEquals("Electronic City Senayan", text(rv.getChildAt(1), R.id.store));
        View first = line(rv, 1, 0);
        assertTrue(text(first, R.id.nama_model).endsWith("Blender 2 Liter"));
        assertEquals("2", text(first, R.id.qty));
        assertEquals(1, lines(rv, 0).getChildCount());

        // edit opens the line's quantity for typing; the value is only sent by the transaction
        // row's famEdit and the confirm, turning a into "1x9 2x3".
        first.findViewById(R.id.edit).performClick();
        ((EditText) first.findViewById(R.id.qty)).setText("9");
        rv.getChildAt(1).findViewById(R.id.famEdit).performClick();
        confirm();
        waitFor(() -> quantities(token, 3, a).equals("1x9 2x3"));

        // Deleting a's second line leaves "1x9"; the report is then reopened, so the new instance
        // is followed and checked for the kept line.
        line(rv, 1, 1).findViewById(R.id.hapus).performClick();
        confirm();
        // modes 3-6 reopen the report after a delete
        waitFor(() -> shadowOf(report).peekNextStartedActivity() != null);
        assertEquals("1x9", quantities(token, 3, a));
        HistoryReport again = follow(report, HistoryReport.class);
        RecyclerView rv2 = again.findViewById(R.id.rv);
        waitFor(() -> rv2.getChildCount() == 2);
        assertEquals(1, lines(rv2, 1).getChildCount());
        assertEquals("9", text(line(rv2, 1, 0), R.id.qty));
    }

    @Test
    public void aReturnsEditSendsOnlyAQuantityTypedOnItsOwnLines() throws Exception {
        String token = token("PRM001");
        int a = sale(token, 3, 1, 1, 2);
        int b = sale(token, 3, 1, 3, 4);

        HistoryReport report = history(AppFlow.login("PRM001", "123456", MainActivity.class),
                SalesHistory.class, R.id.retdistributor);
        RecyclerView rv = report.findViewById(R.id.rv);
        waitFor(() -> rv.getChildCount() == 2);

        // edit with nothing typed
        rv.getChildAt(0).findViewById(R.id.famEdit).performClick();
        // Whether a confirmation appears is not asserted, so confirmIfAsked answers it only if
        // shown; either way b stays "3x4".
        confirmIfAsked();
        assertEquals("3x4", quantities(token, 3, b));

        // a quantity typed on the older return's line, then edit pressed on the newer return
        type(line(rv, 1, 0), R.id.qty, "9");
        rv.getChildAt(0).findViewById(R.id.famEdit).performClick();
        confirmIfAsked();
        assertEquals("1x2", quantities(token, 3, a));
        assertEquals("3x4", quantities(token, 3, b));
    }

    @Test
    public void posmAndDisplayShareChangesHitTheTappedTransactionsLine() throws Exception {
        String token = token("PRM001");
        // Store 1 with posm 1 quantity 5 and posm 2 quantity 6; read back under mode 9,
        // transaction a is "1x5 2x6" and b is "3x7 4x8".
        int a = posm(token, 1, 1, 5, 2, 6);
        int b = posm(token, 1, 3, 7, 4, 8);

        MainActivity main = AppFlow.login("PRM001", "123456", MainActivity.class);
        HistoryReport report = history(main, SalesHistory.class, R.id.posm);
        RecyclerView rv = report.findViewById(R.id.rv);
        waitFor(() -> rv.getChildCount() == 2);

        // an edit tapped before any quantity is typed sends nothing
        rv.getChildAt(0).findViewById(R.id.famEdit).performClick();
        // No dialog is expected, so settle is used instead of confirm before checking that b is
        // unchanged.
        AppFlow.settle();
        assertEquals("3x7 4x8", quantities(token, 9, b));

        // the older transaction (second row) loses its second line; the newer one is untouched
        line(rv, 1, 1).findViewById(R.id.hapus).performClick();
        assertEquals("Anda yakin data ingin dihapus?",
                ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        confirm();
        waitFor(() -> quantities(token, 9, a).equals("1x5"));
        assertEquals("3x7 4x8", quantities(token, 9, b));
        // After this delete the same report updates in place: the older row drops to one line, the
        // remaining line being posm 1.
        waitFor(() -> lines(rv, 1).getChildCount() == 1);
        assertEquals("Wobbler Blender", text(line(rv, 1, 0), R.id.nama_model));

        // Typing 2 on the newer transaction's second line and editing that row changes b to "3x7
        // 4x2" and leaves a at "1x5".
        type(line(rv, 0, 1), R.id.qty, "2");
        rv.getChildAt(0).findViewById(R.id.famEdit).performClick();
        confirm();
        waitFor(() -> quantities(token, 9, b).equals("3x7 4x2"));
        assertEquals("1x5", quantities(token, 9, a));

        // display share: a line of the newer transaction (first row) goes
        int c = displayShare(token, 1, 2, 3, 3, 4, 5);
        int d = displayShare(token, 5, 6, 7, 6, 7, 8);
        HistoryReport shares = history(main, SalesHistory.class, R.id.displayshare);
        RecyclerView rv2 = shares.findViewById(R.id.rv);
        waitFor(() -> rv2.getChildCount() == 2);
        line(rv2, 0, 1).findViewById(R.id.hapus).performClick();
        confirm();
        waitFor(() -> quantities(token, 8, d).equals("5x6"));
        assertEquals("1x2 3x4", quantities(token, 8, c));

        // ... and only the edited line of the older one changes
        type(line(rv2, 1, 1), R.id.philips, "9");
        rv2.getChildAt(1).findViewById(R.id.famEdit).performClick();
        confirm();
        waitFor(() -> quantities(token, 8, c).equals("1x2 3x9"));
    }

    @Test
    public void supervisorFindsAPromoterBySearchAndSeesHisHistoryReadOnly() throws Exception {
        // Mode 4 sales for two promoters at stores 1 and 2; the supervisor should see only the
        // searched promoter's one transaction.
        sale(token("PRM001"), 4, 1, 5, 1, 6, 2);
        sale(token("PRM002"), 4, 2, 7, 3);

        MainNonPromotor main = AppFlow.login("SPV001", "123456", MainNonPromotor.class);
        AppFlow.drawer(main, R.id.history);
        Fragment menu = main.getSupportFragmentManager().findFragmentByTag("history");
        menu.getView().findViewById(R.id.retconsumer).performClick();
        HistoryPromoter promoters = follow(main, HistoryPromoter.class);
        RecyclerView list = promoters.findViewById(R.id.rv);
        waitFor(() -> list.getChildCount() == 3);

        ((SearchView) promoters.findViewById(R.id.search)).setQuery("putri", false);
        assertEquals(1, list.getAdapter().getItemCount());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        list.getChildAt(0).performClick();
        HistoryReportBySpv report = follow(promoters, HistoryReportBySpv.class);
        assertEquals("Return Consument", report.getTitle().toString());
        RecyclerView rv = report.findViewById(R.id.rv);
        waitFor(() -> rv.getChildCount() == 1);
        assertEquals("Putri Ayuningtyas", text(rv.getChildAt(0), R.id.promoter));
        // The model text spans several lines; its second line is the product name.
        assertEquals("Hair Dryer 1600W", text(line(rv, 0, 0), R.id.nama_model).split("\n")[1]);
        // Delete is hidden on every supervisor line checked here, which is what makes this report
        // read-only.
        assertEquals(View.GONE, line(rv, 0, 0).findViewById(R.id.hapus).getVisibility());
    }

    @Test
    public void salesmanHistoryIsTheSellInAndStockMenuAndSellInIsReadOnly() throws Exception {
        // Mode 1 at store 2 with two lines; the report must list it with the edit button hidden.
        sale(token("SLS001"), 1, 2, 1, 4, 3, 5);

        HistoryReport report = history(AppFlow.login("SLS001", "123456", MainActivity.class),
                Salesman.class, R.id.sellin);
        RecyclerView rv = report.findViewById(R.id.rv);
        waitFor(() -> rv.getChildCount() == 1);
        assertEquals("Hypermart Tebet", text(rv.getChildAt(0), R.id.store));
        assertEquals(2, lines(rv, 0).getChildCount());
        assertEquals(View.GONE, line(rv, 0, 0).findViewById(R.id.edit).getVisibility());
    }

    @Test
    public void anExpiredSessionSendsTheUserBackToLogin() throws Exception {
        MainActivity main = AppFlow.login("PRM001", "123456", MainActivity.class);
        // The session is ended on the backend behind the app's back, so the next report load is
        // refused and answered with the Token Expired dialog.
        http("POST", "logout/5", null, "");
        HistoryReport report = history(main, SalesHistory.class, R.id.stock);
        // The report first shows its no-result view, then the error dialog, whose confirm leads to
        // LoginActivity.
        waitFor(() -> report.findViewById(R.id.noresult).getVisibility() == View.VISIBLE);
        SweetAlertDialog error = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Token Expired", error.getContentText());
        error.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        follow(report, LoginActivity.class);
    }

    // -- the program's way in: drawer "history", the Sales tab's menu, one report ---------------

    private static HistoryReport history(Activity main, Class<? extends Fragment> menu, int button) {
        // The drawer's history fragment hosts tab fragments, and the first child fragment is the
        // one shown; its class is asserted so that a wrong menu fails here rather than at a
        // missing button.
        AppFlow.drawer(main, R.id.history);
        // The cast to MainActivity holds only for callers that pass one; each call in this class
        // does.
        Histori histori = (Histori) ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("history");
        Fragment tab = histori.getChildFragmentManager().getFragments().get(0);
        assertEquals(menu, tab.getClass());
        tab.getView().findViewById(button).performClick();
        return follow(main, HistoryReport.class);
    }

    /** Opens a detail line for editing and types the value into its field. */
    private static void type(View line, int field, String value) {
        // A line's field can only be typed into after its edit button has been tapped.
        line.findViewById(R.id.edit).performClick();
        ((EditText) line.findViewById(field)).setText(value);
    }

    /** Says yes if the edit is put to the user, and waits for what follows. */
    private static void confirmIfAsked() {
        android.app.Dialog d = AppFlow.latestDialog();
        // Only a showing SweetAlertDialog with the edit question is confirmed; any other latest
        // dialog is left alone.
        if (d instanceof SweetAlertDialog && d.isShowing()
                && "Anda yakin data ingin diedit?".equals(((SweetAlertDialog) d).getContentText())) {
            confirm();
        }
        // Settling runs whether or not a dialog was confirmed, so the check that follows sees the
        // finished request.
        AppFlow.settle();
    }

    private static RecyclerView lines(RecyclerView rv, int row) {
        // Each transaction row holds its detail lines in a nested list with the same rv id.
        return rv.getChildAt(row).findViewById(R.id.rv);
    }

    private static View line(RecyclerView rv, int row, int line) {
        return lines(rv, row).getChildAt(line);
    }

    // -- test data straight to the backend, as the app posts it ------------------------------------

    /** POST sales/{mode} with a ModelSales body; pairs are product id, quantity. */
    private static int sale(String token, int mode, int store, int... pairs) throws Exception {
        JsonArray data = new JsonArray();
        // Values are read two at a time, so an odd-length argument list throws
        // ArrayIndexOutOfBoundsException on the last pair.
        for (int i = 0; i < pairs.length; i += 2) {
            JsonObject d = new JsonObject();
            d.addProperty("product_id", pairs[i]);
            d.addProperty("quantity", pairs[i + 1]);
            data.add(d);
        }
        JsonObject body = new JsonObject();
        body.addProperty("store_id", store);
        body.add("data", data);
        return id(http("POST", "sales/" + mode, token, body.toString()));
    }

    /** POST posm as the no-photo form; pairs are posm id, quantity. */
    private static int posm(String token, int store, int... pairs) throws Exception {
        StringBuilder form = new StringBuilder("store_id=" + store);
        for (int i = 0; i < pairs.length; i += 2) {
            // %5B and %5D are the percent-encoded brackets: posm(token, 1, 1, 5, 2, 6) sends
            // store_id=1&posm_id%5B0%5D=1&quantity%5B0%5D=5&posm_id%5B1%5D=2&quantity%5B1%5D=6.
            form.append("&posm_id%5B").append(i / 2).append("%5D=").append(pairs[i])
                    .append("&quantity%5B").append(i / 2).append("%5D=").append(pairs[i + 1]);
        }
        return id(http("POST", "posm", token, form.toString()));
    }

    /** POST displayshare; triples are category id, philips, all. */
    private static int displayShare(String token, int... triples) throws Exception {
        JsonArray data = new JsonArray();
        for (int i = 0; i < triples.length; i += 3) {
            JsonObject d = new JsonObject();
            d.addProperty("category_id", triples[i]);
            d.addProperty("philips", triples[i + 1]);
            d.addProperty("all", triples[i + 2]);
            data.add(d);
        }
        JsonObject body = new JsonObject();
        // Display share data is always posted for store 1.
        body.addProperty("store_id", 1);
        body.add("data", data);
        return id(http("POST", "displayshare", token, body.toString()));
    }

    private static int id(JsonElement result) {
        JsonObject o = result.getAsJsonObject();
        // The whole response is the failure message when status is not true; otherwise the
        // id_transaksi field becomes the id the tests compare against.
        assertTrue(result.toString(), o.get("status").getAsBoolean());
        return o.get("id_transaksi").getAsInt();
    }

    /** "id x quantity" (display share: "category x philips") of each line of transaction tx as GET sales/{mode} returns it now. */
    private static String quantities(String token, int mode, int tx) {
        try {
            StringBuilder out = new StringBuilder();
            for (JsonElement row : http("GET", "sales/" + mode, token, null).getAsJsonArray()) {
                // Only the transaction with the given id is formatted; any other transaction in
                // the list is skipped, and an unknown id gives an empty string.
                if (row.getAsJsonObject().get("id").getAsInt() != tx) continue;
                for (JsonElement d : row.getAsJsonObject().getAsJsonArray("detail")) {
                    JsonObject l = d.getAsJsonObject();
                    // Keys depend on the mode: posm_id for 9, category_id for 8, product_id
                    // otherwise, paired with philips for 8 and quantity otherwise.
                    out.append(out.length() == 0 ? "" : " ")
                            .append(l.get(mode == 9 ? "posm_id" : mode == 8 ? "category_id" : "product_id").getAsString())
                            .append("x").append(l.get(mode == 8 ? "philips" : "quantity").getAsString());
                }
            }
            return out.toString();
        } catch (Exception e) {
            // Wrapping failures as AssertionError leaves the method without a throws clause, so it
            // can be used inside the waitFor conditions.
            throw new AssertionError(e);
        }
    }
}
